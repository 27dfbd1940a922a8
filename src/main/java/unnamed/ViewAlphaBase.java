/*
 * Subclasses supply all four operations, alpha read and write plus releaseView and resetView; none
 * has a body here.
 */
package unnamed;

import android.view.View;

/**
 * Reads and sets a view's alpha during a transition.
 */
public abstract class ViewAlphaBase {
  public abstract float getAlpha(View view);

  public abstract void setAlpha(View view, float alpha);

  public abstract void releaseView(View view);

  public abstract void resetView(View view);
}
