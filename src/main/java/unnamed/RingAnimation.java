package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RingAnimation extends Animation {
  public final CircularProgressDrawable ring;
  public final CircularProgressDrawable.Ring drawable;

  public RingAnimation(CircularProgressDrawable ring,
                       CircularProgressDrawable.Ring drawable) {
    super();
    this.ring = ring;
    this.drawable = drawable;
  }

  @Override
  public void applyTransformation(float position,
                                  Transformation transformation) {
    // Finishing: the arc shrinks to its minimum while rotating to the next whole step.
    if (this.ring.finishing) {
      this.ring.updateRing(position, this.drawable);

      final float goToValue = this.drawable.startingRotation;

      // floor(rotation / 0.8) + 1, e.g. rotation 1.7 gives floor(2.125) + 1 = 3.
      final float endTrim = (float) (Math.floor(goToValue /
          0.8f) + 1.0);


      // Minimum arc is strokeWidth over circumference (2πr), passed through toRadians.
      final float
          fromStart =
          (float) Math.toRadians(this.drawable.strokeWidth / (this.drawable.centerRadius * 6.283185307179586));


      final float
          tempValue =
          this.drawable.startingStartTrim;
      final float
          fromTrim =
          ((this.drawable.startingEndTrim - fromStart) - tempValue);


      ring.setTrim(tempValue + (fromTrim * position), this.drawable.startingEndTrim);


      ring.setRotation(goToValue + ((endTrim - goToValue) * position));
    } else {
      final float fromStart = (float) Math.toRadians(this.drawable.strokeWidth / (this.drawable.centerRadius * 6.283185307179586));

      final float endTrim = this.drawable.startingEndTrim;
      final float startTrim = this.drawable.startingStartTrim;

      final float rotation = this.drawable.startingRotation;

      this.ring.updateRing(position, this.drawable);

      // The first half moves startTrim and the second half moves endTrim, each by 0.8 minus the
      // minimum arc. Dividing by 0.5 maps each half onto 0 to 1.
      if (position <= 0.5f) {
        this.drawable.startTrim = startTrim +
            (CircularProgressDrawable.INTERPOLATOR.getInterpolation(position / 0.5f) *
                (0.8f - fromStart));
      }

      if (position > 0.5f) {
        this.drawable.endTrim = endTrim +
            (CircularProgressDrawable.INTERPOLATOR.getInterpolation((position -
                0.5f) / 0.5f) * (0.8f - fromStart));
      }

      ring.setRotation(rotation + (0.25f * position));

      // 216 × position plus 1080 × count / 5, e.g. count 2 at position 0.5 gives 108 + 432 = 540.
      ring.rotation = (216.0f *
          position) + (1080.0f * (ring.rotationCount / 5.0f));
      ring.invalidateSelf();
    }
  }


}
