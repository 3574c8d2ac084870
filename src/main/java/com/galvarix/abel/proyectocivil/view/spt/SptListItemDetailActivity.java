/*
 * Edits one sondeo row, found by the nrSondeo number passed as the "item_id_sondeo" extra. Saved
 * values are put back into the fields only if the row is marked completed. The check button parses
 * the fields into the loaded object, marks it completed, updates it through the DAO, and goes
 * back. A NumberPicker limited to 0 to 5 holds the extracted-sample count.
 */
package com.galvarix.abel.proyectocivil.view.spt;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.data.ApplicationDatabase;
import com.galvarix.abel.proyectocivil.data.repository.SptSondeo.SptSondeo;
import com.galvarix.abel.proyectocivil.data.repository.SptSondeo.SptSondeoDao;

import java.util.Objects;

public class SptListItemDetailActivity extends AppCompatActivity implements View.OnClickListener {

    EditText etSptItemDetailGolpe15, etSptItemDetailGolpe30, etSptItemDetailGolpe45, etSptItemDetailDescripcion;
    EditText etSptItemDetailPerfil20, etSptItemDetailPerfil40, etSptItemDetailPerfil60, etSptItemDetailPerfil80, etSptItemDetailPerfil100;
    NumberPicker npSupervision;
    FloatingActionButton fabSptItemDeailCheck;

    SptSondeoDao dbSondeo;
    /**
     * Loaded once in onCreate. obtenerCampos writes into this same instance, so the object passed
     * to updateSptSondeo is the row loaded here.
     */
    SptSondeo sondeo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spt_list_item_detail);
        dbSondeo = Objects.requireNonNull(ApplicationDatabase.getAppDatabase(this)).sptSondeoDao();
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        bindUI();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the extra is missing, getInt returns 0, so the lookup uses 0.
            sondeo = dbSondeo.findSptSondeoByNrSondeo(bundle.getInt("item_id_sondeo"));
            cargarDatos(sondeo);
            setTitle(String.format("Sondeo %s ", sondeo.getNrSondeo()));
        }
        fabSptItemDeailCheck.setOnClickListener(this);

    }

    private void cargarDatos(SptSondeo sondeo) {
        // Rows just created by the list start with completed false. Their fields stay blank and
        // the picker stays at its minimum of 0.
        if (sondeo != null && sondeo.getSondeoCompletado()) {
            etSptItemDetailGolpe15.setText(String.valueOf(sondeo.getNumeroGolpes15()));
            etSptItemDetailGolpe30.setText(String.valueOf(sondeo.getNumeroGolpes30()));
            etSptItemDetailGolpe45.setText(String.valueOf(sondeo.getNumeroGolpes45()));
            etSptItemDetailDescripcion.setText(sondeo.getDescripcionVisual());
            etSptItemDetailPerfil20.setText(sondeo.getPerfil20());
            etSptItemDetailPerfil40.setText(sondeo.getPerfil40());
            etSptItemDetailPerfil60.setText(sondeo.getPerfil60());
            etSptItemDetailPerfil80.setText(sondeo.getPerfil80());
            etSptItemDetailPerfil100.setText(sondeo.getPerfil100());
            // bindUI runs before cargarDatos, so the 0 to 5 range is already set when this value
            // is applied.
            npSupervision.setValue(sondeo.getMuestrasExtraidas());
        }
    }

    private void bindUI() {
        etSptItemDetailGolpe15 = findViewById(R.id.etSptItemDetailGolpe15);
        etSptItemDetailGolpe30 = findViewById(R.id.etSptItemDetailGolpe30);
        etSptItemDetailGolpe45 = findViewById(R.id.etSptItemDetailGolpe45);
        etSptItemDetailDescripcion = findViewById(R.id.etSptItemDetailDescripcion);

        etSptItemDetailPerfil20 = findViewById(R.id.etSptItemDetailPerfil20);
        etSptItemDetailPerfil40 = findViewById(R.id.etSptItemDetailPerfil40);
        etSptItemDetailPerfil60 = findViewById(R.id.etSptItemDetailPerfil60);
        etSptItemDetailPerfil80 = findViewById(R.id.etSptItemDetailPerfil80);
        etSptItemDetailPerfil100 = findViewById(R.id.etSptItemDetailPerfil100);

        fabSptItemDeailCheck = findViewById(R.id.fabSptItemDeailCheck);

        npSupervision = findViewById(R.id.npSupervision);
        configNumberPicker(npSupervision);

    }

    private void configNumberPicker(NumberPicker numberPicker) {
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(5);
        numberPicker.setWrapSelectorWheel(false);
    }

    @Override
    public void onClick(View v) {
        // A null result means a blow count failed to parse. Nothing is saved and the screen stays
        // open for correction.
        updateSptSondeo(obtenerCampos());
    }

    private void updateSptSondeo(SptSondeo sondeo) {
        if (sondeo != null) {
            dbSondeo.updateSptSondeo(sondeo);
            // Returning to the list triggers its onResume, which reloads the rows and shows the
            // update.
            onBackPressed();
        }
    }

    private SptSondeo obtenerCampos() {
        // The setters run in order on the live object. With golpe fields "12" and "", golpes15
        // becomes 12 and then parsing "" throws. The in-memory object is left partly changed, but
        // it is not saved because the method returns null.
        try {
            sondeo.setNumeroGolpes15(Integer.parseInt(etSptItemDetailGolpe15.getText().toString()));
            sondeo.setNumeroGolpes30(Integer.parseInt(etSptItemDetailGolpe30.getText().toString()));
            sondeo.setNumeroGolpes45(Integer.parseInt(etSptItemDetailGolpe45.getText().toString()));
            sondeo.setDescripcionVisual(etSptItemDetailDescripcion.getText().toString());
            sondeo.setPerfil20(etSptItemDetailPerfil20.getText().toString());
            sondeo.setPerfil40(etSptItemDetailPerfil40.getText().toString());
            sondeo.setPerfil60(etSptItemDetailPerfil60.getText().toString());
            sondeo.setPerfil80(etSptItemDetailPerfil80.getText().toString());
            sondeo.setPerfil100(etSptItemDetailPerfil100.getText().toString());
            // Setting this flag makes cargarDatos refill the fields the next time this row is
            // opened.
            sondeo.setSondeoCompletado(true);
            sondeo.setMuestrasExtraidas(npSupervision.getValue());
            return sondeo;
        } catch (Exception e) {
            Toast.makeText(this, "No se aceptan campos vacíos", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Regresar a la pantalla anterior
        onBackPressed();
        return false;
    }
}
