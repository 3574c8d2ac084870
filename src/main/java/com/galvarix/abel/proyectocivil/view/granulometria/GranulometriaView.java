package com.galvarix.abel.proyectocivil.view.granulometria;

import com.galvarix.abel.proyectocivil.model.granulometria.Granulometria;

/**
 * Calls the presenter makes back into the sample-weights screen.
 */
public interface GranulometriaView {
    /**
     * true locks the retained-weight button, and false unlocks it.
     */
    void bloquearBotonPesoRetenido(boolean bloquear);
    void mostrarDatos(Granulometria granulometria);
    void limpiarDatos();
}
