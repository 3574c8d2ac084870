/*
 * Shows a list of laboratory tests, each with a target count and a count of tests done, kept in a
 * database table through SupervicionDao and drawn by SupervisionAdapter. onCreate opens the DAO,
 * then refreshData reads every row and hands it to the adapter. If the table is empty, the eleven
 * default rows are seeded first. Clicking a row opens a dialog that edits the row, saves it and
 * then reloads the list. The clear menu item deletes every row, and the reload right after it
 * reseeds the defaults.
 */
package com.galvarix.abel.proyectocivil.view.reconocimientos_normales

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.galvarix.abel.proyectocivil.R
import com.galvarix.abel.proyectocivil.data.ApplicationDatabase
import com.galvarix.abel.proyectocivil.data.repository.Supervicion.Supervicion
import com.galvarix.abel.proyectocivil.data.repository.Supervicion.SupervicionDao
import com.galvarix.abel.proyectocivil.model.reconocimientos_normales.SupervisionAdapter
import com.galvarix.abel.proyectocivil.model.reconocimientos_normales.SupervisionListener

/**
 * Receives row clicks as the adapter's SupervisionListener, since the adapter is built with this
 * activity.
 */
class SupervisionActivity : AppCompatActivity(), SupervisionListener {

    private lateinit var supervisionAdapter: SupervisionAdapter
    /**
     * Holds the rows from the latest refreshData call; it starts empty until onCreate loads it.
     */
    internal var lstSupervision: List<Supervicion> = ArrayList<Supervicion>()
    lateinit var dbSupervicion: SupervicionDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_supervision)
        var appDatabase =
            ApplicationDatabase.getAppDatabase(applicationContext)
        // The !! makes onCreate throw if the database helper returns null, so dbSupervicion is set
        // before any other method uses it.
        dbSupervicion = appDatabase?.supervicionDao()!!

        title = "Supervisión"

        supervisionAdapter = SupervisionAdapter(this)
        // The adapter gets its data here, before it is attached to the RecyclerView a few lines
        // below.
        refreshData()

        val recyclerView: RecyclerView = findViewById(R.id.rvListaSupervicion)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = supervisionAdapter
    }

    /**
     * Reads the whole table; when it has rows they go to the adapter, and when it is empty the
     * defaults are inserted and the read runs again through initialLoad.
     */
    private fun refreshData() {
        lstSupervision = dbSupervicion.getAll()
        if (lstSupervision.size > 0) {
            supervisionAdapter.updateData(lstSupervision)
        } else {
            initialLoad()
        }
    }

    private fun addSupervicion(supervicion: List<Supervicion>) {
        dbSupervicion.saveSuperviones(supervicion)
    }

    /**
     * Inserts the defaults and then re-enters refreshData, which now finds rows and passes them to
     * the adapter.
     */
    private fun initialLoad() {
        addSupervicion(datosSupervicion())
        refreshData()
    }

    /**
     * The table is empty after the delete, so refreshData reseeds the defaults instead of leaving
     * the list blank.
     */
    fun cleanAllSupervicion(){
        showToast("Los registros se eliminaron")
        var all = dbSupervicion.getAll()
        dbSupervicion.delete(all)
        refreshData()
    }

    /**
     * Writes the changed row, then reloads every row from the table, so the list shows the stored
     * values and not only the object that was changed.
     */
    fun updateSupervicion(supervision: Supervicion){
        showToast("Guardado")
        dbSupervicion.updateSupervicion(supervision)
        supervisionAdapter.notifyDataSetChanged()
        refreshData()
    }

    fun showToast(msg: String){
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Builds the seed rows with ids 1 to 11, each with a test name, two counts at zero, an icon
     * and a hex colour string that the dialog later parses.
     */
    fun datosSupervicion(): java.util.ArrayList<Supervicion>{
        var list  = java.util.ArrayList<Supervicion>()
        list.add(Supervicion(1,"SPT",0,0, R.drawable.ic_spt, "#E03928"))
        list.add(Supervicion(2,"Excavación a cielo abierto",0,0,R.drawable.ic_cielo_abierto, "#3554D1"))
        list.add(Supervicion(3,"Contenido de Humedad",0,0,R.drawable.ic_porcentaje_humedad, "#8B16FA"))
        list.add(Supervicion(4,"Granulometría",0,0,R.drawable.ic_tara, "#FC6607"))
        list.add(Supervicion(5,"Granulometría Grueso",0,0,R.drawable.ic_tara, "#E03928"))
        list.add(Supervicion(6,"Limite Líquido",0,0,R.drawable.ic_limite_liquido, "#7BD422"))
        list.add(Supervicion(7,"Limite Plástico",0,0,R.drawable.ic_limite_plastico, "#3554D1"))
        list.add(Supervicion(8,"Clasificación de Suelos AASHTO",0,0,R.drawable.ic_clasificacion_suelo, "#8B16FA"))
        list.add(Supervicion(9,"Proctor",0,0,R.drawable.ic_proctor, "#FC6607"))
        list.add(Supervicion(10,"Cono de Arena",0,0,R.drawable.ic_cono_arena, "#7BD422"))
        list.add(Supervicion(11,"CBR",0,0,R.drawable.ic_registro_expansiones, "#8B16FA"))

        return list

    }

    /**
     * Only the dialog setup runs inside this try, so a bad colour string that Color.parseColor
     * rejects shows the error toast. The click handlers run later, outside this try.
     */
    fun createAlertSupervicion(supervision: Supervicion){
        try {

            // Starts from the saved count, so pressing Aceptar without moving the picker saves the
            // same value again.
            var nuevoValor: Int = supervision.ensayosRealizados
            val mDialogView = LayoutInflater.from(this).inflate(R.layout.alert_supervision, null)
            val mBuilder = AlertDialog.Builder(this).setView(mDialogView)

            mDialogView.findViewById<ImageView>(R.id.ivAlertSupervicion).setImageResource(supervision.logo)
            mDialogView.findViewById<ImageView>(R.id.ivAlertSupervicion).backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(supervision.color))

            mDialogView.findViewById<TextView>(R.id.tvAlertSupervicionTitle).text = supervision.nombreEnsayo

            mDialogView.findViewById<TextInputEditText>(R.id.etAlertSupervicionTotalEnsayos).setText(supervision.totalEnsayos.toString())

            mDialogView.findViewById<NumberPicker>(R.id.npAlertSupervicionEnsayosRealizados).minValue = 0

            // The picker's top value is the target count, so with a target of 0 the only choice is
            // 0.
            mDialogView.findViewById<NumberPicker>(R.id.npAlertSupervicionEnsayosRealizados).maxValue = supervision.totalEnsayos

            mDialogView.findViewById<NumberPicker>(R.id.npAlertSupervicionEnsayosRealizados).wrapSelectorWheel = false

            mDialogView.findViewById<NumberPicker>(R.id.npAlertSupervicionEnsayosRealizados).value = supervision.ensayosRealizados


            mDialogView.findViewById<NumberPicker>(R.id.npAlertSupervicionEnsayosRealizados).setOnValueChangedListener { picker, oldVal, newVal -> nuevoValor = newVal }

            val  mAlertDialog = mBuilder.show()
            mAlertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

            // The check icon saves only the target count typed in the field. A non-numeric or
            // empty entry makes toInt throw, shows the toast and leaves the row as it was. The
            // picker maximum is then set again so the count done stays within the new target.
            mDialogView.findViewById<ImageView>(R.id.ivAlertSupervicionCheck).setOnClickListener {
                try {
                    supervision.totalEnsayos = mDialogView.findViewById<TextInputEditText>(R.id.etAlertSupervicionTotalEnsayos).text.toString().toInt()
                    mDialogView.findViewById<NumberPicker>(R.id.npAlertSupervicionEnsayosRealizados).maxValue = supervision.totalEnsayos
                    updateSupervicion(supervision)
                } catch (ex: Exception) {
                    showToast("Datos Incorrectos")
                }
            }

            // Saves the picker value together with any target already stored on the object, then
            // closes the dialog.
            mDialogView.findViewById<Button>(R.id.btnAlertSupervicionAceptar).setOnClickListener {
                supervision.ensayosRealizados = nuevoValor
                updateSupervicion(supervision)
                mAlertDialog.dismiss()
            }

            mDialogView.findViewById<Button>(R.id.btnAlertSupervicionCancelar).setOnClickListener {
                mAlertDialog.dismiss()
            }



        }catch (ex: Exception){
            showToast("Datos Incorrectos")
        }

    }

    override fun onSupervicionClicked(supervicion: Supervicion, position: Int) {
        createAlertSupervicion(supervicion)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_limpiar, menu)
        return true

    }

    /**
     * A null item fails the id check and is passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        if(item?.itemId == R.id.idMenuLimpiar){
            cleanAllSupervicion()
            return true
        }

        return super.onOptionsItemSelected(item)

    }
}
