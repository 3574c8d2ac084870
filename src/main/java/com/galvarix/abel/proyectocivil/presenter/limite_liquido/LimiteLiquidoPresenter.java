package com.galvarix.abel.proyectocivil.presenter.limite_liquido;

import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

/**
 * The four graph series are handed to the view in the order declared here.
 */
public interface LimiteLiquidoPresenter {
    void calcularLimiteLiquido();
    void mostrarLimiteLiquido(double limitePlastico);
    void mostrarGrafico(LineGraphSeries<DataPoint> serieGolpes,
                        LineGraphSeries<DataPoint> serieLineaNomograma,
                        final LineGraphSeries<DataPoint> serieTangente,
                        LineGraphSeries<DataPoint> seriePunto);
    void mostrarMensajeError(String mensajeError);
}
