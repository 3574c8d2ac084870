/*
 * Maps Supervicion objects to and from rows of the supervicion table through a Room database. The
 * constructor builds three statement adapters once, for insert, delete and update, and each binds
 * an object's fields to its SQL placeholders. Each write method runs its adapter inside its own
 * transaction, and the transaction commits only if no exception escapes. The two read methods run
 * a SELECT, look up column indexes by name and rebuild each row with the six-argument Supervicion
 * constructor. The order of columns in every bind method must match the column list of its SQL.
 */
package com.galvarix.abel.proyectocivil.data.repository.Supervicion;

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

public final class SupervicionDao_Impl implements SupervicionDao {
  /**
   * Every method asserts it is not inside a suspending transaction before it touches this
   * database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Supervicion> __insertionAdapterOfSupervicion;

  private final EntityDeletionOrUpdateAdapter<Supervicion> __deletionAdapterOfSupervicion;

  private final EntityDeletionOrUpdateAdapter<Supervicion> __updateAdapterOfSupervicion;

  public SupervicionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSupervicion = new EntityInsertionAdapter<Supervicion>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 follow this column order, and bind below fills them in the same
        // order. With OR ABORT, a constraint conflict makes the statement throw, and
        // saveSuperviones then rolls back the whole batch.
        return "INSERT OR ABORT INTO `supervicion` (`id_supervicion`,`nombre_ensayo`,`total_ensayos`,`ensayos_realizados`,`logo`,`color`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Supervicion value) {
        stmt.bindLong(1, value.getId());
        // The two String fields may be null, so they are bound with bindNull and stored as SQL
        // NULL.
        if (value.getNombreEnsayo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNombreEnsayo());
        }
        // The three int fields are bound as longs, and getAll and findSupervicionById read them
        // back with getInt.
        stmt.bindLong(3, value.getTotalEnsayos());
        stmt.bindLong(4, value.getEnsayosRealizados());
        stmt.bindLong(5, value.getLogo());
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
      }
    };
    this.__deletionAdapterOfSupervicion = new EntityDeletionOrUpdateAdapter<Supervicion>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the passed object play no part in choosing
        // the row to delete.
        return "DELETE FROM `supervicion` WHERE `id_supervicion` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Supervicion value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSupervicion = new EntityDeletionOrUpdateAdapter<Supervicion>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: six SET values, then the id again for the WHERE clause. An object
        // with id 3 rewrites the row whose id_supervicion is 3 and keeps its id at 3.
        return "UPDATE OR ABORT `supervicion` SET `id_supervicion` = ?,`nombre_ensayo` = ?,`total_ensayos` = ?,`ensayos_realizados` = ?,`logo` = ?,`color` = ? WHERE `id_supervicion` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Supervicion value) {
        stmt.bindLong(1, value.getId());
        if (value.getNombreEnsayo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNombreEnsayo());
        }
        stmt.bindLong(3, value.getTotalEnsayos());
        stmt.bindLong(4, value.getEnsayosRealizados());
        stmt.bindLong(5, value.getLogo());
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        // Slot 7 is the WHERE key and must be the same id bound in slot 1.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void saveSuperviones(List<Supervicion> superviciones) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls back. A failure on any element therefore leaves none of the list stored.
    __db.beginTransaction();
    try {
      // Every element is inserted with the one prepared statement. An empty list commits a
      // transaction that writes no rows.
      __insertionAdapterOfSupervicion.insert(superviciones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<Supervicion> superviciones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its id. An id with no matching row affects nothing and raises
      // no error.
      __deletionAdapterOfSupervicion.handleMultiple(superviciones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSupervicion(Supervicion supervicion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this id, the UPDATE matches nothing and the transaction still commits.
      __updateAdapterOfSupervicion.handle(supervicion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Supervicion> getAll() {
    final String _sql = "SELECT * FROM supervicion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. A missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_supervicion");
      final int _cursorIndexOfNombreEnsayo = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre_ensayo");
      final int _cursorIndexOfTotalEnsayos = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ensayos");
      final int _cursorIndexOfEnsayosRealizados = CursorUtil.getColumnIndexOrThrow(_cursor, "ensayos_realizados");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      // The list is sized to the row count, so an empty table gives an empty list and never null.
      final List<Supervicion> _result = new ArrayList<Supervicion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Supervicion _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombreEnsayo;
        _tmpNombreEnsayo = _cursor.getString(_cursorIndexOfNombreEnsayo);
        final int _tmpTotalEnsayos;
        _tmpTotalEnsayos = _cursor.getInt(_cursorIndexOfTotalEnsayos);
        final int _tmpEnsayosRealizados;
        _tmpEnsayosRealizados = _cursor.getInt(_cursorIndexOfEnsayosRealizados);
        final int _tmpLogo;
        _tmpLogo = _cursor.getInt(_cursorIndexOfLogo);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item = new Supervicion(_tmpId,_tmpNombreEnsayo,_tmpTotalEnsayos,_tmpEnsayosRealizados,_tmpLogo,_tmpColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and releases the pooled statement even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Supervicion findSupervicionById(int id) {
    // The id is bound as the single argument of this LIKE condition.
    final String _sql = "SELECT * FROM supervicion WHERE id_supervicion LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_supervicion");
      final int _cursorIndexOfNombreEnsayo = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre_ensayo");
      final int _cursorIndexOfTotalEnsayos = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ensayos");
      final int _cursorIndexOfEnsayosRealizados = CursorUtil.getColumnIndexOrThrow(_cursor, "ensayos_realizados");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final Supervicion _result;
      // Only the first matching row is read. When no row matches, the method returns null, and
      // callers must handle it.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombreEnsayo;
        _tmpNombreEnsayo = _cursor.getString(_cursorIndexOfNombreEnsayo);
        final int _tmpTotalEnsayos;
        _tmpTotalEnsayos = _cursor.getInt(_cursorIndexOfTotalEnsayos);
        final int _tmpEnsayosRealizados;
        _tmpEnsayosRealizados = _cursor.getInt(_cursorIndexOfEnsayosRealizados);
        final int _tmpLogo;
        _tmpLogo = _cursor.getInt(_cursorIndexOfLogo);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result = new Supervicion(_tmpId,_tmpNombreEnsayo,_tmpTotalEnsayos,_tmpEnsayosRealizados,_tmpLogo,_tmpColor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
