package com.galvarix.abel.proyectocivil.data.repository.SptSondeo

import androidx.room.ColumnInfo

/**
 * sondeoCompletado has a default but is followed by muestrasExtraidas, which has none. A caller
 * that leaves sondeoCompletado out must pass muestrasExtraidas by name.
 */
data class SptSondeo (
            @ColumnInfo(name = "Numero_Sondeo") var nrSondeo: Int,
            @ColumnInfo(name = "Titulo_Sondeo") var tituloSondeo: String,
            @ColumnInfo(name = "Golpes_15") var numeroGolpes15: Int,
            @ColumnInfo(name = "Golpes_30") var numeroGolpes30: Int,
            @ColumnInfo(name = "Golpes_45") var numeroGolpes45: Int,
            @ColumnInfo(name = "Descripcion_Visual") var descripcionVisual: String,
            @ColumnInfo(name = "perfil_20") var perfil20: String,
            @ColumnInfo(name = "perfil_40") var perfil40: String,
            @ColumnInfo(name = "perfil_60") var perfil60: String,
            @ColumnInfo(name = "perfil_80") var perfil80: String,
            @ColumnInfo(name = "perfil_100") var perfil100: String,
            @ColumnInfo(name = "Sondeo_Completado") var sondeoCompletado: Boolean = false,
            @ColumnInfo(name = "muestras_extraidas") var muestrasExtraidas: Int
)
