/*
 * Room DAO for the supervicion table with synchronous, non-suspending read, lookup, bulk insert,
 * update and bulk delete calls.
 */
package com.galvarix.abel.proyectocivil.data.repository.Supervicion

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao interface SupervicionDao {
    @Query("SELECT * FROM supervicion") fun getAll(): List<Supervicion>

    @Update fun updateSupervicion(supervicion: Supervicion)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM supervicion WHERE id_supervicion = :idSupervicion") fun findSupervicionById(idSupervicion: Int): Supervicion?

    @Insert fun saveSuperviones(superviciones: List<Supervicion>)

    /**
     * Rows are matched by primary key, so only the id of each passed object matters.
     */
    @Delete fun delete(superviciones: List<Supervicion>)

}
