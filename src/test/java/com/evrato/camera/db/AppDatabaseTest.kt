/*
 * Runs AppDatabase under Robolectric against a file-backed Room database. Two Records are inserted
 * and read back through the dao, then the first is deleted and the rest read again. The expected
 * ids 1 and 2 assume the database starts empty and assigns ids in insertion order.
 */
package com.evrato.camera.db

import androidx.room.Room
import androidx.room.RoomDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    // Room refuses the main thread; the app queries on Dispatchers.IO.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    @Test
    fun historyKeepsInsertionOrderAndDeletes() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "camera_db")
            .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
            .build()
        val first = Record(type = Record.TYPE_FIX, address = "/pictures/fixed.png", subtitle = "老照片修复")
        val second = Record(type = Record.TYPE_CARTOON, address = "/pictures/cartoon.png")

        val saved = io { db.dao.insert(first); db.dao.insert(second); db.dao.all }
        assertEquals(listOf(first.copy(id = 1), second.copy(id = 2)), saved)

        val left = io { db.dao.delete(saved[0]); db.dao.all }
        assertEquals(listOf(saved[1]), left)
        db.close()
    }
}
