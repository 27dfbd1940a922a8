/*
 * Drives PhotoFixActivity, SdResultActivity and TaskListActivity under Robolectric, with a backend
 * started for each test. A picked photo becomes a task behind a progress dialog that polls until
 * the work is done. The result screen then loads the picture through Glide and can save it, while
 * failures close the dialog with a toast. The task list test seeds eleven tasks through PaintRepo,
 * then pages, refreshes and queries rows. All waiting goes through runUntil, which moves the main
 * looper's clock in 100 ms steps so the polls and pauses can elapse.
 */
package com.evrato.camera.ui.activity

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.chatai.repo.net.PaintRepo
import com.bumptech.glide.R as GlideR
import com.evrato.camera.db.Record
import com.evrato.camera.idleUntil
import com.evrato.camera.manager.UserManager
import com.evrato.camera.pick
import com.evrato.camera.records
import com.evrato.camera.silentStream
import com.evrato.camera.repo.net.NetRepo
import com.evrato.camera.signInBySms
import com.evrato.camera.startBackend
import com.evrato.camera.ui.dialog.TaskProgressDialog
import com.evrato.camera.ui.vms.TaskListVm
import com.evrato.tianya.camera.R
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.DataSource
import unnamed.PaintTask

@RunWith(RobolectricTestRunner::class)
class PhotoFixTest {
    private val server = startBackend()
    private val app get() = RuntimeEnvironment.getApplication()

    init {
        // Animations off, as for UI tests: Robolectric would otherwise run the clock on through the
        // dialog's 10 s progress animation, polls and all, in one idle().
        ValueAnimator.setDurationScale(0f)
    }

    @After
    fun stop() {
        UserManager.logout()
        server.stop()
    }

    /** Runs the main looper with its clock moving on, for the 2 s polls and the 500 ms pause. */
    private fun runUntil(done: () -> Boolean) = idleUntil(20_000) {
        // 100 ms steps: one 2 s poll takes 20 of them, the 500 ms pause 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        // nextStartedActivity hands each intent out once, so the first one seen is kept in next.
        runUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * Taps the picture button and hands [file] to the picker's result callback, as PictureSelector
     * does; [content] hands it as a media store Uri whose stream, as a pipe's, tells nothing of its length.
     */
    private fun pick(activity: PhotoFixActivity, file: File, content: Boolean = false) {
        val media = LocalMedia().apply {
            // A file path by default; with content, a fresh content Uri whose supplier wraps the
            // file in silentStream.
            path = if (!content) file.absolutePath else "content://media/external/images/media/${System.nanoTime()}".also {
                shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse(it)) { silentStream(file) }
            }
            // Size and type match the 4 by 3 PNG that photo writes.
            width = 4; height = 3; mimeType = "image/png"
        }
        // Passes this class's nextStarted, which moves the clock while it waits.
        pick(activity.findViewById(R.id.img_choose)!!, media, next = ::nextStarted)
    }

    private fun photo(readable: Boolean) = File(app.cacheDir, "old-${System.nanoTime()}.png").apply {
        // readable gives a real 4 by 3 PNG, all black; otherwise plain text under a .png name.
        if (readable) ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", this)
        else writeText("not a picture")
    }

    private fun openFix(): PhotoFixActivity {
        // The permission is granted before the activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        return Robolectric.buildActivity(PhotoFixActivity::class.java).setup().get()
    }

    private fun progressDialog(activity: PhotoFixActivity): TaskProgressDialog? =
        activity.supportFragmentManager.findFragmentByTag("dialog_task_progress") as TaskProgressDialog?

    private fun glideModel(view: ImageView) = view.getTag(GlideR.id.glide_custom_view_target_tag).toString()

