/*
 * The calculation methods call one another in order: retained, then accumulated, then passing,
 * then display.
 */
package com.galvarix.abel.proyectocivil.model.granulometria;

import java.util.List;

public interface PesoRetenidoInteractor {
    void agregarDatos(List<PesoRetenido> pesoRetenidos, double pesoMuestraTotal);
    void calcularPorcentajeQuePasa();
    void calcularPorcentajeRetenidoAcumulado();
    void calcularPorcentajeRetenido(double pesoMuestraTotal);
    void mensajeAlertDialog(int posicion);
    void limpiarDatos();
}
