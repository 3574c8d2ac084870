package com.galvarix.abel.proyectocivil.view.granulometria;

import com.galvarix.abel.proyectocivil.model.granulometria.PesoRetenido;

import java.util.List;

/**
 * Calls the presenter makes back into the retained-weight screen.
 */
public interface PesoRetenidoView {
    void mostrarPorcentajeQuePasa(List<PesoRetenido> pesoRetenidos);
    void mostrarAlertDialog(double porcentajeQuePasa);
    /**
     * true turns the per-sieve results on, and false turns them off so they take no taps.
     */
    void habilitarProgress(boolean habilitar);
}
