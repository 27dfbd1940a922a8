package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/** The generated bindings' name for {@link ViewBindings}. */
public final class ViewLookup {
  private ViewLookup() {
  }

  @Nullable
  public static <T extends View> T findChildViewById(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
