package com.galvarix.abel.proyectocivil.presenter.granulometria;

import com.galvarix.abel.proyectocivil.model.granulometria.PesoRetenido;

import java.util.List;

/**
 * pesoRetenido2 travels alongside the list to the interactor and, separately, to the alert dialog.
 */
public interface PesoRetenidoPresenter {
    void mostrarPorcentajeQuePasa(List<PesoRetenido> pesosRetenidos);
    void agregarDatos(List<PesoRetenido> pesoRetenidos, double pesoRetenido2);
    void mensajeAlertDialog(int op);
    void mostrarAlertDialog(double pesoRetenido2);
    void habilitarProgress();
    void deshabilitarProgress();
    void limpiarDatos();
}
