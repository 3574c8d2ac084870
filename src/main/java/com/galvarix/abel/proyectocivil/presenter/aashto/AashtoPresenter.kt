/*
 * Declares calls to take AASHTO inputs, classify the soil, compute its group index and show a
 * result.
 */
package com.galvarix.abel.proyectocivil.presenter.aashto

import android.content.Context

import com.galvarix.abel.proyectocivil.model.aashto.Aashto

interface AashtoPresenter {
    fun obtenerDatos(aashto: Aashto, context: Context)
    fun clasificacion(aashto: Aashto, context: Context)
    fun indiceGrupo(aashto: Aashto)

    fun showResultado()
}
