package unnamed;

import androidx.viewbinding.ViewBinding;

/** The generated bindings' name for {@link ViewBinding}. */
public interface Binding extends ViewBinding {
}
