/*
 * Room database over the spt, Supervicion and cbr tables, stored in CivilLabsRoom.db and kept as
 * one lazily built instance per process. Callers fetch it through getAppDatabase, then reach each
 * table through its DAO accessor; destroyInstance closes it so the next call rebuilds it.
 * Main-thread queries are allowed, so DAO calls run synchronously wherever they are invoked.
 */
package com.galvarix.abel.proyectocivil.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.galvarix.abel.proyectocivil.data.repository.Cbr.Cbr
import com.galvarix.abel.proyectocivil.data.repository.Cbr.CbrDao
import com.galvarix.abel.proyectocivil.data.repository.SptSondeo.SptSondeo
import com.galvarix.abel.proyectocivil.data.repository.SptSondeo.SptSondeoDao
import com.galvarix.abel.proyectocivil.data.repository.Supervicion.Supervicion
import com.galvarix.abel.proyectocivil.data.repository.Supervicion.SupervicionDao

const val DATABASE_VERSION = 2

@Database(entities = [(SptSondeo::class), (Supervicion::class), (Cbr::class)], version = DATABASE_VERSION)
abstract class ApplicationDatabase : RoomDatabase() {
    companion object {
        private var INSTANCE: ApplicationDatabase? =  null
        @JvmStatic fun getAppDatabase(context: Context): ApplicationDatabase? {
            if (INSTANCE == null) {
                // The application context is used so the cached instance does not hold on to the
                // Activity passed in.
                INSTANCE = Room.databaseBuilder(context.applicationContext, ApplicationDatabase::class.java , "CivilLabsRoom.db").allowMainThreadQueries().build()
            }
            return INSTANCE

        }
        /**
         * The old instance is closed here; the next getAppDatabase builds a new one.
         */
        fun destroyInstance() {
            INSTANCE?.close()
            INSTANCE = null
        }
    }
    abstract fun sptSondeoDao() : SptSondeoDao
    abstract fun supervicionDao() : SupervicionDao
    abstract fun cbrDao() : CbrDao
}
