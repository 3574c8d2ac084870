/*
 * Tests the fine-aggregate grading flow across two screens. The sample screen saves five weights
 * and unlocks the retained-weight button, which starts the second screen with the total sample
 * weight as a double extra. The second screen takes five retained weights and sets one ring per
 * sieve to the whole part of the percent passing; tapping a ring shows the exact value in a
 * dialog. The interactor's static sample is cleared before each test, because a new sample screen
 * restores its fields from it.
 */
package com.galvarix.abel.proyectocivil.view.granulometria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galvarix.abel.proyectocivil.Constantes;
import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.model.granulometria.GranulometriaInteractorImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

@RunWith(RobolectricTestRunner.class)
public class GranulometriaTest {

    /**
     * TAMICES[i] and ANILLOS[i] are the same sieve, so the loops index both arrays together.
     */
    private static final int[] TAMICES = {R.id.et_tamiz1, R.id.et_tamiz2, R.id.et_tamiz3, R.id.et_tamiz4, R.id.et_tamiz5};
    private static final int[] ANILLOS = {R.id.rpb_tamiz1, R.id.rpb_tamiz2, R.id.rpb_tamiz3, R.id.rpb_tamiz4, R.id.rpb_tamiz5};

    @Before
    public void sinMuestraGuardada() {
        // The interactor keeps the last sample in a static field.
        GranulometriaInteractorImpl.granulometria = null;
    }

    private static void llenar(Activity a, int id, String texto) {
        ((EditText) a.findViewById(id)).setText(texto);
    }

    private static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void llenarMuestra(Activity a, String pesoMuestraTotal) {
        // The first four weights are fixed (tare 100, tare plus dry 580, dry 480, washed 430).
        // Only the total varies, so a test can leave that one empty.
        llenar(a, R.id.et_peso_tara, "100");
        llenar(a, R.id.et_peso_tara_mas_muestra_seca, "580");
        llenar(a, R.id.et_peso_muestra_seca, "480");
        llenar(a, R.id.et_lavado, "430");
        llenar(a, R.id.et_peso_muestra_total, pesoMuestraTotal);
    }

