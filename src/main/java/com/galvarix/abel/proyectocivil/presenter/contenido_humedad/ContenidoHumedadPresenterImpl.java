/*
 * Relays between ContenidoHumedadView and an interactor it creates with itself as the callback
 * target. Input calls are passed to the interactor, which reports back through mostrarDatos,
 * mostrarPromedio, mensajeLlenarDatos and mostrarDatosCampos, each forwarded to the view. Field
 * locking follows the results: showing an average locks the fields, while loading a porcion or
 * resetting unlocks them.
 */
package com.galvarix.abel.proyectocivil.presenter.contenido_humedad;

import com.galvarix.abel.proyectocivil.model.contenido_humedad.ContenidoHumedad;
import com.galvarix.abel.proyectocivil.model.contenido_humedad.ContenidoHumedadInteractor;
import com.galvarix.abel.proyectocivil.model.contenido_humedad.ContenidoHumedadInteractorImpl;
import com.galvarix.abel.proyectocivil.view.contenido_humedad.ContenidoHumedadView;

public class ContenidoHumedadPresenterImpl implements ContenidoHumedadPresenter{

    ContenidoHumedadView contenidoHumedadView;
    /**
     * Built in the field initializer, before the constructor assigns the view, so any callback
     * made while the interactor is being constructed would find the view field still null.
     */
    ContenidoHumedadInteractor contenidoHumedadInteractor = new ContenidoHumedadInteractorImpl(this);

    public ContenidoHumedadPresenterImpl(ContenidoHumedadView view){
        contenidoHumedadView = view;
    }

    @Override
    public void agregarDatos(ContenidoHumedad contenidoHumedad, int porcion) {
        contenidoHumedadInteractor.agregarDatos(contenidoHumedad,porcion);
    }

    @Override
    public void mostrarDatos(ContenidoHumedad contenidoHumedad) {
        contenidoHumedadView.mostrarDatos(contenidoHumedad);
    }

    @Override
    public void calcularPromedio() {
        contenidoHumedadInteractor.calcularPromedio();
    }

    @Override
    public void mostrarPromedio(Double promedio) {
        contenidoHumedadView.mostrarPromedio(promedio);
        bloquearCampos();
    }

    @Override
    public void mensajeLlenarDatos() {
        contenidoHumedadView.mensajeLlenarDatos();
    }

    @Override
    public void cargarDatos(int porcion) {
        contenidoHumedadInteractor.cargarDatos(porcion);
        // Unlocking comes after the interactor has loaded the porcion, undoing the lock that
        // mostrarPromedio applies.
        desbloquearCampos();
    }

    @Override
    public void mostrarDatosCampos(ContenidoHumedad contenidoHumedad) {
        contenidoHumedadView.mostrarDatosCampos(contenidoHumedad);
    }

    @Override
    public void bloquearCampos() {
        // The view's argument runs opposite to the method names: false here, true in
        // desbloquearCampos.
        contenidoHumedadView.bloquearCampos(false);
    }

    @Override
    public void desbloquearCampos() {
        contenidoHumedadView.bloquearCampos(true);
    }

    @Override
    public void reiniciarDatos() {
        // The view's inputs and steps are cleared before the interactor resets its data, then the
        // text views and next buttons are cleared and the fields unlocked.
        contenidoHumedadView.limpiarCamposDeTexto();
        contenidoHumedadView.reiniciarPasos();
        contenidoHumedadInteractor.reiniciarDatos();
        contenidoHumedadView.limpiarTextView();
        contenidoHumedadView.ocultarBotonesSiguiente();
        desbloquearCampos();
    }
}
