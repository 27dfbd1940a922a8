/*
 * Shows a placeholder, a loaded resource or an error drawable in an ImageView. A resource that is
 * Animatable is started when it arrives, and it is stopped and restarted with the target's onStop
 * and onStart.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

/** A base target for displaying resources in an {@link ImageView}. */
public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {
  /**
   * Set only while the current resource is Animatable. Otherwise it is null, so the lifecycle
   * calls do nothing.
   */
  public Animatable animatable;

  public ImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  public void onStart() {
    if (animatable != null) {
      animatable.start();
    }
  }

  @Override
  public void onStop() {
    if (animatable != null) {
      animatable.stop();
    }
  }

  public abstract void setResource(Z resource);

  @Override
  public void onResourceReady(Z resource, Transition<? super Z> glideAnimation) {
    setResourceAndAnimate(resource);
  }


  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    setResourceAndAnimate(null);
    // The resource is cleared first so the animatable reference resets. The error drawable is then
    // set last and is what stays on screen.
    view.setImageDrawable(errorDrawable);
  }

  @Override
  public void onLoadStarted(Drawable placeholderDrawable) {
    setResourceAndAnimate(null);
    view.setImageDrawable(placeholderDrawable);
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    sizeDeterminer.clear();
    if (animatable != null) {
      // This runs before setResourceAndAnimate(null), because that call drops the reference
      // without stopping it, which would leave a running animation.
      animatable.stop();
    }
    setResourceAndAnimate(null);
    view.setImageDrawable(placeholder);
  }

  public final void setResourceAndAnimate(Z resource) {
    setResource(resource);
    // A null resource fails instanceof, so clearing always resets animatable to null.
    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      animatable = null;
    }
  }
}
