/*
 * Room entity for the spt table, one row per sondeo, keyed by nrSondeo, which the caller supplies
 * rather than Room generating it. A row holds the blow counts for the 15, 30 and 45 intervals, a
 * visual description, five profile texts for 20 to 100, a completion flag and the number of
 * samples taken.
 */
package com.galvarix.abel.proyectocivil.data.repository.SptSondeo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only sondeoCompletado has a default, false; since muestrasExtraidas follows it, Kotlin callers
 * must use named arguments to skip the flag.
 */
@Entity(tableName = "spt")
data class SptSondeo (
            @PrimaryKey @ColumnInfo(name = "nr_sondeo") var nrSondeo: Int,
            @ColumnInfo(name = "titulo_sondeo") var tituloSondeo: String,
            @ColumnInfo(name = "numero_golpes_15") var numeroGolpes15: Int,
            @ColumnInfo(name = "numero_golpes_30") var numeroGolpes30: Int,
            @ColumnInfo(name = "numero_golpes_45") var numeroGolpes45: Int,
            @ColumnInfo(name = "descripcion_visual") var descripcionVisual: String,
            @ColumnInfo(name = "perfil_20") var perfil20: String,
            @ColumnInfo(name = "perfil_40") var perfil40: String,
            @ColumnInfo(name = "perfil_60") var perfil60: String,
            @ColumnInfo(name = "perfil_80") var perfil80: String,
            @ColumnInfo(name = "perfil_100") var perfil100: String,
            @ColumnInfo(name = "sondeo_completado") var sondeoCompletado: Boolean = false,
            @ColumnInfo(name = "muestras_extraidas") var muestrasExtraidas: Int
)
