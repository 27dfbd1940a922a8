/*
 * A start-up step that reports the launch together with the device's details and passes whatever
 * the reply is.
 */
package com.evrato.camera.core.splashchecker

import com.evrato.camera.App
import com.evrato.camera.module.deviceid.DeviceManager
import com.evrato.camera.repo.net.NetRepo
import unnamed.CheckerHost

/**
 * Reports this start of the app to the backend (app/start) with the device's info. The answer
 * does not hold up the start.
 */
class ActiveAppChecker : SplashChecker {
    override suspend fun check(host: CheckerHost): Boolean {
        // The device info comes from DeviceManager's in-memory cache, which is built on the first
        // call.
        NetRepo.get().appActive(DeviceManager.getDeviceInfo(App.getContext()))
        return true
    }
}
