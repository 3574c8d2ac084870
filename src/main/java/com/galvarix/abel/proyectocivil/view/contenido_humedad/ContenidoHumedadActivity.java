/*
 * Runs a moisture content test as a guided sequence of three stepper items. At the current step, a
 * calculate button parses tare, tare plus wet soil and tare plus dry soil, and derives the
 * weights, water and percentage here. The entry is then passed to the presenter, keyed by the step
 * index. The shared counter steps, changed only by nextStep and lastStep, decides which result row
 * mostrarDatos fills and which entry cargarDatos requests. Leaving the second step requests the
 * average, which is shown through mostrarPromedio; the clear menu item forwards reiniciarDatos to
 * the presenter.
 */
package com.galvarix.abel.proyectocivil.view.contenido_humedad;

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
import com.galvarix.abel.proyectocivil.model.contenido_humedad.ContenidoHumedad;
import com.galvarix.abel.proyectocivil.presenter.contenido_humedad.ContenidoHumedadPresenter;
import com.galvarix.abel.proyectocivil.presenter.contenido_humedad.ContenidoHumedadPresenterImpl;

import moe.feng.common.stepperview.VerticalStepperItemView;

public class ContenidoHumedadActivity extends AppCompatActivity implements ContenidoHumedadView, View.OnClickListener {

