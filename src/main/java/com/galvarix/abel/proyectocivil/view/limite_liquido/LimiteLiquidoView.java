/*
 * Callbacks between the liquid-limit main screen and its presenter: the calculation request the
 * screen forwards, and the result, four-series chart and error message the presenter sends back.
 */
package com.galvarix.abel.proyectocivil.view.limite_liquido;

import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

public interface LimiteLiquidoView {

    void calcularLimiteLiquido();
    void mostrarLimiteLiquido(double limiteLiquido);
    void mostrarGrafico(LineGraphSeries<DataPoint> serie1,LineGraphSeries<DataPoint> serie2,LineGraphSeries<DataPoint> serie3,LineGraphSeries<DataPoint> serie4);
    void mostrarMensajeError(String mensajeError);
}
