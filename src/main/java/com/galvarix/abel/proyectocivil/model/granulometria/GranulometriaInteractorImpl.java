/*
 * Keeps the most recent Granulometria in a static field and passes it to the presenter.
 * agregarDatos replaces the stored value and shows it. cargarDatos does nothing until some value
 * has been stored.
 */
package com.galvarix.abel.proyectocivil.model.granulometria;

import com.galvarix.abel.proyectocivil.presenter.granulometria.GranulometriaPresenter;
import com.galvarix.abel.proyectocivil.presenter.granulometria.GranulometriaPresenterImpl;

public class GranulometriaInteractorImpl implements GranulometriaInteractor {

    GranulometriaPresenter granulometriaPresenter;
    /**
     * Static, so the value outlives this instance and is shared by every
     * GranulometriaInteractorImpl.
     */
    public static Granulometria granulometria;

    public GranulometriaInteractorImpl(GranulometriaPresenterImpl granulometriaPresenter) {
        this.granulometriaPresenter = granulometriaPresenter;
    }

    @Override
    public void agregarDatos(Granulometria granulometria) {
        GranulometriaInteractorImpl.granulometria = granulometria;
        granulometriaPresenter.mostrarDatos(granulometria);
    }

    @Override
    public void cargarDatos() {
        // The unlock call only happens once data exists, so the button stays locked on first load.
        if(granulometria != null){
            granulometriaPresenter.mostrarDatos(granulometria);
            //Desbloquear boton de peso retenido
            granulometriaPresenter.desbloquearBotonPesoRetenido();
        }
    }
}
