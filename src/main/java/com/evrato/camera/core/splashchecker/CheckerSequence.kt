/*
 * Drives the splash start-up steps. The host sets the list once and calls check again to resume
 * after a failure.
 */
package com.evrato.camera.core.splashchecker

import unnamed.CheckerHost

/**
 * Runs its checkers in order from [index]. Each one that passes moves [index] on, so a run that
 * stopped at a failure can go on from the failed step.
 */
class CheckerSequence {
    var index = 0
    private val checkers = mutableListOf<SplashChecker>()

    fun setData(list: List<SplashChecker>) {
        checkers.clear()
        checkers.addAll(list)
        // Replacing the list restarts the run from the first checker.
        index = 0
    }

    /**
     * @return true once every checker has passed, false at the first one that fails
     */
    suspend fun check(host: CheckerHost): Boolean {
        while (index < checkers.size) {
            // index is not advanced on failure, so the next check call retries this same checker
            // first.
            if (!checkers[index].check(host)) return false
            index++
        }
        return true
    }
}
