/*
 * Sets up the debug list screen: inflates the layout unattached, keeps the binding on the base
 * fragment, gives the list a linear layout and hands each button a TestClickListener with index 0,
 * 1 or 2.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrato.tianya.camera.databinding.FragmentTestRecyclerViewBinding

/**
 * Debug page: its three buttons fill the list through the three sample adapters (TestClickListener).
 */
class TestRecyclerViewFragment : BindingFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentTestRecyclerViewBinding.inflate(inflater, container, false)
        binding = viewBinding
        // Without a layout manager the RecyclerView lays out no rows, whatever adapter is set
        // later.
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        viewBinding.test1Button.setOnClickListener(TestClickListener(this, 0))
        viewBinding.test2Button.setOnClickListener(TestClickListener(this, 1))
        viewBinding.test3Button.setOnClickListener(TestClickListener(this, 2))
        return viewBinding.root
    }
}
