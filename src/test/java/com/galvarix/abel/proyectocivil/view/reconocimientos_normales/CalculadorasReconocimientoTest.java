/*
 * Robolectric tests cover two sounding calculators, one for embankment support and one for soft
 * soils. Each test fills the three inputs, taps calculate and reads the numbers from the dialog
 * the activity shows, obtained through ShadowDialog.getLatestDialog. Both screens show the same
 * result views, so the same ids are read for their titles and results. An empty or unparseable
 * field must end in a toast and show no dialog.
 */
package com.galvarix.abel.proyectocivil.view.reconocimientos_normales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.galvarix.abel.proyectocivil.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculadorasReconocimientoTest {

    /**
     * Sets an input's text; the activity reads it only when calculate is tapped.
     */
    private static void llenar(Activity a, int id, String valor) {
        ((EditText) a.findViewById(id)).setText(valor);
    }

    /**
     * Reads text from the result dialog, whose views are looked up in the dialog rather than in
     * the activity.
     */
    private static String texto(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void apoyoTerraplenesMuestraSondeosYProfundidad() {
        Activity a = Robolectric.buildActivity(ApoyoTerraplenesActivity.class).setup().get();
        llenar(a, R.id.etTerraplenesLongitud, "250");
        llenar(a, R.id.etTerraplenesAlturaMax, "12");
        llenar(a, R.id.etTerraplenesAnchoZonaApoyo, "8.5");
        a.findViewById(R.id.btnTerraplenesCalcular).performClick();

        // The latest dialog is the one the calculate tap just opened.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Apoyo Terraplenes", texto(d, R.id.tvAlertTitulo));
        // 250 >= 200: 250 / 100 = 2.5, rounded up -> 3 transverse soundings
        assertEquals("T : 3", texto(d, R.id.tvAlertTerraplenesTransversales));
        // height 12 > 10 -> 3 longitudinal soundings
        assertEquals("L : 3", texto(d, R.id.tvAlertTerraplenesLongitudinales));
        // minimum depth = support-zone width
        assertEquals("Zmin: 8.5 ", texto(d, R.id.tvAlertTerraplenesProfundidad));

        // The close button must dismiss the dialog.
        d.findViewById(R.id.btnAlertTerraplenesCerrar).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void suelosBlandosMuestraSondeosYProfundidad() {
        Activity a = Robolectric.buildActivity(SuelosBlandosActivity.class).setup().get();
        llenar(a, R.id.etSuelosBlandosLongitud, "125");
        llenar(a, R.id.etSuelosBlandosBase, "30");
        llenar(a, R.id.etSuelosBlandosZonaApoyo, "6");
        a.findViewById(R.id.btnSuelosBlandoCalcular).performClick();

        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Suelos Blandos", texto(d, R.id.tvAlertTitulo));
        // 125 / 50 = 2.5, rounded up -> 3 transverse soundings
        assertEquals("T : 3", texto(d, R.id.tvAlertTerraplenesTransversales));
        // base 30 is within 0..30 inclusive -> 2 longitudinal soundings
        assertEquals("L : 2", texto(d, R.id.tvAlertTerraplenesLongitudinales));
        // The depth is the support-zone width printed as a double, so 6 becomes 6.0, and the text
        // ends with a space.
        assertEquals("Zmin: 6.0 ", texto(d, R.id.tvAlertTerraplenesProfundidad));
    }

    @Test
    public void campoVacioMuestraAvisoYNoCalcula() {
        // The height field is left empty on purpose.
        Activity apoyo = Robolectric.buildActivity(ApoyoTerraplenesActivity.class).setup().get();
        llenar(apoyo, R.id.etTerraplenesLongitud, "100");
        llenar(apoyo, R.id.etTerraplenesAnchoZonaApoyo, "5");
        apoyo.findViewById(R.id.btnTerraplenesCalcular).performClick();
        assertEquals("Falta llenar campos", ShadowToast.getTextOfLatestToast());
        // No dialog has been shown in this test, so getLatestDialog stays null.
        assertNull(ShadowDialog.getLatestDialog());
        // Cleared so the next assertion sees only a toast raised by the next tap.
        ShadowToast.reset();
        // A lone dot is non-empty text but not a number, and it must be refused like an empty
        // field.
        llenar(apoyo, R.id.etTerraplenesAlturaMax, ".");
        apoyo.findViewById(R.id.btnTerraplenesCalcular).performClick();
        assertEquals("Falta llenar campos", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ShadowToast.reset();
        // Second calculator, with its support-zone field left empty.
        Activity suelos = Robolectric.buildActivity(SuelosBlandosActivity.class).setup().get();
        llenar(suelos, R.id.etSuelosBlandosLongitud, "100");
        llenar(suelos, R.id.etSuelosBlandosBase, "20");
        suelos.findViewById(R.id.btnSuelosBlandoCalcular).performClick();
        assertEquals("Falta llenar campos", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        ShadowToast.reset();
        // The same lone-dot case for the soft-soil screen.
        llenar(suelos, R.id.etSuelosBlandosZonaApoyo, ".");
        suelos.findViewById(R.id.btnSuelosBlandoCalcular).performClick();
        assertEquals("Falta llenar campos", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
