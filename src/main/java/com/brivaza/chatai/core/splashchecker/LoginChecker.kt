/*
 * Runs the user refresh as a start-up step and always lets the start go on, ignoring the refresh's
 * result.
 */
package com.brivaza.chatai.core.splashchecker

import com.evrato.camera.core.splashchecker.SplashChecker
import unnamed.CheckerHost
import unnamed.UserRefresher

/**
 * Refreshes the saved user from the server at start. A failed refresh does not stop the start:
 * the refresher itself drops a user whose session is gone.
 */
class LoginChecker(private val refresher: UserRefresher<*>) : SplashChecker {
    /**
     * Suspends until refreshUser returns. An exception thrown by it is not caught here.
     */
    override suspend fun check(host: CheckerHost): Boolean {
        refresher.refreshUser()
        return true
    }
}
