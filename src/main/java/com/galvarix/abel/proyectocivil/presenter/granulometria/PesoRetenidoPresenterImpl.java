/*
 * Relays between PesoRetenidoView and a PesoRetenidoInteractorImpl created with this presenter.
 * agregarDatos and mensajeAlertDialog pass input to the interactor, which can answer through
 * mostrarPorcentajeQuePasa and mostrarAlertDialog. Progress is switched on right before results
 * reach the view, and switched off at the start of limpiarDatos, before the interactor clears its
 * data.
 */
package com.galvarix.abel.proyectocivil.presenter.granulometria;

import com.galvarix.abel.proyectocivil.model.granulometria.PesoRetenido;
import com.galvarix.abel.proyectocivil.model.granulometria.PesoRetenidoInteractor;
import com.galvarix.abel.proyectocivil.model.granulometria.PesoRetenidoInteractorImpl;
import com.galvarix.abel.proyectocivil.view.granulometria.PesoRetenidoView;

import java.util.List;

public class PesoRetenidoPresenterImpl implements PesoRetenidoPresenter{

    PesoRetenidoView pesoRetenidoView;
    PesoRetenidoInteractor pesoRetenidoInteractor = new PesoRetenidoInteractorImpl(this);

    public PesoRetenidoPresenterImpl(PesoRetenidoView view){
        pesoRetenidoView = view;
    }

    @Override
    public void mostrarPorcentajeQuePasa(List<PesoRetenido> pesoRetenidos) {
        // Progress is enabled before the list is handed to the view.
        habilitarProgress();
        pesoRetenidoView.mostrarPorcentajeQuePasa(pesoRetenidos);
    }

    @Override
    public void agregarDatos(List<PesoRetenido> pesoRetenidos, double pesoMuestraTotal) {
        pesoRetenidoInteractor.agregarDatos(pesoRetenidos,pesoMuestraTotal);
    }

    @Override
    public void mensajeAlertDialog(int posicion) {
        // Only the position is passed on; the interactor, holding this presenter, can answer
        // through mostrarAlertDialog with a percentage.
        pesoRetenidoInteractor.mensajeAlertDialog(posicion);
    }

    @Override
    public void mostrarAlertDialog(double porcentajeQuePasa) {
        pesoRetenidoView.mostrarAlertDialog(porcentajeQuePasa);
    }

    @Override
    public void limpiarDatos() {
        // Progress is disabled before the interactor clears its data.
        deshabilitarProgress();
        pesoRetenidoInteractor.limpiarDatos();
    }

    @Override
    public void habilitarProgress() {
        pesoRetenidoView.habilitarProgress(true);
    }

    @Override
    public void deshabilitarProgress() {
        pesoRetenidoView.habilitarProgress(false);
    }
}
