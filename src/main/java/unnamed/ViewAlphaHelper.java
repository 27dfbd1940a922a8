package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Reads and sets a view's transition alpha, and its plain alpha where the platform has no
 * transition alpha.
 */
public class ViewAlphaHelper extends ViewAlphaBase {

	/**
	 * Shared by all instances. The first NoSuchMethodError from either transition-alpha call
	 * clears it, and from then on both methods use the plain view alpha.
	 */
	public static boolean useTransitionAlpha = true;

	@Override
	@SuppressLint("NewApi")
	public float getAlpha(View view) {
		if (useTransitionAlpha) {
			try {
				return view.getTransitionAlpha();
			} catch (NoSuchMethodError e) {
				useTransitionAlpha = false;
				// try getAlpha method
			}
		}
		return view.getAlpha();
	}

	@Override
	@SuppressLint("NewApi")
	public void setAlpha(View view, float alpha) {
		if (useTransitionAlpha) {
			try {
				view.setTransitionAlpha(alpha);
				return;
			} catch (NoSuchMethodError e) {
				useTransitionAlpha = false;
				// try setAlpha method;
			}
		}
		view.setAlpha(alpha);
	}

	@Override
	public void releaseView(View v) {

	}

	@Override
	public void resetView(View v) {

	}
}
