/*
 * Fits y = dx·ln(x) + dy by least squares through the stored points, evaluates it at 25 and hands
 * the rounded result and four graph series to the presenter. mostrarCalculoLimiteLiquido is the
 * entry point: with exactly three points it calls calcularLimiteLiquido for the value and for the
 * line, then graficarLimiteLiquido to plot; otherwise it shows an error message.
 */
package com.galvarix.abel.proyectocivil.model.limite_liquido;

import android.graphics.Color;

import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.galvarix.abel.proyectocivil.Utils;
import com.galvarix.abel.proyectocivil.presenter.limite_liquido.LimiteLiquidoPresenter;
import com.galvarix.abel.proyectocivil.presenter.limite_liquido.LimiteLiquidoPresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LimiteLiquidoInteractorImpl implements LimiteLiquidoInteractor {
    /**
     * Public and static, so every instance reads the same points; graficarLimiteLiquido reads
     * indexes 0 to 2.
     */
    public static List<LimiteLiquido> limiteLiquidos = new ArrayList<>();
    private LimiteLiquidoPresenter limiteLiquidoPresenter;

    public LimiteLiquidoInteractorImpl(LimiteLiquidoPresenterImpl limiteLiquidoPresenter) {
        this.limiteLiquidoPresenter = limiteLiquidoPresenter;
    }

    @Override
    public void mostrarCalculoLimiteLiquido() {
        // Two or four points both take the error branch.
        if (limiteLiquidos.size() == 3) {
            // calcularLimiteLiquido runs here and twice more below, each time refitting the whole
            // list, so the shown value and the line agree only if the list is unchanged between
            // calls.
            limiteLiquidoPresenter.mostrarLimiteLiquido(Utils.Redondear(calcularLimiteLiquido().get("limite_liquido"), 2));
            graficarLimiteLiquido(calcularLimiteLiquido().get("dx"), calcularLimiteLiquido().get("dy"));
        } else {
            limiteLiquidoPresenter.mostrarMensajeError("Es necesario llenar todos los puntos");
        }
    }

    @Override
    public void graficarLimiteLiquido(double dx, double dy) {
        //GRAPHVIEW
        LineGraphSeries<DataPoint> point1 = new LineGraphSeries<>();
        LineGraphSeries<DataPoint> point2 = new LineGraphSeries<>();
        LineGraphSeries<DataPoint> point3 = new LineGraphSeries<>();
        LineGraphSeries<DataPoint> point4 = new LineGraphSeries<>();
        point4.setColor(Color.BLUE);

        //El punto 1
        point1.setDrawDataPoints(true);
        point1.setDataPointsRadius(10f);
        point1.setThickness(8);
        point1.setColor(Color.RED);
        //El punto 2
        point2.setDrawDataPoints(true);
        point2.setDataPointsRadius(10f);
        point2.setThickness(8);
        point2.setColor(Color.YELLOW);
        //El punto 3
        point3.setDrawDataPoints(true);
        point3.setDataPointsRadius(10f);
        point3.setThickness(8);
        point3.setColor(Color.GRAY);

        // x starts at 0 and steps by 0.1 for 500 steps, from 0.1 up to 50, so Math.log always
        // gets a positive value.
        double min = 0;
        for (int i = 0; i < 500; i++) {
            min = min + 0.1;
            // With dx = -10 and dy = 80, x = 25 gives about -10 × 3.219 + 80 = 47.81.
            double y = dx * Math.log(min) + dy;
            // appendData keeps at most 500 points; the loop adds exactly 500, so none is dropped.
            point4.appendData(new DataPoint(min, y), true, 500);
            // Cases 0 to 2 match only the first three passes, so each marker series gets one
            // stored point.
            switch (i) {
                case 0:
                    double x = limiteLiquidos.get(i).getNumeroGolpes();
                    double ys = limiteLiquidos.get(i).getPorcentajeLimiteLTeorico();
                    point1.setTitle("X : " + Utils.Redondear(x, 2) + "Y : " + Utils.Redondear(ys, 3));
                    point1.appendData(new DataPoint(x, ys), true, 500);
                    point1.appendData(new DataPoint(x + 0.0001, ys + 0.0001), true, 500);
                    break;
                case 1:
                    double x1 = limiteLiquidos.get(i).getNumeroGolpes();
                    double y1 = limiteLiquidos.get(i).getPorcentajeLimiteLTeorico();
                    point2.setTitle("X : " + Utils.Redondear(x1, 2) + "Y : " + Utils.Redondear(y1, 3));
                    point2.appendData(new DataPoint(x1, y1), true, 500);
                    point2.appendData(new DataPoint(x1 + 0.0001, y1 + 0.0001), true, 500);
                    break;
                case 2:
                    double x2 = limiteLiquidos.get(i).getNumeroGolpes();
                    double ys2 = limiteLiquidos.get(i).getPorcentajeLimiteLTeorico();
                    point3.setTitle("X : " + Utils.Redondear(x2, 2) + "Y : " + Utils.Redondear(ys2, 3));
                    point3.appendData(new DataPoint(x2, ys2), true, 500);
                    point3.appendData(new DataPoint(x2 + 0.0001, ys2 + 0.0001), true, 500);
                    break;
            }
        }
        limiteLiquidoPresenter.mostrarGrafico(point1, point2, point3, point4);
    }

    @Override
    public Map<String, Double> calcularLimiteLiquido() {
        Map<String, Double> map = new HashMap<>();
        // The line is fitted by least squares through every stored point.
        double n = limiteLiquidos.size(), sx = 0, sy = 0, sxx = 0, sxy = 0;
        for (LimiteLiquido punto : limiteLiquidos) {
            double px = Math.log(punto.getNumeroGolpes());
            double py = punto.getPorcentajeLimiteLTeorico();
            sx += px; sy += py; sxx += px * px; sxy += px * py;
        }
        //Calculamos el limite liquido teorico entre los puntos
        double dx = (n * sxy - sx * sy) / (n * sxx - sx * sx);
        // In the example, (135 + 10 × 10.5) / 3 = 80.
        double dy = (sy - dx * sx) / n;
        // This evaluates the line at 25 blows.
        double limite_liquido = dx * Math.log(25) + dy;

        // Stored unrounded; mostrarCalculoLimiteLiquido rounds only this value, to 2 places.
        map.put("limite_liquido", limite_liquido);
        map.put("dx", dx);
        map.put("dy", dy);
        return map;
    }
}
