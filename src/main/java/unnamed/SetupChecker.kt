/*
 * A start-up check that always passes once App's SDK setup has been called.
 */
package unnamed

import com.evrato.camera.App
import com.evrato.camera.core.splashchecker.SplashChecker

/**
 * The first start-up step: the SDKs must be set up before anything else runs. SplashActivity sets
 * them up once the user has agreed, so this only makes sure of it.
 */
class SetupChecker : SplashChecker {
    override suspend fun check(host: CheckerHost): Boolean {
        // Throws NullPointerException if App.instance is not set yet.
        App.instance!!.initSdk()
        return true
    }
}
