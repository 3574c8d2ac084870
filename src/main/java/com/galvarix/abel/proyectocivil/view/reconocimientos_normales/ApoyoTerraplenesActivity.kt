/*
 * Collects three numeric inputs for embankment support, validates them and shows the results of an
 * ApoyoTerraplenes model in a custom dialog. Pressing the calculate button runs
 * comprobarCamposVacios. It checks each field with isEmpty. Only when all three parse does it call
 * obtenerCampos to fill the model, then createAlert to display it. The dialog has no positive or
 * negative buttons and closes only through its own close button.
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
import com.galvarix.abel.proyectocivil.model.reconocimientos_normales.ApoyoTerraplenes
import kotlinx.android.synthetic.main.activity_apoyo_terraplenes.*
import kotlinx.android.synthetic.main.alert_dialog_terraplenes.view.*

class ApoyoTerraplenesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apoyo_terraplenes)
        title = "Apoyo Terraplenes"

        btnTerraplenesCalcular.setOnClickListener { comprobarCamposVacios() }
    }

    fun comprobarCamposVacios() {
        // Fields are checked in order: length, maximum height, then support width. The first one
        // that fails shows the same toast and stops, so the user is not told which field is wrong.
        if(isEmpty(etTerraplenesLongitud))
        {
            Toast.makeText(this, "Falta llenar campos", Toast.LENGTH_LONG).show()
        }
        else{
            if(isEmpty(etTerraplenesAlturaMax))
            {
                Toast.makeText(this, "Falta llenar campos", Toast.LENGTH_LONG).show()
            }
            else{
                if(isEmpty(etTerraplenesAnchoZonaApoyo))
                {
                    Toast.makeText(this, "Falta llenar campos", Toast.LENGTH_LONG).show()
                }
                else{
                    val apoyoTerraplenes = obtenerCampos()
                    createAlert(apoyoTerraplenes)
                }
            }
        }
    }

    fun obtenerCampos() : ApoyoTerraplenes {
            val apoyoTerraplenes = ApoyoTerraplenes()
            // The fields are parsed again rather than reusing the values from isEmpty; input such
            // as "3.5" becomes 3.5.
            apoyoTerraplenes.longitud = etTerraplenesLongitud.text.toString().toDouble()
            apoyoTerraplenes.alturaMaximaTerraplenes = etTerraplenesAlturaMax.text.toString().toDouble()
            apoyoTerraplenes.anchoZonaApoyo = etTerraplenesAnchoZonaApoyo.text.toString().toDouble()
        return apoyoTerraplenes
    }

    // True for text that does not parse as a number, so blank or a lone "." counts as empty.
    fun isEmpty(editText: EditText) : Boolean{
        return editText.getText().toString().toDoubleOrNull() == null
    }

    fun createAlert(apoyoTerraplenes: ApoyoTerraplenes) {

        val inflater = LayoutInflater.from(this)

        val alertDialogView = inflater.inflate(R.layout.alert_dialog_terraplenes, null)

        // The Builder is kept so the inflated view's texts can be set before show() creates the
        // dialog.
        val dialog = AlertDialog
                .Builder(this)
                .setView(alertDialogView)

        alertDialogView.tvAlertTitulo.text = "Apoyo Terraplenes"
        // The values are read from the model's sondTransversales, sondLongitudinal and profMinima
        // properties after its three inputs are set.
        alertDialogView.tvAlertTerraplenesTransversales.text = "T : ${apoyoTerraplenes.sondTransversales}"
        alertDialogView.tvAlertTerraplenesLongitudinales.text = "L : ${apoyoTerraplenes.sondLongitudinal}"
        alertDialogView.tvAlertTerraplenesProfundidad.text = "Zmin: ${apoyoTerraplenes.profMinima} "

        // show() both builds and displays the dialog, and returns the AlertDialog instance the
        // close button needs.
        val alertDialog = dialog.show()

        // The window is nullable, hence the safe call. A transparent background stops the default
        // dialog frame from showing around the custom layout.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        alertDialogView.btnAlertTerraplenesCerrar.setOnClickListener {
            alertDialog.dismiss()
        }

        }
}
