/*
 * Backs ApplicationDatabase with a concrete Room database holding three tables: supervicion, spt
 * and cbr. When the framework opens the SQLite file, the open callback either creates the tables
 * or checks their actual shape against the expected columns before the database is used. It can
 * also drop the tables, and it notifies registered callbacks at each of these points. A change
 * tracker watches the same three tables, and three DAO instances are created on first request and
 * shared by all later callers. clearAllTables empties every table in one transaction and then
 * compacts the file.
 */
package com.galvarix.abel.proyectocivil.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galvarix.abel.proyectocivil.data.repository.Cbr.CbrDao;
import com.galvarix.abel.proyectocivil.data.repository.Cbr.CbrDao_Impl;
import com.galvarix.abel.proyectocivil.data.repository.SptSondeo.SptSondeoDao;
import com.galvarix.abel.proyectocivil.data.repository.SptSondeo.SptSondeoDao_Impl;
import com.galvarix.abel.proyectocivil.data.repository.Supervicion.SupervicionDao;
import com.galvarix.abel.proyectocivil.data.repository.Supervicion.SupervicionDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicationDatabase_Impl extends ApplicationDatabase {
  // The three DAO fields are volatile because the accessors below read them without a lock; a
  // thread that sees a non-null value also sees a fully constructed DAO.
  private volatile SptSondeoDao _sptSondeoDao;

  private volatile SupervicionDao _supervicionDao;

  private volatile CbrDao _cbrDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the first hash string after the delegate with the one stored in
    // room_master_table to detect a schema mismatch; the second is the legacy hash Room also
    // accepts. The delegate's number is the schema version checked against the stored file
    // version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `supervicion` (`id_supervicion` INTEGER NOT NULL, `nombre_ensayo` TEXT NOT NULL, `total_ensayos` INTEGER NOT NULL, `ensayos_realizados` INTEGER NOT NULL, `logo` INTEGER NOT NULL, `color` TEXT NOT NULL, PRIMARY KEY(`id_supervicion`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `spt` (`nr_sondeo` INTEGER NOT NULL, `titulo_sondeo` TEXT NOT NULL, `numero_golpes_15` INTEGER NOT NULL, `numero_golpes_30` INTEGER NOT NULL, `numero_golpes_45` INTEGER NOT NULL, `descripcion_visual` TEXT NOT NULL, `perfil_20` TEXT NOT NULL, `perfil_40` TEXT NOT NULL, `perfil_60` TEXT NOT NULL, `perfil_80` TEXT NOT NULL, `perfil_100` TEXT NOT NULL, `sondeo_completado` INTEGER NOT NULL, `muestras_extraidas` INTEGER NOT NULL, PRIMARY KEY(`nr_sondeo`))");
        // cbr uses a composite primary key, so a row is unique only by the pair (hora, id_golpes);
        // rows (1, 10) and (1, 25) can coexist, but a second (1, 10) conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cbr` (`hora` INTEGER NOT NULL, `id_golpes` INTEGER NOT NULL, `lectura` REAL NOT NULL, `delta_altura` REAL NOT NULL, `expansion` REAL NOT NULL, `completado` INTEGER NOT NULL, PRIMARY KEY(`hora`, `id_golpes`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row here, so running this again
        // overwrites the stored hash instead of adding another row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f6fa871f3ba7afcf4b0af5cb411dce4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data tables are dropped; room_master_table stays and is rewritten when the
        // tables are created again.
        _db.execSQL("DROP TABLE IF EXISTS `supervicion`");
        _db.execSQL("DROP TABLE IF EXISTS `spt`");
        _db.execSQL("DROP TABLE IF EXISTS `cbr`");
        // Callbacks learn of the drop after all three tables are gone, so they can react to the
        // lost data.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised and before the callbacks run,
        // since both work through the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers so they do not fire while a migration alters
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, the expected layout is built and compared with TableInfo.read from the
      // live file. The first mismatch returns a failure naming the entity with the expected and
      // found layouts, and the remaining tables are not checked. In each Column, true means NOT
      // NULL, and the integer is the column's place in the primary key, with 0 meaning it is not
      // part of the key.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSupervicion = new HashMap<String, TableInfo.Column>(6);
        _columnsSupervicion.put("id_supervicion", new TableInfo.Column("id_supervicion", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupervicion.put("nombre_ensayo", new TableInfo.Column("nombre_ensayo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupervicion.put("total_ensayos", new TableInfo.Column("total_ensayos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupervicion.put("ensayos_realizados", new TableInfo.Column("ensayos_realizados", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupervicion.put("logo", new TableInfo.Column("logo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupervicion.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the expected table declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupervicion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSupervicion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupervicion = new TableInfo("supervicion", _columnsSupervicion, _foreignKeysSupervicion, _indicesSupervicion);
        final TableInfo _existingSupervicion = TableInfo.read(_db, "supervicion");
        if (! _infoSupervicion.equals(_existingSupervicion)) {
          return new RoomOpenHelper.ValidationResult(false, "supervicion(com.galvarix.abel.proyectocivil.data.repository.Supervicion.Supervicion).\n"
                  + " Expected:\n" + _infoSupervicion + "\n"
                  + " Found:\n" + _existingSupervicion);
        }
        final HashMap<String, TableInfo.Column> _columnsSpt = new HashMap<String, TableInfo.Column>(13);
        _columnsSpt.put("nr_sondeo", new TableInfo.Column("nr_sondeo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpt.put("titulo_sondeo", new TableInfo.Column("titulo_sondeo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpt.put("numero_golpes_15", new TableInfo.Column("numero_golpes_15", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpt.put("numero_golpes_30", new TableInfo.Column("numero_golpes_30", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpt.put("numero_golpes_45", new TableInfo.Column("numero_golpes_45", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpt.put("descripcion_visual", new TableInfo.Column("descripcion_visual", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpt.put("perfil_20", new TableInfo.Column("perfil_20", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpt.put("perfil_40", new TableInfo.Column("perfil_40", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpt.put("perfil_60", new TableInfo.Column("perfil_60", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpt.put("perfil_80", new TableInfo.Column("perfil_80", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpt.put("perfil_100", new TableInfo.Column("perfil_100", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpt.put("sondeo_completado", new TableInfo.Column("sondeo_completado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpt.put("muestras_extraidas", new TableInfo.Column("muestras_extraidas", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpt = new TableInfo("spt", _columnsSpt, _foreignKeysSpt, _indicesSpt);
        final TableInfo _existingSpt = TableInfo.read(_db, "spt");
        if (! _infoSpt.equals(_existingSpt)) {
          return new RoomOpenHelper.ValidationResult(false, "spt(com.galvarix.abel.proyectocivil.data.repository.SptSondeo.SptSondeo).\n"
                  + " Expected:\n" + _infoSpt + "\n"
                  + " Found:\n" + _existingSpt);
        }
        final HashMap<String, TableInfo.Column> _columnsCbr = new HashMap<String, TableInfo.Column>(6);
        _columnsCbr.put("hora", new TableInfo.Column("hora", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 after hora's 1 records the order of the composite key, matching PRIMARY
        // KEY(`hora`, `id_golpes`).
        _columnsCbr.put("id_golpes", new TableInfo.Column("id_golpes", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbr.put("lectura", new TableInfo.Column("lectura", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbr.put("delta_altura", new TableInfo.Column("delta_altura", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbr.put("expansion", new TableInfo.Column("expansion", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbr.put("completado", new TableInfo.Column("completado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCbr = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCbr = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCbr = new TableInfo("cbr", _columnsCbr, _foreignKeysCbr, _indicesCbr);
        final TableInfo _existingCbr = TableInfo.read(_db, "cbr");
        if (! _infoCbr.equals(_existingCbr)) {
          return new RoomOpenHelper.ValidationResult(false, "cbr(com.galvarix.abel.proyectocivil.data.repository.Cbr.Cbr).\n"
                  + " Expected:\n" + _infoCbr + "\n"
                  + " Found:\n" + _existingCbr);
        }
        // Reached only when all three tables match, which lets the open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8f6fa871f3ba7afcf4b0af5cb411dce4", "31492688c03653efd0a69a49f2a68c5b");
    // The helper gets the context and file name from Room's configuration and the callback above;
    // the factory decides which concrete helper implementation is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty and the tracker watches just
    // the three named tables for writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "supervicion","spt","cbr");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries,
    // because deleting and vacuuming can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction; if any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `supervicion`");
      _db.execSQL("DELETE FROM `spt`");
      _db.execSQL("DELETE FROM `cbr`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so even after a failed delete the write-ahead log is checkpointed fully
      // into the main file; the returned cursor is closed at once because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // enclosing one and endTransaction only ended the nested level.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SptSondeoDao sptSondeoDao() {
    // Fast path with no lock: after the first creation every call returns the same instance.
    if (_sptSondeoDao != null) {
      return _sptSondeoDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check create only
        // one SptSondeoDao_Impl.
        if(_sptSondeoDao == null) {
          _sptSondeoDao = new SptSondeoDao_Impl(this);
        }
        return _sptSondeoDao;
      }
    }
  }

  @Override
  public SupervicionDao supervicionDao() {
    // Same lazy, lock-guarded pattern as sptSondeoDao, locking on this database instance.
    if (_supervicionDao != null) {
      return _supervicionDao;
    } else {
      synchronized(this) {
        if(_supervicionDao == null) {
          _supervicionDao = new SupervicionDao_Impl(this);
        }
        return _supervicionDao;
      }
    }
  }

  @Override
  public CbrDao cbrDao() {
    // Same lazy, lock-guarded pattern; all three accessors share the one lock, so their first
    // creations run one at a time.
    if (_cbrDao != null) {
      return _cbrDao;
    } else {
      synchronized(this) {
        if(_cbrDao == null) {
          _cbrDao = new CbrDao_Impl(this);
        }
        return _cbrDao;
      }
    }
  }
}