    @Test
    fun signedInUserFixesAPhotoAndGetsThatTasksWork() {
        signInBySms(server, "13800000013")
        val activity = openFix()
        pick(activity, photo(true), content = true)
        // The dialog must show before the result screen starts, and be gone after it.
        runUntil { progressDialog(activity) != null }

        val result = nextStarted()
        assertEquals(SdResultActivity::class.java.name, result.component!!.className)
        // The result screen gets the id of the task held in the view model's fixResult.
        assertEquals(activity.sdTaskVm.fixResult.value!!.value!!.id, result.getLongExtra("key_task_id", -1))
        runUntil { progressDialog(activity) == null }

        val screen = Robolectric.buildActivity(SdResultActivity::class.java, result).setup().get()
        val img = screen.findViewById<ImageView>(R.id.img)!!
        // Glide's target tag holds the request model, whose text names the HD picture first and
        // the original once the switch is on.
        runUntil { glideModel(img).contains("-hd.png") }
        screen.findViewById<CompoundButton>(R.id.switch_original)!!.isChecked = true
        assertTrue(glideModel(img).contains("-origin"))

        // Counted before the download so the wait checks for a new record rather than any.
        val before = records().size
        screen.findViewById<View>(R.id.tv_download)!!.performClick()
        runUntil { ShadowToast.getTextOfLatestToast() == "图片已保存至相册" }
        runUntil { records().size > before }
        assertEquals(Record.TYPE_FIX, records().last().type)
    }

    @Test
    fun mistakesAskForLoginOrToastAndCloseTheDialog() {
        // Signed out, the picture button opens LoginActivity instead of the picker.
        UserManager.logout()
        val signedOut = openFix()
        signedOut.findViewById<View>(R.id.img_choose)!!.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)

        signInBySms(server, "13800000013")
        val activity = openFix()
        // An unreadable file still opens the dialog; the task then fails, and the dialog closes
        // with a toast.
        pick(activity, photo(false))
        runUntil { progressDialog(activity) != null }
        runUntil { progressDialog(activity) == null }
        assertEquals("生成失败", ShadowToast.getTextOfLatestToast())

        pick(activity, photo(true))
        runUntil { progressDialog(activity) != null }
        // Stopping the backend while the dialog polls makes its next request fail, so the dialog
        // closes with the API error toast.
        server.stop()
        runUntil { progressDialog(activity) == null }
        assertEquals("接口异常", ShadowToast.getTextOfLatestToast())
        // Ten more seconds of clock, past any poll or pause still due, must still start no result
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun taskListPagesRefreshesARowAndOpensFinishedWork() {
        signInBySms(server, "13800000013")
        var seeded = false
        // MainScope runs on the main looper, so seeding moves on only while runUntil idles it.
        MainScope().launch {
            val token = NetRepo.instance!!.loadPaintToken().value!!
            val image = Base64.getEncoder().encodeToString(photo(true).readBytes())
            // Eleven tasks make a full page of ten and one more on the second page.
            repeat(11) { PaintRepo.getInstance().fixTask(4, 3, image, token) }
            seeded = true
        }
        runUntil { seeded }

        val screen = Robolectric.buildActivity(TaskListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_task_list)!!
        val rows = list.adapter as DataSource<*>
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
        // The screen's own TaskListVm, so hasMore and queryResult follow the list it shows.
        val vm = ViewModelProvider(screen)[TaskListVm::class.java]
        runUntil { rows.itemCount == 10 }
        assertEquals(true, vm.hasMore.value)
        // Waiting for RefreshState.None before each pull action keeps it from landing while the
        // last one is still finishing.
        runUntil { refresh.state == RefreshState.None }
        refresh.autoLoadMore()
        runUntil { rows.itemCount == 11 }
        assertEquals(false, vm.hasMore.value)
        runUntil { refresh.state == RefreshState.None }
        refresh.autoRefresh()
        runUntil { rows.itemCount == 10 }

        fun state(row: Int) = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tv_task_state)!!.text.toString()
        // Row 0 is queried twice; the queried status must be 1 after the first tap and 2 after the
        // second.
        repeat(2) {
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_task_refresh)!!.performClick()
            runUntil { vm.queryResult.value?.value?.status == it + 1 }
        }
        // Row 0, queried to status 2, shows 生成成功, while row 1, never queried, still shows 生成中.
        assertEquals(listOf("生成成功", "生成中"), listOf(state(0), state(1)))

        // The unfinished row only toasts; the finished one opens SdResultActivity with its task
        // id.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("作品尚未生成", ShadowToast.getTextOfLatestToast())
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val work = nextStarted()
        assertEquals(SdResultActivity::class.java.name, work.component!!.className)
        assertEquals((rows.items[0] as PaintTask).id, work.getLongExtra("key_task_id", -1))
    }
}
