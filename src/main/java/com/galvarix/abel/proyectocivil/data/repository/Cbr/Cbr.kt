package com.galvarix.abel.proyectocivil.data.repository.Cbr

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Queries must use the column names, not the property names. A row is keyed by its hour and blow
 * count together.
 */
@Entity(tableName = "cbr", primaryKeys = ["hora", "id_golpes"])
data class Cbr(@ColumnInfo(name = "hora") var hora: Int,
               @ColumnInfo(name = "id_golpes") var idGolpes: Int,
               @ColumnInfo(name = "lectura") var lectura: Double,
               @ColumnInfo(name = "delta_altura") var deltaAltura: Double,
               @ColumnInfo(name = "expansion") var expansion: Double,
               @ColumnInfo(name = "completado") var completado: Boolean)
