/*
 * Declares what the moisture content screen offers: reading and showing per-step entries, a
 * fill-in warning, the average, clearing inputs and results, enabling inputs, rewinding steps,
 * resetting and hiding next buttons.
 */
package com.galvarix.abel.proyectocivil.view.contenido_humedad;

import com.galvarix.abel.proyectocivil.model.contenido_humedad.ContenidoHumedad;

public interface ContenidoHumedadView {

    void agregarDatos();
    void cargarDatos();
    void mensajeLlenarDatos();
    void mostrarDatos(ContenidoHumedad contenidoHumedad);
    void calcularPromedio();
    void mostrarPromedio(Double promedio);
    void limpiarCamposDeTexto();
    void limpiarTextView();
    void mostrarDatosCampos(ContenidoHumedad contenidoHumedad);
    void bloquearCampos(boolean bloquear);
    void reiniciarPasos();
    void reiniciarDatos();
    void ocultarBotonesSiguiente();
}
