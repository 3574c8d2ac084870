/*
 * Robolectric tests drive the liquid-limit screen end to end. Each point is entered by tapping its
 * button on the main activity, building the points activity from the intent that tap starts,
 * filling four fields and tapping calculate. Entered points go into the static list
 * LimiteLiquidoInteractorImpl.limiteLiquidos. The main screen reads that list when its own button
 * is tapped, then fits the curve and fills the result text and graph. Because the list is static
 * and outlives each activity, setUp empties it before every test.
 */
package com.galvarix.abel.proyectocivil.view.limite_liquido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

    /**
     * Main activity under test, rebuilt by setUp through the full create, start and resume cycle
     * before each test.
     */
    private LimiteLiquidoActivity ll;

    @Before
    public void setUp() {
        // The list is static, so it is emptied first so that each test starts with no stored
        // points.
        LimiteLiquidoInteractorImpl.limiteLiquidos.clear();
        ll = Robolectric.buildActivity(LimiteLiquidoActivity.class).setup().get();
    }

    /**
     * Opens the point screen for the given button, types the values into the fields in order, taps
     * calculate and returns that screen. With no values it only reopens the point and recalculates
     * with what the screen loaded.
     */
    private LimiteLiquidoPuntosActivity punto(int boton, String... valores) {
        ll.findViewById(boton).performClick();
        // The button starts the points activity instead of handing it over, so the started intent
        // is read from the shadow and used to build it, keeping whatever extras identify the
        // point.
        Intent intent = shadowOf(ll).getNextStartedActivity();
        LimiteLiquidoPuntosActivity p = Robolectric.buildActivity(LimiteLiquidoPuntosActivity.class, intent).setup().get();
        // The order of these ids fixes which field each position in valores fills.
        int[] ids = {R.id.edt_numero_golpes, R.id.edt_wl_peso_tara, R.id.edt_wl_wt_wm, R.id.edt_wl_wt_ws};
        // Only as many fields as there are values are filled, so a short or empty list leaves the
        // rest as loaded.
        for (int i = 0; i < valores.length; i++) ((EditText) p.findViewById(ids[i])).setText(valores[i]);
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
        // The title shows which point the intent opened.
        assertEquals("Punto 1", p1.getTitle().toString());
        assertEquals("30.0 gr", texto(p1, R.id.tv_wl_wm));
        assertEquals("22.0 gr", texto(p1, R.id.tv_wl_ws));
        assertEquals("36.36 %", texto(p1, R.id.tv_wl_w));
        assertEquals("32.5 %", texto(p1, R.id.tv_wl));
        // Punto 2: N = 40, w = 6/24*100 = 25, LL2 = 25/(1.419-0.3*1.60206) = 25/0.938382 = 26.6416
        punto(R.id.btn_limiteLiquidoP2, "40", "20", "50", "44");
        // Punto 3: N = 25, w = 7/23*100 = 30.4348, LL3 = 30.4348/0.999621 = 30.4464
        punto(R.id.btn_limiteLiquidoP3, "25", "20", "50", "43");

        // Least squares over (ln N, LL): slope = -3.95113, intercept = 41.99194;
        // LL = 41.99194 - 3.95113*ln 25 (3.218876) = 29.27
        ll.findViewById(R.id.btn_limiteLiquido).performClick();
        // The two spaces before the percent sign are part of the result text's format.
        assertEquals("29.27  %", texto(ll, R.id.tv_LimiteLiquido));
        GraphView graph = ll.findViewById(R.id.graph_grafico_liquido);
        // Index 3, checked below, is the series holding the fitted curve.
        assertEquals(4, graph.getSeries().size());
        // The fitted curve has no NaN or -Infinity points.
        assertTrue(Double.isFinite(graph.getSeries().get(3).getLowestValueY()));
    }

    @Test
    public void losPuntosSeGuardanYRecarganEnCualquierOrden() {
        // Points are entered out of order to show that each is stored under its own button and not
        // by arrival.
        punto(R.id.btn_limiteLiquidoP3, "25", "20", "50", "43");
        punto(R.id.btn_limiteLiquidoP2, "40", "20", "50", "44");
        // Reopening point 3 with no values shows its stored blow count, which comes back formatted
        // as a double.
        assertEquals("25.0", texto(punto(R.id.btn_limiteLiquidoP3), R.id.edt_numero_golpes));
        punto(R.id.btn_limiteLiquidoP1, "10", "20", "50", "42");
        ll.findViewById(R.id.btn_limiteLiquido).performClick();
        // The same three points as in the first test give the same result regardless of entry
        // order.
        assertEquals("29.27  %", texto(ll, R.id.tv_LimiteLiquido));
    }

    @Test
    public void faltanPuntosOCampos() {
        // The third field is empty, so the calculation is refused with a toast and nothing is
        // stored.
        punto(R.id.btn_limiteLiquidoP1, "10", "20", "", "42");
        assertEquals("Error: Llenar todos los campos", ShadowToast.getTextOfLatestToast());
        assertEquals(0, LimiteLiquidoInteractorImpl.limiteLiquidos.size());
        // Only point 1 is stored now, so the main button must refuse to fit a curve.
        punto(R.id.btn_limiteLiquidoP1, "10", "20", "50", "42");

        ll.findViewById(R.id.btn_limiteLiquido).performClick();
        assertEquals("Es necesario llenar todos los puntos", ShadowToast.getTextOfLatestToast());
        // The result text stays empty when the fit is refused.
        assertEquals("", texto(ll, R.id.tv_LimiteLiquido));
    }
}