    ContenidoHumedadPresenter contenidoHumedadPresenter;
    /**
     * Each next button is made visible only after its step's data is added without error, and
     * ocultarBotonesSiguiente hides both again.
     */
    Button btnContenidoHumedad1, btnContenidoHumedad2,
            btnIrPaso1,btnIrPaso2,
            btnSiguiente1,btnSiguiente2;
    EditText edtPesoTara,edtPesoTaraMasSueloHumedo,edtPesoTaraMasSueloSeco;
    /**
     * tvCantidadAgua is filled only for the first step; the second step's row has no water amount.
     */
    TextView tvCantidadAgua,
            tvPesoSueloHumedo1,
            tvPesoSueloHumedo2,
            tvPesoSueloSeco1,
            tvPesoSueloSeco2,
            tvContenidoHumedad1,
            tvContenidoHumedad2,
            tvContenidoHumedadPromedio;

//Control de los pasos de los ensayos
    private VerticalStepperItemView mSteppers[] = new VerticalStepperItemView[3];
    /**
     * Index of the current step, from 0 up to 3, changed only by nextStep and lastStep. It is also
     * the id and key of every entry sent to the presenter.
     */
    int steps=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contenido_humedad);
        contenidoHumedadPresenter = new ContenidoHumedadPresenterImpl(this);
        bind();
        btnContenidoHumedad1.setOnClickListener(this);
        btnContenidoHumedad2.setOnClickListener(this);
        btnIrPaso1.setOnClickListener(this);
        btnIrPaso2.setOnClickListener(this);
        btnSiguiente1.setOnClickListener(this);
        btnSiguiente2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {


        // Both calculate buttons call the same agregarDatos, which reads the current steps value.
        // The entry written therefore depends on the stepper position, not on which button was
        // pressed.
        switch (view.getId()){
            case R.id.button_calcularPorcenajeHumedad1:
                // A parse failure throws inside agregarDatos before the presenter is called, so
                // nothing is stored, the next button keeps its visibility and a toast is shown.
                try {
                    agregarDatos();
                    btnSiguiente1.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    mensajeLlenarDatos();
                }
                break;
            case R.id.button_siguiente1:
                // The step advances before cargarDatos, so the presenter is asked for the new
                // index, for example 1 after leaving step 0.
                nextStep();
                limpiarCamposDeTexto();
                cargarDatos();
                break;
            case R.id.button_calcularPorcenajeHumedad2:
                try {
                    agregarDatos();
                    btnSiguiente2.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    mensajeLlenarDatos();
                }
                break;
            case R.id.button_siguiente2:
                // Leaving the second step moves steps to 2, clears the inputs and requests the
                // average instead of loading an entry.
                nextStep();
                limpiarCamposDeTexto();
                calcularPromedio();

                break;
            case R.id.button_ir_paso1:
                lastStep();
                cargarDatos();
                break;
            case R.id.button_ir_paso2:
                lastStep();
                cargarDatos();
                break;
        }
    }

    /**
     * Builds one entry from the three inputs: wet soil = (tare+wet) − tare, dry soil = (tare+dry)
     * − tare, water = wet − dry, moisture % = water / dry × 100. Example: tare 20, tare+wet 120,
     * tare+dry 100 gives wet 100, dry 80, water 20 and moisture 25. An unparsable input throws
     * before the presenter call, and onClick catches it. A dry soil weight of 0 yields Infinity or
     * NaN rather than an exception.
     */
    @Override
    public void agregarDatos() {
        ContenidoHumedad contenidoHumedad = new ContenidoHumedad();
        contenidoHumedad.setId(steps);
        contenidoHumedad.setPesoTara(Double.parseDouble(edtPesoTara.getText().toString()));
        contenidoHumedad.setPesoTaraMasSueloHumedo(Double.parseDouble(edtPesoTaraMasSueloHumedo.getText().toString()));
        contenidoHumedad.setPesoTaraMasSueloSeco(Double.parseDouble(edtPesoTaraMasSueloSeco.getText().toString()));
        contenidoHumedad.setPesoSueloHumedo(contenidoHumedad.getPesoTaraMasSueloHumedo() - contenidoHumedad.getPesoTara());
        contenidoHumedad.setPesoSueloSeco(contenidoHumedad.getPesoTaraMasSueloSeco() - contenidoHumedad.getPesoTara());
        contenidoHumedad.setPorcentajeHumedad((contenidoHumedad.getPesoSueloHumedo() - contenidoHumedad.getPesoSueloSeco()) / contenidoHumedad.getPesoSueloSeco() * 100);
        contenidoHumedad.setCantidadAgua((contenidoHumedad.getPesoSueloHumedo() - contenidoHumedad.getPesoSueloSeco()));
        contenidoHumedadPresenter.agregarDatos(contenidoHumedad, steps);

    }

    @Override
    public void cargarDatos() {
        contenidoHumedadPresenter.cargarDatos(steps);
    }

    @Override
    public void mensajeLlenarDatos() {
        Toast.makeText(this, "Llenar todos los campos requeridos", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void mostrarDatos(ContenidoHumedad contenidoHumedad) {
        // steps selects the row to fill: 0 fills the first row plus the water amount, 1 fills the
        // second row, and any other value updates nothing. Only the percentage is rounded, through
        // Utils.Redondear to 3.
        if (steps == 0) {
            tvPesoSueloHumedo1.setText(String.format("Peso suelo húmedo : %s %s ",
                    String.valueOf(contenidoHumedad.getPesoSueloHumedo()), "gr"));
            tvPesoSueloSeco1.setText(String.format("Peso suelo seco : %s %s",
                    String.valueOf(contenidoHumedad.getPesoSueloSeco()), "gr"));
            tvContenidoHumedad1.setText(String.format("Porcentaje Contenido de Humedad : %s %s ",
                    String.valueOf(Utils.Redondear(contenidoHumedad.getPorcentajeHumedad(),3)), "%"));
            tvCantidadAgua.setText(String.format("Cantidad de Agua : %s %s ",
                    String.valueOf(contenidoHumedad.getCantidadAgua()), "ml"));
        } else if (steps == 1) {
            tvPesoSueloHumedo2.setText(String.format("Peso suelo húmedo : %s %s ",
                    String.valueOf(contenidoHumedad.getPesoSueloHumedo()), "gr"));
            tvPesoSueloSeco2.setText(String.format("Peso suelo seco : %s %s",
                    String.valueOf(contenidoHumedad.getPesoSueloSeco()), "gr"));
            tvContenidoHumedad2.setText(String.format("Porcentaje Contenido de Humedad : %s %s ",
                    String.valueOf(Utils.Redondear(contenidoHumedad.getPorcentajeHumedad(),3)), "%"));
        }
    }

    @Override
    public void calcularPromedio() {
        contenidoHumedadPresenter.calcularPromedio();
    }

    @Override
    public void mostrarPromedio(Double promedio) {
        tvContenidoHumedadPromedio.setText(String.format("Porcentaje Contenido de Humedad Promedio : %s %s",
                String.valueOf(Utils.Redondear(promedio,3)),"%"));
    }

    @Override
    public void limpiarCamposDeTexto() {
        edtPesoTaraMasSueloHumedo.setText("");
        edtPesoTaraMasSueloSeco.setText("");
        edtPesoTara.setText("");
    }

    @Override
    public void limpiarTextView() {
        // Resets every per-step result line to zero with the same labels that mostrarDatos uses;
        // the average line is left unchanged.
        tvCantidadAgua.setText(String.format("Cantidad de Agua : %s %s ", "0", "ml"));
        tvPesoSueloHumedo1.setText(String.format("Peso suelo húmedo : %s %s ", "0", "gr"));
        tvPesoSueloSeco1.setText(String.format("Peso suelo seco : %s %s", "0", "gr"));
        tvContenidoHumedad1.setText(String.format("Porcentaje Contenido de Humedad : %s %s ", "0", "%"));
        tvPesoSueloHumedo2.setText(String.format("Peso suelo húmedo : %s %s ", "0", "gr"));
        tvPesoSueloSeco2.setText(String.format("Peso suelo seco : %s %s", "0", "gr"));
        tvContenidoHumedad2.setText(String.format("Porcentaje Contenido de Humedad : %s %s ", "0", "%"));
    }


    @Override
    public void mostrarDatosCampos(ContenidoHumedad contenidoHumedad) {
        // Fills the three inputs from an entry's raw weights; the derived results are not restored
        // here.
        edtPesoTara.setText(String.valueOf( contenidoHumedad.getPesoTara()));
        edtPesoTaraMasSueloSeco.setText(String.valueOf( contenidoHumedad.getPesoTaraMasSueloSeco()));
        edtPesoTaraMasSueloHumedo.setText(String.valueOf( contenidoHumedad.getPesoTaraMasSueloHumedo()));
    }

    @Override
    public void bloquearCampos(boolean bloquear) {
        // The flag goes straight to setEnabled: true makes the inputs editable, false disables
        // them.
        edtPesoTara.setEnabled(bloquear);
        edtPesoTaraMasSueloSeco.setEnabled(bloquear);
        edtPesoTaraMasSueloHumedo.setEnabled(bloquear);
    }

    @Override
    public void reiniciarPasos() {
        // Repeats lastStep until steps reaches 0; lastStep only decrements while steps > 0, so
        // from step 3 the loop runs three times.
        while (steps>0){
            lastStep();
        }
    }

    @Override
    public void reiniciarDatos() {
        contenidoHumedadPresenter.reiniciarDatos();
    }

    @Override
    public void ocultarBotonesSiguiente() {
        btnSiguiente1.setVisibility(View.INVISIBLE);
        btnSiguiente2.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the clear item is handled here, and the reset work is delegated to the presenter.
        switch (item.getItemId()) {
            case R.id.idMenuLimpiar:
                reiniciarDatos();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_limpiar, menu);
        return true;
    }


    /**
     * Looks up all views by id and links the three stepper items with bindSteppers. It has to run
     * after setContentView and before onCreate attaches the listeners.
     */
    private void bind() {
        tvCantidadAgua = findViewById(R.id.tv_cantidadAgua);
        tvPesoSueloHumedo1 = findViewById(R.id.tv_pesoSueloHumedo1);
        tvPesoSueloHumedo2 = findViewById(R.id.tv_pesoSueloHumedo2);
        tvPesoSueloSeco1 = findViewById(R.id.tv_pesoSueloSeco1);
        tvPesoSueloSeco2 = findViewById(R.id.tv_pesoSueloSeco2);
        tvContenidoHumedad1 = findViewById(R.id.tv_porcentajeContenidoHumedad1);
        tvContenidoHumedad2 = findViewById(R.id.tv_porcentajeContenidoHumedad2);
        tvContenidoHumedadPromedio=findViewById(R.id.tv_porcentajeContenidoHumedadPromedio);
        edtPesoTara = findViewById(R.id.editText_peso_tara);
        edtPesoTaraMasSueloHumedo = findViewById(R.id.editText_pesoTaraMasSueloHumedo);
        edtPesoTaraMasSueloSeco = findViewById(R.id.editText_pesoTaraMasSueloSeco);
        //Buttons
        btnContenidoHumedad1 = findViewById(R.id.button_calcularPorcenajeHumedad1);
        btnContenidoHumedad2 = findViewById(R.id.button_calcularPorcenajeHumedad2);
        btnIrPaso1=findViewById(R.id.button_ir_paso1);
        btnIrPaso2=findViewById(R.id.button_ir_paso2);
        btnSiguiente1=findViewById(R.id.button_siguiente1);
        btnSiguiente2=findViewById(R.id.button_siguiente2);
        mSteppers[0] = findViewById(R.id.stepper_1);
        mSteppers[1] = findViewById(R.id.stepper_2);
        mSteppers[2] = findViewById(R.id.stepper_3);
        VerticalStepperItemView.bindSteppers(mSteppers);
    }

    //Siguiente paso en la Guia del Ensayo
    private void nextStep(){
        // The guard keeps the index within 0–2 for mSteppers; once steps is 3, the call does
        // nothing.
        if (steps < 3) {
            mSteppers[steps].nextStep();
            steps++;
        }
    }
    //Retroceder al paso anterior en la Guia del Ensayo
    private void lastStep() {
        // Calls prevStep on the item at the current index before decrementing, so from steps 1
        // that is mSteppers[1]; the guard stops the count at 0.
        if (steps > 0) {
            mSteppers[steps].prevStep();
            steps--;
        }
    }
}
