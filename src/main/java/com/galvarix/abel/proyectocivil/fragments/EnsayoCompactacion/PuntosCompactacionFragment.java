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
 * Form for the compaction point at index MenuPrincipalActivity.POSICION. It reads and writes the
 * shared MenuPrincipalActivity.compactacion list, where each saved point carries its position as
 * ID.
 */
public class PuntosCompactacionFragment extends Fragment {
    Button btnCalculaAgua, btncalcular;
    public EditText edtWd, edtWMSC, edtWMSmasMuestra, edtVC, edtWTmasWm, edtWtmasWs, edtWtara, edtNT;
    public TextView txth20, txtwm, txtwhumedo, txtws, txtporcentajew, txtyh, txtyd, txtIndice, txtTitulo;
    CompactacionClass compactacionClass;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_puntos_compactacion, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        compactacionClass = new CompactacionClass();
        bindUI(view); //Encontrar paño a los id del xml
        final int position = MenuPrincipalActivity.POSICION;
        //Cargar datos del elemento que reincorporamos su solicitard de indice de posicion
        if(existElement(position)){
            // compactacionClass stays a new object, so calcularAgua never writes into a stored point.
            cargarNuevosDatos(MenuPrincipalActivity.compactacion.get(indiceElemento(position)));
        }
         // This runs after the load above, so mold weight and volume always show point 0's values.
         if(existElement(0)){
             CompactacionClass primerPunto = MenuPrincipalActivity.compactacion.get(0);
             edtWMSC.setText(String.valueOf(primerPunto.getPesoMoldeSinCollarin()));
             edtVC.setText(String.valueOf(primerPunto.getVolumenMolde()));
         }

