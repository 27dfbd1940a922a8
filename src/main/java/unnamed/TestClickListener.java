/*
 * Click handler that replaces the host fragment's RecyclerView adapter with one of three sample
 * adapters, chosen by index. Each branch wraps a fresh delegate in an ItemAdapter, loads nine
 * fixed strings and sets the adapter on the fragment's binding. Every click therefore discards the
 * previous adapter and list. The host's binding must already exist and be a
 * FragmentTestRecyclerViewBinding.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.evrato.camera.ui.fragment.TestRecyclerViewTest1Adapter;
import com.evrato.camera.ui.fragment.TestRecyclerViewTest2Adapter;
import com.evrato.camera.ui.fragment.TestRecyclerViewTest3Adapter;
import com.evrato.tianya.camera.databinding.FragmentTestRecyclerViewBinding;

/**
 * Fills the test RecyclerView with one of three sample adapters, chosen by index.
 */
public final class TestClickListener implements View.OnClickListener {

    /**
     * 0 selects the first sample and 1 the second; any other value, including negatives, selects
     * the third.
     */
    public final int index;

    /**
     * Supplies the binding whose RecyclerView receives the new adapter.
     */
    public final TestRecyclerViewFragment host;

    @Override
    public final void onClick(View it) {
        switch (this.index) {
            case 0: {
                BindingFragment fragment = this.host;
                TestRecyclerViewTest1Adapter delegate = new TestRecyclerViewTest1Adapter();
                // The ItemAdapter wraps the delegate, which handles the per-item views, while
                // ItemAdapter holds the list.
                ItemAdapter adapter = new ItemAdapter<>(delegate);
                adapter.setItems(Lists.listOf(new String[]{"test1", "test1", "test1", "test1", "test1", "test1", "test1", "test1",
                        "test1"}));
                // Read at click time, so a click before the view is created or after it is
                // destroyed finds no usable binding. The cast fails if the binding is of another
                // type.
                ViewBinding binding = fragment.binding;
                ((FragmentTestRecyclerViewBinding) binding).recyclerView.setAdapter(adapter);
                break;
            }
            case 1: {
                BindingFragment fragment = this.host;
                TestRecyclerViewTest2Adapter delegate = new TestRecyclerViewTest2Adapter();
                ItemAdapter adapter = new ItemAdapter<>(delegate);
                adapter.setItems(Lists.listOf(new String[]{"test2", "test2", "test2", "test2", "test2", "test2", "test2", "test2",
                        "test2"}));
                ViewBinding binding = fragment.binding;
                ((FragmentTestRecyclerViewBinding) binding).recyclerView.setAdapter(adapter);
                break;
            }
            default: {
                BindingFragment fragment = this.host;
                TestRecyclerViewTest3Adapter delegate = new TestRecyclerViewTest3Adapter();
                ItemAdapter adapter = new ItemAdapter<>(delegate);
                // Unlike the other branches, this list mixes "2test1" at positions 0, 4 and 7
                // among plain "test1" entries.
                adapter.setItems(Lists.listOf(new String[]{"2test1", "test1", "test1", "test1", "2test1", "test1", "test1", "2test1",
                        "test1"}));
                ViewBinding binding = fragment.binding;
                ((FragmentTestRecyclerViewBinding) binding).recyclerView.setAdapter(adapter);
            }
        }
    }

    public TestClickListener(TestRecyclerViewFragment host, int index) {
        this.index = index;
        this.host = host;
    }

}
