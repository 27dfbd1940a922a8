/*
 * Builds the home screen: four feature cards open separate modules, a TabLayout and ViewPager2
 * show one page per category, and a horizontal strip lists shortcut items that open
 * PortraitActivity. Category data arrives through HomeVm's LiveData and is copied into the shared
 * categories list, and each update makes the pager rebuild. The adapter and the tab mediator are
 * both given this fragment as a reference. Listeners and the pager adapter are set up before
 * getCategorys is called.
 */
package com.evrato.camera.ui.fragment

import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.getColorCompat
import com.evrato.camera.model.Category
import com.evrato.camera.module.ali.AliLogin
import com.evrato.camera.ui.activity.FilterActivity
import com.evrato.camera.ui.activity.PortraitActivity
import com.evrato.tianya.camera.R
import com.evrato.tianya.camera.databinding.FragmentHomeBinding
import unnamed.DataSource
import unnamed.HomePagerAdapter
import unnamed.HomeTabConfig
import unnamed.HomeTabSelectedListener
import unnamed.HomeVm
import unnamed.ReflectUtils
import unnamed.SpaceItemDecoration
import unnamed.BaseFragment

class HomeFragment : BaseFragment<FragmentHomeBinding>() {


    companion object {
        const val DEFAULT_TAB = 0

        /**
         * Selected tabs get 19sp text painted with a vertical gradient, and unselected tabs go
         * back to 16sp text with no shader. The gradient is built after setTextSize, so its height
         * is the new text size in pixels. It runs from the start color at y = textSize to the end
         * color at y = 0, and CLAMP extends the edge colors beyond that range.
         */
        fun applyTabStyle(
            holder: HomeFragment,
            tabView: TextView,
            selected: Boolean
        ) {
            if (selected) {
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)

                val shader = LinearGradient(
                    0f,
                    tabView.paint.textSize,
                    0f,
                    0f,
                    intArrayOf(
                        getColorCompat(R.color.color_gradient_start),
                        getColorCompat(R.color.color_gradient_end)
                    ),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )
                tabView.paint.shader = shader

            } else {
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // The paint keeps its shader until it is cleared, so without this line a
                // deselected tab would keep the gradient.
                tabView.paint.shader = null
            }
            // Changing the paint's shader does not request a redraw by itself.
            tabView.postInvalidate()
        }
    }

    private val aliLoginVm: AliLogin by viewModels()
    private val homeVm: HomeVm by viewModels()
    /**
     * bizType 2 passes bizId as the third argument, and bizType 3 passes it as the fourth with
     * null as the third. Any other value opens PortraitActivity with only templateId.
     */
    private val shortcutAdapter by lazy {
        DataSource(ShortcutBinder()).apply {
            onItemClick = { _, _, item ->
                when (item.bizType) {
                    2 -> {
                        PortraitActivity.start(
                            requireContext(),
                            item.templateId,
                            item.bizId
                        )
                    }
                    3 -> {
                        PortraitActivity.start(
                            requireContext(),
                            item.templateId,
                            null,
                            item.bizId
                        )
                    }

                    else -> {
                        PortraitActivity.start(requireContext(), item.templateId)
                    }
                }
            }
        }
    }
    /**
     * The observer clears and refills this list in place, so anything holding a reference to it
     * sees the new contents.
     */
    val categories = mutableListOf<Category>()


    override fun initView() {
        binding.cardOldphoto.setOnClickListener {
            ModuleNavigator.launchOldPhoto(requireActivity())
        }

        binding.cardHair.setOnClickListener {
            ModuleNavigator.launchHaircut(requireActivity())
        }
        binding.cardCartoon.setOnClickListener {
            ModuleNavigator.launchCartoon(requireActivity())
        }

        binding.cardFilter.setOnClickListener {
            // The first callback starts a one-key login through aliLoginVm, and the second opens
            // FilterActivity with the media it receives.
            ModuleNavigator.launchFillter(requireActivity(), {
                aliLoginVm.startOneKeyLogin(requireActivity())
            }) { media ->
                FilterActivity.startActivity(requireContext(), media)
            }
        }

        binding.viewPager.let {
            // The pages are child fragments tied to this fragment's view lifecycle, not to the
            // fragment's own lifecycle.
            it.adapter = HomePagerAdapter(this, childFragmentManager, viewLifecycleOwner.lifecycle)
            // The default limit leaves offscreen pages to RecyclerView's own caching.
            it.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        }

        binding.tabLayout.let { layout ->
            layout.addOnTabSelectedListener(HomeTabSelectedListener(this))
            // attach needs the ViewPager2 adapter already set. With autoRefresh true, the mediator
            // rebuilds the tabs whenever the adapter reports a data change.
            TabLayoutMediator(layout, binding.viewPager, true, true, HomeTabConfig(this)).attach()
            layout.selectTab(layout.getTabAt(DEFAULT_TAB), true)
        }

        // Raise the touch slop of the ViewPager2's inner RecyclerView so a page swipe needs a longer drag
        val configuration = ViewConfiguration.get(requireContext())
        // For example, a scaled touch slop of 8 px becomes 32 px.
        val slop = configuration.scaledTouchSlop * 4
        // If the field is not found, or reading it fails, recyclerView ends up null and the
        // default slop stays in place.
        val recyclerViewField = ReflectUtils.findField(ViewPager2::class.java, "mRecyclerView")
        val recyclerView = recyclerViewField?.let {
            try {
                it.isAccessible = true
                return@let it.get(binding.viewPager)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        recyclerView?.let {
            // The field is looked up on the inner view's runtime class and set on that same
            // instance. If this fails, the error is printed and the default slop is kept.
            ReflectUtils.findField(it.javaClass, "mTouchSlop")?.let {
                try {
                    it.isAccessible = true
                    it.set(recyclerView, slop)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

        homeVm.categoryList.observe(this) { categories ->
            this.categories.clear()
            this.categories.addAll(categories)
            // This full data change also makes the mediator repopulate the tabs.
            binding.viewPager.adapter?.notifyDataSetChanged()
        }
        homeVm.getRecommand()
        homeVm.hotList.observe(this) {
            shortcutAdapter.setData(it)
        }

        binding.rvShortcut.let {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            it.adapter = shortcutAdapter
            // Puts a 10dp gap between the horizontal shortcut items.
            it.addItemDecoration(SpaceItemDecoration(dpToPx(10), RecyclerView.HORIZONTAL))
        }

        aliLoginVm.checkProtocol(this)

        homeVm.getCategorys()

    }

}
