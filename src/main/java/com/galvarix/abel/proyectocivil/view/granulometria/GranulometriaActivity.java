/*
 * Collects the five weights of a fine-gradation sample, hands them to the presenter as a
 * Granulometria, and shows whatever sample the presenter sends back. The presenter drives the
 * screen back through the view callbacks, which fill or empty the fields and lock or unlock the
 * second button. Only the fill callback records the sample. The retained-weight button passes that
 * recorded sample's total weight to PesoRetenidoActivity as an intent extra, so it depends on a
 * sample having been shown before the button is enabled. Any exception while saving becomes a
 * single toast.
 */
package com.galvarix.abel.proyectocivil.view.granulometria;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvarix.abel.proyectocivil.Constantes;
import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.model.granulometria.Granulometria;
import com.galvarix.abel.proyectocivil.presenter.granulometria.GranulometriaPresenter;
import com.galvarix.abel.proyectocivil.presenter.granulometria.GranulometriaPresenterImpl;

/**
 * Fine gradation, first screen: the sample weights. Once saved, the retained-weight button opens
 * PesoRetenidoActivity with the total sample weight.
 */
public class GranulometriaActivity extends AppCompatActivity implements GranulometriaView, View.OnClickListener {

    /**
     * Bound in bindUI, so they stay null until onCreate has run it.
     */
    EditText edtPesoTara, edtPesoTaraMasMuestraSeca, edtPesoMuestraSeca, edtLavado, edtPesoMuestraTotal;
    Button btnGuardar, btnPesoRetenido;

    /**
     * The last sample shown; its total weight is what the second screen receives.
     */
    Granulometria granulometria;
    /**
     * Created in onCreate with this activity as its view, so the presenter's callbacks land in
     * this class.
     */
    GranulometriaPresenter granulometriaPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_granulometria);
        // Built before bindUI, but its first call comes after it, so any callback it makes into
        // the view finds the fields bound.
        granulometriaPresenter = new GranulometriaPresenterImpl(this);
        bindUI();
        btnGuardar.setOnClickListener(this);
        btnPesoRetenido.setOnClickListener(this);
        setTitle("Granulometría");

        // Locked until a sample is saved or restored.
        granulometriaPresenter.bloquearBotonPesoRetenido();
        // Loads after locking, so the lock is the starting state that a restored sample can then
        // change.
        granulometriaPresenter.cargarDatos();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_guardar:
                try {
                    agregarDatos();
                } catch (Exception e) {
                    Toast.makeText(this, "Debe llenar todos los campos", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_peso_retenido:
                Intent intent = new Intent(this, PesoRetenidoActivity.class);
                // Precondition: mostrarDatos has run, since granulometria is null until then. The
                // lock set in onCreate is what keeps this branch from being taken earlier.
                intent.putExtra(Constantes.KEY_PESO_MUESTRA_TOTAL, granulometria.getPesoMuestraTotal());
                startActivity(intent);
                break;
        }
    }

    private void agregarDatos() {
        // Each weight is taken as entered. An empty or non-numeric field throws before the
        // presenter is reached.
        Granulometria granulometria = new Granulometria();
        granulometria.setPesoTara(Double.parseDouble(edtPesoTara.getText().toString()));
        granulometria.setPesoTaraMasMuestraSeca(Double.parseDouble(edtPesoTaraMasMuestraSeca.getText().toString()));
        granulometria.setPesoMuestraSeca(Double.parseDouble(edtPesoMuestraSeca.getText().toString()));
        granulometria.setLavado(Double.parseDouble(edtLavado.getText().toString()));
        granulometria.setPesoMuestraTotal(Double.parseDouble(edtPesoMuestraTotal.getText().toString()));
        granulometriaPresenter.agregarDatos(granulometria);
    }

    @Override
    public void bloquearBotonPesoRetenido(boolean bloquear) {
        btnPesoRetenido.setEnabled(!bloquear);
    }

    @Override
    public void mostrarDatos(Granulometria granulometria) {
        this.granulometria = granulometria;
        // String.valueOf on a double always keeps a decimal part, so a saved 500 comes back as
        // 500.0.
        edtPesoTara.setText(String.valueOf(granulometria.getPesoTara()));
        edtPesoTaraMasMuestraSeca.setText(String.valueOf(granulometria.getPesoTaraMasMuestraSeca()));
        edtPesoMuestraSeca.setText(String.valueOf(granulometria.getPesoMuestraSeca()));
        edtLavado.setText(String.valueOf(granulometria.getLavado()));
        edtPesoMuestraTotal.setText(String.valueOf(granulometria.getPesoMuestraTotal()));
    }

    @Override
    public void limpiarDatos() {
        // Clears only the fields; the recorded sample and the button state are left as they are.
        edtPesoTara.setText("");
        edtPesoTaraMasMuestraSeca.setText("");
        edtPesoMuestraSeca.setText("");
        edtLavado.setText("");
        edtPesoMuestraTotal.setText("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the clear item as handled; other items fall through to the default
        // handling.
        if (item.getItemId() == R.id.idMenuLimpiar) {
            granulometriaPresenter.limpiarDatos();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated clear menu appear.
        getMenuInflater().inflate(R.menu.menu_limpiar, menu);
        return true;
    }

    /**
     * Must run after setContentView, since findViewById searches the inflated layout.
     */
    private void bindUI() {
        edtPesoTara = findViewById(R.id.et_peso_tara);
        edtPesoTaraMasMuestraSeca = findViewById(R.id.et_peso_tara_mas_muestra_seca);
        edtPesoMuestraSeca = findViewById(R.id.et_peso_muestra_seca);
        edtLavado = findViewById(R.id.et_lavado);
        edtPesoMuestraTotal = findViewById(R.id.et_peso_muestra_total);
        btnGuardar = findViewById(R.id.btn_guardar);
        btnPesoRetenido = findViewById(R.id.btn_peso_retenido);
    }
}
