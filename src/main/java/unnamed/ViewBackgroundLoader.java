package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws the placeholder as this view's background, rounded by radius and sized to the view. The
 * load waits for a layout pass so the measured size is known when it starts.
 */
public class ViewBackgroundLoader implements View.OnLayoutChangeListener {

    public final View view;
    public final float radius;
    public final String tag;
    public final Drawable placeholder;

    public ViewBackgroundLoader(View view, Drawable placeholder, float radius, String tag) {
        this.view = view;
        this.placeholder = placeholder;
        this.radius = radius;
        this.tag = tag;
    }

    @Override
    public void onLayoutChange(
            View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so only the first layout pass starts a load; later relayouts start none.
        view.removeOnLayoutChangeListener(this);
        // Radius is truncated to int, so 7.8f rounds corners by 7.
        ImageLoader.with(view)
                .load(placeholder)
                .transform(new ImageOption(), new RoundedCornersTransform((int) radius))
                .override(view.getMeasuredWidth(), view.getMeasuredHeight())
        .into(new ResourceCallback() {
            @Override
            public void onResourceReady(Object object, Transition transition) {

                Drawable bitmap = (Drawable) object;
                // Only apply if the view still carries the tag this load was started for
                if (((String) ViewBackgroundLoader.this.view.getTag(com.mobile.auth.R.id.action_container))
                        .equals(ViewBackgroundLoader.this.tag)) {
                    ViewBackgroundLoader.this.view.setBackground(bitmap);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });

    }

}
