/*
 * Hosts the sand cone test form: nine numeric inputs are parsed into a ConoArena, whose getters
 * supply the seven derived results that are shown as text or written to a PDF. Both the calculate
 * button and the PDF menu item go through obtenerCampos, which returns null on any unparsable
 * field. Because of that null, nothing is displayed or generated from a partial form. The PDF path
 * also needs Utils.hasPermission to return true first.
 */
package com.galvarix.abel.proyectocivil.view.cono_arena;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.Utils;
import com.galvarix.abel.proyectocivil.clases.TemplatePDF;
import com.galvarix.abel.proyectocivil.model.cono_arena.ConoArena;
import com.galvarix.abel.proyectocivil.presenter.cono_arena.ConoArenaPresenter;
import com.galvarix.abel.proyectocivil.presenter.cono_arena.ConoArenaPresenterImpl;

public class ConoArenaActivity extends AppCompatActivity implements ConoArenaView, View.OnClickListener {

    /**
     * Inputs for the nine measured values, read top to bottom in this order by obtenerCampos.
     */
    EditText edtDensidadSeca,
            edtPesoArenaInicialTanque,
            edtPesoArenaRemanente,
            edtPesoArenaConoBasal,
            edtDensidadArenaGraduada,
            edtPesoMuestraTotalExtraida,
            edtPesoTara,
            edtPesoTaraSueloHumedo,
            edtPesoTaraSueloSeco;

    /**
     * Outputs for the seven values computed by ConoArena; mostrarResultado is the only method that
     * writes them.
     */
    TextView tvPesoSueloHumedo,
            tvPesoSueloSeco,
            tvPorcentajeHumedad,
            tvPesoArenaDentroPerforacion,
            tvVolumenPerforacion,
            tvDensidadSecaCampo,
            tvGradoCompactacion;

    Button btnCalcular;

