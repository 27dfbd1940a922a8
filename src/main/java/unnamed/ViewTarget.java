/*
 * Abstract target tied to one view for its whole life: subclasses handle the load's start, stop,
 * placeholder, failure, clearing and result through the abstract callbacks. SizeDeterminer only
 * keeps the SizeReadyCallback list, and clear empties it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * A load target that shows its resource in view.
 */
public abstract class ViewTarget<T extends View, Z> {
  public final T view;
  public final SizeDeterminer sizeDeterminer = new SizeDeterminer();

  public ViewTarget(T view) {
    this.view = view;
  }

  public abstract void onStart();

  public abstract void onStop();

  public abstract void onResourceReady(Z resource, Transition<? super Z> transition);

  public abstract void onLoadFailed(Drawable errorDrawable);

  public abstract void onLoadStarted(Drawable placeholder);

  public abstract void onLoadCleared(Drawable placeholder);

  /**
   * The callbacks waiting for the view's size.
   */
  public static class SizeDeterminer {
    public final List<SizeReadyCallback> callbacks = new ArrayList<>();

    public void clear() {
      callbacks.clear();
    }
  }
}
