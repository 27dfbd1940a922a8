/*
 * Makes its own drawable from the shared base state, sets that state's tint list and mode on it
 * once, and forwards drawing, alpha and colour filter to it; with no base state every call does
 * nothing and the opacity is transparent.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws the drawable of state's base state, tinted with the state's tint list and mode.
 */
public class TintedDrawable extends Drawable {
  public final TintedDrawableState state;
  public final Drawable base;

  public TintedDrawable(TintedDrawableState state, Resources res) {
    this.state = state;
    if (state.baseState == null) {
      base = null;
    } else {
      // newDrawable(res) builds the copy for the given resources; without res the state's own
      // defaults apply.
      base = res != null ? state.baseState.newDrawable(res) : state.baseState.newDrawable();
      base.setTintList(state.tintList);
      base.setTintMode(state.tintMode);
    }
  }

  @Override
  public void draw(Canvas canvas) {
    if (base != null) {
      // Bounds are copied on each draw, so the base always matches this drawable's bounds.
      base.setBounds(getBounds());
      base.draw(canvas);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    if (base != null) {
      base.setAlpha(alpha);
    }
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    if (base != null) {
      base.setColorFilter(colorFilter);
    }
  }

  @Override
  public int getOpacity() {
    return base != null ? base.getOpacity() : PixelFormat.TRANSPARENT;
  }

  @Override
  public ConstantState getConstantState() {
    return state;
  }
}
