/*
 * Collects the header data for an SPT run: project, progresiva, annotation and the starting metre.
 * When that data is valid, it stores the values in shared preferences, deletes every stored sondeo
 * row, and opens SptListActivity with the values as extras. On start, the saved-data card is
 * filled from preferences only when the sondeo table has at least one row. Two other buttons work
 * from the same stored data: one builds a PDF report from all rows plus the preference values, and
 * the other opens the list with no extras so it shows the stored rows.
 */
package com.galvarix.abel.proyectocivil.view.spt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.Utils;
import com.galvarix.abel.proyectocivil.clases.TemplatePDF;
import com.galvarix.abel.proyectocivil.data.ApplicationDatabase;
import com.galvarix.abel.proyectocivil.data.repository.SptSondeo.SptSondeo;
import com.galvarix.abel.proyectocivil.data.repository.SptSondeo.SptSondeoDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SptActivity extends AppCompatActivity implements View.OnClickListener {

    CardView cvSptDatosGuardados;
    EditText etSptProyecto, etSptProgresiva, etSptAnotacion, etSptMetroSondeado;
    TextView tvSptProyecto, tvSptProgresiva, tvSptAnotacion, tvSptMetroEstudio;
    Button bSptGenerarPdf, bSptInicio, bSptCargarDatos;
    /**
     * Assigned first in onCreate, before verificarDatosAlmacenados needs it. Every read or delete
     * of sondeo rows in this screen goes through this DAO.
     */
    SptSondeoDao dbSondeo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spt);
        dbSondeo = Objects.requireNonNull(ApplicationDatabase.getAppDatabase(getApplicationContext())).sptSondeoDao();
        bindUI();
        setTitle("SPT");
        bSptInicio.setOnClickListener(this);
        bSptCargarDatos.setOnClickListener(this);
        bSptGenerarPdf.setOnClickListener(this);
        // The card texts come from preferences, which are written in the same step that
        // regenerates the rows. With an empty table the card keeps the visibility given in the
        // layout.
        if (verificarDatosAlmacenados()) {
            mostrarVistaDatosGuardados();
        }
    }

    private boolean verificarDatosAlmacenados() {
        // Loads every row only to test whether the count is above zero, so an empty table yields
        // false.
        return dbSondeo.getAll().size() > 0;
    }

    void obtenerCampos() {
        // The try also covers Integer.parseInt inside validarDatos. Any exception, including
        // NumberFormatException for text such as "abc", ends here with the empty-fields toast, and
        // nothing is stored or opened.
        try {
            final String proyecto = etSptProyecto.getText().toString();
            final String progresiva = etSptProgresiva.getText().toString();
            final String anotacion = etSptAnotacion.getText().toString();
            final String metroSondeo = etSptMetroSondeado.getText().toString();
            validarDatos(proyecto, progresiva, anotacion, metroSondeo);
        } catch (Exception e) {
            Toast.makeText(this, "Verifique no tener campos vacíos", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Order matters: the empty check comes first, then parsing, then preferences, then the delete
     * and navigation. A parse failure therefore happens before anything is written.
     */
    void validarDatos(String proyecto, String progresiva, String anotacion, String metroSondeo) {
        if (proyecto.isEmpty() || progresiva.isEmpty() || anotacion.isEmpty() || metroSondeo.isEmpty()) {
            Toast.makeText(this, "Debe llenar todos los campos", Toast.LENGTH_SHORT).show();
        } else {
            // Integer.parseInt throws on non-numeric text before anything is stored. obtenerCampos
            // catches that and shows its toast instead of opening the list.
            final int metro = Integer.parseInt(metroSondeo);
            // The raw text is saved, not the parsed number. Input "007" is stored as "007" for the
            // card and the PDF, while the list receives 7.
            almacenarEnSharePreference(proyecto, progresiva, anotacion, metroSondeo);
            crearNuevoLaboratorio(proyecto, progresiva, anotacion, metro);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bSptInicio: {
                obtenerCampos();
                break;
            }
            case R.id.bSptGenerarPdf: {
                // When Utils.hasPermission returns false, the click does nothing further here.
                if (Utils.hasPermission(this)) {
                    generarPdf();
                }
                break;
            }
            case R.id.bSptCargarDatos: {
                Intent intent = new Intent(SptActivity.this, SptListActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    private void generarPdf() {
        // One snapshot of the rows feeds both tables. The casts below succeed only if getAll
        // returns an ArrayList instance; otherwise they throw ClassCastException.
        final List<SptSondeo> lista = dbSondeo.getAll();
        final TemplatePDF pdf = new TemplatePDF(SptActivity.this);
        // Content goes in between openDocument and closeDocument, and the file is shown only after
        // closing. The paragraph order sets the report layout: the header, the first table, the
        // annotation, the profile heading, then the second table.
        pdf.openDocument("Spt-Sondeos");
        pdf.addTitle("Ensayo de Penetración Estándar", "Memoria de Cálculo", Utils.obtenerFechaActual());
        pdf.addParagraph(String.format("Proyecto : %s",obtenerDatosSptSharepreference("spt_proyecto")));
        pdf.addParagraph(String.format("Progresiva : %s",obtenerDatosSptSharepreference("spt_progresiva")));
        pdf.addParagraph(String.format("Metro de Estudio : %s",obtenerDatosSptSharepreference("spt_metro_sondeo")));
        pdf.createTableSptPrimero((ArrayList<SptSondeo>) lista);
        pdf.addParagraph(String.format("Anotación : %s",obtenerDatosSptSharepreference("spt_anotacion")));
        pdf.addParagraph("Perfil Estratigráfico");
        pdf.createTableSptSegundo((ArrayList<SptSondeo>) lista);
        pdf.closeDocument();
        pdf.appViewPdf(SptActivity.this);
    }


    void crearNuevoLaboratorio(String proyecto, String progresiva, String anotacion, int metroSondeo) {
        // Clearing all rows first means the list screen starts from an empty table and saves only
        // its ten new rows. Earlier sondeo data is lost at this point.
        final List<SptSondeo> sondeos = dbSondeo.getAll();
        dbSondeo.delete(sondeos);
        Intent intent = new Intent(this, SptListActivity.class);
        intent.putExtra("proyecto", proyecto);
        intent.putExtra("progresiva", progresiva);
        intent.putExtra("anotacion", anotacion);
        intent.putExtra("metroSondeo", metroSondeo);
        startActivity(intent);
    }

    void almacenarEnSharePreference(String proyecto, String progresiva, String anotacion, String metroSondeo) {
        Utils.saveStringInSharePreferences(this, "spt_proyecto", proyecto);
        Utils.saveStringInSharePreferences(this, "spt_progresiva", progresiva);
        Utils.saveStringInSharePreferences(this, "spt_anotacion", anotacion);
        Utils.saveStringInSharePreferences(this, "spt_metro_sondeo", metroSondeo);
    }

    private String obtenerDatosSptSharepreference(String campo) {
        // A key that was never saved reads as "", so a label shows as "Proyecto : " with no value.
        return Utils.LoadStringOfSharePreferences(this, campo, "");
    }

    void mostrarVistaDatosGuardados() {
        cvSptDatosGuardados.setVisibility(View.VISIBLE);
        // The labels match the PDF paragraphs, so the card previews the report header.
        tvSptProyecto.setText(String.format("Proyecto : %s",obtenerDatosSptSharepreference("spt_proyecto")));
        tvSptProgresiva.setText(String.format("Progresiva : %s",obtenerDatosSptSharepreference("spt_progresiva")));
        tvSptAnotacion.setText(String.format("Anotación : %s",obtenerDatosSptSharepreference("spt_anotacion")));
        tvSptMetroEstudio.setText(String.format("Metro de Estudio : %s",obtenerDatosSptSharepreference("spt_metro_sondeo")));
    }

    private void bindUI() {
        cvSptDatosGuardados = findViewById(R.id.cvSptDatosGuardados);
        etSptProyecto = findViewById(R.id.etSptProyecto);
        etSptProgresiva = findViewById(R.id.etSptProgresiva);
        etSptAnotacion = findViewById(R.id.etSptAnotacion);
        etSptMetroSondeado = findViewById(R.id.etSptMetroSondeo);

        tvSptProyecto = findViewById(R.id.tvSptProyecto);
        tvSptProgresiva = findViewById(R.id.tvSptProgresiva);
        tvSptAnotacion = findViewById(R.id.tvSptAnotacion);
        tvSptMetroEstudio = findViewById(R.id.tvSptMetroEstudio);

        bSptGenerarPdf = findViewById(R.id.bSptGenerarPdf);
        bSptInicio = findViewById(R.id.bSptInicio);
        bSptCargarDatos = findViewById(R.id.bSptCargarDatos);
    }
}
