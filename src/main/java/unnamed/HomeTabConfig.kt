/*
 * Builds each home tab's custom view as the mediator sets up the tabs; HomeTabSelectedListener
 * later finds the name in that view by id and restyles it.
 */
package unnamed

import android.view.LayoutInflater
import com.evrato.camera.ui.fragment.HomeFragment
import com.evrato.tianya.camera.databinding.ItemCategoryBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Gives each home tab its category's name, in the item_category view that HomeTabSelectedListener
 * styles.
 */
class HomeTabConfig(private val fragment: HomeFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(tab.view.context))
        // With no category at this position the name is left empty rather than throwing.
        binding.tvItemCategory.text = fragment.categories.getOrNull(position)?.name
        tab.customView = binding.root
    }
}
