package unnamed;

import androidx.viewbinding.ViewBinding;

/** The generated bindings' name for {@link ViewBinding}. */
public interface LayoutBinding extends ViewBinding {
}
