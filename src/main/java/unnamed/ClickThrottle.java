/*
 * Reports a click as too fast when it comes less than 3000 ms after the last accepted click. All
 * callers share one timestamp.
 */
package unnamed;

import android.os.SystemClock;

/** 防点击 */
public class ClickThrottle {
    private static final int SPACE_TIME = 3*1000;
    public static long lastClickTime = -1;

    public static synchronized boolean isFastClick() {

        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastClickTime >= SPACE_TIME) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }

}
