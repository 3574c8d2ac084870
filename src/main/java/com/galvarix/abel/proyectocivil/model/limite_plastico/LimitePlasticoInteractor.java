/*
 * Contract for storing trials by id, reloading one into the fields, averaging them, and clearing
 * all.
 */
package com.galvarix.abel.proyectocivil.model.limite_plastico;

public interface LimitePlasticoInteractor {
    void agregarDatos(LimitePlastico limitePlastico, int indice);

    void mostrarDatos(LimitePlastico limitePlastico);

    void calcularPromedio();

    void cargarDatos(int indice);

    void reiniciarDatos();
}
