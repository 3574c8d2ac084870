/*
 * Screen for the plastic-limit test, laid out as a three-item vertical stepper: two trials that
 * share one set of input fields, then an average. The field steps marks the current item and
 * doubles as the record id, the presenter index and the row chosen in mostrarDatos. A calculate
 * button parses the inputs, computes the trial and hands it to LimitePlasticoPresenterImpl, which
 * answers through the LimitePlasticoView methods. Siguiente moves forward and Ir paso moves back,
 * and each then asks the presenter for data. The options menu starts a reset through the
 * presenter.
 */
package com.galvarix.abel.proyectocivil.view.limite_plastico;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.Utils;
import com.galvarix.abel.proyectocivil.model.limite_plastico.LimitePlastico;
import com.galvarix.abel.proyectocivil.presenter.limite_plastico.LimitePlasticoPresenter;
import com.galvarix.abel.proyectocivil.presenter.limite_plastico.LimitePlasticoPresenterImpl;

import moe.feng.common.stepperview.VerticalStepperItemView;

public class LimitePlasticoActivity extends AppCompatActivity implements View.OnClickListener,LimitePlasticoView{

    /**
     * One item per stepper step, indexed like steps and linked together in bind.
     */
    private VerticalStepperItemView[] mSteppers = new VerticalStepperItemView[3];
    Button btnLimitePlastico1,btnLimitePlastico2,btnIrPaso1,btnIrPaso2,btnSiguiente1,btnSiguiente2;
    EditText edtPesoTara,edtPesoTaraMasSueloSeco,edtPesoTaraMasSueloHumedo;
    TextView tvPesoSueloHumedo1,tvPesoSueloHumedo2,tvPesoSueloSeco1,tvPesoSueloSeco2,tvLimitePlastico1,tvLimitePlastico2,tvLimitePlasticoPromedio;

