/*
 * Sets a view's transition visibility by calling View.setTransitionVisibility directly. On API 28
 * it defers to the base class instead. After the method is found missing, it stops trying.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

public class ViewVisibilityCompat extends ViewCompatBase {

    public static boolean useTransitionVisibility = true;

    @SuppressLint("NewApi")
    @Override
    public void setTransitionVisibility(View view, int value) {
        if (Build.VERSION.SDK_INT == 28) {
            super.setTransitionVisibility(view, value);
        } else if (useTransitionVisibility) {
            try {
                view.setTransitionVisibility(value);
            } catch (NoSuchMethodError e) {
                // The flag is static, so after one NoSuchMethodError, every later call on any
                // instance silently does nothing.
                useTransitionVisibility = false;
            }
        }
    }
}