    @Test
    public void trabajoCompleto() {
        GranulometriaActivity granulometria = Robolectric.buildActivity(GranulometriaActivity.class).setup().get();
        assertEquals("Granulometría", granulometria.getTitle().toString());
        // The retained-weight button stays locked until a sample has been saved.
        assertFalse(granulometria.findViewById(R.id.btn_peso_retenido).isEnabled());

        llenarMuestra(granulometria, "480");
        granulometria.findViewById(R.id.btn_guardar).performClick();
        assertTrue(granulometria.findViewById(R.id.btn_peso_retenido).isEnabled());

        granulometria.findViewById(R.id.btn_peso_retenido).performClick();
        Intent intent = shadowOf(granulometria).getNextStartedActivity();
        assertEquals(PesoRetenidoActivity.class.getName(), intent.getComponent().getClassName());
        // The total travels as a double extra. If it were missing, the default 0 would fail this
        // assert.
        assertEquals(480.0, intent.getDoubleExtra(Constantes.KEY_PESO_MUESTRA_TOTAL, 0), 0);

        PesoRetenidoActivity pesoRetenido = Robolectric.buildActivity(PesoRetenidoActivity.class, intent).setup().get();
        assertEquals("Peso Retenido", pesoRetenido.getTitle().toString());
        for (int anillo : ANILLOS) {
            // Every ring starts disabled until a calculation succeeds.
            assertFalse(pesoRetenido.findViewById(anillo).isEnabled());
        }

        // Retained 50, 100, 75, 25, 150 of 480 g:
        //   % retained   = w*100/480   = 10.4167, 20.8333, 15.625, 5.2083, 31.25
        //   cumulative                 = 10.4167, 31.25,   46.875, 52.0833, 83.3333
        //   % passing    = 100 - cum.  = 89.5833, 68.75,   53.125, 47.9167, 16.6667
        // The rings show the whole part: 89, 68, 53, 47, 16.
        String[] pesos = {"50", "100", "75", "25", "150"};
        for (int i = 0; i < 5; i++) {
            llenar(pesoRetenido, TAMICES[i], pesos[i]);
        }
        pesoRetenido.findViewById(R.id.btn_calcular).performClick();
        int[] anillos = {89, 68, 53, 47, 16};
        for (int i = 0; i < 5; i++) {
            RingProgressBar rpb = pesoRetenido.findViewById(ANILLOS[i]);
            assertTrue(rpb.isEnabled());
            // The pairs 68.75 to 68 and 47.9167 to 47 show that the fraction is dropped, not
            // rounded.
            assertEquals(anillos[i], rpb.getProgress());
        }

        // The dialog gives the exact value rounded to 3 decimals.
        pesoRetenido.findViewById(R.id.rpb_tamiz1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("89.583 %", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        pesoRetenido.findViewById(R.id.rpb_tamiz3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // 53.125 is exact at three decimals, while 89.58333 above was rounded to 89.583.
        assertEquals("53.125 %", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // "Limpiar" turns the results off again.
        assertTrue(shadowOf(pesoRetenido).clickMenuItem(R.id.idMenuLimpiar));
        for (int anillo : ANILLOS) {
            assertFalse(pesoRetenido.findViewById(anillo).isEnabled());
        }

        // Reopening the first screen restores the last sample and unlocks the button.
        GranulometriaActivity otra = Robolectric.buildActivity(GranulometriaActivity.class).setup().get();
        // Restored values print as doubles, so a typed 100 comes back as 100.0.
        assertEquals("100.0", texto(otra, R.id.et_peso_tara));
        assertEquals("580.0", texto(otra, R.id.et_peso_tara_mas_muestra_seca));
        assertEquals("480.0", texto(otra, R.id.et_peso_muestra_seca));
        assertEquals("430.0", texto(otra, R.id.et_lavado));
        assertEquals("480.0", texto(otra, R.id.et_peso_muestra_total));
        assertTrue(otra.findViewById(R.id.btn_peso_retenido).isEnabled());

        // "Limpiar" empties the fields and locks the button again.
        assertTrue(shadowOf(otra).clickMenuItem(R.id.idMenuLimpiar));
        for (int campo : new int[]{R.id.et_peso_tara, R.id.et_peso_tara_mas_muestra_seca, R.id.et_peso_muestra_seca, R.id.et_lavado, R.id.et_peso_muestra_total}) {
            assertEquals("", texto(otra, campo));
        }
        assertFalse(otra.findViewById(R.id.btn_peso_retenido).isEnabled());
    }

    @Test
    public void campoVacioOInvalidoDaMensaje() {
        GranulometriaActivity granulometria = Robolectric.buildActivity(GranulometriaActivity.class).setup().get();
        llenarMuestra(granulometria, "");
        granulometria.findViewById(R.id.btn_guardar).performClick();
        assertEquals("Debe llenar todos los campos", ShadowToast.getTextOfLatestToast());
        assertFalse(granulometria.findViewById(R.id.btn_peso_retenido).isEnabled());
        // A failed save stores nothing in the static sample.
        assertNull(GranulometriaInteractorImpl.granulometria);

        // The second screen is built directly with the extra, bypassing the first screen.
        Intent intent = new Intent().putExtra(Constantes.KEY_PESO_MUESTRA_TOTAL, 480.0);
        PesoRetenidoActivity pesoRetenido = Robolectric.buildActivity(PesoRetenidoActivity.class, intent).setup().get();
        for (int i = 0; i < 4; i++) {
            llenar(pesoRetenido, TAMICES[i], "10");
        }
        // A lone dot is not empty but does not parse as a number, and it gets the same message as
        // an empty field.
        llenar(pesoRetenido, R.id.et_tamiz5, ".");
        // The reset keeps the earlier toast from satisfying the next assert.
        ShadowToast.reset();
        pesoRetenido.findViewById(R.id.btn_calcular).performClick();
        assertEquals("Debe llenar todos los campos", ShadowToast.getTextOfLatestToast());
        for (int anillo : ANILLOS) {
            assertFalse(pesoRetenido.findViewById(anillo).isEnabled());
        }
    }
}