    /**
     * Current step: 0 and 1 are the trials and 2 is the average. Only nextStep and lastStep change
     * it.
     */
    int steps=0;
    LimitePlasticoPresenter limitePlasticoPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limite_plastico);

        limitePlasticoPresenter = new LimitePlasticoPresenterImpl(this);

        bind();

        btnLimitePlastico1.setOnClickListener(this);
        btnLimitePlastico2.setOnClickListener(this);
        btnIrPaso1.setOnClickListener(this);
        btnIrPaso2.setOnClickListener(this);
        btnSiguiente1.setOnClickListener(this);
        btnSiguiente2.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // Both calculate buttons run the same agregarDatos, so which trial is saved depends on
        // steps, not on the button pressed.
        switch (v.getId()){
            case R.id.button_calcularPorcenajeHumedad1:
                try {
                    agregarDatos();
                    // Reached only if agregarDatos did not throw, so the next button appears only
                    // after a successful calculation.
                    btnSiguiente1.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    mensajeLlenarDatos();
                }
                break;
            case R.id.button_calcularPorcenajeHumedad2:
                try {
                    agregarDatos();
                    btnSiguiente2.setVisibility(View.VISIBLE);

                }catch (Exception e){
                    mensajeLlenarDatos();
                }
                break;
            case R.id.button_ir_paso1:
                // The step moves back first so that cargarDatos asks the presenter for the record
                // of the step now shown.
                lastStep();
                cargarDatos();

                break;
            case R.id.button_ir_paso2:
                lastStep();
                cargarDatos();
                break;
            case R.id.button_siguiente1:
                nextStep();
                // Inputs are cleared after advancing, and then the presenter is asked for the data
                // of the step now current.
                limpiarCamposDeTexto();
                cargarDatos();
                break;
            case R.id.button_siguiente2:
                // After the second trial, steps becomes 2 (the average step) and the presenter is
                // asked for the mean.
                nextStep();
                limpiarCamposDeTexto();
                calcularPromedio();
                break;

        }

    }

    /**
     * Field values are parsed before anything is stored, so an empty or non-numeric field throws
     * NumberFormatException up to onClick. Example: tare 15, wet gross 35 and dry gross 31 give 20
     * wet, 16 dry and (20 - 16) / 16 * 100 = 25 %. A dry weight of 0 gives Infinity or NaN rather
     * than an exception.
     */
    @Override
    public void agregarDatos() {
        LimitePlastico limitePlastico = new LimitePlastico();

        limitePlastico.setId(steps);
        limitePlastico.setPesoTara(Double.parseDouble(edtPesoTara.getText().toString()));
        limitePlastico.setPesoTaraMasSueloHumedo(Double.parseDouble(edtPesoTaraMasSueloHumedo.getText().toString()));
        limitePlastico.setPesoTaraMasSueloSeco(Double.parseDouble(edtPesoTaraMasSueloSeco.getText().toString()));

        limitePlastico.setPesoSueloHumedo(limitePlastico.getPesoTaraMasSueloHumedo()-limitePlastico.getPesoTara());
        limitePlastico.setPesoSueloSeco(limitePlastico.getPesoTaraMasSueloSeco()-limitePlastico.getPesoTara());
        limitePlastico.setPorcentajeLimitePlastico(((limitePlastico.getPesoSueloHumedo()-limitePlastico.getPesoSueloSeco())/limitePlastico.getPesoSueloSeco())*100);

        limitePlasticoPresenter.agregarDatos(limitePlastico,steps);
    }

    @Override
    public void cargarDatos() {
        limitePlasticoPresenter.cargarDatos(steps);
    }

    @Override
    public void mensajeLlenarDatos() {
        Toast.makeText(this, "Llenar todos los campos requeridos", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void mostrarDatos(LimitePlastico limitePlastico) {
        // The row updated follows steps, not the record's id, and any other value leaves the
        // screen unchanged. Weights are printed raw and the percentage goes through
        // Utils.Redondear with 3.
        switch (steps){
            case 0:
                tvPesoSueloHumedo1.setText(String.format("Peso suelo húmedo : %s %s ",String.valueOf(limitePlastico.getPesoSueloHumedo()),"gr"));
                tvPesoSueloSeco1.setText(String.format("Peso suelo seco : %s %s",String.valueOf(limitePlastico.getPesoSueloSeco()),"gr"));
                tvLimitePlastico1.setText(String.format("Porcentaje Limite Plástico : %s %s ",String.valueOf(Utils.Redondear(limitePlastico.getPorcentajeLimitePlastico(),3)),"%"));
                break;
            case 1:
                tvPesoSueloHumedo2.setText(String.format("Peso suelo húmedo : %s %s ",String.valueOf(limitePlastico.getPesoSueloHumedo()),"gr"));
                tvPesoSueloSeco2.setText(String.format("Peso suelo seco : %s %s",String.valueOf(limitePlastico.getPesoSueloSeco()),"gr"));
                tvLimitePlastico2.setText(String.format("Porcentaje Limite Plástico : %s %s ",String.valueOf(Utils.Redondear(limitePlastico.getPorcentajeLimitePlastico(),3)),"%"));
                break;
            default:
                break;
        }
    }

    @Override
    public void calcularPromedio() {
        limitePlasticoPresenter.calcularPromedio();

    }

    @Override
    public void mostrarPromedio(Double promedio) {
        // Uses the same 3 as the per-trial percentages.
        tvLimitePlasticoPromedio.setText(String.format("Porcentaje Limite Plástico Promedio : %s %s",String.valueOf(Utils.Redondear(promedio,3)),"%"));
    }

    /**
     * Empties the three inputs, so the next calculation fails with the toast until they are filled
     * again.
     */
    @Override
    public void limpiarCamposDeTexto() {
        edtPesoTaraMasSueloHumedo.setText("");
        edtPesoTaraMasSueloSeco.setText("");
        edtPesoTara.setText("");
    }

    /**
     * Puts "0" in the same formats mostrarDatos uses for both trials; the average label is left as
     * it was.
     */
    @Override
    public void limpiarTextView() {
        tvPesoSueloHumedo1.setText(String.format("Peso suelo húmedo : %s %s ","0","gr"));
        tvPesoSueloSeco1.setText(String.format("Peso suelo seco : %s %s","0","gr"));
        tvLimitePlastico1.setText(String.format("Porcentaje Limite Plástico : %s %s ","0","%"));
        tvPesoSueloHumedo2.setText(String.format("Peso suelo húmedo : %s %s ","0","gr"));
        tvPesoSueloSeco2.setText(String.format("Peso suelo seco : %s %s","0","gr"));
        tvLimitePlastico2.setText(String.format("Porcentaje Limite Plástico : %s %s ","0","%"));
    }

    /**
     * String.valueOf on a double always shows a decimal point, so a tare of 15 reappears as
     * "15.0".
     */
    @Override
    public void mostrarDatosCampos(LimitePlastico limitePlastico) {
        edtPesoTara.setText(String.valueOf(limitePlastico.getPesoTara()));
        edtPesoTaraMasSueloSeco.setText(String.valueOf(limitePlastico.getPesoTaraMasSueloSeco()));
        edtPesoTaraMasSueloHumedo.setText(String.valueOf(limitePlastico.getPesoTaraMasSueloHumedo()));
    }

    /**
     * The flag goes straight to setEnabled, so true enables the three inputs and false disables
     * them.
     */
    @Override
    public void bloquearCampos(boolean bloquear) {
        edtPesoTara.setEnabled(bloquear);
        edtPesoTaraMasSueloSeco.setEnabled(bloquear);
        edtPesoTaraMasSueloHumedo.setEnabled(bloquear);
    }

    /**
     * Each lastStep lowers steps by one, so the loop ends at the first step.
     */
    @Override
    public void reiniciarPasos() {
        while (steps>0){
            lastStep();
        }
    }

    @Override
    public void reiniciarDatos() {
        limitePlasticoPresenter.reiniciarDatos();
    }

    /**
     * INVISIBLE keeps the buttons' space in the layout, unlike GONE.
     */
    @Override
    public void ocultarBotonesSiguiente() {
        btnSiguiente1.setVisibility(View.INVISIBLE);
        btnSiguiente2.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.idMenuLimpiar) {
            reiniciarDatos();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater=getMenuInflater();
        menuInflater.inflate(R.menu.menu_limpiar,menu);
        return true;
    }

    private void bind() {
        tvPesoSueloHumedo1=findViewById(R.id.tv_pesoSueloHumedo1);
        tvPesoSueloHumedo2 = findViewById(R.id.tv_pesoSueloHumedo2);
        tvPesoSueloSeco1 = findViewById(R.id.tv_pesoSueloSeco1);
        tvPesoSueloSeco2 = findViewById(R.id.tv_pesoSueloSeco2);
        tvLimitePlastico1= findViewById(R.id.tv_porcentajeLimitePlastico1);
        tvLimitePlastico2 = findViewById(R.id.tv_porcentajeLimitePlastico2);
        tvLimitePlasticoPromedio= findViewById(R.id.tv_porcentajeLimitePlasticoPromedio);

        edtPesoTara=findViewById(R.id.editText_peso_tara);
        edtPesoTaraMasSueloHumedo=findViewById(R.id.editText_pesoTaraMasSueloHumedo);
        edtPesoTaraMasSueloSeco=findViewById(R.id.editText_pesoTaraMasSueloSeco);


        btnLimitePlastico1=findViewById(R.id.button_calcularPorcenajeHumedad1);
        btnLimitePlastico2=findViewById(R.id.button_calcularPorcenajeHumedad2);
        btnIrPaso1=findViewById(R.id.button_ir_paso1);
        btnIrPaso2=findViewById(R.id.button_ir_paso2);
        btnSiguiente1=findViewById(R.id.button_siguiente1);
        btnSiguiente2=findViewById(R.id.button_siguiente2);

        mSteppers[0] = findViewById(R.id.stepper_1);
        mSteppers[1] = findViewById(R.id.stepper_2);
        mSteppers[2] = findViewById(R.id.stepper_3);

        // Links the three items into one stepper, which nextStep and lastStep rely on.
        VerticalStepperItemView.bindSteppers(mSteppers);
    }


    /**
     * Moves the stepper forward from the current item, then advances the index. Nothing happens
     * once steps has reached the array length.
     */
    private void nextStep() {
        if (steps < mSteppers.length) {
            mSteppers[steps].nextStep();
            steps++;

        }
    }
    /**
     * Mirror of nextStep: prevStep is called on the current item before the index drops, and
     * nothing happens at step 0.
     */
    private void lastStep() {
        if (steps > 0) {
            mSteppers[steps].prevStep();
            steps--;
        }
    }


}
