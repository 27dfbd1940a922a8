/*
 * A start-up step that does no work and always passes, keeping its place in the list of checkers.
 */
package com.brivaza.chatai.core.splashchecker

import com.evrato.camera.core.splashchecker.SplashChecker
import unnamed.CheckerHost

/**
 * The clock step of the start-up checks. The app reads time from the device's clock
 * (com.brivaza.base.utils.Time), so there is nothing to correct and the step passes.
 */
class TimeSyncChecker : SplashChecker {
    override suspend fun check(host: CheckerHost): Boolean = true
}
