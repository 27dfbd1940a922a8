/*
 * A start-up step that may block the start on an update dialog and can end the run when the update
 * is mandatory.
 */
package com.evrato.camera.core.splashchecker

import com.evrato.camera.App
import com.evrato.camera.core.ui.UpdateDialog
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.CheckerHost
import unnamed.UpdateChecker

/**
 * Asks [checker] for the latest version. When it is newer (and not ignored), shows UpdateDialog and
 * waits for it to close; a forced update then stops the start. A failed request does not.
 */
class AppUpdateChecker(private val checker: UpdateChecker) : SplashChecker {
    override suspend fun check(host: CheckerHost): Boolean {
        // A null answer passes the step straight away.
        val info = checker.checkUpdate(true) ?: return true
        // The true argument is passed along unchanged; a version that needs no update passes the
        // step.
        if (!info.needUpdate(App.getContext(), true)) return true
        // Suspends the start-up run until the dialog is dismissed. The isActive check keeps a
        // cancelled coroutine from being resumed.
        suspendCancellableCoroutine<Unit> { cont ->
            UpdateDialog.newInstance(info).apply {
                onDismissListener = { if (cont.isActive) cont.resume(Unit) }
            }.show(host.host.getSupportFragmentManager(), "updateDialog")
        }
        // Reached only after the dialog closes. A forced update returns false, which stops the
        // sequence here.
        return !info.forceUpdate
    }
}
