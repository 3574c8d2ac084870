/*
 * Delegates each calculation to the Aashto object. obtenerDatos writes the plastic index into the
 * object, and clasificacion relies on that stored value, so obtenerDatos must run first.
 */
package com.galvarix.abel.proyectocivil.model.aashto

import android.content.Context
import android.text.TextUtils

import com.galvarix.abel.proyectocivil.R
import com.galvarix.abel.proyectocivil.presenter.aashto.AashtoPresenter

class AasthoInteractorImpl(private val aashtoPresenter: AashtoPresenter) : AasthoIntercator {

    override fun obtenerDatos(aashto: Aashto) {
        aashto.indice_plastico = aashto.obtenerIndicePlastico()
    }

    override fun indiceGrupo(aashto: Aashto): Double {
        return aashto.indiceDeGrupo()
    }

    override fun clasificacion(aashto: Aashto, context: Context): String {
        var clasificacion = aashto.clasificacion();

        // Replaces an empty classification with a localized message.
        if (TextUtils.isEmpty(clasificacion)){
            clasificacion = context.getString(R.string.aashto__mensaje_no_se_encontro_clasificacion)
        }

        return clasificacion
    }

}
