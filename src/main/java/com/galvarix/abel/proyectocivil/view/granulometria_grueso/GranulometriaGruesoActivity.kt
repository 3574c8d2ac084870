/*
 * Reads the dry total sample weight from one text field and, once it parses as a number, opens the
 * retained-weight screen with that weight passed as an Intent extra under
 * Constantes.KEY_PESO_MUESTRA_TOTAL. Blank or non-numeric input shows a toast and the screen stays
 * open.
 */
package com.galvarix.abel.proyectocivil.view.granulometria_grueso

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.galvarix.abel.proyectocivil.Constantes
import com.galvarix.abel.proyectocivil.R

class GranulometriaGruesoActivity : AppCompatActivity() {

    var pesoMuestraTotalSeca = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_granulometria_grueso)
        title = "Granulometría Grueso"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        findViewById<Button>(R.id.btnGranulometriaGruesaPesoRetenido).setOnClickListener {
            obtenerCampos()
        }
    }

    fun obtenerCampos() {
        pesoMuestraTotalSeca =
            findViewById<TextInputEditText>(R.id.eTGranulometriaGruesaPesoMuestraSeca).text.toString()
                .toDoubleOrNull() ?: return Toast.makeText(this, "Debe llenar todos los campos", Toast.LENGTH_LONG).show()
        cambiarPantalla()
    }

    private fun cambiarPantalla() {
        val intent = Intent(this, PesoRetenitoGruesoActivity::class.java)
        intent.putExtra(Constantes.KEY_PESO_MUESTRA_TOTAL, pesoMuestraTotalSeca)
        startActivity(intent)

    }

    /**
     * Triggers the back action and reports false to the caller.
     */
    override fun onSupportNavigateUp() =
        false.also { onBackPressed() }

}
