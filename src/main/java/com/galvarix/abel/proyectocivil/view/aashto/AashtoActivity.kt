/*
 * Collects five soil test values (sieve 10, 40 and 200 passing, liquid and plastic limits), hands
 * them to a presenter for AASHTO classification, and shows the presenter's answers back on screen.
 * onCreate builds an AashtoPresenterImpl with this activity as its view and wires the classify
 * button to onClick. A click reads the fields into an Aashto through obtenerDatos and passes it to
 * the presenter, which reports back through mostrarResultado, alertDialogResultadoClasificacion or
 * mensajeToast. The presenter is created in onCreate, so it exists before any click can reach it.
 */
package com.galvarix.abel.proyectocivil.view.aashto

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.textfield.TextInputEditText
import com.galvarix.abel.proyectocivil.R
import com.galvarix.abel.proyectocivil.Utils
import com.galvarix.abel.proyectocivil.model.aashto.Aashto
import com.galvarix.abel.proyectocivil.presenter.aashto.AashtoPresenter
import com.galvarix.abel.proyectocivil.presenter.aashto.AashtoPresenterImpl

class AashtoActivity : AppCompatActivity(), AasthoView, View.OnClickListener {

    /**
     * Assigned in onCreate; onClick dereferences it with !!, so it must be set before the first
     * click.
     */
    var aashtoPresenter: AashtoPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aashto)
        // The presenter receives this activity as its AasthoView, so its callbacks land in the
        // methods below.
        this.aashtoPresenter = AashtoPresenterImpl(this)
        val btnClasificar: View = findViewById(R.id.btn_clasificar)
        btnClasificar.setOnClickListener(this)
    }

    /**
     * Writes the values back into the same fields obtenerDatos reads, then shows the plastic index
     * from obtenerIndicePlastico rounded to two decimals by Utils.Redondear.
     */
    override fun mostrarResultado(aashto: Aashto?) {
        val edtMalla10: TextInputEditText = findViewById<TextInputEditText>(R.id.edtMalla10)!!
        edtMalla10.setText(aashto?.malla_10.toString())
        val edtMalla40: TextInputEditText = findViewById<TextInputEditText>(R.id.edtMalla40)!!
        edtMalla40.setText(aashto?.malla_40.toString())
        val edtMalla200: TextInputEditText = findViewById<TextInputEditText>(R.id.edtMalla200)!!
        edtMalla200.setText(aashto?.malla_200.toString())
        val edtLimiteLiquido: TextInputEditText = findViewById<TextInputEditText>(R.id.edtLimiteLiquido)!!
        edtLimiteLiquido.setText(aashto?.limite_liquido.toString())
        val edtLimitePlastico : TextInputEditText = findViewById<TextInputEditText>(R.id.edtLimitePlastico)!!
        edtLimitePlastico.setText(aashto?.limite_plastico.toString())
        val tvIndicePlastico: TextView = findViewById<TextView>(R.id.tvIndicePlastico)!!
        // When aashto is null the index falls back to 0.0, so the label shows zero.
        val result: String = String.format("Indice Plástico : %s",Utils.Redondear(aashto?.obtenerIndicePlastico() ?: 0.0, 2))
        tvIndicePlastico.setText(result)
    }
    override fun alertDialogResultadoClasificacion(tipoDeSuelo: String?, indiceDeGrupo: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.Aashto_clasificacion_de_suelo))
        val mensajeIndiceDeGrupo: String = getString(R.string.aashto_indice_grupo)
        // The soil type goes on the first line and the group index label plus its value on the
        // second.
        val message: String = String.format("%s \n%s %s",tipoDeSuelo, mensajeIndiceDeGrupo, indiceDeGrupo )
        builder.setMessage(message)
        builder.create().show()
    }

    override fun obtenerDatos(): Aashto {
        val aashto : Aashto = Aashto()
        try {
            val edtMalla10: TextInputEditText = findViewById<TextInputEditText>(R.id.edtMalla10)!!
            aashto.malla_10 = edtMalla10.text.toString().toDouble()
            val edtMalla40: TextInputEditText = findViewById<TextInputEditText>(R.id.edtMalla40)!!
            aashto.malla_40 = edtMalla40.text.toString().toDouble()
            val edtMalla200: TextInputEditText = findViewById<TextInputEditText>(R.id.edtMalla200)!!
            aashto.malla_200 = edtMalla200.text.toString().toDouble()
            val edtLimiteLiquido: TextInputEditText = findViewById<TextInputEditText>(R.id.edtLimiteLiquido)!!
            aashto.limite_liquido = edtLimiteLiquido.text.toString().toDouble()
            val edtLimitePlastico: TextInputEditText = findViewById<TextInputEditText>(R.id.edtLimitePlastico)!!
            aashto.limite_plastico = edtLimitePlastico.text.toString().toDouble()
        }catch (e : Exception) {
            Toast.makeText(this, getString(R.string.aashto_mensaje_asignar_dato), Toast.LENGTH_SHORT).show()
        }
        return aashto
    }

    override fun mensajeToast(mensaje: String?) {
        Toast.makeText(applicationContext, mensaje, Toast.LENGTH_LONG).show()
    }

    /**
     * Every view registered with this listener triggers a classification, and onCreate registers
     * only btn_clasificar.
     */
    override fun onClick(v: View) {
        val aashto : Aashto = this.obtenerDatos()
        this.aashtoPresenter!!.obtenerDatos(aashto, applicationContext)

    }
}
