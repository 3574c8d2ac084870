/*
 * Entry screen for one liquid-limit point. The point index comes from the launching intent, and
 * any values saved for that index are loaded back from the static list
 * LimiteLiquidoInteractorImpl.limiteLiquidos. Pressing the button parses the four inputs and
 * derives the soil weights, the moisture percentage and a one-point liquid limit. It then writes
 * the record into that list by id and shows the results. Because the list is static, records
 * outlive this activity and other code in the process can read them.
 */
package com.galvarix.abel.proyectocivil.view.limite_liquido;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvarix.abel.proyectocivil.Constantes;
import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.Utils;
import com.galvarix.abel.proyectocivil.model.limite_liquido.LimiteLiquido;
import com.galvarix.abel.proyectocivil.model.limite_liquido.LimiteLiquidoInteractorImpl;

public class LimiteLiquidoPuntosActivity extends AppCompatActivity {

    Button buttonCalcularLimiteLiquido;
    EditText edtNumeroGolpes, edtPesoTarawl,edtPesoTaraMasSueloHumedo,edtPesoTaraMasSueloSeco;
    TextView tvPesoSueloHumedo,tvPesoSueloSeco,tvPorcentajeHumedadMuestra,tvPorcentajeLimiteLiquido;
    /**
     * Index of the point being edited, also used as the record id. It stays 0 when the intent
     * carries no extras, and the default title is then kept.
     */
    int PUNTO=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limite_liquido_puntos);
        bindUI();

        Bundle bundle= this.getIntent().getExtras();
        if (bundle != null){
            PUNTO = bundle.getInt(Constantes.PUNTO_LIMITE_LIQUIDO);
            setTitle(String.format("Punto %s",PUNTO+1));
        }
        // Refills the fields only when the list already holds an entry with this id.
        cargarDatosGuardados(PUNTO);
        buttonCalcularLimiteLiquido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parsing happens before the list is touched, so a blank or non-numeric field
                // throws NumberFormatException, shows the toast and leaves the stored record
                // unchanged.
                try {
                    asignarDatos(PUNTO);
                }catch (Exception e){
                    MensajeToast("Error: Llenar todos los campos");
                }

            }
        });

    }

    private void bindUI() {
        buttonCalcularLimiteLiquido=findViewById(R.id.btn_calcular_limite_liquido);

        edtNumeroGolpes=findViewById(R.id.edt_numero_golpes);
        edtPesoTarawl= findViewById(R.id.edt_wl_peso_tara);
        edtPesoTaraMasSueloHumedo=findViewById(R.id.edt_wl_wt_wm);
        edtPesoTaraMasSueloSeco=findViewById(R.id.edt_wl_wt_ws);

        tvPesoSueloHumedo=findViewById(R.id.tv_wl_wm);
        tvPesoSueloSeco=findViewById(R.id.tv_wl_ws);
        tvPorcentajeHumedadMuestra=findViewById(R.id.tv_wl_w);
        tvPorcentajeLimiteLiquido=findViewById(R.id.tv_wl);
    }
    /**
     * Builds a fresh record each time, so every derived value is recomputed from the current
     * inputs rather than carried over.
     */
    public void asignarDatos(int id){
        LimiteLiquido ll = new LimiteLiquido();
        ll.setId(id);
        ll.setNumeroGolpes(Double.parseDouble(edtNumeroGolpes.getText().toString()));
        ll.setPesoTaraWl(Double.parseDouble(edtPesoTarawl.getText().toString()));
        ll.setPesotaraMasSueloHumedoWl(Double.parseDouble(edtPesoTaraMasSueloHumedo.getText().toString()));
        ll.setPesoTaraMasSueloSecoWl(Double.parseDouble(edtPesoTaraMasSueloSeco.getText().toString()));
        // Tare is subtracted from both gross weights; for example, tare 20, wet gross 50 and dry
        // gross 44 give 30 wet and 24 dry.
        ll.setPesoSueloHumedo(ll.getPesotaraMasSueloHumedoWl()-ll.getPesoTaraWl());
        ll.setPesoSueloSeco(ll.getPesoTaraMasSueloSecoWl()-ll.getPesoTaraWl());
        // Moisture is water over dry soil: (30 - 24) / 24 * 100 = 25. A dry weight of 0 yields
        // Infinity or NaN in double arithmetic, not an exception.
        ll.setPorcentajeHumedadMuestra(((ll.getPesoSueloHumedo()-ll.getPesoSueloSeco())/ll.getPesoSueloSeco())*100);
        // One-point estimate from the blow count. With 25 blows, log10(25) * 0.30 ≈ 0.4194, so the
        // divisor is ≈ 0.9996 and 25 % moisture gives ≈ 25.01. A blow count of 0 makes log10
        // return negative infinity.
        ll.setPorcentajeLimiteLTeorico((ll.getPorcentajeHumedadMuestra())/
                (1.419- (Math.log10(ll.getNumeroGolpes())*0.30)));

        // A new id is appended, so points may be saved in any order; a stored id is replaced
        // where it sits.
        int posicion = buscarIndice(id);
        if(posicion < 0){
            LimiteLiquidoInteractorImpl.limiteLiquidos.add(ll);
        }else {
            LimiteLiquidoInteractorImpl.limiteLiquidos.set(posicion,ll);
        }


        // Weights are printed raw, so floating-point subtraction can leave long decimal tails. The
        // two percentages below go through Utils.Redondear with 2.
        tvPesoSueloHumedo.setText(String.format("%s %s",ll.getPesoSueloHumedo(),"gr"));
        tvPesoSueloSeco.setText(String.format("%s %s",ll.getPesoSueloSeco(),"gr"));
        tvPorcentajeHumedadMuestra.setText(String.format("%s %s",Utils.Redondear(ll.getPorcentajeHumedadMuestra(),2),"%"));
        tvPorcentajeLimiteLiquido.setText(String.format("%s %s",Utils.Redondear(ll.getPorcentajeLimiteLTeorico(),2),"%"));
    }
    /**
     * Linear scan that returns the first position whose id matches, or -1. asignarDatos replaces
     * an existing id rather than adding it again, so ids written there do not repeat.
     */
    private int buscarIndice(int id) {
        int posicion= -1;
        for (int i=0;i<LimiteLiquidoInteractorImpl.limiteLiquidos.size();i++){
            if(LimiteLiquidoInteractorImpl.limiteLiquidos.get(i).getId()==id){
                return i;
            }
        }
        return posicion;
    }

    /**
     * Inputs are refilled with String.valueOf, so a saved blow count of 25 appears as "25.0".
     */
    public void cargarDatosGuardados(int id){
        try {
            // The point is looked up by id; get(-1) throws when none is stored, and the empty catch
            // then leaves the fields blank. Percentages reloaded here are shown unrounded.
            int posicion = buscarIndice(id);
            edtNumeroGolpes.setText(String.valueOf(LimiteLiquidoInteractorImpl.limiteLiquidos.get(posicion).getNumeroGolpes()));
            edtPesoTarawl.setText(String.valueOf(LimiteLiquidoInteractorImpl.limiteLiquidos.get(posicion).getPesoTaraWl()));
            edtPesoTaraMasSueloHumedo.setText(String.valueOf(LimiteLiquidoInteractorImpl.limiteLiquidos.get(posicion).getPesotaraMasSueloHumedoWl()));
            edtPesoTaraMasSueloSeco.setText(String.valueOf(LimiteLiquidoInteractorImpl.limiteLiquidos.get(posicion).getPesoTaraMasSueloSecoWl()));
            tvPesoSueloHumedo.setText(String.format("%s %s",LimiteLiquidoInteractorImpl.limiteLiquidos.get(posicion).getPesoSueloHumedo(),"gr"));
            tvPesoSueloSeco.setText(String.format("%s %s",LimiteLiquidoInteractorImpl.limiteLiquidos.get(posicion).getPesoSueloSeco(),"gr"));
            tvPorcentajeHumedadMuestra.setText(String.format("%s %s",LimiteLiquidoInteractorImpl.limiteLiquidos.get(posicion).getPorcentajeHumedadMuestra(),"%"));
            tvPorcentajeLimiteLiquido.setText(String.format("%s %s",LimiteLiquidoInteractorImpl.limiteLiquidos.get(posicion).getPorcentajeLimiteLTeorico(),"%"));
        }catch (Exception e){

        }

    }


    /**
     * Short toast used for the input error in the click handler.
     */
    public void MensajeToast(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
