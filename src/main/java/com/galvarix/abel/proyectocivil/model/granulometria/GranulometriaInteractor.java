/*
 * Stores a Granulometria and shows it, or shows the stored one again.
 */
package com.galvarix.abel.proyectocivil.model.granulometria;

public interface GranulometriaInteractor {
    void agregarDatos(Granulometria granulometria);
    void cargarDatos();
}
