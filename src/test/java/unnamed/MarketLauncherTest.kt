/*
 * Tests MarketLauncher.openMarketApp against Robolectric's package manager. installStore registers
 * an activity that takes market links, and the test reads the started intent to see which store,
 * if any, it is pinned to.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Installs a store app: a package whose activity opens market:// links. */
fun installStore(pkg: String) {
    val app = RuntimeEnvironment.getApplication()
    val component = ComponentName(pkg, "$pkg.DetailsActivity")
    shadowOf(app.packageManager).apply {
        addActivityIfNotPresent(component)
        addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            // Implicit activity intents only resolve to filters that carry CATEGORY_DEFAULT, so
            // without it the store would never be found.
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("market")
        })
    }
}

@RunWith(RobolectricTestRunner::class)
class MarketLauncherTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * nextStartedActivity takes the intent off Robolectric's queue, so each call sees only its own
     * start; the !! fails the test if true came back but nothing was started.
     */
    private fun open(vararg checkPkg: String): Intent? =
        if (MarketLauncher.openMarketApp(app, app.packageName, *checkPkg)) shadowOf(app).nextStartedActivity!! else null

    @Test
    fun picksTheFirstInstalledStoreNamedElseAnyStore() {
        // With no store installed at all, nothing is started and false comes back, whether or not
        // names are given.
        assertNull(open())
        assertNull(open("com.huawei.appmarket"))

        installStore("com.xiaomi.market")
        installStore("com.tencent.android.qqdownloader")
        // Huawei is not installed, and Tencent is named before Xiaomi, so the argument order
        // decides, not the order of installation.
        val pinned = open("com.huawei.appmarket", "com.tencent.android.qqdownloader", "com.xiaomi.market")!!
        assertEquals("com.tencent.android.qqdownloader", pinned.`package`)
        assertEquals("market://details?id=${app.packageName}", pinned.dataString)
        // The start comes from the application context, not an activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue(pinned.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // none of the named stores is installed: the link goes unpinned to whichever store opens it
        assertNull(open("com.huawei.appmarket")!!.`package`)
        assertNull(open()!!.`package`)
    }
}
