/*
 * Declares the Room database containing only the Record table at schema version 1, exposing its
 * RecordDao and a shared nullable instance.
 */
package com.evrato.camera.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Record::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract val dao: RecordDao

    companion object {
        var instance: AppDatabase? = null
            get() {
                return field
            }
    }

}
