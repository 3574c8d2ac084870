/*
 * Tests the sand-cone field-density screen. The first test fills nine inputs, taps calculate and
 * checks every derived label. It then triggers the PDF menu item and reads page 1 of the written
 * file back with iText. The second test leaves one input empty and checks that calculating only
 * shows a toast and that the menu item writes no PDF. llenar maps values to fields by position, so
 * the argument order must follow its ids array.
 */
package com.galvarix.abel.proyectocivil.view.cono_arena;

import com.galvarix.abel.proyectocivil.RutasFileProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.galvarix.abel.proyectocivil.R;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ConoArenaActivityTest {

    private ConoArenaActivity cono;

    @Before
    public void setUp() throws Exception {
        RutasFileProvider.olvidar();
        cono = Robolectric.buildActivity(ConoArenaActivity.class).setup().get();
    }

    private void llenar(String... valores) {
        // In the worked example, 1.80 is the lab density, 5000, 3000 and 500 are the sand weights,
        // 1.5 is the sand density, 2100 is the extracted sample, and 20, 140 and 120 are the tare
        // readings.
        int[] ids = {R.id.edt_densidad_seca_lab, R.id.edt_peso_arena_inicial_tanque, R.id.edt_peso_arena_remanente,
                R.id.edt_peso_arena_cono_basal, R.id.edt_desidad_arena_graduada, R.id.edt_peso_muestra_total_extraida,
                R.id.edt_peso_tara, R.id.edt_peso_tara_suelo_humedo, R.id.edt_peso_tara_suelo_seco};
        // The loop runs over the values given, so passing fewer than nine leaves the later fields
        // untouched.
        for (int i = 0; i < valores.length; i++) ((EditText) cono.findViewById(ids[i])).setText(valores[i]);
    }

    private String texto(int id) {
        return ((TextView) cono.findViewById(id)).getText().toString();
    }

    @Test
    public void calculaDensidadDeCampoYCompactacionYEscribeElPdf() throws Exception {
        // Wm = 140-20 = 120, Ws = 120-20 = 100, %W = 20/100*100 = 20; Wa = 5000-3000-500 = 1500,
        // V = 1500/1.5 = 1000, Ycs = 2100/(1000*1.20) = 1.75, Gc = 1.75/1.80*100 = 97.22
        llenar("1.80", "5000", "3000", "500", "1.5", "2100", "20", "140", "120");
        cono.findViewById(R.id.btn_calcular).performClick();
        assertEquals("Wm : 120.0 gr.", texto(R.id.tv_peso_suelo_humedo));
        assertEquals("Ws : 100.0 gr.", texto(R.id.tv_peso_suelo_seco));
        assertEquals("%W : 20.0 %", texto(R.id.tv_porcentaje_humedad));
        assertEquals("Wa : 1500.0 gr.", texto(R.id.tv_peso_arena_dentro_perforacion));
        assertEquals("V : 1000.0 cm3", texto(R.id.tv_volumen_perforacion));
        assertEquals("Ycs : 1.75 gr/cm3", texto(R.id.tv_densidad_seca_campo));
        assertEquals("Gc : 97.22 %", texto(R.id.tv_grado_compactacion));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The PDF comes from the options menu, not a button, and it needs the storage permission
        // granted just above.
        assertTrue(shadowOf(cono).clickMenuItem(R.id.idGenerarPdf));
        File[] pdfs = new File(Environment.getExternalStorageDirectory(), "PDF")
                .listFiles((d, n) -> n.startsWith("cono-de-arena") && n.endsWith(".pdf"));
        assertNotNull(pdfs);
        // Exactly one cono-de-arena PDF is expected, so a second write in the same test would fail
        // here.
        assertEquals(1, pdfs.length);
        String pdf = PdfTextExtractor.getTextFromPage(new PdfReader(pdfs[0].getPath()), 1);
        assertTrue(pdf.contains("Ensayo de Cono de Arena"));
        // Gc appears in the PDF with the same two decimals as the label.
        assertTrue(pdf.contains("97.22"));
        Intent ver = shadowOf(cono).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ver.getAction());
        assertEquals("application/pdf", ver.getType());
    }

    @Test
    public void unCampoVacioPideLlenarlos() {
        llenar("1.80", "5000", "", "500", "1.5", "2100", "20", "140", "120");
        cono.findViewById(R.id.btn_calcular).performClick();
        assertEquals("Debe llenar todos los campos", ShadowToast.getTextOfLatestToast());
        // A failed validation leaves the result labels empty.
        assertEquals("", texto(R.id.tv_grado_compactacion));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(shadowOf(cono).clickMenuItem(R.id.idGenerarPdf));
        // File.listFiles returns null when the PDF directory does not exist, so null means nothing
        // was written.
        assertNull(new File(Environment.getExternalStorageDirectory(), "PDF")
                .listFiles((d, n) -> n.startsWith("cono-de-arena")));
    }
}
