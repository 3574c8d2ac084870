package com.galvarix.abel.proyectocivil.data.repository.Cbr

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Queries must use the column names, not the property names. SQLite matches "completado" to
 * "Completado" because column names ignore case.
 */
@Entity(tableName = "Cbr")
data class Cbr(@ColumnInfo(name = "hora") var hora: Int,
               @ColumnInfo(name = "Numero_Golpes") var idGolpes: Int,
               @ColumnInfo(name = "Lectura") var lectura: Double,
               @ColumnInfo(name = "Delta_Altura") var deltaAltura: Double,
               @ColumnInfo(name = "Expansion") var expansion: Double,
               @ColumnInfo(name = "Completado") var completado: Boolean)
