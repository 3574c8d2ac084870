/*
 * Exercises the CBR main screen and its per-blow-count hour screens against the app's database
 * under Robolectric. abrirGolpe taps a 12, 25 or 56 blow button and builds the hour screen from
 * the captured intent. ponerAltura fills and accepts the initial-height dialog, and filas reads
 * that blow count's rows back through the DAO. The tests check that an hour reading is stored with
 * its expansion and that delete empties the table. They also check that a missing height blocks
 * saving and reporting, and that the report writes a PDF and then asks to view it.
 */
package com.galvarix.abel.proyectocivil.view.cbr;

import com.galvarix.abel.proyectocivil.RutasFileProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.data.ApplicationDatabase;
import com.galvarix.abel.proyectocivil.data.repository.Cbr.Cbr;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CbrActivityTest {

    private CbrActivity cbr;

    @Before
    public void setUp() throws Exception {
        // Both resets run before the activity is built, so the activity starts without state left
        // by an earlier test; the row-count asserts rely on this.
        RutasFileProvider.olvidar();
        ApplicationDatabase.Companion.destroyInstance();
        cbr = Robolectric.buildActivity(CbrActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Paired with the reset in setUp, so the database instance is dropped again at the end of
        // each test.
        ApplicationDatabase.Companion.destroyInstance();
    }

    private static void idle() {
        // Runs everything queued on the main looper, so later view lookups and asserts see the
        // work it posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a blow-count button and opens the screen it asks for. */
    private CbrHorasActivity abrirGolpe(int boton) {
        cbr.findViewById(boton).performClick();
        // Robolectric only records the intent and does not launch the screen. The screen is
        // therefore built by hand from that intent, which keeps its extras.
        Intent intent = shadowOf(cbr).getNextStartedActivity();
        return Robolectric.buildActivity(CbrHorasActivity.class, intent).setup().get();
    }

    /** Types the mould's initial height into the "Altura Inicial" dialog and accepts it. */
    private void ponerAltura(CbrHorasActivity horas, String altura) {
        horas.findViewById(R.id.btnCbrGolpesAlturaInicial).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The height field is found as the first child of the dialog's custom frame, so a change
        // to that dialog's layout breaks this lookup.
        FrameLayout custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(altura);
        // Accepting the dialog is followed by idle so the saved height is shown before callers
        // check the button text.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private List<Cbr> filas(int golpes) {
        // Rows for one blow count. Opening a blow screen alone already stores them, as the
        // nine-row assert in the first test shows.
        return ApplicationDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).cbrDao().getCbrByGolpe(golpes);
    }

    @Test
    public void lecturaDeUnaHoraSeGuardaYBorrarVaciaLaTabla() {
        CbrHorasActivity horas = abrirGolpe(R.id.btnCbr12);
        // The nine rows exist right after opening, before anything is typed.
        assertEquals(9, filas(12).size());            // 0, 1, 2, 4, 8, 16, 32, 64, 96
        ponerAltura(horas, "125");
        assertEquals("Altura Inicial : 125.0", ((Button) horas.findViewById(R.id.btnCbrGolpesAlturaInicial)).getText().toString());

        RecyclerView rv = horas.findViewById(R.id.rvCbrHora);
        idle();
        // Position 0 is hour 0, so position 1 is hour 1.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();   // "Hora : 1"
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Hora 1", ((TextView) dialog.findViewById(R.id.tvCbrHora)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etCbrLectura)).setText("50");
        ((EditText) dialog.findViewById(R.id.etCbrAltura)).setText("0.5");
        dialog.findViewById(R.id.btnCbrCalcular).performClick();
        idle();

        // Expansion = 0.5 / 125 * 100 = 0.4 %
        assertEquals("Expansión : 0.4 %", ((TextView) dialog.findViewById(R.id.tvCbrExpansion)).getText().toString());
        // Index 1 matches adapter position 1, so the DAO returns this blow count's rows in hour
        // order.
        Cbr fila = filas(12).get(1);
        assertEquals(1, fila.getHora());
        assertEquals(50.0, fila.getLectura(), 1e-9);
        assertEquals(0.5, fila.getDeltaAltura(), 1e-9);
        assertEquals(0.4, fila.getExpansion(), 1e-9);
        assertTrue(fila.getCompletado());
        // the done row turns green, the others stay red
        assertEquals(0xFF40AE9E, ((ColorDrawable) rv.findViewHolderForAdapterPosition(1).itemView.getBackground()).getColor());
        assertEquals(0xFFDC4E41, ((ColorDrawable) rv.findViewHolderForAdapterPosition(0).itemView.getBackground()).getColor());

        // Delete is a button on the main CBR activity, not on the hour screen, yet it clears the
        // 12-blow rows.
        cbr.findViewById(R.id.btnBorrarCbr).performClick();
        assertEquals("Datos Borrados Correctamente", ShadowToast.getTextOfLatestToast());
        assertEquals(0, filas(12).size());
    }

    /** Fills hour 1 of a screen whose initial height was never set: nothing is saved. */
    private void llenarHoraSinAltura(CbrHorasActivity horas) {
        idle();
        ((RecyclerView) horas.findViewById(R.id.rvCbrHora)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etCbrLectura)).setText("50");
        ((EditText) dialog.findViewById(R.id.etCbrAltura)).setText("0.5");
        dialog.findViewById(R.id.btnCbrCalcular).performClick();
        assertEquals("Error al ingresar los datos", ShadowToast.getTextOfLatestToast());
        // Without a height, the calculate tap shows the error toast and the 56-blow hour-1 row
        // stays incomplete.
        assertFalse(filas(56).get(1).getCompletado());
    }

    @Test
    public void sinAlturaInicialNoSeGuardaLaHora() {
        llenarHoraSinAltura(abrirGolpe(R.id.btnCbr56));
        llenarHoraSinAltura(abrirGolpe(R.id.btnCbr56));   // second opening reads the height back
        // Opening the 12-blow screen adds its nine rows after the 56-blow rows were created.
        abrirGolpe(R.id.btnCbr12);
        // all rows, by blow count and then hour
        List<Cbr> todas = ApplicationDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).cbrDao().getAllCbr();
        // Two sets of nine rows fill indices 0 to 17. Index 0 is 12 and index 17 is 56 even though
        // 56 was stored first, so the listing sorts by blow count.
        assertEquals(12, todas.get(0).getIdGolpes());
        assertEquals(56, todas.get(17).getIdGolpes());
    }

    @Test
    public void reporteEscribePdfOPideLasAlturas() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The report is written under external storage, so the permission is granted before the
        // first tap.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // no initial height yet: the report stops with the message
        cbr.findViewById(R.id.btnReporte).performClick();
        assertEquals("Revise que llenó todos los datos", ShadowToast.getTextOfLatestToast());

        ponerAltura(abrirGolpe(R.id.btnCbr12), "125");
        ponerAltura(abrirGolpe(R.id.btnCbr25), "126");
        ponerAltura(abrirGolpe(R.id.btnCbr56), "127");
        ShadowToast.reset();
        // the constant typed just before the tap is the one printed
        ((EditText) cbr.findViewById(R.id.etCalibracionDeformimetro)).setText("0.002");
        cbr.findViewById(R.id.btnReporte).performClick();

        assertNotEquals("Revise que llenó todos los datos", ShadowToast.getTextOfLatestToast());
        // The report goes to the PDF folder of external storage, under a name that starts with
        // cbr.
        File[] pdfs = new File(Environment.getExternalStorageDirectory(), "PDF").listFiles((d, n) -> n.startsWith("cbr") && n.endsWith(".pdf"));
        assertNotNull(pdfs);
        File pdf = pdfs[0];
        // When more than one cbr PDF is present, the largest one is read.
        for (File f : pdfs) if (f.length() > pdf.length()) pdf = f;
        String texto = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(texto, texto.contains("Deformímetro 0.002 mm.") && texto.contains("Altura Inicial 56 golpes : 127.0")
                && texto.contains("12 Golpes") && texto.contains("Tiempo Horas"));
        // After writing the file, the activity starts an intent typed application/pdf to show it.
        Intent ver = shadowOf(cbr).getNextStartedActivity();
        assertEquals("application/pdf", ver.getType());
    }
}
