package com.galvarix.abel.proyectocivil.presenter.granulometria;

import com.galvarix.abel.proyectocivil.model.granulometria.PesoRetenido;
import com.galvarix.abel.proyectocivil.model.granulometria.PesoRetenidoInteractor;
import com.galvarix.abel.proyectocivil.model.granulometria.PesoRetenidoInteractorImpl;
import com.galvarix.abel.proyectocivil.view.granulometria.PesoRetenidoView;

import java.util.List;

public class PesoRetenidoPresenterImpl implements PesoRetenidoPresenter{

    PesoRetenidoView pesoRetenidoView;
    /**
     * This is created in a field initializer, before the constructor assigns the view.
     */
    PesoRetenidoInteractor pesoRetenidoInteractor = new PesoRetenidoInteractorImpl(this);

    public PesoRetenidoPresenterImpl(PesoRetenidoView view){
        pesoRetenidoView = view;
    }

    @Override
    public void mostrarPorcentajeQuePasa(List<PesoRetenido> pesoRetenidos) {
        // Progress is switched on before the percentages reach the view.
        habilitarProgress();
        pesoRetenidoView.mostrarPorcentajeQuePasa(pesoRetenidos);
    }

    @Override
    public void agregarDatos(List<PesoRetenido> pesoRetenidos, double pesoRetenido2) {
        pesoRetenidoInteractor.agregarDatos(pesoRetenidos,pesoRetenido2);
    }

    @Override
    public void mensajeAlertDialog(int op) {
        // op is passed to the interactor unchanged. The interactor decides what message it maps
        // to.
        pesoRetenidoInteractor.mensajeAlertDialog(op);
    }

    @Override
    public void mostrarAlertDialog(double pesoRetenido2) {
        pesoRetenidoView.mostrarAlertDialog(pesoRetenido2);
    }

    @Override
    public void limpiarDatos() {
        // Progress is switched off before the interactor clears its data.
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
