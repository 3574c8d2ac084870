/*
 * Tests the coarse-aggregate grading flow. pantallaPesoRetenido types a dry total on the first
 * screen, checks that the button starts the retained-weight screen, and builds that screen from
 * the captured intent. One test feeds eight retained weights, then checks each ring's
 * whole-percent progress and one ring's exact value in its dialog. The other test checks three
 * cases that each only show the fill-fields toast: an empty total, a ring tapped before any
 * calculation, and a missing sieve weight.
 */
package com.galvarix.abel.proyectocivil.view.granulometria_grueso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galvarix.abel.proyectocivil.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GranulometriaGruesoTest {

    /**
     * CAMPOS[i] and ANILLOS[i] are the same sieve, A through H.
     */
    private static final int[] CAMPOS = {R.id.etTamizA, R.id.etTamizB, R.id.etTamizC, R.id.etTamizD,
            R.id.etTamizE, R.id.etTamizF, R.id.etTamizG, R.id.etTamizH};
    private static final int[] ANILLOS = {R.id.rpbTamizA, R.id.rpbTamizB, R.id.rpbTamizC, R.id.rpbTamizD,
            R.id.rpbTamizE, R.id.rpbTamizF, R.id.rpbTamizG, R.id.rpbTamizH};

    /** From the first screen: type the dry total, press the button, open the screen it starts. */
    private Activity pantallaPesoRetenido(String pesoTotal) {
        Activity inicio = Robolectric.buildActivity(GranulometriaGruesoActivity.class).setup().get();
        ((EditText) inicio.findViewById(R.id.eTGranulometriaGruesaPesoMuestraSeca)).setText(pesoTotal);
        inicio.findViewById(R.id.btnGranulometriaGruesaPesoRetenido).performClick();
        Intent siguiente = shadowOf(inicio).getNextStartedActivity();
        // This fails if the button starts any screen other than the retained-weight one.
        assertEquals(PesoRetenitoGruesoActivity.class.getName(), siguiente.getComponent().getClassName());
        return Robolectric.buildActivity(PesoRetenitoGruesoActivity.class, siguiente).setup().get();
    }

    @Test
    public void calculaElPorcentajeQuePasaDeCadaTamiz() {
        Activity pantalla = pantallaPesoRetenido("2000");
        // Total 2000 g. Retained (g):   0   100  200  300  150   250  400  300
        // % retained (x100/2000):        0    5   10   15   7.5  12.5  20   15
        // % accumulated:                 0    5   15   30  37.5  50    70   85
        // % passing (100 - accumulated): 100  95   85   70  62.5  50    30   15
        // The rings show the whole part: 62.5 -> 62.
        String[] pesos = {"0", "100", "200", "300", "150", "250", "400", "300"};
        int[] anillos = {100, 95, 85, 70, 62, 50, 30, 15};
        for (int i = 0; i < 8; i++) {
            ((EditText) pantalla.findViewById(CAMPOS[i])).setText(pesos[i]);
        }
        pantalla.findViewById(R.id.btn_calcular).performClick();
        for (int i = 0; i < 8; i++) {
            assertEquals(anillos[i], ((RingProgressBar) pantalla.findViewById(ANILLOS[i])).getProgress());
        }

        pantalla.findViewById(R.id.rpbTamizE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title and message are found through the alert layout's standard ids.
        assertEquals("Porcentaje Que Pasa", ((TextView) dialogo.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The dialog keeps the .5 that ring E's progress drops.
        assertEquals("62.5 %", ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void unPesoVacioAvisaEnVezDeCerrarLaApp() {
        Activity inicio = Robolectric.buildActivity(GranulometriaGruesoActivity.class).setup().get();
        inicio.findViewById(R.id.btnGranulometriaGruesaPesoRetenido).performClick();
        assertEquals("Debe llenar todos los campos", ShadowToast.getTextOfLatestToast());
        // With an empty total, no intent is queued, so the second screen never opens.
        assertNull(shadowOf(inicio).getNextStartedActivity());

        ShadowToast.reset();
        Activity pantalla = pantallaPesoRetenido("2000");
        // A ring tapped before any calculation.
        pantalla.findViewById(R.id.rpbTamizH).performClick();
        assertEquals("Debe llenar todos los campos", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 7; i++) {
            ((EditText) pantalla.findViewById(CAMPOS[i])).setText("100");
        }
        // etTamizH left empty.
        pantalla.findViewById(R.id.btn_calcular).performClick();
        assertEquals("Debe llenar todos los campos", ShadowToast.getTextOfLatestToast());
        // Ring A is still 0 although the first seven weights were valid, so no partial result was
        // applied.
        assertEquals(0, ((RingProgressBar) pantalla.findViewById(R.id.rpbTamizA)).getProgress());
        pantalla.findViewById(R.id.rpbTamizA).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null here also shows that the earlier tap on ring H opened no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
