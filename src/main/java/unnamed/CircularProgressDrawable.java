/*
 * Base for a spinning drawable whose subclasses change a Ring's trims and rotation as the
 * animation runs; finishing, rotation and rotationCount hold the animation state that all
 * subclasses share.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * A spinning ring drawn as an arc (see RingAnimation).
 */
public abstract class CircularProgressDrawable extends Drawable {
  /**
   * Held statically, so every instance shares this one interpolator.
   */
  public static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

  public boolean finishing;
  public float rotation;
  public float rotationCount;

  public abstract void updateRing(float interpolatedTime, Ring ring);

  public abstract void setTrim(float start, float end);

  public abstract void setRotation(float rotation);

  /**
   * The arc's geometry; trims and rotation are fractions of a turn.
   */
  public static class Ring {
    public float startTrim;
    public float endTrim;
    public float startingStartTrim;
    public float startingEndTrim;
    public float startingRotation;
    public float strokeWidth;
    public float centerRadius;
  }
}
