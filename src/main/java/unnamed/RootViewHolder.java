package unnamed;

import androidx.viewbinding.ViewBinding;

/** The generated bindings' name for {@link ViewBinding}. */
public interface RootViewHolder extends ViewBinding {
}
