/*
 * Synchronous DAO over the spt table; each call blocks the calling thread until Room finishes.
 */
package com.galvarix.abel.proyectocivil.data.repository.SptSondeo

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao interface SptSondeoDao {
    @Query("SELECT * FROM spt") fun getAll(): List<SptSondeo>

    @Update fun updateSptSondeo(sptSondeo: SptSondeo)

    /**
     * With Room's default conflict strategy, inserting an existing nrSondeo aborts and throws.
     */
    @Insert fun saveSptSondeos(sptSondeos: List<SptSondeo>)

    /**
     * Returns null when no row has this number.
     */
    @Query("SELECT * FROM spt WHERE nr_sondeo = :nrSondeo") fun findSptSondeoByNrSondeo(nrSondeo: Int): SptSondeo?

    @Delete fun delete(sptSondeos: List<SptSondeo>)
}
