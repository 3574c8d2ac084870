/*
 * Contract the AASHTO presenter uses to read input from its screen and report results back.
 */
package com.galvarix.abel.proyectocivil.view.aashto

import com.galvarix.abel.proyectocivil.model.aashto.Aashto

interface AasthoView {
    fun mostrarResultado(aashto: Aashto?)
    fun alertDialogResultadoClasificacion(tipoDeSuelo: String?, indiceDeGrupo: String?)
    fun obtenerDatos():Aashto
    fun mensajeToast(mensaje:String?)
}