    ConoArenaPresenter conoArenaPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cono_arena);
        conoArenaPresenter=new ConoArenaPresenterImpl(this);
        // bindUI has to run before the listener is attached, because btnCalcular stays null until
        // findViewById assigns it.
        bindUI();
        btnCalcular.setOnClickListener(this);
        //Nombre de la Activity
        setTitle("Cono de Arena");
    }

    @Override
    public void onClick(View view) {
        // Only btnCalcular registers this listener, so any other id falls through the switch with
        // no effect.
        switch (view.getId()){
            case R.id.btn_calcular:
                // Nothing is shown when a field failed to parse; see obtenerCampos.
                ConoArena conoArena = obtenerCampos();
                if (conoArena != null) mostrarResultado(conoArena);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the PDF action; returning true lets the menu be shown.
        MenuInflater inflater=getMenuInflater();
        inflater.inflate(R.menu.menu_generar_pdf,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){
            case R.id.idGenerarPdf:
                // When Utils.hasPermission is false, no form is read and no PDF is made, but the
                // selection is still consumed by returning true below.
                if (Utils.hasPermission(this)){
                    ConoArena conoArena=obtenerCampos();
                    if (conoArena != null) generarPdf(conoArena);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds a ConoArena from the nine inputs, or shows a toast and returns null, so both callers
     * check for null before using it. For example, "12,5" typed with a comma makes
     * Double.parseDouble throw, so no partial object escapes.
     */
    @Override
    public ConoArena obtenerCampos() {

        ConoArena conoArena = new ConoArena();

        // Fields are read in order. An empty or non-numeric entry throws NumberFormatException, so
        // every setter after it is skipped and no object is returned.
        try {
            conoArena.setDensidadSeca(Double.parseDouble(edtDensidadSeca.getText().toString()));
            conoArena.setPesoArenaInicialTanque(Double.parseDouble(edtPesoArenaInicialTanque.getText().toString()));
            conoArena.setPesoArenaRemanente(Double.parseDouble(edtPesoArenaRemanente.getText().toString()));
            conoArena.setPesoArenaConoBasal(Double.parseDouble(edtPesoArenaConoBasal.getText().toString()));
            conoArena.setDensidadArenaGraduada(Double.parseDouble(edtDensidadArenaGraduada.getText().toString()));
            conoArena.setPesoMuestraTotalExtraida(Double.parseDouble(edtPesoMuestraTotalExtraida.getText().toString()));
            conoArena.setPesoTara(Double.parseDouble(edtPesoTara.getText().toString()));
            conoArena.setPesoTaraSueloHumedo(Double.parseDouble(edtPesoTaraSueloHumedo.getText().toString()));
            conoArena.setPesoTaraSueloSeco(Double.parseDouble(edtPesoTaraSueloSeco.getText().toString()));
            return conoArena;
        } catch (Exception e) {
            // The user is warned, and null tells the caller that the form is incomplete.
            Toast.makeText(this, "Debe llenar todos los campos", Toast.LENGTH_SHORT).show();
        }
        return null;

    }

    /**
     * Every value comes from a getter on conoArena, so the results reflect the object that
     * obtenerCampos built, not whatever text is in the inputs now.
     */
    @Override
    public void mostrarResultado(ConoArena conoArena) {
        tvPesoSueloHumedo.setText(String.format("Wm : %s gr.", String.valueOf(conoArena.getPesoSueloHumedo())));
        tvPesoSueloSeco.setText(String.format("Ws : %s gr.", String.valueOf(conoArena.getPesoSueloSeco())));
        // The "%W" label and the percent sign are passed as arguments rather than written into the
        // format string, where String.format would read them as format specifiers and throw.
        tvPorcentajeHumedad.setText(String.format("%s : %s %s", "%W", String.valueOf(conoArena.getPorcentajeHumedad()), "%"));
        tvPesoArenaDentroPerforacion.setText(String.format("Wa : %s gr.", String.valueOf(conoArena.getPesoArenaDentroPerforacion())));
        tvVolumenPerforacion.setText(String.format("V : %s cm3", String.valueOf(conoArena.getVolumenPerforacion())));
        tvDensidadSecaCampo.setText(String.format("Ycs : %s gr/cm3", String.valueOf(conoArena.getDensidadSecaCampo())));
        tvGradoCompactacion.setText(String.format("Gc : %s %s", String.valueOf(conoArena.getGradoCompactacion()), "%"));
    }

    /**
     * Looks up every input, output and the button by id. The other methods assume these fields are
     * non-null, so this runs once from onCreate after setContentView.
     */
    private void bindUI() {
        edtDensidadSeca = findViewById(R.id.edt_densidad_seca_lab);
        edtPesoArenaInicialTanque = findViewById(R.id.edt_peso_arena_inicial_tanque);
        edtPesoArenaRemanente = findViewById(R.id.edt_peso_arena_remanente);
        edtPesoArenaConoBasal = findViewById(R.id.edt_peso_arena_cono_basal);
        edtDensidadArenaGraduada = findViewById(R.id.edt_desidad_arena_graduada);
        edtPesoMuestraTotalExtraida = findViewById(R.id.edt_peso_muestra_total_extraida);
        edtPesoTara = findViewById(R.id.edt_peso_tara);
        edtPesoTaraSueloHumedo = findViewById(R.id.edt_peso_tara_suelo_humedo);
        edtPesoTaraSueloSeco = findViewById(R.id.edt_peso_tara_suelo_seco);
        tvPesoSueloHumedo = findViewById(R.id.tv_peso_suelo_humedo);
        tvPesoSueloSeco = findViewById(R.id.tv_peso_suelo_seco);
        tvPorcentajeHumedad = findViewById(R.id.tv_porcentaje_humedad);
        tvPesoArenaDentroPerforacion = findViewById(R.id.tv_peso_arena_dentro_perforacion);
        tvVolumenPerforacion = findViewById(R.id.tv_volumen_perforacion);
        tvDensidadSecaCampo = findViewById(R.id.tv_densidad_seca_campo);
        tvGradoCompactacion = findViewById(R.id.tv_grado_compactacion);
        btnCalcular=findViewById(R.id.btn_calcular);
    }

    /**
     * Builds the PDF in a fixed order: open the document, add the title with the current date from
     * Utils, the reference paragraphs and the results table, close it, then hand it to a viewer.
     */
    private void generarPdf(ConoArena conoArena) {
        TemplatePDF templatePDF = new TemplatePDF(this);
        templatePDF.openDocument("cono-de-arena");
        templatePDF.addTitle("Ensayo de Cono de Arena", "Memoria de Cálculo", Utils.obtenerFechaActual());

        templatePDF.addParagraph("REFERENCIA");
        templatePDF.addParagraph("AASHTO T91");
        templatePDF.addParagraph("AASHTO D1556");
        templatePDF.addParagraph("S 0501");

        // The table uses the object that obtenerCampos built from a fully parsed form.
        templatePDF.createTableConoArena(conoArena);
        templatePDF.closeDocument();
        templatePDF.appViewPdf(this);
    }
}
