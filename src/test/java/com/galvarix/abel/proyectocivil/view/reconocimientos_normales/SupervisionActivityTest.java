/*
 * A Robolectric test of the supervision list backed by ApplicationDatabase. Opening the activity
 * stores eleven rows. Tapping a row opens a dialog that sets the total number of tests and how
 * many are done, and the menu item Limpiar resets the rows. The database singleton is dropped
 * before the test and closed and dropped after it, so each run gets a freshly built instance.
 */
package com.galvarix.abel.proyectocivil.view.reconocimientos_normales;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.data.ApplicationDatabase;
import com.galvarix.abel.proyectocivil.data.repository.Supervicion.Supervicion;
import com.galvarix.abel.proyectocivil.data.repository.Supervicion.SupervicionDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SupervisionActivityTest {

    @Before
    public void sinInstancia() {
        // Drops any instance left by another test, so getAppDatabase builds a new one for this
        // test's application.
        ApplicationDatabase.Companion.destroyInstance();
    }

    @After
    public void cerrarBase() {
        // The database is closed before the singleton is dropped, so its connection is not left
        // open for the next test.
        ApplicationDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).close();
        ApplicationDatabase.Companion.destroyInstance();
    }

    /**
     * Runs pending main-looper work, taps the row at the given adapter position and returns the
     * dialog that tap opened.
     */
    private static Dialog abrirFila(RecyclerView rv, int posicion) {
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition gives null for a row that is not bound, so the looper
        // must be idled first.
        rv.findViewHolderForAdapterPosition(posicion).itemView.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void siembraOnceFilasYGuardaLosRealizados() {
        SupervisionActivity a = Robolectric.buildActivity(SupervisionActivity.class).setup().get();
        SupervicionDao dao = ApplicationDatabase.getAppDatabase(a).supervicionDao();
        // The rows were stored during activity setup, before any tap.
        assertEquals(11, dao.getAll().size());
        RecyclerView rv = a.findViewById(R.id.rvListaSupervicion);
        assertEquals(11, rv.getAdapter().getItemCount());

        // SPT (id 1): total 5 saved with the check icon, then 3 done picked and saved with Aceptar
        Dialog d = abrirFila(rv, 0);
        ((EditText) d.findViewById(R.id.etAlertSupervicionTotalEnsayos)).setText("5");
        // The check icon saves the total, and the picker's maximum then follows it, 5 here.
        d.findViewById(R.id.ivAlertSupervicionCheck).performClick();
        NumberPicker np = d.findViewById(R.id.npAlertSupervicionEnsayosRealizados);
        assertEquals(5, np.getMaxValue());
        np.setValue(3);
        // NumberPicker.setValue does not notify the listener, so the listener is called by hand,
        // as a user's scroll would trigger it.
        shadowOf(np).getOnValueChangeListener().onValueChange(np, 0, 3);
        d.findViewById(R.id.btnAlertSupervicionAceptar).performClick();

        // Row id 1 is the one shown at adapter position 0.
        Supervicion spt = dao.findSupervicionById(1);
        assertEquals(5, spt.getTotalEnsayos());
        assertEquals(3, spt.getEnsayosRealizados());

        // Reopened, the picker shows 3; Aceptar without moving it keeps 3
        d = abrirFila(rv, 0);
        // The dialog loads the saved count into the picker when it reopens.
        assertEquals(3, ((NumberPicker) d.findViewById(R.id.npAlertSupervicionEnsayosRealizados)).getValue());
        d.findViewById(R.id.btnAlertSupervicionAceptar).performClick();
        assertEquals(3, dao.findSupervicionById(1).getEnsayosRealizados());

        // Limpiar resets every row to the defaults
        shadowOf(a).clickMenuItem(R.id.idMenuLimpiar);
        // The reset keeps all eleven rows and clears their counts rather than deleting them.
        assertEquals(11, dao.getAll().size());
        assertEquals(0, dao.findSupervicionById(1).getTotalEnsayos());
        assertEquals(0, dao.findSupervicionById(1).getEnsayosRealizados());
    }
}
