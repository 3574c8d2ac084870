package com.galvarix.abel.proyectocivil.fragments.EnsayoCompactacion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvarix.abel.proyectocivil.MenuPrincipalActivity;
import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.clases.CompactacionClass;

/**
 * Compaction point form for the index MenuPrincipalActivity.POSICION that records only mold and
 * tare weighings, with no desired-moisture or water fields. Saves go to the shared
 * MenuPrincipalActivity.compactacion list, where each point carries its position as ID.
 */
public class PuntosCompactacionNuevoProctorFragment extends Fragment {
    Button btncalcular;
    public EditText edtWMSC, edtWMSmasMuestra, edtVC, edtWTmasWm, edtWtmasWs, edtWtara, edtNT;
    public TextView txtwm, txtwhumedo, txtws, txtporcentajew, txtyh, txtyd, txtIndice, txtTitulo;
    CompactacionClass compactacionClass;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_puntos_compactacion_nuevo_proctor, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // compactacionClass is not created here. It stays null until a stored point is loaded or
        // NuevaAsignacion runs, and nothing reads it earlier.
        bindUI(view); //Encontrar paño a los id del xml
        final int position = MenuPrincipalActivity.POSICION;
        //Cargar datos del elemento que reincorporamos su solicitard de indice de posicion
        if(existElement(position)){
            compactacionClass = MenuPrincipalActivity.compactacion.get(indiceElemento(position));
            cargarNuevosDatos(compactacionClass);
        }
        // This runs after the load above, so point 0's mold weight and volume replace whatever was
        // loaded. compactacionClass is left pointing at point 0's stored object.
        if(existElement(0)){
            compactacionClass = MenuPrincipalActivity.compactacion.get(0);
            edtWMSC.setText(String.valueOf(compactacionClass.getPesoMoldeSinCollarin()));
            edtVC.setText(String.valueOf(compactacionClass.getVolumenMolde()));
        }

