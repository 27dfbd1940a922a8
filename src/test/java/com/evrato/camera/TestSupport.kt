/*
 * Shared helpers for Robolectric app tests. startBackend gives each test a fresh local server and
 * resets the app's singletons, and idleUntil and nextStarted wait for work that finishes off the
 * main thread. The rest drive screens as a person would. AgreedAppTest combines them for tests
 * that start after the agreement and tidies up after each one.
 */
package com.evrato.camera

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.brivaza.base.net.BaseNetRepo
import com.brivaza.chatai.repo.net.PaintRepo
import com.evrato.camera.db.AppDatabase
import com.evrato.camera.db.Record
import com.evrato.camera.manager.UserManager
import com.evrato.camera.module.AppConfig
import com.evrato.camera.module.ali.AliModule
import com.evrato.camera.repo.TemplateRepo
import com.evrato.camera.repo.net.CommonNetRepo
import com.evrato.camera.repo.net.NetRepo
import com.evrato.camera.ui.activity.LoginActivity
import com.evrato.tianya.camera.R
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
import java.io.FilterInputStream
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Starts the backend replacement and points the app's three server addresses at it (the setting).
 * The app's singletons outlive a test's Application, so what they hold from an earlier test (clients
 * built for an older server, templates, config, secrets, the history database, the user) goes first.
 */
fun startBackend(): BackendServer = BackendServer(0).start().also {
    // Set before the repositories are dropped, so the next ones built use this server.
    App.appSettings.serverAddress = it.baseUrl
    NetRepo.instance = null
    PaintRepo.instance = null
    // CommonNetRepo.instance keeps its object but gets a fresh CommonNetRepo's delegate, so it no
    // longer holds a service built for an older server.
    val service = BaseNetRepo::class.java.getDeclaredField("service\$delegate").apply { isAccessible = true }
    service.set(CommonNetRepo.instance, service.get(CommonNetRepo()))
    // Clears the static flag so TemplateRepo initialises again.
    TemplateRepo::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
    AppConfig.commonConfig = null
    AliModule.tokenCache.clear()
    // Closed before being dropped, so the old database's connection is not left open.
    AppDatabase.instance?.close()
    AppDatabase.instance = null
    if (UserManager.isLoggedIn()) UserManager.logout()
}

/** Runs the main looper until [done] holds: network calls finish on their own threads. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    // One deadline, 10 s by default; each round drains the looper, tests done, then sleeps 20 ms
    // so background threads can post their results.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Fails the test with "timed out" instead of hanging.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** The next screen that the app started. */
fun nextStarted(): Intent {
    var next: Intent? = null
    // Reading nextStartedActivity removes that intent, so the first one found is kept.
    idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
    return next!!
}

/** A content provider's stream over [file] that, as a pipe's, tells nothing of its length. */
fun silentStream(file: File): InputStream = object : FilterInputStream(file.inputStream()) { override fun available() = 0 }

/**
 * Latest toast text in this test, or null when none was shown.
 */
fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** The history records, read off the main thread as Room wants. */
fun records(): List<Record> =
    Executors.newSingleThreadExecutor().submit(Callable { AppDatabase.instance?.dao?.all.orEmpty() }).get()

/** Signs [phone] in on the login screen as a person does: SMS code from the backend, agreement ticked, login. */
fun signInBySms(server: BackendServer, phone: String = "13800000009"): LoginActivity {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.etPhone)!!.setText(phone)
    login.findViewById<View>(R.id.layout_verify_code)!!.performClick()
    // The code request runs off the main thread; smsCode is null until the backend has issued one
    // for phone.
    idleUntil { server.smsCode(phone) != null }
    login.findViewById<EditText>(R.id.etVerifyCode)!!.setText(server.smsCode(phone))
    login.findViewById<View>(R.id.iv_agree)!!.performClick()
    login.findViewById<View>(R.id.btnLogin)!!.performClick()
    // Login finishes on a network thread; a current user means the sign-in is complete.
    idleUntil { UserManager.currentUser != null }
    return login
}

/**
 * Taps [button], which opens the picture picker, and hands [picked] to the picker's own result
 * callback, as PictureSelector does once a person has chosen.
 */
fun pick(button: View, vararg picked: LocalMedia, next: () -> Intent = ::nextStarted) {
    // PictureSelector ignores an open within 600 ms of its last one, by a clock each test restarts.
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    button.performClick()
    // The tap must have opened one of the picker library's own screens.
    assertTrue(next().component!!.className.startsWith("com.luck.picture.lib"))
    // Calls the listener the picker keeps in its shared config, as on a real choice; the picker's
    // screen itself is never driven.
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(*picked))
}

/**
 * Screens after the user agreement, as the splash leaves the app (SDKs started), against the backend
 * replacement; the screens a test starts are closed after it, and the user signed out.
 */
abstract class AgreedAppTest {
    /**
     * Started at construction, so the server is up before agreed runs.
     */
    protected val server = startBackend()
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    private val started = ArrayList<ActivityController<*>>()

    @Before
    fun agreed() {
        // Stores the agreement directly instead of through the dialog, then starts the SDKs.
        App.appSettings.store.put("AGREE_ACCEPT", true)
        App.instance!!.initSdk()
    }

    @After
    fun stop() {
        // runCatching keeps one screen that fails to close from stopping the others, the logout or
        // the server shutdown.
        started.forEach { runCatching { it.pause().stop().destroy() } }
        if (UserManager.isLoggedIn()) UserManager.logout()
        server.stop()
    }

    /**
     * Recorded before setup, so a screen whose setup throws is still torn down.
     */
    protected fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { started.add(it) }.setup().get()

    protected fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** WeChat, signed with its certificate, as the OpenSDK checks it, naming its pay page as WeChat does. */
    protected fun installWechat() {
        // Reads by reflection the signature string the OpenSDK compares against, so the installed
        // package passes its check.
        val cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(cert.get(null) as String))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayPage") }
            }
        })
    }
}
