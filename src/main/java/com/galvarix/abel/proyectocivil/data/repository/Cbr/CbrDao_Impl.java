/*
 * Implements CbrDao on a Room database for the `cbr` table, where deletes and updates find a row
 * by the pair hora and id_golpes. The constructor builds three statement adapters that bind a
 * Cbr's getters to SQL parameters by position. Each write method passes its list or single object
 * to one adapter inside its own transaction. The two readers run SELECT * through a pooled
 * statement, rebuild each row into a Cbr by column name and return a list that is empty, never
 * null, when nothing matches. Every call blocks on the calling thread.
 */
package com.galvarix.abel.proyectocivil.data.repository.Cbr;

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
public final class CbrDao_Impl implements CbrDao {
  // Shared by the three adapters and both queries; each write method opens and closes its own
  // transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Cbr> __insertionAdapterOfCbr;

  private final EntityDeletionOrUpdateAdapter<Cbr> __deletionAdapterOfCbr;

  private final EntityDeletionOrUpdateAdapter<Cbr> __updateAdapterOfCbr;

  public CbrDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Positions 1 to 6 in bind must follow the column order in createQuery, so adding a Cbr field
    // means changing both together.
    this.__insertionAdapterOfCbr = new EntityInsertionAdapter<Cbr>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, throw; the calling method
        // then skips setTransactionSuccessful and the whole batch rolls back.
        return "INSERT OR ABORT INTO `cbr` (`hora`,`id_golpes`,`lectura`,`delta_altura`,`expansion`,`completado`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cbr value) {
        stmt.bindLong(1, value.getHora());
        stmt.bindLong(2, value.getIdGolpes());
        stmt.bindDouble(3, value.getLectura());
        stmt.bindDouble(4, value.getDeltaAltura());
        stmt.bindDouble(5, value.getExpansion());
        final int _tmp;
        // The boolean is stored as an integer: true becomes 1, false becomes 0. The readers below
        // turn it back with != 0.
        _tmp = value.getCompletado() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfCbr = new EntityDeletionOrUpdateAdapter<Cbr>(__db) {
      @Override
      public String createQuery() {
        // Only the two key columns are bound, so the other fields of the Cbr passed in play no
        // part in which row is removed.
        return "DELETE FROM `cbr` WHERE `hora` = ? AND `id_golpes` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cbr value) {
        stmt.bindLong(1, value.getHora());
        stmt.bindLong(2, value.getIdGolpes());
      }
    };
    this.__updateAdapterOfCbr = new EntityDeletionOrUpdateAdapter<Cbr>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 6 are the new values and 7 to 8 are the WHERE key, for 8 placeholders in
        // total.
        return "UPDATE OR ABORT `cbr` SET `hora` = ?,`id_golpes` = ?,`lectura` = ?,`delta_altura` = ?,`expansion` = ?,`completado` = ? WHERE `hora` = ? AND `id_golpes` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cbr value) {
        stmt.bindLong(1, value.getHora());
        stmt.bindLong(2, value.getIdGolpes());
        stmt.bindDouble(3, value.getLectura());
        stmt.bindDouble(4, value.getDeltaAltura());
        stmt.bindDouble(5, value.getExpansion());
        final int _tmp;
        _tmp = value.getCompletado() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The WHERE key comes from the same object as the new values, so the row matched is the
        // one whose hora and id_golpes equal the object's current ones; those two columns are
        // rewritten with the same values.
        stmt.bindLong(7, value.getHora());
        stmt.bindLong(8, value.getIdGolpes());
      }
    };
  }

  @Override
  public void saveCbrHoras(List<Cbr> horas) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is never reached and endTransaction in the
    // finally block rolls back every row of this call. Without the finally block the transaction
    // would stay open.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCbr.insert(horas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCbr(List<Cbr> horas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per element. A Cbr with no matching row changes nothing and raises no
      // error, and the count of affected rows is discarded.
      __deletionAdapterOfCbr.handleMultiple(horas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCbrHora(Cbr hora) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matching no row leaves the table unchanged and throws nothing.
      __updateAdapterOfCbr.handle(hora);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Cbr> getCbrByGolpe(int idGolpe) {
    // The integer is compared through LIKE. With no wildcard characters this acts as a text match
    // on the number, so idGolpe 3 matches id_golpes 3 but not 30.
    final String _sql = "SELECT * FROM cbr WHERE id_golpes LIKE ? ORDER BY hora ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idGolpe);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, with no copy, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not depend on the column order of
      // SELECT *; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfHora = CursorUtil.getColumnIndexOrThrow(_cursor, "hora");
      final int _cursorIndexOfIdGolpes = CursorUtil.getColumnIndexOrThrow(_cursor, "id_golpes");
      final int _cursorIndexOfLectura = CursorUtil.getColumnIndexOrThrow(_cursor, "lectura");
      final int _cursorIndexOfDeltaAltura = CursorUtil.getColumnIndexOrThrow(_cursor, "delta_altura");
      final int _cursorIndexOfExpansion = CursorUtil.getColumnIndexOrThrow(_cursor, "expansion");
      final int _cursorIndexOfCompletado = CursorUtil.getColumnIndexOrThrow(_cursor, "completado");
      // The list is sized to the row count up front. When there are no rows the loop does not run
      // and an empty list is returned.
      final List<Cbr> _result = new ArrayList<Cbr>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cbr _item;
        final int _tmpHora;
        _tmpHora = _cursor.getInt(_cursorIndexOfHora);
        final int _tmpIdGolpes;
        _tmpIdGolpes = _cursor.getInt(_cursorIndexOfIdGolpes);
        final double _tmpLectura;
        _tmpLectura = _cursor.getDouble(_cursorIndexOfLectura);
        final double _tmpDeltaAltura;
        _tmpDeltaAltura = _cursor.getDouble(_cursorIndexOfDeltaAltura);
        final double _tmpExpansion;
        _tmpExpansion = _cursor.getDouble(_cursorIndexOfExpansion);
        final boolean _tmpCompletado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompletado);
        // Any nonzero value reads as true, not only the 1 that the adapters write.
        _tmpCompletado = _tmp != 0;
        _item = new Cbr(_tmpHora,_tmpIdGolpes,_tmpLectura,_tmpDeltaAltura,_tmpExpansion,_tmpCompletado);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if the mapping throws, so the cursor is closed and the pooled statement goes
      // back for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Cbr> getAllCbr() {
    // Rows are sorted by id_golpes first and hora second, so the keys (2,5), (1,9), (1,3) come
    // back as (1,3), (1,9), (2,5).
    final String _sql = "SELECT * FROM cbr ORDER BY cbr.id_golpes ASC, cbr.hora ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHora = CursorUtil.getColumnIndexOrThrow(_cursor, "hora");
      final int _cursorIndexOfIdGolpes = CursorUtil.getColumnIndexOrThrow(_cursor, "id_golpes");
      final int _cursorIndexOfLectura = CursorUtil.getColumnIndexOrThrow(_cursor, "lectura");
      final int _cursorIndexOfDeltaAltura = CursorUtil.getColumnIndexOrThrow(_cursor, "delta_altura");
      final int _cursorIndexOfExpansion = CursorUtil.getColumnIndexOrThrow(_cursor, "expansion");
      final int _cursorIndexOfCompletado = CursorUtil.getColumnIndexOrThrow(_cursor, "completado");
      final List<Cbr> _result = new ArrayList<Cbr>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cbr _item;
        final int _tmpHora;
        _tmpHora = _cursor.getInt(_cursorIndexOfHora);
        final int _tmpIdGolpes;
        _tmpIdGolpes = _cursor.getInt(_cursorIndexOfIdGolpes);
        final double _tmpLectura;
        _tmpLectura = _cursor.getDouble(_cursorIndexOfLectura);
        final double _tmpDeltaAltura;
        _tmpDeltaAltura = _cursor.getDouble(_cursorIndexOfDeltaAltura);
        final double _tmpExpansion;
        _tmpExpansion = _cursor.getDouble(_cursorIndexOfExpansion);
        final boolean _tmpCompletado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompletado);
        _tmpCompletado = _tmp != 0;
        _item = new Cbr(_tmpHora,_tmpIdGolpes,_tmpLectura,_tmpDeltaAltura,_tmpExpansion,_tmpCompletado);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
