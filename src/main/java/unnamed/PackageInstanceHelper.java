/*
 * Records which package names have had init called. The set is synchronized, so calls from several
 * threads may add to it at the same time.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class PackageInstanceHelper {
  /**
   * The package names initialised so far.
   */
  public static final Set<String> initialized = Collections.synchronizedSet(new HashSet<String>());

  public static void init(Context context, String packageName) {
    initialized.add(packageName);
  }
}
