package com.galvarix.abel.proyectocivil.data.repository.Cbr

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao interface CbrDao {

    /**
     * Every row, completed or not, grouped by blow count and then by hour. Deleting this list
     * empties the table.
     */
    @Query("SELECT * FROM cbr ORDER BY cbr.id_golpes ASC, cbr.hora ASC") fun getAllCbr(): List<Cbr>

    @Update fun updateCbrHora(cbr: Cbr)

    @Insert fun saveCbrHoras(cbrList: List<Cbr>)

    /**
     * Like getAllCbr, this also returns rows not yet completed.
     */
    @Query("SELECT * FROM cbr WHERE id_golpes = :idGolpe ORDER BY hora ASC") fun getCbrByGolpe(idGolpe: Int): List<Cbr>

    @Delete fun deleteCbr(cbrList: List<Cbr>)
}
