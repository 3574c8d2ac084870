/*
 * Runs the AASHTO soil-classification screen under Robolectric. Each test builds the activity,
 * types five values, taps the classify button, and then reads the result from the plasticity-index
 * label, the latest dialog or the latest toast. clasificar does the typing and the click, then
 * drains the main looper so posted work has run before the asserts. resultado rebuilds the
 * expected dialog text from a group label and the screen's own group-index string.
 */
package com.galvarix.abel.proyectocivil.view.aashto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galvarix.abel.proyectocivil.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AashtoTest {

    /** Fills sieves 10, 40, 200, liquid and plastic limit, presses Clasificar. */
    private Activity clasificar(String... datos) {
        Activity pantalla = Robolectric.buildActivity(AashtoActivity.class).setup().get();
        // datos[i] goes into campos[i], so callers pass sieve 10, sieve 40, sieve 200, liquid
        // limit and plastic limit in that order. Fewer than five values throws
        // ArrayIndexOutOfBoundsException.
        int[] campos = {R.id.edtMalla10, R.id.edtMalla40, R.id.edtMalla200, R.id.edtLimiteLiquido, R.id.edtLimitePlastico};
        for (int i = 0; i < campos.length; i++) {
            ((EditText) pantalla.findViewById(campos[i])).setText(datos[i]);
        }
        pantalla.findViewById(R.id.btn_clasificar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return pantalla;
    }

    private String mensajeDelDialogo() {
        // This assumes a dialog was shown. With none, getLatestDialog gives null and the cast
        // chain throws, so use it only on the success path.
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString();
    }

    private String resultado(Activity pantalla, String grupo, String indiceDeGrupo) {
        // A space and a newline separate the group from the label, for example "Suelo A-7
        // \n<label> 12.0", and the dialog must match this exactly.
        return String.format("%s \n%s %s", grupo, pantalla.getString(R.string.aashto_indice_grupo), indiceDeGrupo);
    }

    @Test
    public void clasificaUnSueloA7() {
        // 95 / 85 / 60 passing, LL 50, LP 25 -> IP 25. Fine (200 >= 36), LL >= 41, IP >= 11: only A-7.
        // Group index: a = 60-35 = 25, b = 60-15 = 45 -> 40, c = 50-40 = 10, d = 25-10 = 15;
        // 0.2*25 + 0.005*25*10 + 0.01*40*15 = 5 + 1.25 + 6 = 12.25, rounded to 12.
        Activity pantalla = clasificar("95", "85", "60", "50", "25");
        // IP is LL minus LP (50 - 25 = 25), printed as a double with one decimal.
        assertEquals("Indice Plástico : 25.0", ((TextView) pantalla.findViewById(R.id.tvIndicePlastico)).getText().toString());
        assertEquals(resultado(pantalla, "Suelo A-7", "12.0"), mensajeDelDialogo());
    }

    @Test
    public void clasificaUnSueloA1() {
        // 40 / 25 / 10 passing, LL 20, LP 17 -> IP 3. Within A-1-a (10<=50, 40<=30, 200<=15, IP<=6);
        // the code lists every group whose bounds hold, so A-1-b and A-2-4 are joined on.
        // Group index: a = 10-35 < 1 -> 0, b = 10-15 -> 0, c = 20-40 -> 0, d = 3-10 -> 0; so 0.
        Activity pantalla = clasificar("40", "25", "10", "20", "17");
        assertEquals("Indice Plástico : 3.0", ((TextView) pantalla.findViewById(R.id.tvIndicePlastico)).getText().toString());
        // The matching group labels are joined with no separator between them.
        assertEquals(resultado(pantalla, "Suelo A-1-aSuelo A-1-bSuelo A-2-4", "0.0"), mensajeDelDialogo());
    }

    @Test
    public void unIndicePlasticoNegativoOTamiz10EnCeroSoloAvisan() {
        // LL 20 < LP 25 -> IP -5: toast, no result.
        Activity pantalla = clasificar("95", "85", "60", "20", "25");
        String aviso = pantalla.getString(R.string.aashto_verifique_indice_plasticidad);
        assertEquals(aviso, ShadowToast.getTextOfLatestToast());
        // With no dialog and an empty IP label, validation stopped before any result was shown.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", ((TextView) pantalla.findViewById(R.id.tvIndicePlastico)).getText().toString());

        // The reset keeps the next assert from passing on the first toast.
        ShadowToast.reset();
        // Sieve 10 at zero alone brings the same warning, even though IP here is positive (50 -
        // 25).
        clasificar("0", "85", "60", "50", "25");
        assertEquals(aviso, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
