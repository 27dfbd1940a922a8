/*
 * Checks when AppUpdateInfo.needUpdate offers an update to the running build. A version code above
 * the build's is required. A code recorded through App.appSettings.ignoreUpdate is held back when
 * the second argument is true, unless the info is forced.
 */
package com.evrato.camera.core.data

import com.evrato.camera.App
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppUpdateInfoTest {
    private fun info(versionCode: Int, force: Boolean) = AppUpdateInfo(versionCode, "", "", force)

    @Test
    fun onlyANewerVersionIsOfferedAndAnIgnoredOneOnlyWhenForced() {
        val app = RuntimeEnvironment.getApplication()
        // The build's own versionCode is 1.
        assertFalse(info(1, true).needUpdate(app, true))
        assertTrue(info(2, false).needUpdate(app, true))

        App.appSettings.ignoreUpdate(2)
        assertFalse(info(2, false).needUpdate(app, true))
        assertTrue(info(2, false).needUpdate(app, false))
        assertTrue(info(2, true).needUpdate(app, true))
        assertTrue(info(3, false).needUpdate(app, true))
    }
}
