/*
 * Shared default tint mode, SRC_IN, for implementing drawables.
 */
package unnamed;

import android.graphics.PorterDuff;

public interface WrappedDrawable {
  PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
}
