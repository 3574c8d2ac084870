package com.galvarix.abel.proyectocivil.data.repository.Cbr

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao interface CbrDao {

    /**
     * Only completed rows are returned, grouped by blow count and then by hour.
     */
    @Query("SELECT * FROM Cbr WHERE completado = 1 ORDER BY Cbr.Numero_Golpes ASC, Cbr.hora ASC") fun getAllCbr(): List<Cbr>

    @Update fun updateCbrHora(cbr: Cbr)

    @Insert fun saveCbrHoras(cbrList: List<Cbr>)

    /**
     * Unlike getAllCbr, this also returns rows not yet completed.
     */
    @Query("SELECT * FROM Cbr WHERE Numero_Golpes = :idGolpe ORDER BY hora ASC") fun getCbrByGolpe(idGolpe: Int): List<Cbr>

    @Delete fun deleteCbr(cbrList: List<Cbr>)
}
