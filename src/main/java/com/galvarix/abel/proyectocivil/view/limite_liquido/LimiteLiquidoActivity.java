/*
 * Main screen of the liquid-limit test. Three buttons each open LimiteLiquidoPuntosActivity for
 * one point, and a fourth forwards the calculation to LimiteLiquidoPresenterImpl. That presenter
 * receives this activity as its LimiteLiquidoView and answers through mostrarLimiteLiquido,
 * mostrarGrafico or mostrarMensajeError.
 */
package com.galvarix.abel.proyectocivil.view.limite_liquido;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.LegendRenderer;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.galvarix.abel.proyectocivil.Constantes;
import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.presenter.limite_liquido.LimiteLiquidoPresenter;
import com.galvarix.abel.proyectocivil.presenter.limite_liquido.LimiteLiquidoPresenterImpl;

public class LimiteLiquidoActivity extends AppCompatActivity implements View.OnClickListener,LimiteLiquidoView {

    GraphView graph;
    TextView tvLimiteLiquido;
    Button btnPunto1,btnPunto2,btnPunto3,btnLimiteLiquido;
    /**
     * Created in onCreate with this activity as its view; calcularLimiteLiquido hands every
     * calculation request to it.
     */
    LimiteLiquidoPresenter limiteLiquidoPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limite_liquido);

        // Views are looked up before the listeners are attached, since calling setOnClickListener
        // on a field that is still null would throw.
        bindUI();
        limiteLiquidoPresenter = new LimiteLiquidoPresenterImpl(this);

        btnPunto1.setOnClickListener(this);
        btnPunto2.setOnClickListener(this);
        btnPunto3.setOnClickListener(this);
        btnLimiteLiquido.setOnClickListener(this);
    }

    private void bindUI() {
        btnPunto1 =findViewById(R.id.btn_limiteLiquidoP1);
        btnPunto2 =findViewById(R.id.btn_limiteLiquidoP2);
        btnPunto3 =findViewById(R.id.btn_limiteLiquidoP3);
        btnLimiteLiquido=findViewById(R.id.btn_limiteLiquido);

        tvLimiteLiquido = findViewById(R.id.tv_LimiteLiquido);
        graph =  findViewById(R.id.graph_grafico_liquido);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through the switch and do nothing.
        switch (v.getId()){
            case R.id.btn_limiteLiquido:  calcularLimiteLiquido();break;
            // Points are passed as 0, 1 and 2. LimiteLiquidoPuntosActivity uses this value as the
            // record id.
            case R.id.btn_limiteLiquidoP1: cambiarPantalla(0);break;
            case R.id.btn_limiteLiquidoP2: cambiarPantalla(1);break;
            case R.id.btn_limiteLiquidoP3: cambiarPantalla(2);break;
        }
    }
    /**
     * Passes the index as an int extra under Constantes.PUNTO_LIMITE_LIQUIDO. The points screen
     * shows it one-based in its title, so index 2 becomes "Punto 3".
     */
    private void cambiarPantalla(int punto) {
        Intent intent = new Intent(this, LimiteLiquidoPuntosActivity.class);
        intent.putExtra(Constantes.PUNTO_LIMITE_LIQUIDO, punto);

        startActivity(intent);
    }

    @Override
    public void calcularLimiteLiquido() {
        limiteLiquidoPresenter.calcularLimiteLiquido();
    }

    @Override
    public void mostrarLimiteLiquido(double limiteLiquido) {
        // The raw double is printed with no rounding, so 32.5 shows as "32.5  %".
        tvLimiteLiquido.setText(String.format("%s  %s",limiteLiquido,"%"));
    }

    @Override
    public void mostrarGrafico(LineGraphSeries<DataPoint> serie1,LineGraphSeries<DataPoint> serie2,LineGraphSeries<DataPoint> serie3,LineGraphSeries<DataPoint> serie4) {
        // addSeries appends, so series from an earlier call stay on the graph alongside these
        // four.
        graph.addSeries(serie1);
        graph.addSeries(serie2);
        graph.addSeries(serie3);
        graph.addSeries(serie4);


        // Both axes are fixed by hand, X from 0 to 100 and Y from 25 to 50, so the first view does
        // not follow the data. Scrolling and zooming then let the user move out of that window.
        graph.getViewport().setXAxisBoundsManual(true);
        graph.getViewport().setMinX(0);
        graph.getViewport().setMaxX(100);

        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(25);
        graph.getViewport().setMaxY(50);

       graph.getViewport().setScrollable(true);
        graph.getViewport().setScalable(true);
        // Shows the legend above the plot, using whatever titles the series carry.
        graph.getLegendRenderer().setVisible(true);
        graph.getLegendRenderer().setAlign(LegendRenderer.LegendAlign.TOP);
    }

    @Override
    public void mostrarMensajeError(String mensajeError) {
        Toast.makeText(this, mensajeError, Toast.LENGTH_SHORT).show();
    }
}
