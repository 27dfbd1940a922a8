/*
 * Writes a picture of the first screen after the agreement. It launches the splash against a local
 * backend, taps agree if the dialog shows, follows whatever screen starts next, waits for its
 * content and draws its window into a PNG. Native graphics mode makes the drawing render real
 * pixels.
 */
package com.evrato.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.evrato.camera.ui.activity.SplashActivity
import com.evrato.tianya.camera.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start example; Robolectric plays Android's part. It starts the backend replacement,
 * opens the launcher activity as a tap on the icon would, agrees to the user agreement as a person
 * does on the first start, and writes the screen that shows then to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = startBackend()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // ?. skips the tap when no dialog appears, as on a start after the agreement was stored.
        splash.supportFragmentManager.findFragmentByTag("useragree")?.requireView()
            ?.findViewById<View>(R.id.btn_agree_confirm)?.performClick()

        var next: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        // The class comes from the started intent, so the picture shows wherever the start leads.
        val activity = Class.forName(next!!.component!!.className).asSubclass(Activity::class.java)
        val screen = Robolectric.buildActivity(activity, next).setup().get().window.decorView
        // Lets the screen's own requests (categories, hot list) arrive before the picture is taken.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }

        // createBitmap throws on zero width or height, so this relies on the window having been
        // laid out by now.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // Relative to the working directory; the absolute path is printed.
        val png = File("target/start.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.simpleName} shows; its screen is in $png")
        server.stop()
    }
}
