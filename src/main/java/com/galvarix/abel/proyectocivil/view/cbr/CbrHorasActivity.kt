/*
 * Shows and edits the CBR expansion readings of one golpe, whose id comes from the launching
 * intent. onCreate loads that golpe's rows through CbrDao. If there are none, it builds and saves
 * a fixed set of nine blank rows; otherwise it restores the initial height saved in shared
 * preferences under the golpe id. The height button opens a numeric dialog that stores a new
 * initial height. A row click arrives through onCbrGolpesClicked and opens a second dialog that
 * turns a height change into an expansion percentage and writes the row back. A row can only be
 * calculated after an initial height has been set in this screen or restored.
 */
package com.galvarix.abel.proyectocivil.view.cbr

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.galvarix.abel.proyectocivil.R
import com.galvarix.abel.proyectocivil.Utils
import com.galvarix.abel.proyectocivil.data.ApplicationDatabase
import com.galvarix.abel.proyectocivil.data.repository.Cbr.Cbr
import com.galvarix.abel.proyectocivil.data.repository.Cbr.CbrDao

class CbrHorasActivity : AppCompatActivity() , CbrHoraListener{
    lateinit var cbrHoraAdapter: CbrHoraAdapter
    var cbrList: List<Cbr>? = null
    var dbCbr: CbrDao? = null
    /**
     * Null until the user enters a height or a saved one is restored; the expansion step depends
     * on it being set.
     */
    var alturaInicial: Double? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cbr_golpes)

        dbCbr = ApplicationDatabase.getAppDatabase(applicationContext)?.cbrDao()
        cbrHoraAdapter = CbrHoraAdapter(this)
        var idGolpe = 0
        val extras = intent.extras
         if (extras != null) {
             // Bundle.getInt returns 0 when the key is missing, so a missing extra behaves like
             // golpe 0.
             idGolpe = extras.getInt("id_golpe")
             title = String.format("%s Golpes ", idGolpe)
         }
        val rv = findViewById<RecyclerView>(R.id.rvCbrHora)
        rv.layoutManager = LinearLayoutManager(this.applicationContext, RecyclerView.VERTICAL, false)
        rv.adapter = cbrHoraAdapter
        // If the database or its DAO is null, cbrList is null, its size counts as 0 and a fresh
        // list is built.
        cbrList = dbCbr?.getCbrByGolpe(idGolpe)
        // The initial height is loaded only for a golpe whose rows already exist. A new golpe
        // has none until the user sets one.
        if((cbrList?.size ?: 0) > 0){
            cbrHoraAdapter.updateData(cbrList!!)
            cargarAlturaInicial(idGolpe)
        }
        else
            cbrHoraAdapter.updateData(crearListaCbrHoras(idGolpe))
        findViewById<Button>(R.id.btnCbrGolpesAlturaInicial).setOnClickListener {
            mostrarAlertDialog(idGolpe)
        }

    }

    /**
     * Builds nine rows for the golpe with the integer keys 0, 1, 2, 4, 8, 16, 32, 64 and 96, all
     * numbers zero and the flag false, then saves them. Calling it again for the same golpe saves
     * a second set.
     */
    fun crearListaCbrHoras(idGolpe : Int): List<Cbr>{
        val listCbrHoras = mutableListOf<Cbr>()

        listCbrHoras.add(Cbr(0, idGolpe, 0.0, 0.0, 0.0, false ))
        listCbrHoras.add(Cbr(1, idGolpe, 0.0, 0.0, 0.0, false))
        listCbrHoras.add(Cbr(2, idGolpe, 0.0, 0.0, 0.0, false))
        listCbrHoras.add(Cbr(4, idGolpe, 0.0, 0.0, 0.0, false))
        listCbrHoras.add(Cbr(8, idGolpe, 0.0, 0.0, 0.0, false))
        listCbrHoras.add(Cbr(16, idGolpe, 0.0, 0.0, 0.0, false))
        listCbrHoras.add(Cbr(32, idGolpe, 0.0, 0.0, 0.0, false))
        listCbrHoras.add(Cbr(64, idGolpe, 0.0, 0.0, 0.0, false))
        listCbrHoras.add(Cbr(96, idGolpe, 0.0, 0.0, 0.0, false))
        // Saving does nothing when dbCbr is null, but the list is still returned and shown.
        dbCbr?.saveCbrHoras(listCbrHoras)
        return listCbrHoras
    }

    fun asignarAlturaInicial(result: Double, idGolpe: Int){
        alturaInicial = result
        // La altura inicial se guarda por golpe, usando el id del golpe como clave
        Utils.saveStringInSharePreferences(this, idGolpe.toString(), alturaInicial.toString())
        // The button label is rebuilt from the Double, so 125 shows as "Altura Inicial : 125.0".
        findViewById<Button>(R.id.btnCbrGolpesAlturaInicial).text = "Altura Inicial : " + alturaInicial
    }

    fun cargarAlturaInicial(idGolpe: Int){
        // If no height was ever saved for this golpe, alturaInicial stays unset and the button keeps
        // its text.
        val result = Utils.LoadStringOfSharePreferences(this, idGolpe.toString(), "")
        alturaInicial = result?.toDoubleOrNull() ?: return
        findViewById<Button>(R.id.btnCbrGolpesAlturaInicial).text = "Altura Inicial : " + alturaInicial
    }

    private fun mostrarAlertDialog(idGolpe: Int){
        val alertDialog : AlertDialog.Builder = AlertDialog.Builder(this)
        val editText = EditText(this)
        // The flags allow only digits and a decimal point, so negative heights cannot be typed.
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        alertDialog.setTitle("Altura Inicial")
        alertDialog.setView(editText)

        alertDialog.setPositiveButton("Aceptar") { dialog, which ->

            try {
                val result: Double = editText.text.toString().toDouble()
                asignarAlturaInicial(result, idGolpe)

            } catch (e: Exception) {
                Toast.makeText(this, "Debe Insertar Números", Toast.LENGTH_LONG).show()
            }
        }
        alertDialog.setNegativeButton("Cancelar") { d, a -> }
        alertDialog.show()
    }

    override fun onCbrGolpesClicked(cbrHora : Cbr, position: Int) {
        alertDialogCbrHora(cbrHora)
    }

    fun alertDialogCbrHora(cbrHora : Cbr){
        val mDialogView = LayoutInflater.from(this).inflate(R.layout.alert_cbr , null)

        val mBuilder = AlertDialog.Builder(this).setView(mDialogView)


        // Only rows already calculated get their stored values as prefills; new rows open with
        // empty fields.
        if (cbrHora.completado) {
            mDialogView.findViewById<TextInputEditText>(R.id.etCbrLectura).setText(cbrHora.lectura.toString())
            mDialogView.findViewById<TextInputEditText>(R.id.etCbrAltura).setText(cbrHora.deltaAltura.toString())
            mDialogView.findViewById<TextView>(R.id.tvCbrExpansion).text = "Expansión : " + Utils.Redondear(cbrHora.expansion, 3) + " %"
        }
        mDialogView.findViewById<TextView>(R.id.tvCbrHora).text = "Hora " + cbrHora.hora.toString()
        val  mAlertDialog = mBuilder.show()

        // The window exists once show() has run; its default background is replaced with a
        // transparent one.
        mAlertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        mDialogView.findViewById<Button>(R.id.btnCbrCalcular).setOnClickListener {

            try {

            val lectura : Double = mDialogView.findViewById<TextInputEditText>(R.id.etCbrLectura).text?.toString()?.toDouble() ?: 0.0
            // The row is changed before the division below. If that division fails, the object
            // keeps the new reading but is not saved.
            cbrHora.lectura = lectura

            val deltaAltura : Double = mDialogView.findViewById<TextInputEditText>(R.id.etCbrAltura).text?.toString()?.toDouble() ?: 0.0
            cbrHora.deltaAltura = deltaAltura

            // Expansion is the height change as a percentage of the initial height, for example
            // 0.5 / 125 * 100 = 0.4 %. An unset alturaInicial throws, so the catch below shows its
            // toast and the row is not saved.
            cbrHora.expansion = (cbrHora.deltaAltura / alturaInicial!! ) * 100
            // Setting this flag makes the next opening of this row prefill its fields.
            cbrHora.completado= true

            mDialogView.findViewById<TextView>(R.id.tvCbrExpansion).text =
                "Expansión : " + Utils.Redondear(cbrHora.expansion, 3) + " %"

            dbCbr?.updateCbrHora(cbrHora)

            // Refreshes the whole list so the adapter redraws its rows with the values just set on
            // cbrHora.
            cbrHoraAdapter.notifyDataSetChanged()
            } catch (e: Exception){
                Toast.makeText(this,"Error al ingresar los datos", Toast.LENGTH_SHORT).show()
            }

        }
        // Calculating does not close the dialog, so several values can be tried before closing.
        mDialogView.findViewById<Button>(R.id.btnCbrCerrar).setOnClickListener {

            mAlertDialog.dismiss()
        }
    }
}
