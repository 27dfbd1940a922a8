/*
 * Lifecycle owner that also exposes a saved-state registry.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * 持有储存状态注册表的对象
 */
public interface SavedStateOwner extends LifecycleOwner {

    androidx.savedstate.SavedStateRegistry getSavedStateRegistry();
}
