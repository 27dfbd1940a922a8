/*
 * Keeps a Room-backed list of records for the UI. query reads every record on the IO dispatcher,
 * reverses the list and publishes either a success or a failure to records. add and delete write
 * through the same DAO and report nothing back. The DAO is created lazily on first use: it reuses
 * AppDatabase.instance when that is set, and otherwise builds the database and stores it there for
 * later callers.
 */
package com.evrato.camera.ui.vms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.room.RoomDatabase
import com.brivaza.base.bean.Rest
import com.brivaza.base.vm.BaseViewModel
import com.evrato.camera.App
import com.evrato.camera.db.AppDatabase
import com.evrato.camera.db.Record
import com.evrato.camera.db.RecordDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordVM : BaseViewModel() {
    val records = MutableLiveData<Rest<List<Record>>>()

    private val recordDao: RecordDao by lazy {
        val context = App.getContext()
        (AppDatabase.instance ?: Room.databaseBuilder(
            context,
            AppDatabase::class.java, "camera_db"
        )
            .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
            .build().also {
                AppDatabase.instance = it
            }).dao
    }

    fun delete(record: Record) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                recordDao.delete(record)
            }
        }

    }

    fun query() {
        viewModelScope.launch {
            val rest = withContext(Dispatchers.IO) {
                try {
                    val all = recordDao.all
                    //倒序，最新的记录展示在前面
                    val listData = all.reversed()
                    Rest.success(listData)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Rest.fail(msg = "查询失败")
                }
            }
            // viewModelScope runs on the main thread, so value can be assigned directly once
            // withContext has returned; assigning it inside the IO block would need postValue.
            records.value = (rest)
        }
    }


    fun add(record: Record?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                recordDao.insert(record)
            }
        }
    }
}
