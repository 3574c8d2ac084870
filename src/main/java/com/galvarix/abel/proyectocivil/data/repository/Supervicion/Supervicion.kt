/*
 * Room entity for the "supervicion" table, keyed by id_supervicion; each row holds a test name,
 * its planned and completed counts, an integer logo and a color string.
 */
package com.galvarix.abel.proyectocivil.data.repository.Supervicion

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "supervicion")
data class Supervicion(
        @PrimaryKey @ColumnInfo(name = "id_supervicion") var id: Int = 0,
        @ColumnInfo(name = "nombre_ensayo") var nombreEnsayo: String,
        @ColumnInfo(name = "total_ensayos") var totalEnsayos: Int,
        @ColumnInfo(name = "ensayos_realizados") var ensayosRealizados: Int,
        @ColumnInfo(name = "logo") var logo: Int,
        @ColumnInfo(name = "color") var color: String
)
