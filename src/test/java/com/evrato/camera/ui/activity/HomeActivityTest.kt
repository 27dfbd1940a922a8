/*
 * Robolectric tests of the home screen against the stub backend. They cover its category tabs and
 * template grids, the guide video's lifecycle, the shortcut row, the feature cards and the mine
 * tab signed out and in. They also cover recreation and the delayed update offer. Screens are
 * fully set up with Robolectric.buildActivity. Results are checked from view contents and from the
 * intents that clicks start, read one at a time with nextStarted. Since content arrives from the
 * backend asynchronously, helpers run the main looper until it shows up.
 */
package com.evrato.camera.ui.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evrato.camera.App
import com.evrato.camera.idleUntil
import com.evrato.camera.manager.UserManager
import com.evrato.camera.module.AppConfig
import com.evrato.camera.nextStarted
import com.evrato.camera.signInBySms
import com.evrato.camera.startBackend
import com.evrato.camera.ui.adapter.TemplateAdapter
import com.evrato.camera.ui.fragment.HomeFragment
import com.evrato.camera.ui.fragment.MineFragment
import com.evrato.tianya.camera.R
import com.google.android.material.tabs.TabLayout
import java.time.Duration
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * Created per test instance, so each test has its own server, which stop() ends.
     */
    private val server = startBackend()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    /** Home as the splash opens it, with the one-key login offer of a logged-out start set aside. */
    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also {
        // A logged-out start launches LoginActivity. Waiting until that start is taken off the
        // queue keeps it from being read later as the result of a click.
        idleUntil { shadowOf(app).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
    }

    /**
     * first throws NoSuchElementException if no HomeFragment has been added yet.
     */
    private fun homeFragment(home: HomeActivity) = home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    private fun opens(view: View): String {
        view.performClick()
        return nextStarted().component!!.className
    }

    private fun showMine(home: HomeActivity) {
        home.findViewById<View>(R.id.ll_mine)!!.performClick()
        // The tab switch is applied through the fragment manager later, so the test waits for a
        // visible MineFragment.
        idleUntil { home.supportFragmentManager.fragments.any { it is MineFragment && it.isVisible } }
    }

    /** Runs the main looper with the clock moving until [done] holds (scrolls, delays). */
    private fun passTimeUntil(done: () -> Boolean) = idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun grid(home: HomeActivity, position: Int): RecyclerView {
        var grid: RecyclerView? = null
        passTimeUntil {
            // Page fragments are looked up by the tag "f" plus the position.
            grid = homeFragment(home).childFragmentManager.findFragmentByTag("f$position")?.view?.findViewById(R.id.rv_home_tab)
            // Waits until the page's grid has items and a bound first holder, so callers can read
            // holders directly.
            grid?.adapter?.itemCount != 0 && grid?.findViewHolderForAdapterPosition(0) != null
        }
        return grid!!
    }

    /**
     * Ids come from the adapter's item list, so items not laid out are counted too.
     */
    private fun ids(grid: RecyclerView) = (grid.adapter as TemplateAdapter).getItems().map { it.id }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeHasATabPerCategoryInPriorityOrderEachWithItsTemplates() {
        val home = home()
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)!!
        idleUntil { tabs.tabCount > 0 }
        assertEquals(listOf("热门", "证件照", "节日", "新品"), (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_item_category)!!.text.toString()
        })

        val first = grid(home, 0)
        // Long.MIN_VALUE is the guide item ahead of the category's templates 101 to 103.
        assertEquals(listOf(Long.MIN_VALUE, 101L, 102L, 103L), ids(first))
        assertEquals("清新蓝", first.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tv_item_home_tab)!!.text)
        // each card shows its template's cover as the backend serves it
        for ((position, id) in listOf(1 to 101, 2 to 102)) {
            val image = first.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ImageView>(R.id.img_item_home_tab)!!
            idleUntil { image.drawable is BitmapDrawable }
            val shown = (image.drawable as BitmapDrawable).bitmap
            val served = BackendServer.placeholderPng("cover-$id.png").let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            // Only the centre pixel is compared, since the shown bitmap need not keep the served
            // size.
            assertEquals(served.getPixel(served.width / 2, served.height / 2), shown.getPixel(shown.width / 2, shown.height / 2))
        }
        // A template card opens PortraitActivity with its template id 102 and category id 1.
        first.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        nextStarted().let {
            assertEquals(PortraitActivity::class.java.name, it.component!!.className)
            assertEquals(102L, it.getLongExtra("key_template", 0))
            assertEquals(1L, it.getLongExtra("key_category", 0))
        }
        // The guide item passes the category but no template.
        first.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        nextStarted().let {
            assertFalse(it.hasExtra("key_template"))
            assertEquals(1L, it.getLongExtra("key_category", 0))
        }

        tabs.getTabAt(1)!!.select()
        // Tab 1 loads its own page, with templates 104 and 105.
        assertEquals(listOf(104L, 105L), ids(grid(home, 1)))

        tabs.getTabAt(3)!!.select()
        // Tab 3, 新品, has no templates; a toast reports the empty list.
        passTimeUntil { ShadowToast.getTextOfLatestToast() == "该分类列表为空" }
    }

    @Test
    fun theGuideVideoGoesOnWhenTheScreenComesBackAndARebindAddsNoObserver() {
        // The guide holder follows the tab fragment's lifecycle to drive its video. Rebinding it
        // must add no lifecycle observer, and after a seek a pause and resume must leave the video
        // playing.
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val first = grid(screen.get(), 0)
        val guide = first.findViewHolderForAdapterPosition(0) as TemplateAdapter.TemplateGuideHolder
        val video = guide.itemTemplateGuideBinding.videoView
        val tab = homeFragment(screen.get()).childFragmentManager.findFragmentByTag("f0")!!.lifecycle as LifecycleRegistry
        val observers = tab.observerCount
        // A payload rebinds the existing holder rather than replacing it; the identity check once
        // layout settles confirms the same holder is back.
        first.adapter!!.notifyItemChanged(0, Unit)
        passTimeUntil { first.findViewHolderForAdapterPosition(0) === guide && !first.isLayoutRequested }
        assertEquals(observers, tab.observerCount)

        video.seekTo(3000)
        screen.pause().resume()
        assertTrue(video.isPlaying)
    }

    @Test
    fun hotRowOpensThePortraitsByTemplateCategoryOrTag() {
        val row = home().findViewById<RecyclerView>(R.id.rv_shortcut)!!
        passTimeUntil { row.findViewHolderForAdapterPosition(2) != null }
        val extras = (0..2).map { position ->
            row.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            nextStarted().let { listOf(it.getLongExtra("key_template", -1), it.getLongExtra("key_category", -1), it.getLongExtra("key_tag", -1)) }
        }
        // Position 0 targets template 101, position 1 category 2 and position 2 tag 31. The last
        // two put 0 as the template, and extras left out read as the default -1.
        assertEquals(listOf(listOf(101L, -1L, -1L), listOf(0L, 2L, -1L), listOf(0L, -1L, 31L)), extras)
    }

    @Test
    fun featureCardsOpenTheirScreensAndTheFilterAsksForALogin() {
        val home = home()
        assertEquals(PhotoFixActivity::class.java.name, opens(home.findViewById(R.id.card_oldphoto)!!))
        assertEquals(AgeActivity::class.java.name, opens(home.findViewById(R.id.card_hair)!!))
        assertEquals(CartoonActivity::class.java.name, opens(home.findViewById(R.id.card_cartoon)!!))
        // Signed out, the filter card opens LoginActivity instead of its own screen.
        assertEquals(LoginActivity::class.java.name, opens(home.findViewById(R.id.card_filter)!!))
    }

    @Test
    fun aRecreatedHomeShowsItsHomeTabOnce() {
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The mine tab is shown before recreation. Afterwards each tab fragment must exist exactly
        // once, with only the home tab visible.
        showMine(screen.get())
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = screen.get().supportFragmentManager.fragments.filter { it is HomeFragment || it is MineFragment }
        assertEquals(listOf(HomeFragment::class, MineFragment::class), tabs.map { it::class }.sortedBy { it.simpleName })
        assertEquals(listOf(HomeFragment::class), tabs.filter { it.isVisible }.map { it::class })
    }

    @Test
    fun mineRowsOpenTheirScreensAndOrdersAndTasksAskForALogin() {
        val home = home()
        showMine(home)
        val rows = listOf(R.id.tvUserName, R.id.ll_mine_about, R.id.img_mine_setting, R.id.cl_vip_invalid,
            R.id.ll_mine_order, R.id.ll_mine_record, R.id.ll_mine_task)
        // Signed out, the user name, order and task rows open LoginActivity; the other rows open
        // their screens directly.
        assertEquals(
            listOf(LoginActivity::class, AboutActivity::class, SettingActivity::class, VipActivity::class,
                LoginActivity::class, RecordActivity::class, LoginActivity::class).map { it.java.name },
            rows.map { opens(home.findViewById(it)!!) })
    }

    @Test
    fun signedInMineOpensOrdersAndTasks() {
        // Signs in through the backend; the finally block logs out so the shared UserManager state
        // does not carry into other tests.
        signInBySms(server)
        try {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            showMine(home)
            assertEquals(OrderListActivity::class.java.name, opens(home.findViewById(R.id.ll_mine_order)!!))
            assertEquals(TaskListActivity::class.java.name, opens(home.findViewById(R.id.ll_mine_task)!!))
        } finally {
            UserManager.logout()
        }
    }

    @Test
    fun homeOffersANewerVersionAfterItsDelayUntilItIsIgnoredUnlessForced() {
        // The backend offers version 2, not forced, with a description the dialog must show.
        server.setUpdate(2, false, "新的模板")
        // Builds a new home and counts emissions of AppConfig.updateInfoLiveData. It then moves 10
        // s of looper time so the delayed check runs. It returns the update dialog's view, or null
        // if none was shown.
        fun dialogAfterTheCheck(): View? {
            val home = home()
            var results = 0
            AppConfig.updateInfoLiveData.observe(home) { results++ }
            // LiveData may replay its last value on observe; before counts that replay, so only a
            // fresh result ends the wait.
            val before = results
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            idleUntil { results > before }
            shadowOf(Looper.getMainLooper()).idle()
            return (home.supportFragmentManager.findFragmentByTag("updateDialog") as? DialogFragment)?.requireView()
        }

        val dialog = dialogAfterTheCheck()!!
        assertEquals("新的模板", dialog.findViewById<TextView>(R.id.tvUpdateAppInfo)!!.text)
        // Not forced, so the dialog offers a cancel button.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.btnUpdateCancel)!!.visibility)
        // Confirming opens the version's apk under the server's base URL with ACTION_VIEW.
        dialog.findViewById<View>(R.id.btnUpdateConfirm)!!.performClick()
        nextStarted().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("${server.baseUrl}app/camera-2.apk", it.dataString)
        }
        // Closing the dialog records version 2 as ignored.
        dialog.findViewById<View>(R.id.ivUpdateClose)!!.performClick()
        assertTrue(App.appSettings.checkNeedIgnoreUpdate(2))

        // A new home offers nothing, since version 2 is now ignored.
        assertNull(dialogAfterTheCheck())

        // Forced, the ignored version is offered again, and the cancel button is hidden.
        server.setUpdate(2, true, "必须更新")
        assertEquals(View.GONE, dialogAfterTheCheck()!!.findViewById<View>(R.id.btnUpdateCancel)!!.visibility)
    }
}
