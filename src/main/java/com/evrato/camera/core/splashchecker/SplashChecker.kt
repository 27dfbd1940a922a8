package com.evrato.camera.core.splashchecker

import unnamed.CheckerHost

/**
 * One step of the splash screen's start-up checks.
 */
interface SplashChecker {
    /**
     * @return true to go on with the next step, false to stop the run here
     */
    suspend fun check(host: CheckerHost): Boolean
}
