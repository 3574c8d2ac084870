/*
 * Declares the calls for the PesoRetenido step: entries plus the total sample weight go to the
 * interactor, and percentages, dialog values and progress state come back to the view.
 */
package com.galvarix.abel.proyectocivil.presenter.granulometria;

import com.galvarix.abel.proyectocivil.model.granulometria.PesoRetenido;

import java.util.List;

public interface PesoRetenidoPresenter {
    void mostrarPorcentajeQuePasa(List<PesoRetenido> pesosRetenidos);
    void agregarDatos(List<PesoRetenido> pesoRetenidos, double pesoMuestraTotal);
    void mensajeAlertDialog(int posicion);
    void mostrarAlertDialog(double porcentajeQuePasa);
    void habilitarProgress();
    void deshabilitarProgress();
    void limpiarDatos();
}
