/*
 * FragmentManager subclass with no added members, so it keeps the inherited behaviour.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public class CustomFragmentManager extends FragmentManager {
}
