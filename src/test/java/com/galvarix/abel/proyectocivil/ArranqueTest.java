/*
 * Robolectric tests of how the app starts and where the main menu leads. The first test resolves
 * the launcher activity from the manifest instead of naming it. It lets the splash's timer run on
 * the paused main looper, follows the intent it starts into the main menu, and renders the menu to
 * a PNG file. The second test clicks the menu cards of a freshly built menu and checks, through
 * the activity's queue of started intents, which screen each one asks for. Two of the cards go
 * through a dialog first.
 */
package com.galvarix.abel.proyectocivil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.galvarix.abel.proyectocivil.activities.ContenedorFragmentsActivity;
import com.galvarix.abel.proyectocivil.view.aashto.AashtoActivity;
import com.galvarix.abel.proyectocivil.view.cbr.CbrActivity;
import com.galvarix.abel.proyectocivil.view.cono_arena.ConoArenaActivity;
import com.galvarix.abel.proyectocivil.view.contenido_humedad.ContenidoHumedadActivity;
import com.galvarix.abel.proyectocivil.view.granulometria.GranulometriaActivity;
import com.galvarix.abel.proyectocivil.view.granulometria_grueso.GranulometriaGruesoActivity;
import com.galvarix.abel.proyectocivil.view.limite_liquido.LimiteLiquidoActivity;
import com.galvarix.abel.proyectocivil.view.limite_plastico.LimitePlasticoActivity;
import com.galvarix.abel.proyectocivil.view.reconocimientos_normales.SupervisionActivity;
import com.galvarix.abel.proyectocivil.view.spt.SptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start: the manifest's launcher shows the splash, which opens the main menu after 1.5 s; the
 * menu is drawn to target/menu-principal.png. Then every card opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArranqueTest {

    @Test
    public void elLanzadorLlegaAlMenuYLoDibuja() throws Exception {
        // setPackage limits the query to this app, and the size check then requires exactly one
        // launcher activity.
        Intent lanzador = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfig.APPLICATION_ID);
        List<ResolveInfo> actividades = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(lanzador, 0);
        assertEquals(1, actividades.size());
        // Loaded by name from the query result, so the test follows whichever activity the
        // manifest marks as launcher, as long as it is an Activity.
        Class<? extends Activity> clase = Class.forName(actividades.get(0).activityInfo.name).asSubclass(Activity.class);

        Activity splash = Robolectric.buildActivity(clase, lanzador).setup().get();
        // The main looper is paused under Robolectric, so delayed posts run only when its clock is
        // advanced. Advancing by 1500 ms covers the splash's delay; a shorter wait would leave no
        // started activity to check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // getNextStartedActivity returns null when nothing was started, so the next line would
        // then fail with an exception rather than an assertion message.
        Intent siguiente = shadowOf(splash).getNextStartedActivity();
        assertEquals(MenuPrincipalActivity.class.getName(), siguiente.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // visible() attaches the window so the decor view is measured and laid out with a real
        // width and height; createBitmap rejects a zero size.
        Activity menu = Robolectric.buildActivity(MenuPrincipalActivity.class, siguiente).setup().visible().get();
        View pantalla = menu.getWindow().getDecorView();
        Bitmap imagen = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing yields real pixels only because of the NATIVE graphics mode set on the class.
        pantalla.draw(new Canvas(imagen));
        // A relative path, so the file lands under the working directory of the test run.
        File png = new File("target/menu-principal.png");
        try (FileOutputStream salida = new FileOutputStream(png)) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        // Checks only that bytes were written, not what the image shows.
        assertTrue(png.length() > 0);
    }

    @Test
    public void cadaTarjetaAbreSuPantalla() {
        MenuPrincipalActivity menu = Robolectric.buildActivity(MenuPrincipalActivity.class).setup().get();
        // Each row pairs a card's view id with the activity class that card must start.
        Object[][] tarjetas = {
                {R.id.card_view_cbr, CbrActivity.class},
                {R.id.card_view_cono_arena, ConoArenaActivity.class},
                {R.id.card_view_clasificacion_suelos, AashtoActivity.class},
                {R.id.card_view_contenido_humedad, ContenidoHumedadActivity.class},
                {R.id.card_view_granulometria, GranulometriaActivity.class},
                {R.id.card_view_limite_liquido, LimiteLiquidoActivity.class},
                {R.id.card_view_limite_plastico, LimitePlasticoActivity.class},
                {R.id.card_view_spt, SptActivity.class},
                {R.id.card_view_granulometria_grueso, GranulometriaGruesoActivity.class},
        };
        for (Object[] tarjeta : tarjetas) {
            // getNextStartedActivity removes the intent it returns, so each assertion sees only
            // the intent of the card just clicked.
            menu.findViewById((Integer) tarjeta[0]).performClick();
            assertEquals(((Class<?>) tarjeta[1]).getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }

        // The compaction card starts nothing itself. The dialog button does, and the static key it
        // sets is checked before the started intent.
        menu.findViewById(R.id.card_view_compactacion).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alertProctorNuevo).performClick();
        assertEquals(10, MenuPrincipalActivity.LLAVE_INGRESO);
        assertEquals(ContenedorFragmentsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(R.id.cv_reconocimiento_normal).performClick();
        // The reconnaissance card shows a list dialog. Clicking position 0 with a null view is
        // enough to fire the list's item listener.
        ListView lista = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        lista.performItemClick(null, 0, 0);
        assertEquals(SupervisionActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
