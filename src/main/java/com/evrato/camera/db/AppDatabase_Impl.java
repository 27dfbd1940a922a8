package com.evrato.camera.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked first check in getDao sees a DAO fully built by another thread; it
   * stays null until the first getDao call.
   */
  public volatile RecordDao _recordDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // Schema version 1. onValidateSchema compares the expected Record table, built from the
    // columns below, with what the opened database reports.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs for a new database file; IF NOT EXISTS keeps each statement harmless when its table
      // is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an AUTOINCREMENT primary key and every other column is NOT NULL, matching the
        // expected columns built in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `datetime` TEXT NOT NULL, `type` INTEGER NOT NULL, `address` TEXT NOT NULL, `subtitle` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row, so rewriting the hash never adds a
        // second one; the helper compares this stored hash with the one passed to its constructor
        // when the database is opened later.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9024c249213cf3817cee46a1ffddfd43')");
      }

      // Drops only the record table and leaves room_master_table in place, then tells each
      // registered callback that a destructive migration happened.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `record`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards database creation to each registered callback, if any were registered.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before the callbacks run, so
        // a callback that works through this database finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of the table: each column with its declared type, its not-null flag, its
        // primary-key position (1 for id, 0 for the rest) and no default value.
        final HashMap<String, TableInfo.Column> _columnsRecord = new HashMap<String, TableInfo.Column>(5);
        _columnsRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRecord.put("datetime", new TableInfo.Column("datetime", "TEXT", true, 0, null, 1));
        _columnsRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsRecord.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsRecord.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        // The expected table has no foreign keys and no indices, so any that are found in the
        // database make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecord = new TableInfo("Record", _columnsRecord, _foreignKeysRecord, _indicesRecord);

        // Read the columns of the existing table
        final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
        final Cursor _columnsCursor = _db.query("PRAGMA table_info(`Record`)");
        try {
          // The column indexes are looked up only when the result has columns; with none, the
          // found column map stays empty.
          if (_columnsCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnsCursor.getColumnIndex("name");
            final int _typeIndex = _columnsCursor.getColumnIndex("type");
            final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnsCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
            while (_columnsCursor.moveToNext()) {
              final String _name = _columnsCursor.getString(_nameIndex);
              final String _type = _columnsCursor.getString(_typeIndex);
              final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
              final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnsCursor.close();
        }

        // Read the foreign keys of the existing table
        final HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
        final Cursor _foreignKeysCursor = _db.query("PRAGMA foreign_key_list(`Record`)");
        try {
          final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
          // This helper reads the cursor to its end, which is why the loop below repositions it
          // with moveToPosition instead of moveToNext.
          final List<TableInfo.ForeignKeyWithSequence> _ordered = readForeignKeyFieldMappings(_foreignKeysCursor);
          final int _count = _foreignKeysCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeysCursor.moveToPosition(_position);
            // Only the seq 0 row of each key builds a ForeignKey. For example, a two-column key
            // with id 3 has rows with seq 0 and 1, and its seq 0 row gathers both from/to pairs
            // for id 3 from the sorted list, in seq order.
            if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeysCursor.getInt(_idIndex);
              final ArrayList<String> _fromColumns = new ArrayList<String>();
              final ArrayList<String> _toColumns = new ArrayList<String>();
              for (TableInfo.ForeignKeyWithSequence _key : _ordered) {
                if (_key.getId() == _id) {
                  _fromColumns.add(_key.getFrom());
                  _toColumns.add(_key.getTo());
                }
              }
              _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeysCursor.getString(_tableIndex),
                      _foreignKeysCursor.getString(_onDeleteIndex), _foreignKeysCursor.getString(_onUpdateIndex),
                      _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeysCursor.close();
        }

        // Read the indices of the existing table; null when they cannot be read completely
        HashSet<TableInfo.Index> _existingIndices = null;
        final Cursor _indicesCursor = _db.query("PRAGMA index_list(`Record`)");
        try {
          final int _nameIndex = _indicesCursor.getColumnIndex("name");
          final int _originIndex = _indicesCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>();
            boolean _complete = true;
            while (_indicesCursor.moveToNext()) {
              // Only indexes with origin "c" come from a CREATE INDEX statement; those that SQLite
              // made for UNIQUE or PRIMARY KEY constraints are skipped.
              if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                continue;
              }
              // The unique flag is true only for a value of exactly 1.
              final TableInfo.Index _index = readIndex(_db, _indicesCursor.getString(_nameIndex),
                      _indicesCursor.getInt(_uniqueIndex) == 1);
              // One unreadable index abandons the whole set, so a partial set is never compared as
              // if it were complete.
              if (_index == null) {
                _complete = false;
                break;
              }
              _indices.add(_index);
            }
            if (_complete) {
              _existingIndices = _indices;
            }
          }
        } finally {
          _indicesCursor.close();
        }

        final TableInfo _existingRecord = new TableInfo("Record", _existingColumns, _existingForeignKeys, _existingIndices);
        // On a mismatch the message holds both the expected and the found description, so the
        // differing columns, keys or indices show in the failure.
        if (!_infoRecord.equals(_existingRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "Record(com.evrato.camera.db.Record).\n"
                  + " Expected:\n" + _infoRecord + "\n"
                  + " Found:\n" + _existingRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9024c249213cf3817cee46a1ffddfd43", "15423a52d11c46a92eadec849a20d207");
    final Context _context = config.context;
    final String _name = config.name;
    // Only the context is required here; the name is passed to the helper as given.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) config.sqliteOpenHelperFactory;
    return new FrameworkSQLiteOpenHelper(_context, _name, _openCallback, false, false);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are mapped, so the tracker watches only the Record table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Record");
  }

  @Override
  public void clearAllTables() {
    // Rejects a call from the main thread unless the database allows main-thread queries, because
    // the delete, checkpoint and VACUUM below all do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction that is ended in finally, even when the delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint runs after the transaction ends, moving logged changes into the
      // main file before VACUUM rebuilds it to reclaim space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while the caller still
      // holds an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /** One entry per row of PRAGMA foreign_key_list, ordered by key id and then by seq. */
  private static List<TableInfo.ForeignKeyWithSequence> readForeignKeyFieldMappings(Cursor _cursor) {
    final int _idIndex = _cursor.getColumnIndex("id");
    final int _seqIndex = _cursor.getColumnIndex("seq");
    final int _fromIndex = _cursor.getColumnIndex("from");
    final int _toIndex = _cursor.getColumnIndex("to");
    final List<TableInfo.ForeignKeyWithSequence> _result = new ArrayList<TableInfo.ForeignKeyWithSequence>();
    // Reads from the cursor's current position to its end, so the caller must pass an unread
    // cursor for every row to be included; the sort relies on the natural ordering of
    // ForeignKeyWithSequence.
    while (_cursor.moveToNext()) {
      _result.add(new TableInfo.ForeignKeyWithSequence(_cursor.getInt(_idIndex), _cursor.getInt(_seqIndex),
              _cursor.getString(_fromIndex), _cursor.getString(_toIndex)));
    }
    Collections.sort(_result);
    return _result;
  }

  /** The index's key columns and their orders from PRAGMA index_xinfo; null when they cannot be read. */
  private static TableInfo.Index readIndex(SupportSQLiteDatabase _db, String _name, boolean _unique) {
    // index_xinfo lists every column of the index, auxiliary ones included, with its key position
    // (seqno), table column id (cid), name and descending flag.
    final Cursor _cursor = _db.query("PRAGMA index_xinfo(`" + _name + "`)");
    try {
      final int _seqnoIndex = _cursor.getColumnIndex("seqno");
      final int _cidIndex = _cursor.getColumnIndex("cid");
      final int _nameIndex = _cursor.getColumnIndex("name");
      final int _descIndex = _cursor.getColumnIndex("desc");
      if (_seqnoIndex == -1 || _cidIndex == -1 || _nameIndex == -1 || _descIndex == -1) {
        return null;
      }
      // TreeMaps keyed by seqno return names and orders in key order, whatever order the rows
      // arrive in; seqno 0 "datetime" ascending and seqno 1 "type" descending give [datetime,
      // type] with [ASC, DESC].
      final TreeMap<Integer, String> _columns = new TreeMap<Integer, String>();
      final TreeMap<Integer, String> _orders = new TreeMap<Integer, String>();
      while (_cursor.moveToNext()) {
        // A negative cid is the rowid, which is not a key column.
        if (_cursor.getInt(_cidIndex) < 0) {
          continue;
        }
        _columns.put(_cursor.getInt(_seqnoIndex), _cursor.getString(_nameIndex));
        _orders.put(_cursor.getInt(_seqnoIndex), _cursor.getInt(_descIndex) > 0 ? "DESC" : "ASC");
      }
      return new TableInfo.Index(_name, _unique, new ArrayList<String>(_columns.values()),
              new ArrayList<String>(_orders.values()));
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Declares that RecordDao needs no type converters.
    _typeConvertersMap.put(RecordDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public RecordDao getDao() {
    // Once the DAO exists it is returned without taking the lock.
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both pass the first check still create
        // only one RecordDao_Impl.
        if(_recordDao == null) {
          _recordDao = new RecordDao_Impl(this);
        }
        return _recordDao;
      }
    }
  }
}
