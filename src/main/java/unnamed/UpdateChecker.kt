/*
 * Suspending check that returns an AppUpdateInfo or null, taking a force flag.
 */
package unnamed

import com.evrato.camera.core.data.AppUpdateInfo

interface UpdateChecker {
    abstract suspend fun checkUpdate(force: Boolean): AppUpdateInfo?
}
