/*
 * Collects length, base and support-zone width for soft soils and shows the results of a
 * SuelosBlandos model in a dialog. The calculate button runs comprobarCamposVacios. It tests each
 * field with isEmpty and, once all three parse, builds the model with obtenerCampos and passes it
 * to createAlert. The dialog reuses the embankment dialog layout, with its title changed to
 * "Suelos Blandos".
 */
package com.galvarix.abel.proyectocivil.view.reconocimientos_normales

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.galvarix.abel.proyectocivil.R
import com.galvarix.abel.proyectocivil.model.reconocimientos_normales.SuelosBlandos
import kotlinx.android.synthetic.main.activity_suelos_blandos.*
import kotlinx.android.synthetic.main.alert_dialog_terraplenes.view.*

class SuelosBlandosActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suelos_blandos)
        title = "Suelos Blandos"

        btnSuelosBlandoCalcular.setOnClickListener { comprobarCamposVacios() }
    }

    fun comprobarCamposVacios() {
        // Fields are tested in order: length, base, support zone. The first failure shows one
        // generic toast, and the later fields are not examined.
        if(isEmpty(etSuelosBlandosLongitud))
        {
            Toast.makeText(this, "Falta llenar campos", Toast.LENGTH_LONG).show()
        }
        else{
            if(isEmpty(etSuelosBlandosBase))
            {
                Toast.makeText(this, "Falta llenar campos", Toast.LENGTH_LONG).show()
            }
            else{
                if(isEmpty(etSuelosBlandosZonaApoyo))
                {
                    Toast.makeText(this, "Falta llenar campos", Toast.LENGTH_LONG).show()
                }
                else{
                    val suelosBlandos = obtenerCampos()
                    createAlert(suelosBlandos)
                }
            }
        }
    }

    fun obtenerCampos() : SuelosBlandos {
        val suelosBlandos = SuelosBlandos()
        // Each EditText is parsed into the matching model property; a value like "12" becomes
        // 12.0.
        suelosBlandos.longitud = etSuelosBlandosLongitud.text.toString().toDouble()
        suelosBlandos.base = etSuelosBlandosBase.text.toString().toDouble()
        suelosBlandos.anchoZonaApoyo = etSuelosBlandosZonaApoyo.text.toString().toDouble()
        return suelosBlandos
    }

    // Text that does not parse as a number, such as spaces or a lone ".", counts as empty.
    fun isEmpty(editText: EditText) : Boolean{
        return editText.getText().toString().toDoubleOrNull() == null
    }

    fun createAlert(suelosBlandos: SuelosBlandos) {

        val inflater = LayoutInflater.from(this)

        // The embankment dialog layout is reused, so its view IDs carry Terraplenes names even for
        // soft soils.
        val alertDialogView = inflater.inflate(R.layout.alert_dialog_terraplenes, null)

        val dialog = AlertDialog
                .Builder(this)
                .setView(alertDialogView)

        alertDialogView.tvAlertTitulo.text = "Suelos Blandos"
        // The model's sondTransversales, sondLongitudinales and profMinima properties are read
        // only after its inputs have been assigned.
        alertDialogView.tvAlertTerraplenesTransversales.text = "T : ${suelosBlandos.sondTransversales}"
        alertDialogView.tvAlertTerraplenesLongitudinales.text = "L : ${suelosBlandos.sondLongitudinales}"
        alertDialogView.tvAlertTerraplenesProfundidad.text = "Zmin: ${suelosBlandos.profMinima} "


        val alertDialog = dialog.show()

        // This clears the default dialog frame so only the inflated layout is drawn. The close
        // button below dismisses the dialog returned by show().
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        alertDialogView.btnAlertTerraplenesCerrar.setOnClickListener {
            alertDialog.dismiss()
        }

    }
}
