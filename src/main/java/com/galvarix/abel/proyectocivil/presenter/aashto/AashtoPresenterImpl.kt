/*
 * Passes AASHTO input to an interactor and shows results on the AasthoView. obtenerDatos does the
 * full job. It hands aashto to the interactor, checks the inputs, then shows the filled Aashto and
 * a dialog with the classification and rounded group index. clasificacion and indiceGrupo only
 * call the interactor and discard what it returns.
 */
package com.galvarix.abel.proyectocivil.presenter.aashto

import android.content.Context

import com.galvarix.abel.proyectocivil.R
import com.galvarix.abel.proyectocivil.Utils
import com.galvarix.abel.proyectocivil.model.aashto.Aashto
import com.galvarix.abel.proyectocivil.model.aashto.AasthoInteractorImpl
import com.galvarix.abel.proyectocivil.model.aashto.AasthoIntercator
import com.galvarix.abel.proyectocivil.view.aashto.AasthoView

class AashtoPresenterImpl(private val aasthoView: AasthoView)  : AashtoPresenter{

    /**
     * The interactor is built with this presenter passed in.
     */
    private val aasthoIntercator : AasthoIntercator = AasthoInteractorImpl(this)


    override fun showResultado() {

    }

    override fun obtenerDatos(aashto: Aashto, context: Context) {
        aasthoIntercator.obtenerDatos(aashto)

        // A negative plasticity index or zero malla_10 only shows a warning toast. No result or
        // dialog follows.
        if(aashto.indice_plastico < 0 || aashto.malla_10 == 0.0) {
            aasthoView.mensajeToast( context.getString(R.string.aashto_verifique_indice_plasticidad))
            return
        }

        aasthoView.mostrarResultado(aashto)

        // The group index is rounded to 0 decimals with Utils.Redondear before being shown as
        // text.
        aasthoView.alertDialogResultadoClasificacion(aasthoIntercator.clasificacion(aashto, context), Utils.Redondear(aasthoIntercator.indiceGrupo(aashto) , 0).toString())


    }

    override fun clasificacion(aashto: Aashto, context: Context) {
        aasthoIntercator.clasificacion(aashto , context)
    }

    override fun indiceGrupo(aashto: Aashto) {
        aasthoIntercator.indiceGrupo(aashto)
    }
}
