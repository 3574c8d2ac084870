/*
 * Contract for filling the plastic index, computing the group index and classifying an Aashto
 * object.
 */
package com.galvarix.abel.proyectocivil.model.aashto

import android.content.Context

interface AasthoIntercator {

    fun obtenerDatos(aashto: Aashto)

    fun indiceGrupo(aashto: Aashto): Double

    fun clasificacion(aashto: Aashto, context: Context): String

}
