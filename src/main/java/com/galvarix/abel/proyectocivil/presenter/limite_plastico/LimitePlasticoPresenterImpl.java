/*
 * Sits between a LimitePlasticoView and a LimitePlasticoInteractorImpl that it creates itself.
 * Requests from the view (add, load, average, reset) go to the interactor. The interactor's
 * results come back through the show methods, which pass them on to the view. Field locking is
 * tied to that flow: showing the average locks the fields, while loading a step or resetting
 * unlocks them.
 */
package com.galvarix.abel.proyectocivil.presenter.limite_plastico;

import com.galvarix.abel.proyectocivil.model.limite_plastico.LimitePlastico;
import com.galvarix.abel.proyectocivil.model.limite_plastico.LimitePlasticoInteractor;
import com.galvarix.abel.proyectocivil.model.limite_plastico.LimitePlasticoInteractorImpl;
import com.galvarix.abel.proyectocivil.view.limite_plastico.LimitePlasticoView;

public class LimitePlasticoPresenterImpl implements LimitePlasticoPresenter {

    LimitePlasticoInteractor limitePlasticoInteractor;
    LimitePlasticoView limitePlasticoView;

    public LimitePlasticoPresenterImpl(LimitePlasticoView limitePlasticoView) {
        // The interactor is given this presenter so it can call mostrarDatos, mostrarPromedio,
        // mensajeLlenarDatos and mostrarDatosCampos back.
        this.limitePlasticoInteractor = new LimitePlasticoInteractorImpl(this);
        this.limitePlasticoView = limitePlasticoView;

    }

    @Override
    public void agregarDatos(LimitePlastico limitePlastico, int step) {
        limitePlasticoInteractor.agregarDatos(limitePlastico, step);
    }

    @Override
    public void mostrarDatos(LimitePlastico limitePlastico) {
        limitePlasticoView.mostrarDatos(limitePlastico);

    }

    @Override
    public void calcularPromedio() {
        limitePlasticoInteractor.calcularPromedio();
    }

    @Override
    public void mostrarPromedio(Double promedio) {
        limitePlasticoView.mostrarPromedio(promedio);
        // Locks the inputs once the average is on screen; cargarDatos and reiniciarDatos are the
        // calls here that unlock them again.
        bloquearCampos();
    }

    @Override
    public void mensajeLlenarDatos() {
        limitePlasticoView.mensajeLlenarDatos();
    }

    @Override
    public void cargarDatos(int step) {
        limitePlasticoInteractor.cargarDatos(step);
        // The fields are unlocked after the interactor has handled the step request, so the loaded
        // step can be edited even if an average was shown before.
        desbloquearCampos();
    }

    @Override
    public void mostrarDatosCampos(LimitePlastico limitePlastico) {
        limitePlasticoView.mostrarDatosCampos(limitePlastico);
    }

    @Override
    public void bloquearCampos() {
        limitePlasticoView.bloquearCampos(false);
    }

    @Override
    public void desbloquearCampos() {
        limitePlasticoView.bloquearCampos(true);
    }

    @Override
    public void reiniciarDatos() {
        // The view's inputs and stepper are cleared before the interactor drops its data. The
        // result texts are then cleared, the next buttons hidden, and the fields left unlocked.
        limitePlasticoView.limpiarCamposDeTexto();
        limitePlasticoView.reiniciarPasos();
        limitePlasticoInteractor.reiniciarDatos();
        limitePlasticoView.limpiarTextView();
        limitePlasticoView.ocultarBotonesSiguiente();
        desbloquearCampos();
    }
}
