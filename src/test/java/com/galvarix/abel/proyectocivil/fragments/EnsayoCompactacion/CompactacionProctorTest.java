/*
 * Drives the Proctor compaction screens end to end through the real main menu, in both the
 * standard and the new variant offered by the dialog. The screens keep their state in static
 * fields of MenuPrincipalActivity, so each test begins by resetting them and ends by stopping the
 * ring's background threads. Helpers open the container activity from the menu, fill and save
 * points, and run the main looper after each click or back press. That way fragment changes and
 * toasts are in place before the next assertion. The expected numbers all follow from the data
 * table above.
 */
package com.galvarix.abel.proyectocivil.fragments.EnsayoCompactacion;

import com.galvarix.abel.proyectocivil.RutasFileProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galvarix.abel.proyectocivil.MenuPrincipalActivity;
import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.activities.ContenedorFragmentsActivity;
import com.galvarix.abel.proyectocivil.clases.CompactacionClass;
import com.itextpdf.text.pdf.PdfReader;
import com.jjoe64.graphview.GraphView;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

/**
 * Proctor compaction driven from the main menu: dialog, the five points, the ring, the result
 * screen and the calculation report.
 *
 * Data (mold 4000 gr, volume 1000 cm3, tare 20 gr, dry soil 100 gr in every point):
 *   point  mold+sample  tare+wet  w %   wet density      dry density
 *     1       5870        130     10   1870/1000=1.87   1.87/1.10=1.7
 *     2       6070        135     15   2.07             2.07/1.15=1.8
 *     3       6040        140     20   2.04             2.04/1.20=1.7
 *     4       6000        145     25   2.00             2.00/1.25=1.6
 *     5       5950        150     30   1.95             1.95/1.30=1.5
 * The code fits y = a x² + b x + c through points 1-3 only: y = -0.004 (x - 15)² + 1.8, so
 * a = -0.004, b = 0.12, c = 0.9 and the vertex -b/2a gives optimum moisture 15.0 % and maximum
 * dry density 1.8 gr/cm3 (points 4 and 5, off that curve, do not move it).
 */
@RunWith(RobolectricTestRunner.class)
public class CompactacionProctorTest {

    /**
     * Index i is point i + 1. The three string arrays below run parallel to it and hold the
     * table's columns.
     */
    private static final int[] PUNTOS = {R.id.btn_punto1, R.id.btn_punto2, R.id.btn_punto3, R.id.btn_punto4, R.id.btn_punto5};
    private static final String[] MOLDE_MAS_MUESTRA = {"5870", "6070", "6040", "6000", "5950"};
    private static final String[] TARA_MAS_HUMEDO = {"130", "135", "140", "145", "150"};
    /**
     * Typed only in the standard variant. These values equal the measured w % of the table, so
     * both variants end with the same x values.
     */
    private static final String[] HUMEDAD_DESEADA = {"10", "15", "20", "25", "30"};

    @Before
    public void reiniciarEstado() throws Exception {
        // Run before anything else, so a PDF written later in the test resolves its folder afresh.
        RutasFileProvider.olvidar();
        // These statics outlive a single test. A point list or progress left from an earlier test
        // would change the counts, the ring and the saved indices checked here.
        MenuPrincipalActivity.compactacion.clear();
        MenuPrincipalActivity.BARRA_PROGRESO = 0;
        MenuPrincipalActivity.AUX = 0;
        MenuPrincipalActivity.POSICION = -1;
        MenuPrincipalActivity.LLAVE_INGRESO = 0;
        MenuPrincipalActivity.Contenido_Humedad_Muestra_Representativa = 0;
        MenuPrincipalActivity.Peso_Muestra_Proctor = 0;
    }

