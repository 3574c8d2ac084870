/*
 * Covers the moisture-content and plastic-limit screens. Both use the same field and button ids,
 * so one set of helpers drives either. ensayo types the tare, tare plus wet soil and tare plus dry
 * soil, then presses the given calculate button. The tests walk trial 1, next, trial 2, next to
 * the average, checking labels, button visibility and field state along the way.
 */
package com.galvarix.abel.proyectocivil.view.contenido_humedad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.model.contenido_humedad.ContenidoHumedadInteractorImpl;
import com.galvarix.abel.proyectocivil.model.limite_plastico.LimitePlasticoInteractorImpl;
import com.galvarix.abel.proyectocivil.view.limite_plastico.LimitePlasticoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Moisture content and plastic limit: the same three-step screen. */
@RunWith(RobolectricTestRunner.class)
public class ContenidoHumedadActivityTest {

    /**
     * The screen under test, assigned at the start of each test. Every helper reads it, so it must
     * be set before any helper runs.
     */
    private Activity a;

    @Before
    public void setUp() {
        // Both interactors keep their trials in static lists, which outlive a single test, so each
        // test starts with them empty.
        ContenidoHumedadInteractorImpl.contenidoHumedads.clear();
        LimitePlasticoInteractorImpl.limitePlasticos.clear();
    }

    private void ensayo(int calcular, String tara, String humedo, String seco) {
        ((EditText) a.findViewById(R.id.editText_peso_tara)).setText(tara);
        ((EditText) a.findViewById(R.id.editText_pesoTaraMasSueloHumedo)).setText(humedo);
        ((EditText) a.findViewById(R.id.editText_pesoTaraMasSueloSeco)).setText(seco);
        a.findViewById(calcular).performClick();
    }

    private String texto(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void dosEnsayosDeHumedadYSuPromedio() {
        a = Robolectric.buildActivity(ContenidoHumedadActivity.class).setup().get();
        // Ensayo 1: Wm = 120-20 = 100, Ws = 100-20 = 80, agua 20, w = 20/80*100 = 25
        ensayo(R.id.button_calcularPorcenajeHumedad1, "20", "120", "100");
        // The wet-soil label ends with a trailing space and the dry-soil label does not. Each
        // assert matches its label exactly.
        assertEquals("Peso suelo húmedo : 100.0 gr ", texto(R.id.tv_pesoSueloHumedo1));
        assertEquals("Peso suelo seco : 80.0 gr", texto(R.id.tv_pesoSueloSeco1));
        assertEquals("Porcentaje Contenido de Humedad : 25.0 % ", texto(R.id.tv_porcentajeContenidoHumedad1));
        assertEquals("Cantidad de Agua : 20.0 ml ", texto(R.id.tv_cantidadAgua));
        assertTrue(a.findViewById(R.id.button_siguiente1).isShown());
        // Moving to step 2 clears the inputs for the second trial.
        click(R.id.button_siguiente1);
        assertEquals("", texto(R.id.editText_peso_tara));
        // Ensayo 2: Wm = 70-10 = 60, Ws = 60-10 = 50, w = 10/50*100 = 20; promedio (25+20)/2 = 22.5
        ensayo(R.id.button_calcularPorcenajeHumedad2, "10", "70", "60");
        assertEquals("Porcentaje Contenido de Humedad : 20.0 % ", texto(R.id.tv_porcentajeContenidoHumedad2));
        click(R.id.button_siguiente2);
        assertEquals("Porcentaje Contenido de Humedad Promedio : 22.5 %", texto(R.id.tv_porcentajeContenidoHumedadPromedio));
        // At the average step the input fields are disabled.
        assertFalse(a.findViewById(R.id.editText_peso_tara).isEnabled());
        // Back to step 2 reloads trial 2 into the fields.
        click(R.id.button_ir_paso2);
        // The stored trial-2 tare comes back as a double, so it shows 10.0 rather than 10.
        assertEquals("10.0", texto(R.id.editText_peso_tara));
    }

    @Test
    public void limpiarVuelveAlPaso1YElPaso1SePuedeDejarOtraVez() {
        a = Robolectric.buildActivity(ContenidoHumedadActivity.class).setup().get();
        ensayo(R.id.button_calcularPorcenajeHumedad1, "", "120", "100");
        assertEquals("Llenar todos los campos requeridos", ShadowToast.getTextOfLatestToast());
        // With a missing field, the next button stays hidden.
        assertFalse(a.findViewById(R.id.button_siguiente1).isShown());

        ensayo(R.id.button_calcularPorcenajeHumedad1, "20", "120", "100");
        click(R.id.button_siguiente1);
        assertTrue(shadowOf(a).clickMenuItem(R.id.idMenuLimpiar));
        assertTrue(a.findViewById(R.id.button_calcularPorcenajeHumedad1).isShown());
        assertFalse(a.findViewById(R.id.button_siguiente1).isShown());
        // After clearing, the percent label shows the integer 0, not 0.0.
        assertEquals("Porcentaje Contenido de Humedad : 0 % ", texto(R.id.tv_porcentajeContenidoHumedad1));

        ensayo(R.id.button_calcularPorcenajeHumedad1, "20", "120", "100");
        assertTrue(a.findViewById(R.id.button_siguiente1).isShown());
    }

    @Test
    public void dosEnsayosDeLimitePlasticoYSuPromedio() {
        a = Robolectric.buildActivity(LimitePlasticoActivity.class).setup().get();
        // Ensayo 1: Wm = 35-15 = 20, Ws = 31-15 = 16, LP = 4/16*100 = 25
        ensayo(R.id.button_calcularPorcenajeHumedad1, "15", "35", "31");
        assertEquals("Porcentaje Limite Plástico : 25.0 % ", texto(R.id.tv_porcentajeLimitePlastico1));
        click(R.id.button_siguiente1);
        // Ensayo 2: Wm = 32-10 = 22, Ws = 28-10 = 18, LP = 4/18*100 = 22.222;
        // promedio (25+22.2222)/2 = 23.611
        ensayo(R.id.button_calcularPorcenajeHumedad2, "10", "32", "28");
        // Shown to three decimals, so 22.2222 prints as 22.222.
        assertEquals("Porcentaje Limite Plástico : 22.222 % ", texto(R.id.tv_porcentajeLimitePlastico2));
        click(R.id.button_siguiente2);
        assertEquals("Porcentaje Limite Plástico Promedio : 23.611 %", texto(R.id.tv_porcentajeLimitePlasticoPromedio));
    }

    @Test
    public void promedioConUnSoloEnsayoAvisaEnVezDeFallar() {
        a = Robolectric.buildActivity(ContenidoHumedadActivity.class).setup().get();
        ensayo(R.id.button_calcularPorcenajeHumedad1, "20", "120", "100");
        ((ContenidoHumedadActivity) a).calcularPromedio();
        // With only trial 1 entered, averaging shows the fill-fields toast instead of throwing.
        assertEquals("Llenar todos los campos requeridos", ShadowToast.getTextOfLatestToast());
        a = Robolectric.buildActivity(LimitePlasticoActivity.class).setup().get();
        ensayo(R.id.button_calcularPorcenajeHumedad1, "15", "35", "31");
        ((LimitePlasticoActivity) a).calcularPromedio();
        // The toast history is not reset between the two screens, so a count of two means the
        // plastic-limit screen warned the same way.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
