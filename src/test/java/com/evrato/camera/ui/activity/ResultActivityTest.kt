/*
 * Robolectric tests for ResultActivity, which shows a result picture from a Contrast, can switch
 * to the original picture, and shares the result. Each test writes real PNG files of known widths,
 * so the intrinsic width of the drawable on screen tells which picture is showing. The page is
 * opened through ResultActivity.startActivity from a plain host activity. The intent that call
 * started is then used to build the page, so its extras are exactly those the helper writes. A
 * second case opens the page with no Contrast at all.
 */
package com.evrato.camera.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import com.evrato.camera.model.Contrast
import com.evrato.tianya.camera.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

// the page decodes its pictures with the platform's ImageDecoder, which needs the native graphics
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A picture of the given width, where the feature screens save theirs. */
    private fun picture(name: String, width: Int) =
        File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name).apply {
            // The height is fixed at 10 and only the width varies between pictures; PNG is
            // lossless, so the quality argument does not change the pixels.
            outputStream().use { Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

    /** Opens the page the way the feature screens and the history do, from a screen of theirs. */
    private fun open(contrast: Contrast): ResultActivity {
        // A bare Activity serves as the caller; the intent the helper starts from it is picked up
        // on the next line.
        ResultActivity.startActivity(Robolectric.buildActivity(Activity::class.java).setup().get(), contrast)
        return Robolectric.buildActivity(ResultActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun showsTheResultSwitchesToTheOriginalAndSharesAContentUri() {
        val result = picture("aged.png", 20)
        // The result is 20 px wide and the original 30 px, which is how the width checks below
        // tell them apart.
        val activity = open(Contrast(result.path, picture("face.png", 30).path))
        val photo = activity.findViewById<ImageView>(R.id.photoview)!!
        val switch = activity.findViewById<CompoundButton>(R.id.switch_original)!!
        assertEquals(20, photo.drawable.intrinsicWidth)
        // Each click flips the picture: first to the original (30), then back to the result (20).
        switch.performClick()
        assertEquals(30, photo.drawable.intrinsicWidth)
        switch.performClick()
        assertEquals(20, photo.drawable.intrinsicWidth)

        activity.findViewById<View>(R.id.iv_right)!!.performClick()
        // Sharing goes through a chooser that wraps the actual send intent, so the send intent is
        // read out of EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        // The read grant lets the receiving app open the content URI without storage access of its
        // own.
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream is a content URI under the app's provider authority, not a file path.
        assertEquals("content://com.evrato.tianya.camera.fileprovider", "${uri.scheme}://${uri.authority}")
        // Reading the URI back through the content resolver and comparing bytes proves it resolves
        // to the very result file.
        assertArrayEquals(result.readBytes(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }

    @Test
    fun withoutAnOriginalThereIsNoSwitchAndWithoutAPictureThePageCloses() {
        val activity = open(Contrast(picture("cartoon.png", 20).path))
        // A Contrast built from one path has no original, so the switch is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.switch_original)!!.visibility)

        // An intent without a Contrast extra: the page shows its error toast and finishes during
        // setup.
        val broken = Robolectric.buildActivity(ResultActivity::class.java, Intent(app, ResultActivity::class.java)).setup().get()
        assertTrue(broken.isFinishing)
        assertEquals("图片信息异常", ShadowToast.getTextOfLatestToast())
    }
}
