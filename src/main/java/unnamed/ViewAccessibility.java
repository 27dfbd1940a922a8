/*
 * Two helpers for per-view values: AccessibilityProperty describes a value stored under key and
 * valid only within an SDK range, leaving reading, writing and comparison to subclasses, and
 * TextAccessor touches a view's text only when the view is a TextView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ViewAccessibility {
  /**
   * A value kept on a view under key, for SDK levels minSdkVersion to maxSdkVersion.
   */
  public abstract static class AccessibilityProperty {
    public final int key;
    public final Class type;
    public final int minSdkVersion;
    public final int maxSdkVersion;

    public AccessibilityProperty(int key, Class type, int minSdkVersion, int maxSdkVersion) {
      this.key = key;
      this.type = type;
      this.minSdkVersion = minSdkVersion;
      this.maxSdkVersion = maxSdkVersion;
    }

    public abstract Object getValue(View view);

    public abstract void setValue(View view, Object value);

    public abstract boolean valuesDiffer(Object oldValue, Object newValue);
  }

  /**
   * Reads and writes the text of a TextView; other views have none.
   */
  public static final class TextAccessor {
    public static CharSequence getText(View view) {
      // Any other view, and null too, since instanceof is false for null, gives null; setText then
      // does nothing.
      return view instanceof TextView ? ((TextView) view).getText() : null;
    }

    public static void setText(View view, CharSequence text) {
      if (view instanceof TextView) {
        ((TextView) view).setText(text);
      }
    }
  }
}
