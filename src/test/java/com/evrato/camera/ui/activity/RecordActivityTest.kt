/*
 * Robolectric tests for the record history screen. Each test writes small picture files into the
 * app's pictures folder and stores a Record for each through RecordVM. It then reaches
 * RecordActivity by clicking the history row on SettingActivity and replaying the intent that
 * click started. The rows are laid out by hand before they are read or tapped. Tapping a row first
 * raises a storage permission request, which allow() grants. Only then does the test check either
 * the ResultActivity launch or the toast for a missing file.
 */
package com.evrato.camera.ui.activity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Environment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrato.camera.db.AppDatabase
import com.evrato.camera.db.Record
import com.evrato.camera.idleUntil
import com.evrato.camera.model.Contrast
import com.evrato.camera.records
import com.evrato.camera.ui.vms.RecordVM
import com.evrato.tianya.camera.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RecordActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One view model serves every store() call in a test, and store() waits for the stored count
     * to rise rather than assuming add has already finished.
     */
    private val recordVm = RecordVM()

    @Before
    fun freshDatabase() {
        // the shared database outlives a test's files; the app opens it anew on its next use
        AppDatabase.instance?.close()
        // Clearing the field as well as closing it means the next access opens a new database
        // rather than reaching the closed instance.
        AppDatabase.instance = null
    }

    private fun storedCount() = records().size

    /** Saves a result picture and records it the way the feature screens do. */
    private fun store(type: Int, name: String): File {
        // The file only has to exist, not hold a real image, so three bytes are enough.
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val before = storedCount()
        recordVm.add(Record(type = type, address = file.path))
        // The wait compares with the count taken before the add, so a record stored by an earlier
        // call is not mistaken for this one.
        idleUntil { storedCount() > before }
        return file
    }

    /** Opens the history from the settings page, as a person does. */
    private fun openRecords(): Pair<RecordActivity, RecyclerView> {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<android.view.View>(R.id.ll_setting_record)!!.performClick()
        // The click only queued an intent; building the history from that intent gives it exactly
        // the extras the settings page sent.
        val activity = Robolectric.buildActivity(RecordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        return activity to activity.findViewById(R.id.rv_record)!!
    }

    private fun tapRow(list: RecyclerView, index: Int) {
        // Robolectric gives the list no real size, so it is measured and laid out at 1080 x 4000,
        // which is tall enough for the rows in these tests to become children that can take
        // clicks.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.getChildAt(index)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The person taps "allow" in the system's permission prompt; gives what was asked. */
    private fun allow(activity: Activity): List<String> {
        // The permission prompt goes out as an activity start with the request-permissions action.
        // Asserting it proves a prompt was raised and also drains that intent, so the next
        // nextStartedActivity is the screen opened after granting.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).nextStartedActivity!!.action)
        val request = shadowOf(activity).lastRequestedPermission!!
        // Granting through the shadow and then calling onRequestPermissionsResult by hand covers
        // both halves of the system's answer: later permission checks pass, and the activity's
        // callback runs.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // Lets work the callback posted to the main thread run before the caller checks its
        // effect.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return request.requestedPermissions.toList()
    }

    @Test
    fun listsTheRecordsNewestFirstAndOpensOneOnceStorageIsAllowed() {
        store(Record.TYPE_Age, "age.png")
        store(Record.TYPE_CARTOON, "cartoon.png")
        val filtered = store(Record.TYPE_FILTER, "filter.png")

        val (activity, list) = openRecords()
        idleUntil { list.adapter!!.itemCount == 3 }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // The records were stored age, cartoon, filter, in that order. They come back filter
        // first, so the list shows the newest first.
        assertEquals(listOf("滤镜", "动漫化", "年龄变换"), (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_item_record_type)!!.text.toString()
        })

        tapRow(list, 0)
        // The storage permission the row asks for is READ_MEDIA_IMAGES, and it is the only one
        // requested.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), allow(activity))
        val result = shadowOf(app).nextStartedActivity!!
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        // The result screen receives a Contrast holding just the record's file path.
        assertEquals(Contrast(filtered.path), result.getSerializableExtra("key_data"))
    }

    @Test
    fun aRecordWhoseFileIsGoneIsReportedDamaged() {
        // The record is stored first and its file deleted afterwards, so the row exists but points
        // at nothing.
        store(Record.TYPE_FIX, "fixed.png").delete()
        val (activity, list) = openRecords()
        idleUntil { list.adapter!!.itemCount == 1 }
        tapRow(list, 0)
        allow(activity)
        assertEquals("文件已损坏", ShadowToast.getTextOfLatestToast())
        // After the toast no screen was started.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