        //Boton para poder calcular el agua que necesita cada punto
        btnCalculaAgua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Double.parseDouble throws NumberFormatException when edtWd holds no number,
                    // and the catch turns that into a toast.
                    calcularAgua();
                } catch (Exception e) { //Controlamos que no haya errores
                    Toast.makeText(getActivity(), "LLene los espacios vacios", Toast.LENGTH_LONG).show();
                }
            }
        });

        //Boton para llenar un dato en el Array List de Compactacion class
        btncalcular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For a position not yet in the list, the press saves with no check on the fields;
                // addElement adds 20 to the progress bar only when a new point is stored.
                if(!existElement(MenuPrincipalActivity.POSICION)){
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

    /**
     * Water to add to bring the Proctor sample from the representative moisture to the desired
     * one. Example: desired 12, representative 4, sample 3000 gives (12 - 4) * 3000 / 100 = 240. A
     * desired moisture below the representative one gives a negative amount.
     */
    private void calcularAgua() {

        //Asignamos el valor de wd al objeto
        compactacionClass.setContenidoHumedadDeseado(Double.parseDouble(edtWd.getText().toString()));
        //Calculamos la cantidad de agua en gramos para el peso de la muestra proctor
        compactacionClass.setCantidadAguaProbeta(((compactacionClass.getContenidoHumedadDeseado()- MenuPrincipalActivity.Contenido_Humedad_Muestra_Representativa)* MenuPrincipalActivity.Peso_Muestra_Proctor/100));
        //mostranos resultado en un textView
        txth20.setText(String.valueOf(compactacionClass.getCantidadAguaProbeta()));
    }
    private void bindUI(View view) {
        txth20 = view.findViewById(R.id.txt_cantidad_agua_probeta);
        txtwm = view.findViewById(R.id.txt_peso_muestra);
        txtwhumedo = view.findViewById(R.id.txt_peso_suelo_humedo);
        txtws = view.findViewById(R.id.txt_peso_suelo_seco);
        txtporcentajew = view.findViewById(R.id.txt_porcentaje_de_humedad);
        txtyh = view.findViewById(R.id.txt_densidad_humeda);
        txtyd = view.findViewById(R.id.txt_densidad_seca);
        txtIndice = view.findViewById(R.id.txt_indice_porcentaje);
        txtTitulo = view.findViewById(R.id.txt_titulo_punto);


        edtNT = view.findViewById(R.id.edt_numero_tara);
        edtWd = view.findViewById(R.id.edt_cont_humedad_deseado);
        edtWMSC = view.findViewById(R.id.edt_peso_molde_sin_collarin);
        edtWMSmasMuestra = view.findViewById(R.id.edt_peso_molde_sin_collarin_mas_muestra);
        edtVC = view.findViewById(R.id.edt_volumen_molde);
        edtWTmasWm = view.findViewById(R.id.edt_peso_tara_mas_suelo_humedo);
        edtWtmasWs = view.findViewById(R.id.edt_peso_tara_mas_suelo_seco);
        edtWtara = view.findViewById(R.id.edt_peso_tara);

        btnCalculaAgua = view.findViewById(R.id.btn_calcularAgua);
        btncalcular = view.findViewById(R.id.btn_calcular_proctor);



    }

    /**
     * Builds a fresh object so a parse failure midway never alters the stored point. addElement
     * runs last, so the list changes only when every field parsed.
     */
    public void NuevaAsignacion(int pos) {
        try {
            //iniciar el objeto que no tiene nada y asi trabajar con uno aparte de un layout
            compactacionClass = new CompactacionClass();
            compactacionClass.setID(pos);
            //Asignamos el valor de wd al objeto

            compactacionClass.setContenidoHumedadDeseado(Double.parseDouble(edtWd.getText().toString()));
            //Calculamos la cantidad de agua en gramos para el peso de la muestra proctor
            compactacionClass.setCantidadAguaProbeta(((compactacionClass.getContenidoHumedadDeseado()- MenuPrincipalActivity.Contenido_Humedad_Muestra_Representativa)* MenuPrincipalActivity.Peso_Muestra_Proctor/100));

            compactacionClass.setPesoMoldeSinCollarin(Double.parseDouble(edtWMSC.getText().toString()));
            compactacionClass.setPesoMoldeSinCollarinMasMuestra(Double.parseDouble(edtWMSmasMuestra.getText().toString()));
            // Net weights come from gross minus container: mold with sample minus mold here, and
            // tare plus soil minus tare below.
            compactacionClass.setPesoMuestra((compactacionClass.getPesoMoldeSinCollarinMasMuestra() - compactacionClass.getPesoMoldeSinCollarin()));
            compactacionClass.setVolumenMolde(Double.parseDouble(edtVC.getText().toString()));
            compactacionClass.setPesoTara(Double.parseDouble(edtWtara.getText().toString()));
            compactacionClass.setPesoTaraMasHumedo(Double.parseDouble(edtWTmasWm.getText().toString()));
            compactacionClass.setPesoHumedo((compactacionClass.getPesoTaraMasHumedo() - compactacionClass.getPesoTara()));
            compactacionClass.setPesoTaraMasSeco(Double.parseDouble(edtWtmasWs.getText().toString()));
            compactacionClass.setPesoSeco((compactacionClass.getPesoTaraMasSeco() - compactacionClass.getPesoTara()));
            // Moisture % = water / dry soil * 100. Example: wet 125, dry 100 gives (125 - 100) *
            // 100 / 100 = 25. A dry weight of 0 gives Infinity or NaN rather than an exception,
            // since this is double division.
            compactacionClass.setPorcentajeHumedad(((compactacionClass.getPesoHumedo() - compactacionClass.getPesoSeco()) * 100) / compactacionClass.getPesoSeco());
            compactacionClass.setDensidadHumedad(compactacionClass.getPesoMuestra() / compactacionClass.getVolumenMolde());
            // Dry density = wet density / (1 + w/100). Example: 2000 / 1000 = 2.0 wet, and with w
            // = 25 that gives 2.0 / 1.25 = 1.6.
            compactacionClass.setDensidadSeca(compactacionClass.getDensidadHumedad() / ((compactacionClass.getPorcentajeHumedad() / 100) + 1));
            compactacionClass.setNumeroTara(Double.parseDouble(edtNT.getText().toString()));
            // estos valores son para luego facilitar hacer el grafico
            compactacionClass.setVariableX(compactacionClass.getPorcentajeHumedad());
            compactacionClass.setVariableY(compactacionClass.getDensidadSeca());
            //mostranos resultado en un textView

            txth20.setText(String.valueOf(compactacionClass.getCantidadAguaProbeta()));
            txtwm.setText(String.valueOf(compactacionClass.getPesoMuestra()));
            txtwhumedo.setText(String.valueOf(compactacionClass.getPesoHumedo()));
            txtws.setText(String.valueOf(compactacionClass.getPesoSeco()));
            txtporcentajew.setText(String.valueOf(compactacionClass.getPorcentajeHumedad()));
            txtyh.setText(String.valueOf(compactacionClass.getDensidadHumedad()));
            txtyd.setText(String.valueOf(compactacionClass.getDensidadSeca()));


            addElement(pos);
            // The list size is appended so the count after saving is visible.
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
     * Refills the fields from the stored point and recomputes every derived value on that same
     * list entry. The water amount uses the current representative moisture and Proctor sample
     * weight, so it follows any change to those.
     */
    public void cargarNuevosDatos(CompactacionClass compaclass) {
        try { //Mostramos los valores guardados en los campos
            edtWd.setText(String.valueOf(compaclass.getContenidoHumedadDeseado()));
            compaclass.setCantidadAguaProbeta(((compaclass.getContenidoHumedadDeseado()- MenuPrincipalActivity.Contenido_Humedad_Muestra_Representativa)* MenuPrincipalActivity.Peso_Muestra_Proctor/100));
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
            txth20.setText(String.valueOf(compaclass.getCantidadAguaProbeta()));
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
     * Checks only for empty text. Non-numeric text passes here and fails later in the parse inside
     * NuevaAsignacion.
     */
    private boolean InputBoxItIsEmpty(){// false si todos los campos estan llenos
        if(TextUtils.isEmpty(edtWd.getText())){
            return true;
        }else if(TextUtils.isEmpty(edtWMSC.getText())){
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
