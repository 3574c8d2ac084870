/*
 * Robolectric tests cover the standard penetration test flow. SptActivity takes a project header
 * and a start metre. Its Iniciar button saves the header in the civil_labs preferences, replaces
 * the stored soundings with ten pending ones and opens SptListActivity. Tapping a row opens
 * SptListItemDetailActivity, whose check button saves the blow counts and marks that sounding
 * done. Each test reaches the next screen by reading the intent the previous screen started from
 * its shadow and building the activity from it. The last test covers the PDF report and the button
 * that reloads the stored list.
 */
package com.galvarix.abel.proyectocivil.view.spt;

import com.galvarix.abel.proyectocivil.RutasFileProvider;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.data.ApplicationDatabase;
import com.galvarix.abel.proyectocivil.data.repository.SptSondeo.SptSondeo;
import com.galvarix.abel.proyectocivil.data.repository.SptSondeo.SptSondeoDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SptTest {

    /**
     * Runs both before and after each test: calls RutasFileProvider.olvidar and drops the database
     * singleton, so every test begins with a newly built database.
     */
    @Before @After
    public void reiniciarBase() throws Exception {
        RutasFileProvider.olvidar();
        ApplicationDatabase.Companion.destroyInstance();
    }

    /**
     * Goes through the shared singleton, so the test sees the same rows the activities wrote.
     */
    private SptSondeoDao dao() {
        return ApplicationDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).sptSondeoDao();
    }

    private static void escribir(Activity a, int id, String texto) {
        ((EditText) a.findViewById(id)).setText(texto);
    }

    /** Fills SptActivity as a user would, taps "Iniciar" and opens the list it starts. */
    private ActivityController<SptListActivity> nuevaSesion(String metro) {
        SptActivity spt = Robolectric.buildActivity(SptActivity.class).setup().get();
        escribir(spt, R.id.etSptProyecto, "Carretera Norte");
        escribir(spt, R.id.etSptProgresiva, "0+100");
        escribir(spt, R.id.etSptAnotacion, "Nivel freático a 4 m");
        escribir(spt, R.id.etSptMetroSondeo, metro);
        // The started intent is read back from the shadow and must target the list screen.
        spt.findViewById(R.id.bSptInicio).performClick();
        Intent intent = shadowOf(spt).getNextStartedActivity();
        assertEquals(SptListActivity.class.getName(), intent.getComponent().getClassName());
        // Returns the controller rather than the activity, so a test can later drive lifecycle
        // steps such as pause and resume.
        return Robolectric.buildActivity(SptListActivity.class, intent).setup();
    }

    /**
     * Flushes main-looper work, then measures and lays out the list by hand at 480 by 4000 pixels.
     * This gives the list a size, so its rows are bound and their view holders can be found by
     * position, up to position 9 as the tests use.
     */
    private static RecyclerView lista(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.findViewById(R.id.rvListaItemsSpt);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    @Test
    public void nuevaSesionListaDiezSondeosDesdeElMetroDeInicioYBorraLosAnteriores() {
        // A stored sounding of an older session must be gone after the new session starts.
        dao().saveSptSondeos(java.util.Collections.singletonList(
                new SptSondeo(50, "Sondeo 50", 1, 2, 3, "", "", "", "", "", "", true, 1)));
        RecyclerView rv = lista(nuevaSesion("3").get());

        // Start metre 3 -> soundings 3, 4, ... 12 (ten rows), all pending.
        assertEquals(10, rv.getAdapter().getItemCount());
        // Rows come back in sounding order, so index i holds sounding 3 + i.
        List<SptSondeo> guardados = dao().getAll();
        assertEquals(10, guardados.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(3 + i, guardados.get(i).getNrSondeo());
            assertFalse(guardados.get(i).getSondeoCompletado());
        }
        // The older sounding is deleted, not kept beside the new ones.
        assertNull(dao().findSptSondeoByNrSondeo(50));
        // Position 9 is the last of the ten rows.
        View fila = rv.findViewHolderForAdapterPosition(9).itemView;
        assertEquals("Sondeo 12", ((TextView) fila.findViewById(R.id.tvSptSondeo)).getText().toString());
        // A pending row has the red background and the lock icon; getCreatedFromResId identifies
        // the drawable by the resource it was made from.
        assertEquals(Color.parseColor("#DC4E41"), ((ColorDrawable) fila.findViewById(R.id.cvItemSpt).getBackground()).getColor());
        assertEquals(R.drawable.ic_lock, shadowOf(((ImageView) fila.findViewById(R.id.ivIconoSptLock)).getDrawable()).getCreatedFromResId());

        // The header is kept in the "civil_labs" preferences.
        Context ctx = RuntimeEnvironment.getApplication();
        // Both header values are stored as strings, the metre included.
        assertEquals("3", ctx.getSharedPreferences("civil_labs", Context.MODE_PRIVATE).getString("spt_metro_sondeo", null));
        assertEquals("Carretera Norte", ctx.getSharedPreferences("civil_labs", Context.MODE_PRIVATE).getString("spt_proyecto", null));
    }

    @Test
    public void campoVacioMuestraAvisoYNoAbreLaLista() {
        // Only the project is filled, leaving the other three fields empty.
        SptActivity spt = Robolectric.buildActivity(SptActivity.class).setup().get();
        escribir(spt, R.id.etSptProyecto, "Carretera Norte");
        spt.findViewById(R.id.bSptInicio).performClick();
        assertEquals("Debe llenar todos los campos", ShadowToast.getTextOfLatestToast());
        // No activity is started, so no intent is queued.
        assertNull(shadowOf(spt).getNextStartedActivity());
        // No soundings are created when validation fails.
        assertTrue(dao().getAll().isEmpty());
    }

    @Test
    public void sondeoEditadoSeGuardaCompletadoConSusValores() {
        // Start metre 1 gives soundings 1 to 10.
        ActivityController<SptListActivity> controller = nuevaSesion("1");
        SptListActivity listaActivity = controller.get();
        // Third row = sounding 3.
        lista(listaActivity).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(listaActivity).getNextStartedActivity();
        // The row passes its sounding number under item_id_sondeo; the default of -1 makes a
        // missing extra fail the check.
        assertEquals(3, intent.getIntExtra("item_id_sondeo", -1));

        SptListItemDetailActivity detalle = Robolectric.buildActivity(SptListItemDetailActivity.class, intent).setup().get();
        escribir(detalle, R.id.etSptItemDetailGolpe15, "5");
        escribir(detalle, R.id.etSptItemDetailGolpe30, "7");
        escribir(detalle, R.id.etSptItemDetailGolpe45, "9");
        escribir(detalle, R.id.etSptItemDetailDescripcion, "Arena limosa");
        escribir(detalle, R.id.etSptItemDetailPerfil20, "SM");
        escribir(detalle, R.id.etSptItemDetailPerfil100, "CL");
        ((NumberPicker) detalle.findViewById(R.id.npSupervision)).setValue(2);
        detalle.findViewById(R.id.fabSptItemDeailCheck).performClick();
        // A successful save closes the detail screen.
        assertTrue(detalle.isFinishing());

        SptSondeo s = dao().findSptSondeoByNrSondeo(3);
        assertTrue(s.getSondeoCompletado());
        assertEquals(5, s.getNumeroGolpes15());
        assertEquals(7, s.getNumeroGolpes30());
        assertEquals(9, s.getNumeroGolpes45());
        assertEquals("Arena limosa", s.getDescripcionVisual());
        assertEquals("SM", s.getPerfil20());
        assertEquals("CL", s.getPerfil100());
        assertEquals(2, s.getMuestrasExtraidas());
        // Only the edited sounding changes; the next one stays pending.
        assertFalse(dao().findSptSondeoByNrSondeo(4).getSondeoCompletado());

        // Back on the list the row turns green with the open icon; reopening refills the form.
        controller.pause().resume();
        View fila = lista(listaActivity).findViewHolderForAdapterPosition(2).itemView;
        assertEquals(Color.parseColor("#40AE9E"), ((ColorDrawable) fila.findViewById(R.id.cvItemSpt).getBackground()).getColor());
        assertEquals(R.drawable.ic_lock_open_variant, shadowOf(((ImageView) fila.findViewById(R.id.ivIconoSptLock)).getDrawable()).getCreatedFromResId());
        // The same intent builds a new detail screen, which must load the saved values back into
        // the form.
        SptListItemDetailActivity otraVez = Robolectric.buildActivity(SptListItemDetailActivity.class, intent).setup().get();
        assertEquals("5", ((EditText) otraVez.findViewById(R.id.etSptItemDetailGolpe15)).getText().toString());
        assertEquals(2, ((NumberPicker) otraVez.findViewById(R.id.npSupervision)).getValue());
    }

    @Test
    public void golpeVacioNoGuarda() {
        SptListActivity listaActivity = nuevaSesion("1").get();
        lista(listaActivity).findViewHolderForAdapterPosition(0).itemView.performClick();
        SptListItemDetailActivity detalle = Robolectric.buildActivity(SptListItemDetailActivity.class,
                shadowOf(listaActivity).getNextStartedActivity()).setup().get();
        // Only the first blow field is filled; the other fields stay empty.
        escribir(detalle, R.id.etSptItemDetailGolpe15, "5");
        detalle.findViewById(R.id.fabSptItemDeailCheck).performClick();
        assertEquals("No se aceptan campos vacíos", ShadowToast.getTextOfLatestToast());
        // The screen stays open, so the user can fill the missing fields.
        assertFalse(detalle.isFinishing());
        assertFalse(dao().findSptSondeoByNrSondeo(1).getSondeoCompletado());
    }

    @Test
    public void reporteEscribeElPdfConLosSondeosGuardados() throws Exception {
        // Starts a session at metre 2 only to store the header and soundings; the list screen is
        // not used.
        nuevaSesion("2");
        Application app = RuntimeEnvironment.getApplication();
        // Granting write access lets the report be written without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Soundings are stored, so the screen shows the saved header.
        SptActivity spt = Robolectric.buildActivity(SptActivity.class).setup().get();
        // The saved-data card shows only when soundings are stored, as they are here.
        assertEquals(View.VISIBLE, spt.findViewById(R.id.cvSptDatosGuardados).getVisibility());
        assertEquals("Proyecto : Carretera Norte", ((TextView) spt.findViewById(R.id.tvSptProyecto)).getText().toString());
        assertEquals("Metro de Estudio : 2", ((TextView) spt.findViewById(R.id.tvSptMetroEstudio)).getText().toString());

        spt.findViewById(R.id.bSptGenerarPdf).performClick();
        // The report must land in a PDF folder under external storage.
        File[] pdfs = new File(Environment.getExternalStorageDirectory(), "PDF").listFiles();
        assertNotNull(pdfs);
        assertEquals(1, pdfs.length);
        assertTrue(pdfs[0].getName().startsWith("Spt-Sondeos") && pdfs[0].getName().endsWith(".pdf"));
        // A PDF file begins with the bytes %PDF, and ISO-8859-1 maps each byte to exactly one
        // character.
        assertEquals("%PDF", new String(Files.readAllBytes(pdfs[0].toPath()), 0, 4, "ISO-8859-1"));
        // After writing, the screen opens the file with a view intent typed as a PDF.
        Intent ver = shadowOf(spt).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ver.getAction());
        assertEquals("application/pdf", ver.getType());

        // "Cargar datos" opens the stored list (no extras, so nothing is regenerated).
        spt.findViewById(R.id.bSptCargarDatos).performClick();
        Intent cargar = shadowOf(spt).getNextStartedActivity();
        assertEquals(SptListActivity.class.getName(), cargar.getComponent().getClassName());
        // No extras means the list opens on the stored soundings without creating new ones.
        assertNull(cargar.getExtras());
    }
}
