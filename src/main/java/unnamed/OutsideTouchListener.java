/*
 * Forwards touches outside a dialog's content area to the dialog as outside touches, while touches
 * inside pass through unhandled. The area is recomputed on each touch from the stored starting
 * corner plus the content view's current position and size.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {

	public final int contentLeft;
	public final int contentTop;
	public final int touchSlop;
	public final Dialog dialog;

	public OutsideTouchListener(Dialog dialog, Rect initialModalArea) {
		this.dialog = dialog;
		contentLeft = initialModalArea.left;
		contentTop = initialModalArea.top;
		ViewConfiguration configuration = ViewConfiguration.get(dialog.getContext());
		// Scaled for display density; used below to place a rewritten event just past the window's
		// slop margin.
		touchSlop = configuration.getScaledWindowTouchSlop();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		View contentView = v.findViewById(android.R.id.content);
		final int actualLeft = contentLeft + contentView.getLeft();
		final int actualTop = contentTop + contentView.getTop();
		final int actualRight = actualLeft + contentView.getWidth();
		final int actualBottom = actualTop + contentView.getHeight();
		RectF modalArea = new RectF(actualLeft, actualTop, actualRight, actualBottom);
		if (modalArea.contains(event.getX(), event.getY())) {
			return false;
		}
		final MotionEvent eventWrap = MotionEvent.obtain(event);
		final int action = event.getAction();
		if (action == MotionEvent.ACTION_UP) {
			eventWrap.setAction(MotionEvent.ACTION_OUTSIDE);
		}
		// Before API 28 this replaces any earlier action with ACTION_DOWN at (-touchSlop-1,
		// -touchSlop-1), outside the window bounds plus slop.
		if (Build.VERSION.SDK_INT < 28) {
			eventWrap.setAction(MotionEvent.ACTION_DOWN);
			eventWrap.setLocation(-touchSlop - 1, -touchSlop - 1);
		}
		v.performClick();
		return dialog.onTouchEvent(eventWrap);
	}
}