    /** The ring threads step up to the live BARRA_PROGRESO: at 0 they stop within 200 ms. */
    @After
    public void pararAnillo() throws InterruptedException {
        // Dropping the target first lets each ring thread end its climb and exit before the join.
        MenuPrincipalActivity.BARRA_PROGRESO = 0;
        // Threads are recognised by a stack frame from an inner class of CompactacionFragment. The
        // break avoids joining the same thread once for every matching frame.
        for (Thread hilo : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : hilo.getStackTrace()) {
                if (e.getClassName().contains("CompactacionFragment$")) {
                    // Waits at most 1 s per thread, so a thread that does not stop slows the test
                    // but cannot hang it.
                    hilo.join(1000);
                    break;
                }
            }
        }
    }

    @Test
    public void proctor_cincoPuntos_muestraOptimo() throws InterruptedException {
        // The standard variant needs the sample's moisture and weight before any point will open.
        FragmentActivity a = abrirDesdeMenu(R.id.btn_alertProctor);
        escribir(a, R.id.edt_cont_humedad_muestra_representativa, "4");
        escribir(a, R.id.edt_peso_de_la_muestra_del_proctor, "3000");
        guardarCincoPuntos(a, true);

        // water of point 1: (10 - 4) * 3000 / 100 = 180; pressing water on points 2-5 leaves it
        assertEquals(10.0, MenuPrincipalActivity.compactacion.get(0).getContenidoHumedadDeseado(), 0);
        assertEquals(180.0, MenuPrincipalActivity.compactacion.get(0).getCantidadAguaProbeta(), 1e-9);
        // Five saved points at 20 each.
        assertEquals(100, MenuPrincipalActivity.BARRA_PROGRESO);
        verResultado(a);
    }

    @Test
    public void proctorNuevo_cincoPuntos_muestraOptimo() throws InterruptedException {
        FragmentActivity a = abrirDesdeMenu(R.id.btn_alertProctorNuevo);
        // The new variant asks for no water, so its points open with no sample data typed first.
        guardarCincoPuntos(a, false);
        assertEquals(100, MenuPrincipalActivity.BARRA_PROGRESO);
        verResultado(a);
    }

    @Test
    public void pulsacionSinDatosValidos_noAvanzaProgreso() {
        // standard: without the sample's moisture and weight no point opens
        FragmentActivity a = abrirDesdeMenu(R.id.btn_alertProctor);
        click(a, R.id.btn_punto1);
        assertEquals("LLenar todos los espacios en vacios", ShadowToast.getTextOfLatestToast());
        // With no point screen open, its title view is absent from the activity.
        assertNull(a.findViewById(R.id.txt_titulo_punto));
        // with them, every field of the point empty
        escribir(a, R.id.edt_cont_humedad_muestra_representativa, "4");
        escribir(a, R.id.edt_peso_de_la_muestra_del_proctor, "3000");
        click(a, R.id.btn_punto1);
        click(a, R.id.btn_calcular_proctor);
        assertEquals("Error : llenar todos los campos", ShadowToast.getTextOfLatestToast());
        // nuevo: all seven fields filled, one is not a number
        a = abrirDesdeMenu(R.id.btn_alertProctorNuevo);
        click(a, R.id.btn_punto1);
        // true fills the mold fields too, so all seven point fields hold text before one of them
        // is spoiled.
        llenarPunto(a, 0, true);
        escribir(a, R.id.edt_peso_tara, ".");
        click(a, R.id.btn_calcular_proctor);
        assertEquals("Error : llenar todos los campos", ShadowToast.getTextOfLatestToast());

        // None of the three attempts stored a point or moved the progress.
        assertEquals(0, MenuPrincipalActivity.BARRA_PROGRESO);
        assertTrue(MenuPrincipalActivity.compactacion.isEmpty());
        // Back on the screen with the ring. At 0 progress a tap on it only shows a toast.
        atras(a);
        click(a, R.id.progres_optimo);
        assertEquals("Complete todos los puntos", ShadowToast.getTextOfLatestToast());
    }

    /** Point 2 saved before point 1 (mold 4100 gr): each is read back and replaced by its own number. */
    @Test
    public void puntosFueraDeOrden_seLeenYReemplazanPorSuNumero() {
        // Runs both variants in one test. The list is cleared by hand because @Before runs only
        // once for the whole loop.
        for (int boton : new int[]{R.id.btn_alertProctor, R.id.btn_alertProctorNuevo}) {
            MenuPrincipalActivity.compactacion.clear();
            boolean conAgua = boton == R.id.btn_alertProctor;
            FragmentActivity a = abrirDesdeMenu(boton);
            if (conAgua) {
                escribir(a, R.id.edt_cont_humedad_muestra_representativa, "4");
                escribir(a, R.id.edt_peso_de_la_muestra_del_proctor, "3000");
            }
            // Point 2 is saved before point 1.
            for (int i : new int[]{1, 0}) {
                click(a, PUNTOS[i]);
                if (conAgua) escribir(a, R.id.edt_cont_humedad_deseado, HUMEDAD_DESEADA[i]);
                llenarPunto(a, i, true);
                // Changes the mold weight of point 1 only, so a prefilled value can be told apart
                // from the 4000 typed for point 2.
                if (i == 0) escribir(a, R.id.edt_peso_molde_sin_collarin, "4100");
                click(a, R.id.btn_calcular_proctor);
                atras(a);
            }
            // Reopening point 2 shows its stored mold-plus-sample value, while the mold field is
            // prefilled from point 1 rather than from point 2's own 4000.
            click(a, R.id.btn_punto2);
            assertEquals("6070.0", texto(a, R.id.edt_peso_molde_sin_collarin_mas_muestra));
            assertEquals("4100.0", texto(a, R.id.edt_peso_molde_sin_collarin)); // from point 1
            if (conAgua) {
                // In the standard variant, point 2's moisture is changed to 20 and its water
                // recomputed before it is saved again.
                escribir(a, R.id.edt_cont_humedad_deseado, "20");
                click(a, R.id.btn_calcularAgua);
            }
            // Saving a changed value on an existing point replaces that point, so the list stays
            // at two.
            escribir(a, R.id.edt_peso_molde_sin_collarin_mas_muestra, "6100");
            click(a, R.id.btn_calcular_proctor);
            assertEquals(2, MenuPrincipalActivity.compactacion.size());
            // Here get(0) is point 1 even though it was saved second, so the list is in point
            // order, not save order.
            CompactacionClass punto1 = MenuPrincipalActivity.compactacion.get(0);
            CompactacionClass punto2 = MenuPrincipalActivity.compactacion.get(1);
            assertEquals(0, punto1.getID());
            assertEquals(4100.0, punto1.getPesoMoldeSinCollarin(), 0);
            // Editing point 2's moisture left point 1 at its own 10.
            if (conAgua) assertEquals(10.0, punto1.getContenidoHumedadDeseado(), 0);
            assertEquals(1, punto2.getID());
            assertEquals(6100.0, punto2.getPesoMoldeSinCollarinMasMuestra(), 0);
        }
    }

    /** A process restart puts LLAVE_INGRESO back to 0; the recreated screen keeps its fragment. */
    @Test
    public void recreadaConLlaveEnCero_conservaSuFragmento() {
        // The key is nonzero for the first creation only. recreate saves and restores the activity
        // state as a restart would, so the point screen must come back with the key at 0.
        MenuPrincipalActivity.LLAVE_INGRESO = 6;
        ActivityController<ContenedorFragmentsActivity> c = Robolectric.buildActivity(ContenedorFragmentsActivity.class).setup();
        MenuPrincipalActivity.LLAVE_INGRESO = 0;
        c.recreate();
        assertNotNull(c.get().findViewById(R.id.btn_punto1));
    }

    @Test
    public void memoriaDeCalculo_escribePdfYLoAbre() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Writing the report needs this permission on Robolectric's application.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity a = abrirDesdeMenu(R.id.btn_alertProctorNuevo);
        guardarCincoPuntos(a, false);
        click(a, R.id.progres_optimo);
        // Writes the PDF, then starts a viewer for it.
        click(a, R.id.btn_generaMemoriaCalculo);

        // Only one press so far, so exactly one report is expected in the PDF folder of external
        // storage.
        File[] pdfs = new File(Environment.getExternalStorageDirectory(), "PDF").listFiles();
        assertEquals(1, pdfs.length);
        String nombre = app.getString(R.string.templeate_pdf_nombre_archivo_pdf);
        assertTrue(pdfs[0].getName().startsWith(nombre) && pdfs[0].getName().endsWith(".pdf"));
        PdfReader reader = new PdfReader(pdfs[0].getPath());
        String texto = "";
        // PdfReader numbers pages from 1.
        for (int p = 1; p <= reader.getNumberOfPages(); p++) texto += PdfTextExtractor.getTextFromPage(reader, p);
        reader.close();
        // The vertex of the fit: x = -b/2a = -0.12/-0.008 = 15, and y = -0.004·225 + 0.12·15 + 0.9
        // = 1.8.
        assertTrue(texto.contains("DENSIDAD SECA MAXIMA= 1.8gr/cm^3"));
        assertTrue(texto.contains("Contenido de humedad optimo= 15.0%"));
        // Point 4's 2000/1000 prints as 2.0, since a double is written with one decimal and no
        // trailing zero.
        assertTrue(texto.contains("Desidad gr/cm3 1.87 2.07 2.04 2.0 1.95")); // wet density row

        // The viewer receives a content URI whose authority is the package name plus .provider,
        // and the PDF MIME type.
        Intent visor = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, visor.getAction());
        assertEquals("application/pdf", visor.getType());
        assertEquals(app.getPackageName() + ".provider", visor.getData().getAuthority());

        // with no PDF viewer installed the user gets a toast
        shadowOf(app).checkActivities(true);
        click(a, R.id.btn_generaMemoriaCalculo);
        assertEquals(app.getString(R.string.templeate_pdf_no_cuenta_con_app), ShadowToast.getTextOfLatestToast());
    }

    /** Main menu -> compaction card -> dialog button -> the activity that button starts. */
    private FragmentActivity abrirDesdeMenu(int botonDialogo) {
        // A fresh menu on each call, so an intent started by an earlier call cannot be read here.
        MenuPrincipalActivity menu = Robolectric.buildActivity(MenuPrincipalActivity.class).setup().get();
        menu.findViewById(R.id.card_view_compactacion).performClick();
        ShadowDialog.getLatestDialog().findViewById(botonDialogo).performClick();
        // The started intent is reused to build the container, so whatever the dialog put in it
        // reaches the activity under test.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(ContenedorFragmentsActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity a = Robolectric.buildActivity(ContenedorFragmentsActivity.class, intent).setup().get();
        // Runs work posted during setup, so the caller finds the first screen's views.
        idle();
        return a;
    }

    private void guardarCincoPuntos(FragmentActivity a, boolean conAgua) throws InterruptedException {
        // Saves points 1 to 5 in order. After each save it checks the toast and a progress of 20
        // per point.
        for (int i = 0; i < 5; i++) {
            click(a, PUNTOS[i]);
            assertEquals("Punto numero : " + (i + 1), texto(a, R.id.txt_titulo_punto));
            if (conAgua) {
                escribir(a, R.id.edt_cont_humedad_deseado, HUMEDAD_DESEADA[i]);
                click(a, R.id.btn_calcularAgua);
                // (wd - 4) * 3000 / 100 = 180, 330, 480, 630, 780
                assertEquals(String.valueOf((Double.parseDouble(HUMEDAD_DESEADA[i]) - 4) * 30), texto(a, R.id.txt_cantidad_agua_probeta));
            }
            if (i > 0) {
                // mold weight and volume come prefilled from point 1
                assertEquals("4000.0", texto(a, R.id.edt_peso_molde_sin_collarin));
                assertEquals("1000.0", texto(a, R.id.edt_volumen_molde));
            }
            // Only point 1 types mold weight and volume; later points keep the prefilled values
            // checked above.
            llenarPunto(a, i, i == 0);
            click(a, R.id.btn_calcular_proctor);
            // The point number is appended with no space, e.g. Correctamente3 for the third point.
            assertEquals("Datos Cargados Correctamente" + (i + 1), ShadowToast.getTextOfLatestToast());
            assertEquals(20 * (i + 1), MenuPrincipalActivity.BARRA_PROGRESO);
            if (i == 1) {
                // point 2: 6070 - 4000 = 2070 gr, 135 - 20 = 115 wet, 100 dry, 15 %, 2.07 and 1.8 gr/cm3
                assertEquals("2070.0", texto(a, R.id.txt_peso_muestra));
                assertEquals("115.0", texto(a, R.id.txt_peso_suelo_humedo));
                assertEquals("100.0", texto(a, R.id.txt_peso_suelo_seco));
                assertEquals("15.0", texto(a, R.id.txt_porcentaje_de_humedad));
                assertEquals(2.07, Double.parseDouble(texto(a, R.id.txt_densidad_humeda)), 1e-9);
                assertEquals(1.8, Double.parseDouble(texto(a, R.id.txt_densidad_seca)), 1e-9);
            }
            atras(a);
            // Waits only once, after point 1 in the standard variant, for the ring to reach 20.
            if (i == 0 && conAgua) {
                // the ring fills from a background thread, one step every 100 ms: 0 to 20 in about 2 s
                RingProgressBar anillo = a.findViewById(R.id.progres_optimo);
                long fin = System.currentTimeMillis() + 5000;
                // Uses wall-clock time, not looper time, because the ring thread runs on its own.
                // The loop polls every 20 ms and gives up after 5 s.
                while (anillo.getProgress() < 20 && System.currentTimeMillis() < fin) {
                    Thread.sleep(20);
                }
                assertEquals(20, anillo.getProgress());
            }
        }
    }

    /**
     * Tare 20 and tare plus dry soil 120 give 100 gr of dry soil in every point, as the table
     * assumes. The tare number is just the point number.
     */
    private void llenarPunto(FragmentActivity a, int i, boolean molde) {
        if (molde) {
            escribir(a, R.id.edt_peso_molde_sin_collarin, "4000");
            escribir(a, R.id.edt_volumen_molde, "1000");
        }
        escribir(a, R.id.edt_peso_molde_sin_collarin_mas_muestra, MOLDE_MAS_MUESTRA[i]);
        escribir(a, R.id.edt_numero_tara, String.valueOf(i + 1));
        escribir(a, R.id.edt_peso_tara, "20");
        escribir(a, R.id.edt_peso_tara_mas_suelo_humedo, TARA_MAS_HUMEDO[i]);
        escribir(a, R.id.edt_peso_tara_mas_suelo_seco, "120");
    }

    /** Ring at 100 -> result screen. */
    private void verResultado(FragmentActivity a) {
        // Callers reach this with progress at 100; at 0 the same tap only shows a toast.
        click(a, R.id.progres_optimo);
        // These come from the fit through points 1 to 3 given in the class comment.
        assertEquals("1.8gr/cm^3", texto(a, R.id.txt_densidadSecaMaxima));
        assertEquals("15.0%", texto(a, R.id.txt_humedadOptima));
        // x is each point's moisture and y its dry density, in point order, one per line.
        assertEquals("10.0\n15.0\n20.0\n25.0\n30.0\n", texto(a, R.id.txt_valoresX));
        assertEquals("1.7\n1.8\n1.7\n1.6\n1.5\n", texto(a, R.id.txt_valoresY));
        assertEquals(6, ((GraphView) a.findViewById(R.id.graph_grafico)).getSeries().size()); // 5 points + curve
    }

    private static void escribir(FragmentActivity a, int id, String valor) {
        ((EditText) a.findViewById(id)).setText(valor);
    }

    private static String texto(FragmentActivity a, int id) {
        // Works for EditText fields too, since EditText is a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(FragmentActivity a, int id) {
        // performClick runs the listener at once. idle then runs anything it posted, such as a
        // fragment change, before the caller reads views or toasts.
        a.findViewById(id).performClick();
        idle();
    }

    private static void atras(FragmentActivity a) {
        // Leaves a point screen for the screen with the point buttons and the ring, which the
        // clicks after each call rely on.
        a.onBackPressed();
        idle();
    }

    private static void idle() {
        // Runs every task already due on the paused main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
