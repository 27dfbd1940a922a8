/*
 * ViewPager2 adapter whose page count and page arguments come from the home fragment's categories
 * list, which is read again on every call; each page is a new HomeTabFragment.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evrato.camera.ui.fragment.HomeFragment
import com.evrato.camera.ui.fragment.HomeTabFragment

/**
 * One HomeTabFragment per category of the home page, given the category's id ("key_id") and its
 * tab index ("key_index").
 */
class HomePagerAdapter(
    private val fragment: HomeFragment,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = fragment.categories.size

    /**
     * Position must fall within categories; the page gets that category's id and its own index.
     */
    override fun createFragment(position: Int): Fragment = HomeTabFragment().apply {
        arguments = bundleOf("key_id" to fragment.categories[position].id, "key_index" to position)
    }
}
