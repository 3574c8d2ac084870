/*
 * Takes five retained weights, one per sieve, and sends them to the presenter together with the
 * sample's total weight from the first screen. It then shows each sieve's passing percentage on
 * its ring. The total arrives as an intent extra in onCreate and stays fixed for the activity's
 * life. Results come back through mostrarPorcentajeQuePasa. A tap on a ring passes that ring's
 * index to the presenter, and mostrarAlertDialog shows a single percentage in a dialog.
 */
package com.galvarix.abel.proyectocivil.view.granulometria;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galvarix.abel.proyectocivil.Constantes;
import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.Utils;
import com.galvarix.abel.proyectocivil.model.granulometria.PesoRetenido;
import com.galvarix.abel.proyectocivil.presenter.granulometria.PesoRetenidoPresenter;
import com.galvarix.abel.proyectocivil.presenter.granulometria.PesoRetenidoPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

/**
 * Fine gradation, second screen: five retained weights in sieve order. Entry i of the list belongs
 * to edtTamices[i] and rpbTamices[i].
 */
public class PesoRetenidoActivity extends AppCompatActivity implements PesoRetenidoView, View.OnClickListener {

    /**
     * Both arrays are sized five and filled in bindUI. The loops use the array length, so every
     * list shown must hold at least that many entries.
     */
    EditText[] edtTamices = new EditText[5];
    RingProgressBar[] rpbTamices = new RingProgressBar[5];
    Button btnCalcular;

    double pesoMuestraTotal;
    PesoRetenidoPresenter pesoRetenidoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peso_retenido);
        pesoRetenidoPresenter = new PesoRetenidoPresenterImpl(this);
        bindUI();
        btnCalcular.setOnClickListener(this);
        // Setting a listener also makes each ring clickable; habilitarProgress then decides
        // whether taps get through.
        for (RingProgressBar rpbTamiz : rpbTamices) {
            rpbTamiz.setOnClickListener(this);
        }
        setTitle("Peso Retenido");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getDouble returns 0.0 when the key is absent. Together with the null check, this
            // means a missing key and missing extras both leave the total at 0.0.
            pesoMuestraTotal = extras.getDouble(Constantes.KEY_PESO_MUESTRA_TOTAL);
        }
        // Nothing to show before the first calculation.
        pesoRetenidoPresenter.deshabilitarProgress();
    }

    @Override
    public void onClick(View view) {
        // The return keeps a calculate tap out of the ring search below.
        if (view.getId() == R.id.btn_calcular) {
            try {
                agregarDatos();
            } catch (Exception e) {
                Toast.makeText(this, "Debe llenar todos los campos", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Matches by identity to find the ring's position, which is the sieve index sent to the
        // presenter. For example, a tap on rpb_tamiz3 sends 2.
        for (int i = 0; i < rpbTamices.length; i++) {
            if (view == rpbTamices[i]) {
                pesoRetenidoPresenter.mensajeAlertDialog(i);
            }
        }
    }

    private void agregarDatos() {
        // A new list each time, since the interactor keeps the one it is given. Every field is
        // parsed before the presenter is reached.
        List<PesoRetenido> pesoRetenidos = new ArrayList<>();
        for (EditText edtTamiz : edtTamices) {
            // The list follows edtTamices, so index i is sieve i. The first field that fails to
            // parse stops the loop, and nothing is sent.
            pesoRetenidos.add(new PesoRetenido(Double.parseDouble(edtTamiz.getText().toString())));
        }
        pesoRetenidoPresenter.agregarDatos(pesoRetenidos, pesoMuestraTotal);
    }

    @Override
    public void mostrarPorcentajeQuePasa(List<PesoRetenido> pesoRetenidos) {
        // Reads indexes 0 to 4 in sieve order. The cast truncates toward zero, so 99.9 fills the
        // ring to 99.
        for (int i = 0; i < rpbTamices.length; i++) {
            // The ring shows the whole part; the dialog shows the value to 3 decimals.
            rpbTamices[i].setProgress((int) pesoRetenidos.get(i).getPorcentajeQuePasa());
        }
    }

    @Override
    public void mostrarAlertDialog(double porcentajeQuePasa) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Porcentaje Que Pasa");
        // The percent sign goes in as an argument because a lone % inside a format pattern would
        // be read as the start of a conversion.
        alertDialog.setMessage(String.format("%s %s", Utils.Redondear(porcentajeQuePasa, 3), "%"));
        alertDialog.show();
    }

    @Override
    public void habilitarProgress(boolean habilitar) {
        for (RingProgressBar rpbTamiz : rpbTamices) {
            rpbTamiz.setEnabled(habilitar);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.idMenuLimpiar) {
            pesoRetenidoPresenter.limpiarDatos();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_limpiar, menu);
        return true;
    }

    private void bindUI() {
        // The index used here sets the sieve order for the whole class; the field and the ring at
        // the same index belong to the same sieve.
        edtTamices[0] = findViewById(R.id.et_tamiz1);
        edtTamices[1] = findViewById(R.id.et_tamiz2);
        edtTamices[2] = findViewById(R.id.et_tamiz3);
        edtTamices[3] = findViewById(R.id.et_tamiz4);
        edtTamices[4] = findViewById(R.id.et_tamiz5);
        rpbTamices[0] = findViewById(R.id.rpb_tamiz1);
        rpbTamices[1] = findViewById(R.id.rpb_tamiz2);
        rpbTamices[2] = findViewById(R.id.rpb_tamiz3);
        rpbTamices[3] = findViewById(R.id.rpb_tamiz4);
        rpbTamices[4] = findViewById(R.id.rpb_tamiz5);
        btnCalcular = findViewById(R.id.btn_calcular);
    }
}
