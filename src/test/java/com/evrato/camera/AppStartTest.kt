/*
 * Robolectric tests of the first start from SplashActivity against a local backend. Agreeing runs
 * the start checks and opens HomeActivity, and declining finishes the splash. With the backend
 * down, the splash stays until it is resumed. Each test gets a fresh server, which stop shuts
 * down.
 */
package com.evrato.camera

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evrato.camera.core.ui.UserAgreeDialog
import com.evrato.camera.ui.activity.HomeActivity
import com.evrato.camera.ui.activity.SplashActivity
import com.evrato.tianya.camera.R
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * var because the outage test replaces it with a server on the same port; stop then shuts down
     * the current one.
     */
    private var server = startBackend()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    private fun launch() = Robolectric.buildActivity(
        SplashActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)
    ).setup()

    private fun agreementButton(splash: SplashActivity, id: Int) {
        val dialog = splash.supportFragmentManager.findFragmentByTag("useragree") as UserAgreeDialog
        // The cast fails if the splash has not shown the dialog under that tag.
        dialog.requireView().findViewById<View>(id)!!.performClick()
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        // The first intent found is kept, since reading nextStartedActivity removes it; the checks
        // finish on other threads, so the looper is pumped until then.
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun firstStartAsksAgreementThenChecksAndOpensHomeWithTheCategories() {
        val splash = launch().get()
        agreementButton(splash, R.id.btn_agree_confirm)

        val intent = nextStarted()
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        assertTrue(splash.isFinishing)
        assertEquals(1, server.activations().size)

        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)!!
        idleUntil { tabs.tabCount > 0 }
        assertEquals(listOf("热门", "证件照", "节日", "新品"), (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_item_category)!!.text.toString()
        })

        // A later launch shows no dialog, because the acceptance was stored.
        assertNull(launch().get().supportFragmentManager.findFragmentByTag("useragree"))
    }

    @Test
    fun decliningTheAgreementClosesTheSplash() {
        val splash = launch().get()
        agreementButton(splash, R.id.btn_agree_cancel)
        // The cancel runs through the main looper, which is drained before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(App.appSettings.isAgreeAccepted())
    }

    @Test
    fun checksFailWithTheBackendDownAndRunAgainBackInFront() {
        // Takes the digits after the last colon, e.g. …:34567/ gives 34567.
        val port = server.baseUrl.substringAfterLast(':').trimEnd('/').toInt()
        server.stop()
        val controller = launch()
        agreementButton(controller.get(), R.id.btn_agree_confirm)
        // Waiting for the private checking flag to clear means the failed checks are over.
        idleUntil { !isChecking(controller.get()) }
        assertFalse(controller.get().isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)

        // Same port, so the address the app stored still reaches the new server.
        server = backend.BackendServer(port).start()
        // Pausing and resuming runs the checks again, and now they reach home.
        controller.pause().resume()
        assertEquals(HomeActivity::class.java.name, nextStarted().component!!.className)
    }

    private fun isChecking(splash: SplashActivity) =
        SplashActivity::class.java.getDeclaredField("checking").apply { isAccessible = true }.getBoolean(splash)
}
