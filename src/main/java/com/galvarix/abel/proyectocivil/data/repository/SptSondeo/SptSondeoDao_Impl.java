/*
 * Implements SptSondeoDao on a Room database for the `spt` table, where deletes, updates and the
 * single lookup find a row by nr_sondeo alone. Three adapters built in the constructor bind a
 * SptSondeo's thirteen getters to the INSERT, UPDATE and DELETE statements by parameter position.
 * On the way in they turn null strings into SQL NULL and the boolean into 1 or 0, and each write
 * method runs its adapter inside one transaction. The readers undo those conversions when they
 * rebuild objects from cursor rows. getAll returns every row as a list, and
 * findSptSondeoByNrSondeo returns one object or null. Every call blocks on the calling thread.
 */
package com.galvarix.abel.proyectocivil.data.repository.SptSondeo;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SptSondeoDao_Impl implements SptSondeoDao {
  // The adapters and both queries all run against this database. Each write method opens and
  // closes its own transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SptSondeo> __insertionAdapterOfSptSondeo;

  private final EntityDeletionOrUpdateAdapter<SptSondeo> __deletionAdapterOfSptSondeo;

  private final EntityDeletionOrUpdateAdapter<SptSondeo> __updateAdapterOfSptSondeo;

  public SptSondeoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSptSondeo = new EntityInsertionAdapter<SptSondeo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint conflict, such as a second row with the same nr_sondeo, into
        // an exception. The whole batch in saveSptSondeos then rolls back.
        return "INSERT OR ABORT INTO `spt` (`nr_sondeo`,`titulo_sondeo`,`numero_golpes_15`,`numero_golpes_30`,`numero_golpes_45`,`descripcion_visual`,`perfil_20`,`perfil_40`,`perfil_60`,`perfil_80`,`perfil_100`,`sondeo_completado`,`muestras_extraidas`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SptSondeo value) {
        stmt.bindLong(1, value.getNrSondeo());
        // Each nullable String gets this branch because binding a null string directly throws.
        // bindNull stores SQL NULL instead, which the readers turn back into a null String.
        if (value.getTituloSondeo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTituloSondeo());
        }
        // The three numeric fields after the title are bound as plain integers with no null check,
        // so they cannot be null here.
        stmt.bindLong(3, value.getNumeroGolpes15());
        stmt.bindLong(4, value.getNumeroGolpes30());
        stmt.bindLong(5, value.getNumeroGolpes45());
        if (value.getDescripcionVisual() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescripcionVisual());
        }
        // Parameters 7 to 11 take the five perfil strings in the order of the column list. Any of
        // them may be null on its own.
        if (value.getPerfil20() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPerfil20());
        }
        if (value.getPerfil40() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPerfil40());
        }
        if (value.getPerfil60() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPerfil60());
        }
        if (value.getPerfil80() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPerfil80());
        }
        if (value.getPerfil100() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPerfil100());
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false. The readers map it back with != 0.
        _tmp = value.getSondeoCompletado() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        // Thirteen parameters in all, so the last index must equal the number of columns listed in
        // createQuery.
        stmt.bindLong(13, value.getMuestrasExtraidas());
      }
    };
    this.__deletionAdapterOfSptSondeo = new EntityDeletionOrUpdateAdapter<SptSondeo>(__db) {
      @Override
      public String createQuery() {
        // Only nr_sondeo is bound, so the other fields of the SptSondeo passed in do not affect
        // which row is removed.
        return "DELETE FROM `spt` WHERE `nr_sondeo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SptSondeo value) {
        stmt.bindLong(1, value.getNrSondeo());
      }
    };
    this.__updateAdapterOfSptSondeo = new EntityDeletionOrUpdateAdapter<SptSondeo>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 13 set every column and parameter 14 is the WHERE key. A new column must
        // be added to both the SET list and bind, and the key's index shifts by one.
        return "UPDATE OR ABORT `spt` SET `nr_sondeo` = ?,`titulo_sondeo` = ?,`numero_golpes_15` = ?,`numero_golpes_30` = ?,`numero_golpes_45` = ?,`descripcion_visual` = ?,`perfil_20` = ?,`perfil_40` = ?,`perfil_60` = ?,`perfil_80` = ?,`perfil_100` = ?,`sondeo_completado` = ?,`muestras_extraidas` = ? WHERE `nr_sondeo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SptSondeo value) {
        // This binding repeats the insert adapter's steps one for one, including the null checks.
        // Changing one adapter without the other would make inserts and updates store different
        // columns.
        stmt.bindLong(1, value.getNrSondeo());
        if (value.getTituloSondeo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTituloSondeo());
        }
        stmt.bindLong(3, value.getNumeroGolpes15());
        stmt.bindLong(4, value.getNumeroGolpes30());
        stmt.bindLong(5, value.getNumeroGolpes45());
        if (value.getDescripcionVisual() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescripcionVisual());
        }
        if (value.getPerfil20() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPerfil20());
        }
        if (value.getPerfil40() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPerfil40());
        }
        if (value.getPerfil60() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPerfil60());
        }
        if (value.getPerfil80() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPerfil80());
        }
        if (value.getPerfil100() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPerfil100());
        }
        final int _tmp;
        _tmp = value.getSondeoCompletado() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindLong(13, value.getMuestrasExtraidas());
        // The key for the WHERE clause is read from the same object as the new values. The row
        // updated is therefore the one whose nr_sondeo equals the object's current value, and that
        // column is rewritten unchanged.
        stmt.bindLong(14, value.getNrSondeo());
      }
    };
  }

  @Override
  public void saveSptSondeos(List<SptSondeo> sondeos) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is never reached and endTransaction in the
    // finally block rolls back all sondeos from this call. The list is saved entirely or not at
    // all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSptSondeo.insert(sondeos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<SptSondeo> sondeos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per element inside the one transaction. Elements with no matching row
      // are skipped without error.
      __deletionAdapterOfSptSondeo.handleMultiple(sondeos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSptSondeo(SptSondeo sptSondeo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose nr_sondeo matches no row changes nothing and throws nothing.
      __updateAdapterOfSptSondeo.handle(sptSondeo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SptSondeo> getAll() {
    // There is no ORDER BY, so callers get the rows in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM spt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false returns the cursor itself with no copy, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name once before the loop. A name missing from the table
      // throws IllegalArgumentException, and the finally block still releases the cursor and the
      // statement.
      final int _cursorIndexOfNrSondeo = CursorUtil.getColumnIndexOrThrow(_cursor, "nr_sondeo");
      final int _cursorIndexOfTituloSondeo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo_sondeo");
      final int _cursorIndexOfNumeroGolpes15 = CursorUtil.getColumnIndexOrThrow(_cursor, "numero_golpes_15");
      final int _cursorIndexOfNumeroGolpes30 = CursorUtil.getColumnIndexOrThrow(_cursor, "numero_golpes_30");
      final int _cursorIndexOfNumeroGolpes45 = CursorUtil.getColumnIndexOrThrow(_cursor, "numero_golpes_45");
      final int _cursorIndexOfDescripcionVisual = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion_visual");
      final int _cursorIndexOfPerfil20 = CursorUtil.getColumnIndexOrThrow(_cursor, "perfil_20");
      final int _cursorIndexOfPerfil40 = CursorUtil.getColumnIndexOrThrow(_cursor, "perfil_40");
      final int _cursorIndexOfPerfil60 = CursorUtil.getColumnIndexOrThrow(_cursor, "perfil_60");
      final int _cursorIndexOfPerfil80 = CursorUtil.getColumnIndexOrThrow(_cursor, "perfil_80");
      final int _cursorIndexOfPerfil100 = CursorUtil.getColumnIndexOrThrow(_cursor, "perfil_100");
      final int _cursorIndexOfSondeoCompletado = CursorUtil.getColumnIndexOrThrow(_cursor, "sondeo_completado");
      final int _cursorIndexOfMuestrasExtraidas = CursorUtil.getColumnIndexOrThrow(_cursor, "muestras_extraidas");
      // The list is sized to the row count. An empty table gives an empty list, not null.
      final List<SptSondeo> _result = new ArrayList<SptSondeo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SptSondeo _item;
        final int _tmpNrSondeo;
        _tmpNrSondeo = _cursor.getInt(_cursorIndexOfNrSondeo);
        final String _tmpTituloSondeo;
        // A NULL stored through bindNull comes back from the cursor as a null String, so each
        // nullable field returns as it was saved.
        _tmpTituloSondeo = _cursor.getString(_cursorIndexOfTituloSondeo);
        final int _tmpNumeroGolpes15;
        _tmpNumeroGolpes15 = _cursor.getInt(_cursorIndexOfNumeroGolpes15);
        final int _tmpNumeroGolpes30;
        _tmpNumeroGolpes30 = _cursor.getInt(_cursorIndexOfNumeroGolpes30);
        final int _tmpNumeroGolpes45;
        _tmpNumeroGolpes45 = _cursor.getInt(_cursorIndexOfNumeroGolpes45);
        final String _tmpDescripcionVisual;
        _tmpDescripcionVisual = _cursor.getString(_cursorIndexOfDescripcionVisual);
        final String _tmpPerfil20;
        _tmpPerfil20 = _cursor.getString(_cursorIndexOfPerfil20);
        final String _tmpPerfil40;
        _tmpPerfil40 = _cursor.getString(_cursorIndexOfPerfil40);
        final String _tmpPerfil60;
        _tmpPerfil60 = _cursor.getString(_cursorIndexOfPerfil60);
        final String _tmpPerfil80;
        _tmpPerfil80 = _cursor.getString(_cursorIndexOfPerfil80);
        final String _tmpPerfil100;
        _tmpPerfil100 = _cursor.getString(_cursorIndexOfPerfil100);
        final boolean _tmpSondeoCompletado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSondeoCompletado);
        // Any nonzero value reads as true, not only the 1 that the adapters write.
        _tmpSondeoCompletado = _tmp != 0;
        final int _tmpMuestrasExtraidas;
        _tmpMuestrasExtraidas = _cursor.getInt(_cursorIndexOfMuestrasExtraidas);
        // Constructor arguments follow the same thirteen-field order as the insert binding.
        _item = new SptSondeo(_tmpNrSondeo,_tmpTituloSondeo,_tmpNumeroGolpes15,_tmpNumeroGolpes30,_tmpNumeroGolpes45,_tmpDescripcionVisual,_tmpPerfil20,_tmpPerfil40,_tmpPerfil60,_tmpPerfil80,_tmpPerfil100,_tmpSondeoCompletado,_tmpMuestrasExtraidas);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SptSondeo findSptSondeoByNrSondeo(int sondeoNr) {
    // nr_sondeo is matched with LIKE against a bound integer. With no wildcard characters this is
    // a text match on the number, so 4 finds nr_sondeo 4 but not 14 or 40.
    final String _sql = "SELECT * FROM spt WHERE nr_sondeo LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sondeoNr);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNrSondeo = CursorUtil.getColumnIndexOrThrow(_cursor, "nr_sondeo");
      final int _cursorIndexOfTituloSondeo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo_sondeo");
      final int _cursorIndexOfNumeroGolpes15 = CursorUtil.getColumnIndexOrThrow(_cursor, "numero_golpes_15");
      final int _cursorIndexOfNumeroGolpes30 = CursorUtil.getColumnIndexOrThrow(_cursor, "numero_golpes_30");
      final int _cursorIndexOfNumeroGolpes45 = CursorUtil.getColumnIndexOrThrow(_cursor, "numero_golpes_45");
      final int _cursorIndexOfDescripcionVisual = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion_visual");
      final int _cursorIndexOfPerfil20 = CursorUtil.getColumnIndexOrThrow(_cursor, "perfil_20");
      final int _cursorIndexOfPerfil40 = CursorUtil.getColumnIndexOrThrow(_cursor, "perfil_40");
      final int _cursorIndexOfPerfil60 = CursorUtil.getColumnIndexOrThrow(_cursor, "perfil_60");
      final int _cursorIndexOfPerfil80 = CursorUtil.getColumnIndexOrThrow(_cursor, "perfil_80");
      final int _cursorIndexOfPerfil100 = CursorUtil.getColumnIndexOrThrow(_cursor, "perfil_100");
      final int _cursorIndexOfSondeoCompletado = CursorUtil.getColumnIndexOrThrow(_cursor, "sondeo_completado");
      final int _cursorIndexOfMuestrasExtraidas = CursorUtil.getColumnIndexOrThrow(_cursor, "muestras_extraidas");
      final SptSondeo _result;
      // Only the first row is read. If there are no rows, moveToFirst is false and the method
      // returns null, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final int _tmpNrSondeo;
        _tmpNrSondeo = _cursor.getInt(_cursorIndexOfNrSondeo);
        final String _tmpTituloSondeo;
        _tmpTituloSondeo = _cursor.getString(_cursorIndexOfTituloSondeo);
        final int _tmpNumeroGolpes15;
        _tmpNumeroGolpes15 = _cursor.getInt(_cursorIndexOfNumeroGolpes15);
        final int _tmpNumeroGolpes30;
        _tmpNumeroGolpes30 = _cursor.getInt(_cursorIndexOfNumeroGolpes30);
        final int _tmpNumeroGolpes45;
        _tmpNumeroGolpes45 = _cursor.getInt(_cursorIndexOfNumeroGolpes45);
        final String _tmpDescripcionVisual;
        _tmpDescripcionVisual = _cursor.getString(_cursorIndexOfDescripcionVisual);
        final String _tmpPerfil20;
        _tmpPerfil20 = _cursor.getString(_cursorIndexOfPerfil20);
        final String _tmpPerfil40;
        _tmpPerfil40 = _cursor.getString(_cursorIndexOfPerfil40);
        final String _tmpPerfil60;
        _tmpPerfil60 = _cursor.getString(_cursorIndexOfPerfil60);
        final String _tmpPerfil80;
        _tmpPerfil80 = _cursor.getString(_cursorIndexOfPerfil80);
        final String _tmpPerfil100;
        _tmpPerfil100 = _cursor.getString(_cursorIndexOfPerfil100);
        final boolean _tmpSondeoCompletado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSondeoCompletado);
        _tmpSondeoCompletado = _tmp != 0;
        final int _tmpMuestrasExtraidas;
        _tmpMuestrasExtraidas = _cursor.getInt(_cursorIndexOfMuestrasExtraidas);
        // This mapping repeats the loop body of getAll field for field. A new column has to be
        // read in both places.
        _result = new SptSondeo(_tmpNrSondeo,_tmpTituloSondeo,_tmpNumeroGolpes15,_tmpNumeroGolpes30,_tmpNumeroGolpes45,_tmpDescripcionVisual,_tmpPerfil20,_tmpPerfil40,_tmpPerfil60,_tmpPerfil80,_tmpPerfil100,_tmpSondeoCompletado,_tmpMuestrasExtraidas);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including the null result and exceptions, so the cursor is closed and
      // the pooled statement is handed back.
      _cursor.close();
      _statement.release();
    }
  }
}
