package com.galvarix.abel.proyectocivil.view.limite_liquido;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.model.limite_liquido.LimiteLiquidoInteractorImpl;
import com.jjoe64.graphview.GraphView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LimiteLiquidoActivityTest {

    private LimiteLiquidoActivity ll;

    @Before
    public void setUp() {
        LimiteLiquidoInteractorImpl.limiteLiquidos.clear();
        ll = Robolectric.buildActivity(LimiteLiquidoActivity.class).setup().get();
    }

    private LimiteLiquidoPuntosActivity punto(int boton, String... valores) {
        ll.findViewById(boton).performClick();
        Intent intent = shadowOf(ll).getNextStartedActivity();
        LimiteLiquidoPuntosActivity p = Robolectric.buildActivity(LimiteLiquidoPuntosActivity.class, intent).setup().get();
        int[] ids = {R.id.edt_numero_golpes, R.id.edt_wl_peso_tara, R.id.edt_wl_wt_wm, R.id.edt_wl_wt_ws};
        for (int i = 0; i < ids.length; i++) ((EditText) p.findViewById(ids[i])).setText(valores[i]);
        p.findViewById(R.id.btn_calcular_limite_liquido).performClick();
        return p;
    }

    private static String texto(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tresPuntosDanElLimiteLiquidoA25GolpesYElGrafico() {
        // Punto 1: N = 10, Wm = 50-20 = 30, Ws = 42-20 = 22, w = 8/22*100 = 36.36,
        // LL1 = 36.3636/(1.419-0.3*log10 10) = 36.3636/1.119 = 32.4965
        LimiteLiquidoPuntosActivity p1 = punto(R.id.btn_limiteLiquidoP1, "10", "20", "50", "42");
        assertEquals("Punto 1", p1.getTitle().toString());
        assertEquals("30.0 gr", texto(p1, R.id.tv_wl_wm));
        assertEquals("22.0 gr", texto(p1, R.id.tv_wl_ws));
        assertEquals("36.36 %", texto(p1, R.id.tv_wl_w));
        assertEquals("32.5 %", texto(p1, R.id.tv_wl));
        // Punto 2: N = 40, w = 6/24*100 = 25, LL2 = 25/(1.419-0.3*1.60206) = 25/0.938382 = 26.6416
        punto(R.id.btn_limiteLiquidoP2, "40", "20", "50", "44");
        // Punto 3 (drawn, not fitted): N = 25, w = 7/23*100 = 30.43
        punto(R.id.btn_limiteLiquidoP3, "25", "20", "50", "43");

        // Line through (ln 10, 32.4965) and (ln 40, 26.6416): slope = 5.8549/(2.302585-3.688879) = -4.2234;
        // LL = 32.4965 - 4.2234*(ln 25 - ln 10 = 0.916291) = 32.4965 - 3.8699 = 28.63
        ll.findViewById(R.id.btn_limiteLiquido).performClick();
        assertEquals("28.63  %", texto(ll, R.id.tv_LimiteLiquido));
        assertEquals(4, ((GraphView) ll.findViewById(R.id.graph_grafico_liquido)).getSeries().size());
    }

    @Test
    public void faltanPuntosOCampos() {
        punto(R.id.btn_limiteLiquidoP1, "10", "20", "", "42");
        assertEquals("Error: Llenar todos los campos", ShadowToast.getTextOfLatestToast());
        assertEquals(0, LimiteLiquidoInteractorImpl.limiteLiquidos.size());
        punto(R.id.btn_limiteLiquidoP1, "10", "20", "50", "42");

        ll.findViewById(R.id.btn_limiteLiquido).performClick();
        assertEquals("Es necesario llenar todos los puntos", ShadowToast.getTextOfLatestToast());
        assertEquals("", texto(ll, R.id.tv_LimiteLiquido));
    }
}
