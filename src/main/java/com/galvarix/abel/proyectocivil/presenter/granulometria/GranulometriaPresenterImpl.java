/*
 * Relays between GranulometriaView and an interactor it creates with itself as the callback
 * target. agregarDatos and cargarDatos go to the interactor, which returns results through
 * mostrarDatos. The PesoRetenido button follows the data: it is unlocked once data reaches the
 * view and locked again when the view is cleared.
 */
package com.galvarix.abel.proyectocivil.presenter.granulometria;

import com.galvarix.abel.proyectocivil.model.granulometria.Granulometria;
import com.galvarix.abel.proyectocivil.model.granulometria.GranulometriaInteractor;
import com.galvarix.abel.proyectocivil.model.granulometria.GranulometriaInteractorImpl;
import com.galvarix.abel.proyectocivil.view.granulometria.GranulometriaView;

public class GranulometriaPresenterImpl implements GranulometriaPresenter{

    GranulometriaView granulometriaView;
    GranulometriaInteractor granulometriaInteractor = new GranulometriaInteractorImpl(this);

    public GranulometriaPresenterImpl(GranulometriaView view){
        granulometriaView = view;
    }

    @Override
    public void bloquearBotonPesoRetenido() {
        // Passes true here; desbloquearBotonPesoRetenido passes false.
        granulometriaView.bloquearBotonPesoRetenido(true);
    }

    @Override
    public void desbloquearBotonPesoRetenido() {
        granulometriaView.bloquearBotonPesoRetenido(false);
    }

    @Override
    public void agregarDatos(Granulometria granulometria) {
        granulometriaInteractor.agregarDatos(granulometria);
    }

    @Override
    public void mostrarDatos(Granulometria granulometria) {
        granulometriaView.mostrarDatos(granulometria);
        // The button is unlocked only after the data has been handed to the view.
        desbloquearBotonPesoRetenido();
    }

    @Override
    public void limpiarDatos() {
        granulometriaView.limpiarDatos();
        bloquearBotonPesoRetenido();
    }

    @Override
    public void cargarDatos() {
        granulometriaInteractor.cargarDatos();
    }
}
