/*
 * Contract between the plastic-limit screen and its presenter. It covers the actions the screen
 * forwards (saving, loading, averaging and resetting) and the display, clearing and step-reset
 * calls the presenter can make back.
 */
package com.galvarix.abel.proyectocivil.view.limite_plastico;

import com.galvarix.abel.proyectocivil.model.limite_plastico.LimitePlastico;

public interface LimitePlasticoView {
    void agregarDatos();
    void bloquearCampos( boolean bloquear);
    void cargarDatos();
    void mensajeLlenarDatos();
    void mostrarDatos(LimitePlastico limitePlastico);
    void mostrarDatosCampos(LimitePlastico limitePlastico);
    void calcularPromedio();
    void mostrarPromedio(Double promedio);
    void limpiarCamposDeTexto();
    void limpiarTextView();
    void reiniciarDatos();
    void ocultarBotonesSiguiente();
    void reiniciarPasos();


}
