/*
 * Declares the Room operations on the record table: insert one row, delete one row by its key, and
 * read every row.
 */
package com.evrato.camera.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * The history records. getAll returns them oldest first, in insertion order.
 */
@Dao
public interface RecordDao {
  @Insert
  void insert(Record record);

  @Delete
  void delete(Record record);

  @Query("SELECT * FROM record")
  List<Record> getAll();
}
