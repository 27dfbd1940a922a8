/*
 * Per-frame animation for one CircularProgressDrawable ring, with the mode chosen by the
 * drawable's finishing flag. When finishing, the start trim closes toward the end trim and the
 * rotation eases to the next whole step. Otherwise, the start trim advances in the first half, the
 * end trim in the second half, and the drawable's rotation is recomputed and redrawn.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RingAnimation extends Animation {
  public final CircularProgressDrawable drawable;
  public final CircularProgressDrawable.Ring ring;

  public RingAnimation(CircularProgressDrawable drawable,
                       CircularProgressDrawable.Ring ring) {
    super();
    this.drawable = drawable;
    this.ring = ring;
  }

  @Override
  public void applyTransformation(float position,
                                  Transformation transformation) {
    if (this.drawable.finishing) {
      this.drawable.updateRing(position, this.ring);

      final float goToValue = this.ring.startingRotation;

      // For example, a starting rotation of 0.5 gives floor(0.5 / 0.8) + 1 = 1, so the rotation
      // eases from 0.5 to 1.
      final float targetRotation = (float) (Math.floor(goToValue /
          0.8f) + 1.0);


      // Minimum arc gap: the stroke width over the circumference 2π·centerRadius, passed through
      // toRadians. When finishing, the start trim stops this far short of the end trim.
      final float
          fromStart =
          (float) Math.toRadians(this.ring.strokeWidth / (this.ring.centerRadius * 6.283185307179586));


      final float
          tempValue =
          this.ring.startingStartTrim;
      final float
          fromTrim =
          ((this.ring.startingEndTrim - fromStart) - tempValue);


      drawable.setTrim(tempValue + (fromTrim * position), this.ring.startingEndTrim);


      drawable.setRotation(goToValue + ((targetRotation - goToValue) * position));
    } else {
      final float fromStart = (float) Math.toRadians(this.ring.strokeWidth / (this.ring.centerRadius * 6.283185307179586));

      final float endTrim = this.ring.startingEndTrim;
      final float startTrim = this.ring.startingStartTrim;

      final float rotation = this.ring.startingRotation;

      this.drawable.updateRing(position, this.ring);

      // Only one trim moves in each half. The start trim moves over positions 0 to 0.5 and the end
      // trim over 0.5 to 1, each by up to 0.8 minus the minimum gap, eased by the drawable's
      // interpolator.
      if (position <= 0.5f) {
        this.ring.startTrim = startTrim +
            (CircularProgressDrawable.INTERPOLATOR.getInterpolation(position / 0.5f) *
                (0.8f - fromStart));
      }

      if (position > 0.5f) {
        this.ring.endTrim = endTrim +
            (CircularProgressDrawable.INTERPOLATOR.getInterpolation((position -
                0.5f) / 0.5f) * (0.8f - fromStart));
      }

      drawable.setRotation(rotation + (0.25f * position));

      // For example, rotationCount 2 at position 0.5 gives 216·0.5 + 1080·2/5 = 108 + 432 = 540.
      drawable.rotation = (216.0f *
          position) + (1080.0f * (drawable.rotationCount / 5.0f));
      drawable.invalidateSelf();
    }
  }


}
