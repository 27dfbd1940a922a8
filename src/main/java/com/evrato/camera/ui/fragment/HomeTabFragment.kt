/*
 * Shows one category of portrait templates as a two-column grid and opens the portrait screen when
 * an item is tapped. The category id and tab index come from the fragment arguments. `initView`
 * first registers an observer on `viewModel.portraits` and only then launches `getPortraits`, so
 * the loaded list goes through that observer. The observer rebuilds the adapter's list, putting a
 * guide entry first on the tab with index 0.
 */
package com.evrato.camera.ui.fragment

import android.util.Log
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.showWarningToast
import com.evrato.camera.model.PortraitModel
import com.evrato.camera.repo.TemplateRepo
import com.evrato.camera.ui.activity.PortraitActivity
import com.evrato.camera.ui.adapter.TemplateAdapter
import com.evrato.camera.ui.vms.TemplateVm
import com.evrato.tianya.camera.databinding.FragmentHomeTabBinding
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.SpaceItemDecoration

class HomeTabFragment : BaseFragment<FragmentHomeTabBinding>() {

    /**
     * Reading this before `initView` assigns it throws `IllegalStateException`.
     */
    private var mCategoryId: Long by Delegates.notNull()

    /**
     * viewModel 对 com.evrato.camera.ui.fragment.HomeTabFragment 唯一
     */
    private val viewModel: TemplateVm by viewModels()

    override fun initView() {
        // Falls back to 0 when the argument is absent or is not a `Long`.
        mCategoryId = argument("key_id", 0L)
        val adapter = TemplateAdapter(this).apply {
            // A guide entry opens the screen with only the category; any other entry also passes
            // its own id.
            setOnItemClickListener { _, portraitModel ->
                if (portraitModel.isGuide) PortraitActivity.start(
                    context = requireContext(),
                    categoryId = mCategoryId,
                )
                else PortraitActivity.start(
                    context = requireContext(),
                    id = portraitModel.id,
                    categoryId = mCategoryId,
                )
            }
        }
        binding.rvHomeTab.apply {
            layoutManager =
                GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            addItemDecoration(SpaceItemDecoration(5.dpToPx(), RecyclerView.VERTICAL))
            addItemDecoration(SpaceItemDecoration(5.dpToPx(), RecyclerView.HORIZONTAL))
        }
        binding.rvHomeTab.adapter = adapter
        viewModel.init(this)
        viewModel.portraits.observe(viewLifecycleOwner) { rest ->
            TemplateRepo.getCategoryName(mCategoryId)
            if (rest.isNotEmpty()) {
                val portraits: MutableList<PortraitModel> = ArrayList()
                // A missing `key_index` yields -1, so only an explicit index of 0 adds the guide
                // entry.
                if (argument("key_index", -1) == 0) {
                    portraits.add(
                        PortraitModel(Long.MIN_VALUE, "引导", 1080, 1440, "", "", "", 0, LinkedHashSet())
                    )
                }
                portraits.addAll(rest)
                // The adapter list is replaced as a whole, so a full `notifyDataSetChanged`
                // follows.
                adapter.items.clear()
                adapter.items.addAll(portraits)
                adapter.notifyDataSetChanged()
                TemplateRepo.getCategoryName(mCategoryId)
            } else {
                // On an empty result the adapter keeps whatever items it showed before.
                requireContext().showWarningToast("该分类列表为空")
            }

        }
        // Runs in the view's lifecycle scope, so the load is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.getPortraits(mCategoryId) }
    }

    // Reads a typed fragment argument; a value of another type is logged and the default is used
    private inline fun <reified T : Any> argument(key: String, default: T): T {
        // Null `arguments` and a missing key both give the default.
        val value = arguments?.get(key) ?: return default
        // The check uses the real class of `T`, so an `Int` stored under a `Long` key fails here,
        // for example `argument("key_id", 0L)` on a stored 5 logs and returns 0L.
        val typed = value as? T
        if (typed == null) {
            Log.e(
                "BaseFragment",
                "$key 的值不匹配， value=$value, type=${value.javaClass}, require =${T::class.java}"
            )
            return default
        }
        return typed
    }
}
