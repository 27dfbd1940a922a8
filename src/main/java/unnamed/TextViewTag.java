/*
 * View property that reads and writes a view's text through ViewAccessibility.TextAccessor.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public class TextViewTag extends ViewAccessibility.AccessibilityProperty {
  public TextViewTag(int key, Class type, int minSdkVersion,
                     int maxSdkVersion) {
    super(key, type, minSdkVersion, maxSdkVersion);
  }

  @Override
  public Object getValue(View view) {
    return ViewAccessibility.TextAccessor.getText(view);
  }

  @Override
  public void setValue(View view, Object value) {
    ViewAccessibility.TextAccessor.setText(view, (CharSequence) value);
  }

  @Override
  public boolean valuesDiffer(Object oldValue, Object newValue) {
    // TextUtils.equals compares content, so the same text held in different CharSequence types
    // counts as equal, and two nulls match. A value that is not a CharSequence throws
    // ClassCastException.
    return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
  }
}
