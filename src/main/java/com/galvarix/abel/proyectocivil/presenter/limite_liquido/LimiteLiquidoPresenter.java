/*
 * Declares the calls for the LimiteLiquido screen: one request to calculate, and returns of the
 * value, four GraphView line series and an error message.
 */
package com.galvarix.abel.proyectocivil.presenter.limite_liquido;

import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

public interface LimiteLiquidoPresenter {
    void calcularLimiteLiquido();
    void mostrarLimiteLiquido(double limiteLiquido);
    void mostrarGrafico(LineGraphSeries<DataPoint> serie1,
                        LineGraphSeries<DataPoint> serie2,
                        LineGraphSeries<DataPoint> serie3,
                        LineGraphSeries<DataPoint> serie4);
    void mostrarMensajeError(String mensajeError);
}
