package com.evrato.camera

import android.os.Looper
import backend.BackendServer
import com.brivaza.chatai.repo.net.PaintRepo
import com.evrato.camera.repo.net.NetRepo
import org.robolectric.Shadows.shadowOf

/** Starts the backend replacement and points the app's three server addresses at it (the setting). */
fun startBackend(): BackendServer = BackendServer(0).start().also {
    App.appSettings.serverAddress = it.baseUrl
    NetRepo.instance = null
    PaintRepo.instance = null
}

/** Runs the main looper until [done] holds: network calls finish on their own threads. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
