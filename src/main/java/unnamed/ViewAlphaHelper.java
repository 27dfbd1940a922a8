package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Crop frame over a bitmap. matrix maps bitmap pixels onto cropRect, and imageRect is cropRect
 * grown by 10 on each side.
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
