/*
 * Restyles tab names as the selection moves: the tab gained and the tab left each get one call
 * here, and HomeFragment.applyTabStyle does the styling.
 */
package unnamed

import android.widget.TextView
import com.evrato.camera.ui.fragment.HomeFragment
import com.evrato.tianya.camera.R
import com.google.android.material.tabs.TabLayout

/**
 * Styles the home tabs' names: the selected one large with a gradient, the others plain.
 */
class HomeTabSelectedListener(private val fragment: HomeFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = style(tab, true)

    override fun onTabUnselected(tab: TabLayout.Tab) = style(tab, false)

    override fun onTabReselected(tab: TabLayout.Tab) {}

    private fun style(tab: TabLayout.Tab, selected: Boolean) {
        // A tab without the view that HomeTabConfig inflates is skipped.
        val name = tab.customView?.findViewById<TextView>(R.id.tv_item_category) ?: return
        HomeFragment.applyTabStyle(fragment, name, selected)
    }
}
