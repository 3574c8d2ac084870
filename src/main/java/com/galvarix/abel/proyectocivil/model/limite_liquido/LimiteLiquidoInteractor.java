/*
 * Contract for fitting the stored points, showing the result, and plotting the line.
 */
package com.galvarix.abel.proyectocivil.model.limite_liquido;

import java.util.Map;

public interface LimiteLiquidoInteractor {
    void mostrarCalculoLimiteLiquido();
    void graficarLimiteLiquido(double dx, double dy);
    Map<String, Double> calcularLimiteLiquido();
}