        //Boton para llenar un dato en el Array List de Compactacion class
        btncalcular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Progress grows by 20 only when addElement stores a new point, so a parse failure
                // inside NuevaAsignacion adds nothing.
                if(!existElement(MenuPrincipalActivity.POSICION)&&!InputBoxItIsEmpty()){
                    NuevaAsignacion(MenuPrincipalActivity.POSICION);
                }else if(!InputBoxItIsEmpty()){
                    NuevaAsignacion(MenuPrincipalActivity.POSICION);
                }else{
                    Toast.makeText(getActivity(), "Llene todos los espacios vacios",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // POSICION is zero-based, so position 0 shows as "Punto numero : 1".
        txtTitulo.setText("Punto numero : "+(MenuPrincipalActivity.POSICION+1));

    }



    private void bindUI(View view) {
        txtwm = view.findViewById(R.id.txt_peso_muestra);
        txtwhumedo = view.findViewById(R.id.txt_peso_suelo_humedo);
        txtws = view.findViewById(R.id.txt_peso_suelo_seco);
        txtporcentajew = view.findViewById(R.id.txt_porcentaje_de_humedad);
        txtyh = view.findViewById(R.id.txt_densidad_humeda);
        txtyd = view.findViewById(R.id.txt_densidad_seca);
        txtIndice = view.findViewById(R.id.txt_indice_porcentaje);
        txtTitulo = view.findViewById(R.id.txt_titulo_punto);



        edtNT = view.findViewById(R.id.edt_numero_tara);
        edtWMSC = view.findViewById(R.id.edt_peso_molde_sin_collarin);
        edtWMSmasMuestra = view.findViewById(R.id.edt_peso_molde_sin_collarin_mas_muestra);
        edtVC = view.findViewById(R.id.edt_volumen_molde);
        edtWTmasWm = view.findViewById(R.id.edt_peso_tara_mas_suelo_humedo);
        edtWtmasWs = view.findViewById(R.id.edt_peso_tara_mas_suelo_seco);
        edtWtara = view.findViewById(R.id.edt_peso_tara);

        btncalcular = view.findViewById(R.id.btn_calcular_proctor);


    }

    /**
     * A fresh object keeps the stored point unchanged if any parse fails. The list is touched only
     * by addElement at the end.
     */
    public void NuevaAsignacion(int pos) {
        try {
            //iniciar el objeto que no tiene nada y asi trabajar con uno aparte de un layout
            compactacionClass = new CompactacionClass();
            compactacionClass.setID(pos);
            //Asignamos los valores de los campos al objeto

            compactacionClass.setPesoMoldeSinCollarin(Double.parseDouble(edtWMSC.getText().toString()));
            compactacionClass.setPesoMoldeSinCollarinMasMuestra(Double.parseDouble(edtWMSmasMuestra.getText().toString()));
            compactacionClass.setPesoMuestra((compactacionClass.getPesoMoldeSinCollarinMasMuestra() - compactacionClass.getPesoMoldeSinCollarin()));
            compactacionClass.setVolumenMolde(Double.parseDouble(edtVC.getText().toString()));
            compactacionClass.setPesoTara(Double.parseDouble(edtWtara.getText().toString()));
            compactacionClass.setPesoTaraMasHumedo(Double.parseDouble(edtWTmasWm.getText().toString()));
            compactacionClass.setPesoHumedo((compactacionClass.getPesoTaraMasHumedo() - compactacionClass.getPesoTara()));
            compactacionClass.setPesoTaraMasSeco(Double.parseDouble(edtWtmasWs.getText().toString()));
            compactacionClass.setPesoSeco((compactacionClass.getPesoTaraMasSeco() - compactacionClass.getPesoTara()));
            // Example: wet 125, dry 100 gives (125 - 100) * 100 / 100 = 25 %. A dry weight of 0
            // gives Infinity or NaN, not an exception.
            compactacionClass.setPorcentajeHumedad(((compactacionClass.getPesoHumedo() - compactacionClass.getPesoSeco()) * 100) / compactacionClass.getPesoSeco());
            compactacionClass.setDensidadHumedad(compactacionClass.getPesoMuestra() / compactacionClass.getVolumenMolde());
            // Example: 2000 / 1000 = 2.0 wet density, and with 25 % that gives 2.0 / 1.25 = 1.6
            // dry.
            compactacionClass.setDensidadSeca(compactacionClass.getDensidadHumedad() / ((compactacionClass.getPorcentajeHumedad() / 100) + 1));
            compactacionClass.setNumeroTara(Double.parseDouble(edtNT.getText().toString()));
            // estos valores son para luego facilitar hacer el grafico
            compactacionClass.setVariableX(compactacionClass.getPorcentajeHumedad());
            compactacionClass.setVariableY(compactacionClass.getDensidadSeca());
            //mostranos resultado en un textView


            txtwm.setText(String.valueOf(compactacionClass.getPesoMuestra()));
            txtwhumedo.setText(String.valueOf(compactacionClass.getPesoHumedo()));
            txtws.setText(String.valueOf(compactacionClass.getPesoSeco()));
            txtporcentajew.setText(String.valueOf(compactacionClass.getPorcentajeHumedad()));
            txtyh.setText(String.valueOf(compactacionClass.getDensidadHumedad()));
            txtyd.setText(String.valueOf(compactacionClass.getDensidadSeca()));


            addElement(pos);
            mensajeToast("Datos Cargados Correctamente"+MenuPrincipalActivity.compactacion.size());
        } catch (Exception e) {// try and catch para no crasheo en caso no se llene correctamente el formulario
            mensajeToast("Error : llenar todos los campos");
        }

    }

    /**
     * Linear search by ID, not by index. An empty list returns false.
     */
    private boolean existElement(int elemento) {//true si existe
        for (int i = 0; i < MenuPrincipalActivity.compactacion.size(); i++) {
            if (MenuPrincipalActivity.compactacion.get(i).getID() == elemento) {
                return true;
            }
        }
        return false;
    }

    /**
     * Index of the point with this ID, or where a new one goes: the list is kept in ID order, so
     * once the five points are saved each sits at the index of its ID.
     */
    private int indiceElemento(int elemento) {
        int i = 0;
        while (i < MenuPrincipalActivity.compactacion.size() && MenuPrincipalActivity.compactacion.get(i).getID() < elemento) {
            i++;
        }
        return i;
    }

    private void addElement(int elemento) {
        if (existElement(elemento)) { //reinsertamos la informacion
            MenuPrincipalActivity.compactacion.remove(indiceElemento(elemento));
            MenuPrincipalActivity.compactacion.add(indiceElemento(elemento), compactacionClass);//reemplazamos el elemento en su indice
        } else { //insertamos un nuevo dato a la lista
            MenuPrincipalActivity.compactacion.add(indiceElemento(elemento), compactacionClass);
            MenuPrincipalActivity.BARRA_PROGRESO+=20;
        }
    }

    /**
     * Refills the fields and recomputes the derived values directly on the passed list entry.
     */
    public void cargarNuevosDatos(CompactacionClass compaclass) {
        try { //Mostramos los valores guardados en los campos

            edtWMSC.setText(String.valueOf(compaclass.getPesoMoldeSinCollarin()));
            edtWMSmasMuestra.setText(String.valueOf(compaclass.getPesoMoldeSinCollarinMasMuestra()));
            compaclass.setPesoMuestra((compaclass.getPesoMoldeSinCollarinMasMuestra() - compaclass.getPesoMoldeSinCollarin()));
            edtVC.setText(String.valueOf(compaclass.getVolumenMolde()));
            edtWtara.setText(String.valueOf(compaclass.getPesoTara()));
            edtWTmasWm.setText(String.valueOf(compaclass.getPesoTaraMasHumedo()));
            compaclass.setPesoHumedo((compaclass.getPesoTaraMasHumedo() - compaclass.getPesoTara()));
            edtWtmasWs.setText(String.valueOf(compaclass.getPesoTaraMasSeco()));
            compaclass.setPesoSeco((compaclass.getPesoTaraMasSeco() - compaclass.getPesoTara()));
            compaclass.setPorcentajeHumedad(((compaclass.getPesoHumedo() - compaclass.getPesoSeco()) * 100) / compaclass.getPesoSeco());
            compaclass.setDensidadHumedad(compaclass.getPesoMuestra() / compaclass.getVolumenMolde());
            compaclass.setDensidadSeca(compaclass.getDensidadHumedad() / ((compaclass.getPorcentajeHumedad() / 100) + 1));
            edtNT.setText(String.valueOf(compaclass.getNumeroTara()));
            // estos valores son para luego facilitar hacer el grafico
            compaclass.setVariableX(compaclass.getPorcentajeHumedad());
            compaclass.setVariableY(compaclass.getDensidadSeca());

            //mostranos resultado en un textView

            txtwm.setText(String.valueOf(compaclass.getPesoMuestra()));
            txtwhumedo.setText(String.valueOf(compaclass.getPesoHumedo()));
            txtws.setText(String.valueOf(compaclass.getPesoSeco()));
            txtporcentajew.setText(String.valueOf(compaclass.getPorcentajeHumedad()));
            txtyh.setText(String.valueOf(compaclass.getDensidadHumedad()));
            txtyd.setText(String.valueOf(compaclass.getDensidadSeca()));
            mensajeToast("Datos Recuperados Correctamente");
        } catch (Exception e) {// try and catch para no crasheo en caso no se llene correctamente el formulario
            mensajeToast("Error : llenar todos los campos");
        }
    }
    public void mensajeToast(String info){//Creamos un mensaje toast el cual nos informa por cada accion que se ejecute
        Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks only for empty text. A non-numeric entry passes and is caught by the parse in
     * NuevaAsignacion.
     */
    private boolean InputBoxItIsEmpty(){// false si todos los campos estan llenos
        if(TextUtils.isEmpty(edtWMSC.getText())){
            return true;
        }else if(TextUtils.isEmpty(edtWMSmasMuestra.getText())){
            return true;
        }else if(TextUtils.isEmpty(edtVC.getText())){
            return true;
        }else if(TextUtils.isEmpty(edtWtara.getText())){
            return true;
        }else if(TextUtils.isEmpty(edtWTmasWm.getText())){
            return true;
        }else if(TextUtils.isEmpty(edtWtmasWs.getText())){
            return true;
        }else if(TextUtils.isEmpty(edtNT.getText())){
            return true;
        }
        return false;
    }
}
