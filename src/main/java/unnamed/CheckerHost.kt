/*
 * Contract for the screen that runs the splash checks, exposing its own HostProvider.
 */
package unnamed

/**
 * The screen that runs the splash checkers: [check] starts (or resumes) the run.
 */
interface CheckerHost : HostProvider {
    val host: HostProvider

    fun check()
}
