/*
 * A start-up step that loads data by polling a suspend condition a fixed number of times.
 */
package com.evrato.camera.core.splashchecker

import unnamed.CheckerHost
import unnamed.SuspendCondition

/**
 * Tries [condition] up to [retries] times. When every try fails, the step passes only if
 * [passOnFailure] is set.
 */
class LoadDataChecker(
    private val retries: Int,
    private val passOnFailure: Boolean,
    private val condition: SuspendCondition
) : SplashChecker {
    override suspend fun check(host: CheckerHost): Boolean {
        // Tries follow one another with no delay. With retries of 0 or less, the condition is
        // never tried and passOnFailure alone decides.
        repeat(retries) {
            if (condition.check()) return true
        }
        return passOnFailure
    }
}
