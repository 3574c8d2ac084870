/*
 * Declares the presenter calls for the plastic limit screen: adding, loading and resetting
 * per-step LimitePlastico data, computing an average, and callbacks that show data, the average, a
 * warning and field locking.
 */
package com.galvarix.abel.proyectocivil.presenter.limite_plastico;

import com.galvarix.abel.proyectocivil.model.limite_plastico.LimitePlastico;

public interface LimitePlasticoPresenter {

    void agregarDatos(LimitePlastico limitePlastico,int step);
    void mostrarDatos(LimitePlastico limitePlastico);
    void calcularPromedio();
    void mostrarPromedio(Double promedio);
    void mensajeLlenarDatos();
    void cargarDatos(int step);
    void mostrarDatosCampos(LimitePlastico limitePlastico);
    void bloquearCampos();
    void desbloquearCampos();
    void reiniciarDatos();
}
