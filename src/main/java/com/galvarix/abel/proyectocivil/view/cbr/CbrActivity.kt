/*
 * Hub screen for CBR mold expansion records. It keeps a deformimeter calibration in shared
 * preferences, opens CbrHorasActivity for the 12, 25 or 56 blow sets, deletes every stored Cbr
 * row, and builds a PDF report. Each click first saves the calibration field, then dispatches on
 * the button id. The report reads initial heights from shared preferences under the keys "12",
 * "25" and "56", and reads each blow count's Cbr rows from CbrDao. It writes them through
 * TemplatePDF in a fixed order: calibration, heights, then one table per blow count.
 */
package com.galvarix.abel.proyectocivil.view.cbr

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.textfield.TextInputEditText
import com.galvarix.abel.proyectocivil.R
import com.galvarix.abel.proyectocivil.Utils
import com.galvarix.abel.proyectocivil.clases.TemplatePDF
import com.galvarix.abel.proyectocivil.data.ApplicationDatabase
import com.galvarix.abel.proyectocivil.data.repository.Cbr.Cbr
import com.galvarix.abel.proyectocivil.data.repository.Cbr.CbrDao

class CbrActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Null when getAppDatabase returns null. Every use goes through ?., so DAO calls are skipped
     * rather than throwing.
     */
    var cbrDao: CbrDao? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cbr)

        val db = ApplicationDatabase.getAppDatabase(applicationContext)
        cbrDao = db?.cbrDao()

        title = "Registro de Expansión"

        findViewById<Button>(R.id.btnReporte).setOnClickListener(this)
        findViewById<Button>(R.id.btnBorrarCbr).setOnClickListener(this)
        findViewById<Button>(R.id.btnCbr12).setOnClickListener(this)
        findViewById<Button>(R.id.btnCbr25).setOnClickListener(this)
        findViewById<Button>(R.id.btnCbr56).setOnClickListener(this)
        // Prefills the field with the saved calibration, or an empty string if none was ever
        // stored.
        findViewById<TextInputEditText>(R.id.etCalibracionDeformimetro).setText(leerCalibracionDeformimetro())
    }

    /**
     * Uses the same "CalibracionDeformimetro" key that almacenarCalibracionDeformimetro writes,
     * with "" as the default.
     */
    private fun leerCalibracionDeformimetro() : String? {
        return Utils.LoadStringOfSharePreferences(this, "CalibracionDeformimetro", "")
    }

    private fun almacenarCalibracionDeformimetro() {
        val etCalibracionDeformimetro   = findViewById<TextInputEditText>(R.id.etCalibracionDeformimetro)
        val calibracion: String         = etCalibracionDeformimetro.text.toString()
        Utils.saveStringInSharePreferences(this, "CalibracionDeformimetro", calibracion)
    }


    override fun onClick(v: View?) {
        // Runs first on every click, including the navigation buttons, so the typed calibration is
        // saved before leaving the screen and before the report reads it.
        almacenarCalibracionDeformimetro()
        // Any id not matched here does nothing beyond the calibration save above.
        when(v?.id) {
            R.id.btnCbr12 -> changeActivity(12)
            R.id.btnCbr25 -> changeActivity(25)
            R.id.btnCbr56 -> changeActivity(56)
            R.id.btnBorrarCbr -> {
                // Loads every row through a fresh database lookup, then deletes them through
                // cbrDao. The toast appears whenever the list is non-null, including when it is
                // empty.
                val cbrHoras = ApplicationDatabase.getAppDatabase(applicationContext)?.cbrDao()?.getAllCbr()

                if(cbrHoras != null) {
                    cbrDao?.deleteCbr(cbrHoras)
                    Toast.makeText(this, "Datos Borrados Correctamente", Toast.LENGTH_SHORT).show()
                }
            }
            // The report is built only when Utils.hasPermission returns true; otherwise the click
            // has no further effect.
            R.id.btnReporte -> if(Utils.hasPermission(this)) {generarReporteCbr()}
        }
    }

    /**
     * Sends the blow count as the "id_golpe" extra; for example, btnCbr25 passes 25.
     */
    fun changeActivity(idGolpe: Int) {
        val changeActivity= Intent(this, CbrHorasActivity::class.java )
        changeActivity.putExtra("id_golpe", idGolpe)
        startActivity(changeActivity)
    }

    /**
     * Any exception while building the report is caught and turned into a single toast asking the
     * user to fill in all data.
     */
    fun generarReporteCbr() {
        try {
            val altura12 = Utils.LoadStringOfSharePreferences(this, "12", "")
            val altura25 = Utils.LoadStringOfSharePreferences(this, "25", "")
            val altura56 = Utils.LoadStringOfSharePreferences(this, "56", "")

            val templatePdf = TemplatePDF(this)
            templatePdf.openDocument("cbr")
            templatePdf.addTitle("Registro De Expansión De Moldes Para CBR",
                "Memoria de Cálculo",
                Utils.obtenerFechaActual())
            val deformimetro : String = String.format("Deformímetro %s mm. ", leerCalibracionDeformimetro())
            templatePdf.addParagraph(deformimetro)
            val altura12FormatText : String = String.format("Altura Inicial 12 golpes : %s ",Utils.Redondear(altura12!!.toDouble(),3))
            templatePdf.addParagraph(altura12FormatText)
            val altura25FormatText : String = String.format("Altura Inicial 25 golpes : %s ",Utils.Redondear(altura25!!.toDouble(),3))
            templatePdf.addParagraph(altura25FormatText)
            val altura56FormatText : String = String.format("Altura Inicial 56 golpes : %s ",Utils.Redondear(altura56!!.toDouble(),3))
            templatePdf.addParagraph(altura56FormatText)

            // Each blow count gets a heading paragraph followed by its table, always in the order
            // 12, 25, 56.
            val listaCbr12 = cbrDao?.getCbrByGolpe(12)
            val textoListaCbr12 = String.format("%s Golpes", "12")
            templatePdf.addParagraph(textoListaCbr12)
            templatePdf.createTableCbr(listaCbr12 as ArrayList<Cbr>?)

            val listaCbr25 = cbrDao?.getCbrByGolpe(25)
            val textoListaCbr25 = String.format("%s Golpes", "25")
            templatePdf.addParagraph(textoListaCbr25)
            templatePdf.createTableCbr(listaCbr25 as ArrayList<Cbr>?)


            val listaCbr56 = cbrDao?.getCbrByGolpe(56)
            val textoListaCbr56 = String.format("%s Golpes", "56")
            templatePdf.addParagraph(textoListaCbr56)
            templatePdf.createTableCbr(listaCbr56 as ArrayList<Cbr>?)

            templatePdf.closeDocument()
            // The viewer is opened only after the document has been closed, once every section is
            // written.
            templatePdf.appViewPdf(this)
        } catch (e : Exception) {
            Toast.makeText(this, "Revise que llenó todos los datos", Toast.LENGTH_LONG).show()
        }


    }
}
