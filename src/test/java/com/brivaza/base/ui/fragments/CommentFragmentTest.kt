/*
 * Robolectric tests of CommentFragment choosing an app store: installStore adds store packages,
 * and host adds the fragment to a started FragmentActivity with arguments. The fragment then opens
 * this app's store listing or shows a toast. The tests expect the first listed installed store,
 * opened once only, and one toast per host when no store is usable.
 */
package com.brivaza.base.ui.fragments

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.installStore

/**
 * Nothing in the app adds CommentFragment yet, so a plain activity hosts it, with the arguments
 * that its observer reads.
 */
@RunWith(RobolectricTestRunner::class)
class CommentFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * commitNow adds the fragment synchronously, so its start-up effects are visible once host
     * returns.
     */
    private fun host(vararg args: Pair<String, String>) = Robolectric.buildActivity(FragmentActivity::class.java).setup().also {
        it.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CommentFragment().apply { arguments = bundleOf(*args) }).commitNow()
    }

    @Test
    fun opensTheFirstListedStoreOnResumeAndStopsOnceTheUserIsBack() {
        installStore("com.xiaomi.market")
        installStore("com.tencent.android.qqdownloader")
        // Only the second listed store is installed, so it is chosen, and the installed store
        // missing from the list is passed over.
        val host = host("KEY_PREF_LIMIT" to """["com.huawei.appmarket","com.xiaomi.market"]""")

        val store = shadowOf(app).nextStartedActivity!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        assertEquals("com.xiaomi.market", store.`package`)

        // back from the store: the fragment shows its view and the store is not opened again
        host.pause().resume()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun saysSoWhenNoStoreFitsTheTask() {
        host()
        assertEquals("没有找到符合任务条件的应用商店", ShadowToast.getTextOfLatestToast())
        installStore("com.tencent.android.qqdownloader")
        // An installed store absent from the list fits no better than none at all, so a second
        // toast follows.
        host("KEY_PREF_LIMIT" to """["com.huawei.appmarket"]""")
        assertEquals(2, ShadowToast.shownToastCount())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
