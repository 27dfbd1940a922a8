/*
 * Detects when the app comes back from the background after a long absence. Each stop lowers a
 * count of started activities; at zero the app is marked as in the background and the time is
 * stored, and the next start calls onBackApp with that activity if more than thresholdMillis has
 * passed. A created-minus-destroyed count clears the background flag once all activities are gone.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.brivaza.base.utils.assertNotNull

class BackgroundWatcher(val thresholdMillis: Int, val onBackApp: (Activity) -> Unit) : Application.ActivityLifecycleCallbacks {

    var startedCount = 0
    var activityCount = 0

    var inBackground = false
    var leaveTime = 0L

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        assertNotNull("onActivityCreated")
        activityCount++
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityCount--
        assertNotNull("onActivityDestroyed")
        // The clamp keeps the count from going negative, and clearing inBackground stops a later
        // fresh launch from counting as a return.
        if (activityCount <= 0) {
            activityCount = 0
            inBackground = false
            assertNotNull("all destoryed")
        }
    }

    override fun onActivityPaused(activity: Activity) {
        assertNotNull("onActivityPaused")
    }

    override fun onActivityResumed(activity: Activity) {
        assertNotNull("onActivityResumed")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        assertNotNull("onActivitySaveInstanceState")
    }

    override fun onActivityStarted(activity: Activity) {
        assertNotNull("onActivityStarted")
        startedCount++
        if (inBackground) {
            assertNotNull("back2App")
            // Example: with threshold 30000, an absence of 45000 ms fires onBackApp, while 10000
            // ms only clears the flag.
            if (System.currentTimeMillis() - leaveTime > thresholdMillis) {
                onBackApp(activity)
            }
            inBackground = false
        }
    }

    override fun onActivityStopped(activity: Activity) {
        assertNotNull("onActivityStopped")
        --startedCount
        if (startedCount <= 0) {
            startedCount = 0
            assertNotNull("leaveApp")
            inBackground = true
            leaveTime = System.currentTimeMillis()
        }
    }
}
