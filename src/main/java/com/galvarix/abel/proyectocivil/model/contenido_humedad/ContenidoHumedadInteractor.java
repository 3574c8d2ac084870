/*
 * Operations to store, show, average, reload and clear ContenidoHumedad samples keyed by int id.
 */
package com.galvarix.abel.proyectocivil.model.contenido_humedad;

public interface ContenidoHumedadInteractor {
    void agregarDatos(ContenidoHumedad humedad, int ID);
    void mostrarDatos(ContenidoHumedad humedad);
    void calcularPromedio();
    void cargarDatos(int indice);
    void reiniciarDatos();
}
