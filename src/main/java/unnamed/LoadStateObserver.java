/*
 * Shows or hides a loading indicator when an observed LoadState changes. Whether a fragment or an
 * activity is updated depends on which constructor made the observer.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.brivaza.base.ui.base.BaseActivity;
import com.brivaza.vms.LoadState;
import kotlin.jvm.internal.Intrinsics;

public final class LoadStateObserver implements Observer<LoadState> {

	public final int index;
	public final Object target;

	public LoadStateObserver(BaseActivity activity) {
		this.index = 1;
		this.target = activity;
	}

	public LoadStateObserver(BaseFragment fragment) {
		this.index = 0;
		this.target = fragment;
	}

	@Override
	public final void onChanged(LoadState obj) {
		// Index 1 means an activity. Index 0, and any other value, makes the code cast the target
		// to BaseFragment.
		switch (this.index) {
			default:
				BaseFragment fragment = (BaseFragment) this.target;
				Intrinsics.checkNotNullParameter(fragment, "$fragment");
				// The value is used directly, so a null LoadState throws NullPointerException
				// here.
				if (obj.loading()) {
					fragment.showLoading(null, false);
					return;
				} else {
					fragment.hideLoading();
					return;
				}
			case 1:
				BaseActivity baseActivity = (BaseActivity) this.target;
				Intrinsics.checkNotNullParameter(baseActivity, "$activity");
				if (obj.loading()) {
					baseActivity.showLoading(null, false);
					return;
				} else {
					baseActivity.hideLoading();
					return;
				}
		}
	}
}
