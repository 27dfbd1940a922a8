/*
 * Robolectric UI tests for the about, settings, feedback and test screens, each with its own local
 * backend. Views are clicked directly, and the screen each click starts is read with nextStarted.
 * Asynchronous results such as toasts and dialogs are awaited with passTimeUntil, which moves the
 * main looper's clock 200 ms per try until its condition holds. The expected texts rely on the
 * stub backend and the build: version 1.0.0, the channel name and the common config's support
 * contacts.
 */
package com.evrato.camera.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.brivaza.base.ui.activity.WebViewActivity
import com.brivaza.base.ui.base.BaseDialog
import com.evrato.camera.idleUntil
import com.evrato.camera.module.AppConfig
import com.evrato.camera.nextStarted
import com.evrato.camera.startBackend
import com.evrato.tianya.camera.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import unnamed.AgreementUrls
import unnamed.MessageDialog

@RunWith(RobolectricTestRunner::class)
class AboutSettingTest {
    /**
     * JUnit makes a new instance per test, so each test starts its own server and stop() ends it.
     */
    private val server = startBackend()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    /**
     * Clicks and returns the class name of the activity the click started.
     */
    private fun opens(view: View): String {
        view.performClick()
        return nextStarted().component!!.className
    }

    private fun passTimeUntil(done: () -> Boolean) = idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        done()
    }

    /**
     * Text of the first item of the current primary clip; the !! throws if nothing has been
     * copied.
     */
    private fun clipboard() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text

    @Test
    fun aboutShowsTheAppAndRevealsTheChannelOnFiveTapsAndChecksTheBackendOnEachTap() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("相机", about.findViewById<TextView>(R.id.tv_app_name)!!.text)
        assertEquals("当前版本号：1.0.0", about.findViewById<TextView>(R.id.tv_current_version)!!.text)
        val channel = about.findViewById<TextView>(R.id.tv_channel)!!
        assertEquals("渠道：vofficial", channel.text)
        val developer = about.findViewById<View>(R.id.tv_developer)!!
        // Only ACTION_UP is sent, with 100 ms of looper time after each tap.
        fun tap() = SystemClock.uptimeMillis().let {
            developer.dispatchTouchEvent(MotionEvent.obtain(it, it, MotionEvent.ACTION_UP, 0f, 0f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // Four taps leave the channel hidden, and the fifth reveals it.
        repeat(4) { tap() }
        assertEquals(View.GONE, channel.visibility)
        tap()
        assertEquals(View.VISIBLE, channel.visibility)

        // The taps also asked the backend for an update; at build version 1 the answer is that the
        // app is current.
        passTimeUntil { ShadowToast.getTextOfLatestToast() == "已经是最新版本了" }
        // Once the backend offers version 2, the version-check row brings up the dialog tagged
        // updateDialog.
        server.setUpdate(2)
        about.findViewById<View>(R.id.tv_version_check)!!.performClick()
        passTimeUntil { about.supportFragmentManager.findFragmentByTag("updateDialog") != null }
    }

    @Test
    fun settingsCheckTheNetworkClearTheCacheAndOpenTheirPages() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The network check and cache clearing finish asynchronously and report by toast, so time
        // is passed until each text appears.
        settings.findViewById<View>(R.id.ll_setting_net)!!.performClick()
        passTimeUntil { ShadowToast.getTextOfLatestToast() == "网络正常" }
        settings.findViewById<View>(R.id.ll_setting_cache)!!.performClick()
        passTimeUntil { ShadowToast.getTextOfLatestToast() == "缓存已清除" }

        // Each row must open the screen at the same place in the class list.
        assertEquals(
            listOf(UserActivity::class, RecordActivity::class, FeedbackActivity::class).map { it.java.name },
            listOf(R.id.ll_setting_user, R.id.ll_setting_record, R.id.ll_setting_feedback).map { opens(settings.findViewById(it)!!) })
        // Both agreement rows open WebViewActivity and differ only in the KEY_URL extra, which
        // must match the URLs AgreementUrls builds for the app.
        val agreements = listOf(R.id.ll_setting_agreement, R.id.ll_setting_privacy).map {
            settings.findViewById<View>(it)!!.performClick()
            nextStarted().also { intent -> assertEquals(WebViewActivity::class.java.name, intent.component!!.className) }
                .getStringExtra(WebViewActivity.KEY_URL)
        }
        assertEquals(listOf(AgreementUrls.userAgreementUrl(app), AgreementUrls.privacyUrl(app)), agreements)
    }

    @Test
    fun feedbackCopiesTheSupportAddressesOfTheCommonConfig() {
        // The common config is fetched first, since the feedback screen shows the support contacts
        // it holds.
        assertTrue(runBlocking { AppConfig.refreshNormalConfig() })
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        assertEquals("service@camera.example", feedback.findViewById<TextView>(R.id.tv_email)!!.text)
        // Tapping a card copies its value to the clipboard, and the email card also shows a toast.
        feedback.findViewById<View>(R.id.card_email)!!.performClick()
        assertEquals("service@camera.example", clipboard())
        assertEquals("邮箱已复制", ShadowToast.getTextOfLatestToast())
        feedback.findViewById<View>(R.id.card_wx)!!.performClick()
        assertEquals("camera_support", clipboard())
    }

    @Test
    fun testScreenButtonsOpenWhatTheyName() {
        val test = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // Opening the test screen starts LoginActivity. Waiting for that start takes it off the
        // queue, so each button's start below is read on its own.
        idleUntil { shadowOf(app).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        val buttons = mapOf(
            R.id.btnSplash to SplashActivity::class, R.id.btnNetDebug to NetDebugActivity::class,
            R.id.recyclerTest to RecyclerTestActivity::class, R.id.btnHome to HomeActivity::class,
            R.id.btnLogin to LoginActivity::class, R.id.btnOther to OtherTestActivity::class,
            R.id.btFilterTest to FilterActivity::class, R.id.btRecordTest to RecordActivity::class,
        )
        buttons.forEach { (id, screen) ->
            test.findViewById<View>(id)!!.performClick()
            val intent = nextStarted()
            assertEquals(screen.java.name, intent.component!!.className)
            // Only these two are also built from their intent and set up, which runs their
            // creation code.
            if (screen == RecyclerTestActivity::class || screen == OtherTestActivity::class) {
                Robolectric.buildActivity(screen.java, intent).setup()
            }
        }
    }

    @Test
    fun testScreensDialogButtonShowsEachDialogInTurnAsTheOneBeforeCloses() {
        val test = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // Dialogs are looked up by the tag " test_dialog", leading space included.
        fun current() = test.supportFragmentManager.findFragmentByTag(" test_dialog") as BaseDialog<*>?
        val shown = ArrayList<String>()
        test.findViewById<View>(R.id.btnDialog)!!.performClick()
        repeat(7) {
            // Seven dialogs come one after another, each brought up as the previous one closes.
            // Each is awaited by class name, so a dialog still closing is not counted twice.
            idleUntil { current()?.dialog?.isShowing == true && current()!!.javaClass.simpleName !in shown }
            val dialog = current()!!
            shown.add(dialog.javaClass.simpleName)
            // The MessageDialog is closed through its right button after checking its title, its
            // message and that the left and middle buttons are hidden; the others are dismissed
            // directly.
            if (dialog is MessageDialog) {
                val view = dialog.requireView()
                assertEquals(listOf("标题", "测试"), listOf(R.id.tv_title, R.id.tv_message).map { view.findViewById<TextView>(it)!!.text.toString() })
                assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.button_left, R.id.button_middle).map { view.findViewById<View>(it)!!.visibility })
                view.findViewById<TextView>(R.id.button_right)!!.apply { assertEquals("确定", text) }.performClick()
            } else {
                dialog.dismiss()
            }
        }
        // Idling after the last close lets the fragment removal finish, so no dialog remains.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("LoginAgreeDialog", "UserAgreeDialog", "ConfirmDialog", "MessageDialog", "LoadingDialog", "ProgressDialog", "SelectListDialog"), shown)
        assertNull(current())
    }
}
