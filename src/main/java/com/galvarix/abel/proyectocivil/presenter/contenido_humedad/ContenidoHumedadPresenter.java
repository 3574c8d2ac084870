/*
 * Declares the calls between the ContenidoHumedad view and its interactor: requests for each
 * porcion go down, and data, the average, prompts and lock state come back up to the view.
 */
package com.galvarix.abel.proyectocivil.presenter.contenido_humedad;

import com.galvarix.abel.proyectocivil.model.contenido_humedad.ContenidoHumedad;

public interface ContenidoHumedadPresenter {
    void agregarDatos(ContenidoHumedad contenidoHumedad, int porcion);
    void mostrarDatos(ContenidoHumedad contenidoHumedad);
    void calcularPromedio();
    void mostrarPromedio(Double promedio);
    void mensajeLlenarDatos();
    void cargarDatos(int porcion);
    void mostrarDatosCampos(ContenidoHumedad contenidoHumedad);
    void bloquearCampos();
    void desbloquearCampos();
    void reiniciarDatos();
}
