/*
 * Implements RecordDao over a RoomDatabase, using two statement adapters built once in the
 * constructor. insert and delete each run in their own transaction and commit only when the
 * adapter call returns normally. getAll reads every row through a cursor whose columns are found
 * by name. All three calls block and, unless the database allows main-thread queries, must run off
 * the main thread.
 */
package com.evrato.camera.db;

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

public final class RecordDao_Impl implements RecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Record> __insertionAdapterOfRecord;

  private final EntityDeletionOrUpdateAdapter<Record> __deletionAdapterOfRecord;

  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An id of 0 becomes NULL, so SQLite assigns the next id (autoGenerate).
    this.__insertionAdapterOfRecord = new EntityInsertionAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR ABORT, a duplicate id makes the insert throw, and the transaction is then
        // rolled back.
        return "INSERT OR ABORT INTO `record` (`id`,`datetime`,`type`,`address`,`subtitle`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        stmt.bindLong(1, value.getId());
        // bindString rejects null, so a Record whose datetime, address or subtitle is null throws
        // here.
        stmt.bindString(2, value.getDatetime());
        stmt.bindLong(3, value.getType());
        stmt.bindString(4, value.getAddress());
        stmt.bindString(5, value.getSubtitle());
      }
    };
    this.__deletionAdapterOfRecord = new EntityDeletionOrUpdateAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone; a Record whose id is not stored deletes nothing.
        return "DELETE FROM `record` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final Record record) {
    // A blocking DAO call may not run inside a suspending transaction on this thread, and Room
    // asserts this first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecord.insert(record);
      // Without this mark, endTransaction in the finally block rolls back, so an exception from
      // the adapter leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Record record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the id and runs the DELETE.
      __deletionAdapterOfRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Record> getAll() {
    final String _sql = "SELECT * FROM record";
    // Takes a pooled query object with no bind arguments; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal, and the cursor is read in place, not copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table does not matter; a missing column
      // throws an IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      // The list is sized from the row count. An empty table gives an empty list, never null.
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new Record(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfDatetime),
                _cursor.getInt(_cursorIndexOfType), _cursor.getString(_cursorIndexOfAddress),
                _cursor.getString(_cursorIndexOfSubtitle)));
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
