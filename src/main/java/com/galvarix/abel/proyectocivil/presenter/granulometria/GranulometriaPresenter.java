/*
 * Declares the calls between the Granulometria view and interactor, including locking the
 * PesoRetenido button when data is cleared or unlocking it when shown.
 */
package com.galvarix.abel.proyectocivil.presenter.granulometria;

import com.galvarix.abel.proyectocivil.model.granulometria.Granulometria;

public interface GranulometriaPresenter {
    void bloquearBotonPesoRetenido();
    void desbloquearBotonPesoRetenido();
    void agregarDatos(Granulometria granulometria);
    void mostrarDatos(Granulometria granulometria);
    void limpiarDatos();
    void cargarDatos();
}
