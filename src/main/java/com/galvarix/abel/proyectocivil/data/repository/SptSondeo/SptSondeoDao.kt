package com.galvarix.abel.proyectocivil.data.repository.SptSondeo

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao interface SptSondeoDao {
    /**
     * No ORDER BY, so the row order is not guaranteed.
     */
    @Query("SELECT * FROM SptSondeo") fun getAll(): List<SptSondeo>

    @Update fun updateSptSondeo(sptSondeo: SptSondeo)

    @Insert fun saveSptSondeos(sptSondeos: List<SptSondeo>)

    /**
     * If several rows share a Numero_Sondeo, Room returns only the first.
     */
    @Query("SELECT * FROM SptSondeo WHERE Numero_Sondeo = :nrSondeo") fun findSptSondeoByNrSondeo(nrSondeo: Int): SptSondeo

    @Delete fun delete(sptSondeos: List<SptSondeo>)
}
