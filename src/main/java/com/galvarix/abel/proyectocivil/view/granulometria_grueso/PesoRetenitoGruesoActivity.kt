/*
 * Takes the total sample weight from the launching Intent and reads eight retained weights from
 * text fields. For each sieve it computes the percent retained, the cumulative percent retained
 * and the percent passing, then shows the percent passing on eight ring progress bars. The work
 * runs as one call chain: agregarDatos, calcularPorcentajeRetenido,
 * calcularPorcentajeRetenidoAcumulado, calcularPorcentajeQuePasa, then mostrarPorcentajeQuePasa,
 * each reading fields the step before it set. pesoRetenidos is the shared state, and tapping a
 * ring opens a dialog with that sieve's percent passing once the list holds eight entries.
 */
package com.galvarix.abel.proyectocivil.view.granulometria_grueso

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.galvarix.abel.proyectocivil.Constantes
import com.galvarix.abel.proyectocivil.R
import com.galvarix.abel.proyectocivil.Utils
import com.galvarix.abel.proyectocivil.model.granulometria_grueso.PesoRetenidoGrueso
import io.netopen.hotbitmapgg.library.view.RingProgressBar

class PesoRetenitoGruesoActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Total dry sample weight from the previous screen; each percent retained is a share of it.
     */
    var pesoMuestraTotal = 0.0
    /**
     * One entry per sieve, with index 0 to 7 matching fields and rings A to H; it holds eight
     * entries only after agregarDatos parses every field.
     */
    val pesoRetenidos: MutableList<PesoRetenidoGrueso> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_peso_retenito_grueso)
        title = "Peso Retenido"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Button>(R.id.btn_calcular).setOnClickListener(this)
        findViewById<RingProgressBar>(R.id.rpbTamizA).setOnClickListener(this)
        findViewById<RingProgressBar>(R.id.rpbTamizB).setOnClickListener(this)
        findViewById<RingProgressBar>(R.id.rpbTamizC).setOnClickListener(this)
        findViewById<RingProgressBar>(R.id.rpbTamizD).setOnClickListener(this)
        findViewById<RingProgressBar>(R.id.rpbTamizE).setOnClickListener(this)
        findViewById<RingProgressBar>(R.id.rpbTamizF).setOnClickListener(this)
        findViewById<RingProgressBar>(R.id.rpbTamizG).setOnClickListener(this)
        findViewById<RingProgressBar>(R.id.rpbTamizH).setOnClickListener(this)
        val extras = intent.extras
        if (extras != null) {
            // Bundle.getDouble yields 0.0 when the key is absent, so the total can be zero.
            pesoMuestraTotal = extras.getDouble(Constantes.KEY_PESO_MUESTRA_TOTAL)
        }
    }

    override fun onSupportNavigateUp() =
        false.also { onBackPressed() }

    override fun onClick(v: View?) {
        // A ring tap before a full calculation shows the toast instead of indexing past the end of
        // a shorter list.
        if (v?.id != R.id.btn_calcular && pesoRetenidos.size < 8) return mensajeLlenarCampos()
        when (v?.id) {
            R.id.btn_calcular -> try { agregarDatos() } catch (e: NumberFormatException) { mensajeLlenarCampos() }
            R.id.rpbTamizA -> mostrarAlertDialog(pesoRetenidos[0].porcentajeQuePasa)
            R.id.rpbTamizB -> mostrarAlertDialog(pesoRetenidos[1].porcentajeQuePasa)
            R.id.rpbTamizC -> mostrarAlertDialog(pesoRetenidos[2].porcentajeQuePasa)
            R.id.rpbTamizD -> mostrarAlertDialog(pesoRetenidos[3].porcentajeQuePasa)
            R.id.rpbTamizE -> mostrarAlertDialog(pesoRetenidos[4].porcentajeQuePasa)
            R.id.rpbTamizF -> mostrarAlertDialog(pesoRetenidos[5].porcentajeQuePasa)
            R.id.rpbTamizG -> mostrarAlertDialog(pesoRetenidos[6].porcentajeQuePasa)
            R.id.rpbTamizH -> mostrarAlertDialog(pesoRetenidos[7].porcentajeQuePasa)
        }
    }

    fun agregarDatos() {
        // Clearing first makes each calculation replace the earlier entries instead of appending
        // to them, which keeps index i tied to sieve i.
        pesoRetenidos.clear()
        pesoRetenidos.add(
            PesoRetenidoGrueso(
                findViewById<TextInputEditText>(R.id.etTamizA).text.toString().toDouble()
            )
        )
        pesoRetenidos.add(
            PesoRetenidoGrueso(
                findViewById<TextInputEditText>(R.id.etTamizB).text.toString().toDouble()
            )
        )
        pesoRetenidos.add(
            PesoRetenidoGrueso(
                findViewById<TextInputEditText>(R.id.etTamizC).text.toString().toDouble()
            )
        )
        pesoRetenidos.add(
            PesoRetenidoGrueso(
                findViewById<TextInputEditText>(R.id.etTamizD).text.toString().toDouble()
            )
        )
        pesoRetenidos.add(
            PesoRetenidoGrueso(
                findViewById<TextInputEditText>(R.id.etTamizE).text.toString().toDouble()
            )
        )
        pesoRetenidos.add(
            PesoRetenidoGrueso(
                findViewById<TextInputEditText>(R.id.etTamizF).text.toString().toDouble()
            )
        )
        pesoRetenidos.add(
            PesoRetenidoGrueso(
                findViewById<TextInputEditText>(R.id.etTamizG).text.toString().toDouble()
            )
        )
        pesoRetenidos.add(
            PesoRetenidoGrueso(
                findViewById<TextInputEditText>(R.id.etTamizH).text.toString().toDouble()
            )
        )
        // Starts the chain of percent steps; each step fills a field the next one reads, so their
        // order cannot change.
        calcularPorcentajeRetenido(pesoMuestraTotal)
    }

    private fun mensajeLlenarCampos() {
        Toast.makeText(this, "Debe llenar todos los campos", Toast.LENGTH_LONG).show()
    }

    fun mostrarPorcentajeQuePasa(pesoRetenidos: List<PesoRetenidoGrueso>) {
        // Any exception is swallowed, and bars set before it keep their new values. toInt
        // truncates, so 83.9 percent shows as 83.
        try {
            findViewById<RingProgressBar>(R.id.rpbTamizA).apply {
                progress = pesoRetenidos[0].porcentajeQuePasa.toInt()
            }
            findViewById<RingProgressBar>(R.id.rpbTamizB).apply {
                progress = pesoRetenidos[1].porcentajeQuePasa.toInt()
            }
            findViewById<RingProgressBar>(R.id.rpbTamizC).apply {
                progress = pesoRetenidos[2].porcentajeQuePasa.toInt()
            }
            findViewById<RingProgressBar>(R.id.rpbTamizD).apply {
                progress = pesoRetenidos[3].porcentajeQuePasa.toInt()
            }
            findViewById<RingProgressBar>(R.id.rpbTamizE).apply {
                progress = pesoRetenidos[4].porcentajeQuePasa.toInt()
            }
            findViewById<RingProgressBar>(R.id.rpbTamizF).apply {
                progress = pesoRetenidos[5].porcentajeQuePasa.toInt()
            }
            findViewById<RingProgressBar>(R.id.rpbTamizG).apply {
                progress = pesoRetenidos[6].porcentajeQuePasa.toInt()
            }
            findViewById<RingProgressBar>(R.id.rpbTamizH).apply {
                progress = pesoRetenidos[7].porcentajeQuePasa.toInt()
            }
        } catch (e: Exception) {
        }
    }

    fun mostrarAlertDialog(porcentajeQuePasa: Double) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("Porcentaje Que Pasa")
        // The dialog shows the value passed through Utils.Redondear with 3, followed by a space
        // and a percent sign, while the ring shows only the truncated whole number.
        alertDialog.setMessage(
            String.format(
                "%s %s",
                Utils.Redondear(porcentajeQuePasa, 3),
                "%"
            )
        )
        alertDialog.show()
    }


    fun calcularPorcentajeRetenido(pesoMuestraTotal: Double) {
        for (i in pesoRetenidos.indices) {
            // Example: a total of 5000 and a retained weight of 250 give 250 * 100 / 5000 = 5.0. A
            // zero total gives Infinity or NaN under Double division instead of an exception.
            pesoRetenidos[i].porcentajeRetenido = (pesoRetenidos[i].pesoRetenido * 100) / pesoMuestraTotal
        }
        calcularPorcentajeRetenidoAcumulado()
    }

    fun calcularPorcentajeRetenidoAcumulado() {
        // Cada tamiz suma su porcentaje retenido al acumulado del tamiz anterior
        for (i in pesoRetenidos.indices) {
            // Example: if A retains 5.0 and B retains 12.0, B's cumulative value is 5.0 + 12.0 =
            // 17.0. Index 0 has no predecessor and takes its own value.
            pesoRetenidos[i].porcentajeRetenidoAcumulado =
                if (i == 0) pesoRetenidos[i].porcentajeRetenido else (pesoRetenidos[i].porcentajeRetenido + pesoRetenidos[i - 1].porcentajeRetenidoAcumulado)
        }
        calcularPorcentajeQuePasa()
    }

    fun calcularPorcentajeQuePasa() {
        for(i in pesoRetenidos.indices){
            // Example: a cumulative 17.0 gives 100 - 17.0 = 83.0 passing. Retained weights that
            // add up to more than the total give negative values.
            pesoRetenidos[i].porcentajeQuePasa = 100-pesoRetenidos[i].porcentajeRetenidoAcumulado
        }
        mostrarPorcentajeQuePasa(pesoRetenidos)
    }
}
