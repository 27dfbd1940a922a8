/*
 * Covers PortraitActivity: reaching it from the home screen's shortcut row or by direct start, the
 * templates it lists, and cutting a person out of a picked photo into a StickerView item. It also
 * covers gestures on that item and saving the composed picture. Photos are AWT PNGs in the cache
 * directory, a red block on white, handed over through pick as the picker would. Some tests edit
 * the backend's JSON data before the screens read it, to switch the segment engine or break a
 * template's foreground. Results are checked through the started ResultActivity intent, the files
 * in the external Pictures directory and the stored records.
 */
package com.evrato.camera.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.vms.LoadState
import com.evrato.camera.core.ui.UserAgreeDialog
import com.evrato.camera.idleUntil
import com.evrato.camera.model.Contrast
import com.evrato.camera.model.PortraitModel
import com.evrato.camera.module.AppConfig
import com.evrato.camera.nextStarted
import com.evrato.camera.pick
import com.evrato.camera.records
import com.evrato.camera.signInBySms
import com.evrato.camera.startBackend
import com.evrato.camera.ui.vms.PortraitVm
import com.evrato.camera.ui.views.sticker.StickerView
import com.evrato.tianya.camera.R
import com.luck.picture.lib.entity.LocalMedia
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.CropImageView
import unnamed.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
class PortraitTest {
    private val server = startBackend()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun allowPictures() = shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

    @After
    fun stop() = server.stop()

    /** Home with its shortcut row loaded; taps shortcut [index] and opens the portrait screen it starts. */
    private fun openFromShortcut(index: Int, homeIntent: Intent? = null): PortraitActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        val row = home.findViewById<RecyclerView>(R.id.rv_shortcut)!!
        // Waits until position 2 is bound, so any of the three shortcuts the tests use, 0 to 2,
        // can be tapped.
        idleUntil { row.findViewHolderForAdapterPosition(2) != null }
        row.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // The intent the shortcut started is replayed into a new PortraitActivity.
        return open(nextStarted())
    }

    private fun open(intent: Intent): PortraitActivity {
        val screen = Robolectric.buildActivity(PortraitActivity::class.java, intent).setup().get()
        // The templates load from the backend; the screen counts as ready once the list is
        // non-empty.
        idleUntil { templates(screen).isNotEmpty() }
        return screen
    }

    @Suppress("UNCHECKED_CAST")
    private fun templates(screen: PortraitActivity) =
        (screen.findViewById<RecyclerView>(R.id.rv_portrait)!!.adapter as DataSource<PortraitModel>).items.map { it.id }

    private fun sticker(screen: PortraitActivity) = screen.findViewById<StickerView>(R.id.sticker)!!

    /** Renders the screen once, as a frame on the device would. */
    private fun draw(screen: PortraitActivity) {
        val root = screen.window.decorView
        // Drawn into a throwaway bitmap of the decor view's size; only the drawing pass matters,
        // not the pixels.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    /** A white photo with a red block (the person) left of its middle; [plain] leaves the block out. */
    private fun photo(width: Int, height: Int, plain: Boolean = false) = File(app.cacheDir, "photo-${System.nanoTime()}.png").apply {
        val img = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until height) for (x in 0 until width) {
            // The block spans x from width / 4 to width / 2 and y from height / 3 to height * 2 /
            // 3: for 2400 by 1200, x 600..1199 and y 400..799.
            val block = !plain && x in width / 4 until width / 2 && y in height / 3 until height * 2 / 3
            img.setRGB(x, y, if (block) 0xff0000 else 0xffffff)
        }
        ImageIO.write(img, "png", this)
    }

    private fun media(file: File) = LocalMedia().apply { path = file.absolutePath; mimeType = "image/png" }

    /** Taps "选择图片" and hands [file] to the picker's result callback, as PictureSelector does. */
    private fun pick(screen: PortraitActivity, file: File) = pick(screen.findViewById(R.id.ll_choose_img)!!, media(file))

    /**
     * Files under the app's external Pictures directory; a null listing counts as empty.
     */
    private fun saved() = app.getExternalFilesDir("Pictures")!!.listFiles().orEmpty().toList()

    @Test
    fun theThreeEntriesListTheChosenTemplateFirstAndLoadItsPictures() {
        // a template: its category leads, the template first
        val byTemplate = openFromShortcut(0)
        // Shortcut 0 opens on template 101, whose category leads with 101 to 103, out of eight
        // templates in all.
        assertEquals(listOf(101L, 102L, 103L), templates(byTemplate).take(3))
        assertEquals(8, templates(byTemplate).size)
        val back = byTemplate.findViewById<ImageView>(R.id.img_back)!!
        val fore = byTemplate.findViewById<ImageView>(R.id.img_fore)!!
        idleUntil { back.drawable != null && fore.drawable != null }
        // a category: its templates first
        assertEquals(listOf(104L, 105L), templates(openFromShortcut(1)).take(2))
        // a tag: only the templates that carry it
        assertEquals(listOf(106L, 107L, 108L), templates(openFromShortcut(2)))
    }

    @Test
    fun aPickedPhotoIsCutOutIntoAStickerAndSavedWithTheTemplate() {
        // a config naming an engine that the app doesn't know: the default one cuts
        server.data["configs"].asJsonObject["common_config"].asJsonObject.addProperty("segment_engine", "NONE")
        // The config is read again from the edited data before any screen opens, and the reload
        // must report success.
        assertTrue(runBlocking { AppConfig.refreshNormalConfig() })
        signInBySms(server)
        val screen = openFromShortcut(0)
        pick(screen, photo(2400, 1200))
        val view = sticker(screen)
        // The cut arrives later, so the test waits for the first item in the sticker's bank.
        idleUntil { view.bank.isNotEmpty() }
        // The chooser area hides once a picture is in place.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rl_choose)!!.visibility)
        // the longer side shrunk to 1900, the white around the person cut away
        val cut = (view.bank[0] as CropImageView).bitmap
        // 2400 by 1200 scaled by 1900 / 2400 is 1900 by 950, so the cut keeps the whole frame and
        // only clears the white.
        assertEquals(listOf(1900, 950), listOf(cut.width, cut.height))
        assertEquals(0, Color.alpha(cut.getPixel(10, 10)))
        // (712, 475) maps back to about (900, 600) in the photo, inside the red block's 600..1199
        // by 400..799.
        assertEquals(Color.RED, cut.getPixel(712, 475))

        draw(screen)
        screen.findViewById<View>(R.id.ll_save)!!.performClick()
        val result = nextStarted()
        assertEquals("缓存成功", ShadowToast.getTextOfLatestToast())
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        val path = (result.getSerializableExtra("key_data") as Contrast).image
        // The saved picture is the only file in Pictures and is the one ResultActivity gets.
        assertEquals(listOf(File(path)), saved())
        val png = BitmapFactory.decodeFile(path)
        // The saved size does not follow the 2400 by 1200 photo.
        assertEquals(listOf(540, 960), listOf(png.width, png.height))
        idleUntil { records().isNotEmpty() }
        // One record: type 0, the saved path, and 经典红 as its subtitle.
        assertEquals(listOf(Triple(0, path, "经典红")), records().map { Triple(it.type, it.address, it.subtitle) })
    }

    private fun touch(view: View, action: Int, vararg xy: Float) {
        // xy holds x, y pairs, one per pointer; pointer ids run from 0 to n - 1.
        val n = xy.size / 2
        val ids = Array(n) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(n) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1] } }
        val time = SystemClock.uptimeMillis()
        // All pointers go in one event, with the same down and event time; metaState and
        // buttonState are 0, precision is 1 on both axes, and deviceId, edgeFlags, source and
        // flags are 0.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, n, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    private fun tap(view: View, x: Float, y: Float) {
        touch(view, MotionEvent.ACTION_DOWN, x, y)
        touch(view, MotionEvent.ACTION_UP, x, y)
    }

    @Test
    fun theStickerIsDraggedPinchedMirroredAndDeleted() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Started directly with a media rather than from a shortcut; this test never signs in.
        PortraitActivity.startActivity(home, media(photo(800, 600)))
        val screen = open(nextStarted())
        val view = sticker(screen)
        idleUntil { view.bank.isNotEmpty() }
        val item = view.bank[0] as CropImageView
        // body is the item's own rect, read again after each gesture, so it must change in place
        // for the checks to pass.
        val body = item.fullRect

        val (x, y) = body.centerX() to body.centerY()
        touch(view, MotionEvent.ACTION_DOWN, x, y)
        touch(view, MotionEvent.ACTION_MOVE, x + 40, y + 30)
        touch(view, MotionEvent.ACTION_UP, x + 40, y + 30)
        // One finger moved by (40, 30) shifts the centre by exactly that.
        assertEquals(x + 40, body.centerX(), 0.01f)
        assertEquals(y + 30, body.centerY(), 0.01f)

        // two fingers 100 apart, one above the other, spread to 150 apart and turn a quarter clockwise
        val (cx, cy) = body.centerX() to body.centerY()
        touch(view, MotionEvent.ACTION_DOWN, cx, cy - 50)
        // Pointer index 1 goes down; the index sits in the action's pointer-index bits.
        touch(view, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy - 50, cx, cy + 50)
        // From (0, -50) and (0, 50) about the centre to (75, 0) and (-75, 0): the distance grows
        // from 100 to 150, scale 1.5, and the line between the fingers turns 90°.
        touch(view, MotionEvent.ACTION_MOVE, cx + 75, cy, cx - 75, cy)
        touch(view, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx + 75, cy, cx - 75, cy)
        touch(view, MotionEvent.ACTION_UP, cx + 75, cy)
        assertEquals(1.5f, item.scale, 0.001f)
        assertEquals(90f, item.rotation, 0.001f)

        // the bottom-left handle swaps in a mirrored copy of the picture (x to -x)
        val before = item.bitmap
        // Tapping the centre of the bottom-left handle.
        tap(view, item.leftBottomCorner.centerX(), item.leftBottomCorner.centerY())
        idleUntil { item.bitmap !== before }
        val mirrored = shadowOf(item.bitmap)
        // The new bitmap's source is the old one, which is recycled once replaced.
        assertSame(before, mirrored.createdFromBitmap)
        val point = floatArrayOf(10f, 5f).also { mirrored.createdFromMatrix.mapPoints(it) }
        assertEquals(listOf(-10f, 5f), point.toList())
        assertTrue(before.isRecycled)
        // two quick taps: each mirrors the picture the one before left
        val once = item.bitmap
        // The wait needs a bitmap two steps from once, so the second tap must mirror the first
        // tap's result, not once again.
        repeat(2) { tap(view, item.leftBottomCorner.centerX(), item.leftBottomCorner.centerY()) }
        idleUntil { item.bitmap !== once && shadowOf(item.bitmap).createdFromBitmap !== once }
        assertSame(once, shadowOf(shadowOf(item.bitmap).createdFromBitmap).createdFromBitmap)

        // the top-left handle deletes it
        tap(view, item.topEdgeRect.centerX(), item.topEdgeRect.centerY())
        assertTrue(view.bank.isEmpty())
    }

    @Test
    fun theCommonConfigsAliyunEngineCutsThePersonOutOnTheBackend() {
        // ALI_YUN in the common config selects the backend engine for this test.
        server.data["configs"].asJsonObject["common_config"].asJsonObject.addProperty("segment_engine", "ALI_YUN")
        signInBySms(server)
        // Starting through SplashActivity with the launcher intent and accepting the agreement
        // yields the intent that opens home, which openFromShortcut then uses.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        (splash.supportFragmentManager.findFragmentByTag("useragree") as UserAgreeDialog).requireView()
            .findViewById<View>(R.id.btn_agree_confirm)!!.performClick()
        val screen = openFromShortcut(0, nextStarted())
        val view = sticker(screen)
        // a photo with nobody in it: the backend refuses, the failure shows, loading ends
        pick(screen, photo(600, 400, plain = true))
        idleUntil { ShadowToast.getTextOfLatestToast() == "分割失败" }
        // A failed cut must set the view model's load state back to IDLE and add no item.
        assertEquals(LoadState.IDLE, ViewModelProvider(screen)[PortraitVm::class.java].loadState.value)
        assertTrue(view.bank.isEmpty())

        pick(screen, photo(2400, 1200))
        idleUntil { view.bank.isNotEmpty() }
        // the "crop" form: only the person's bounds, 1/4 by 1/3 of the photo scaled to 1900 wide
        val cut = (view.bank[0] as CropImageView).bitmap
        // Width: a quarter of 2400 is 600, times 1900 / 2400 is 475; height: a third of 1200 is
        // 400, scaled to about 317; each within 6.
        assertEquals(475f, cut.width.toFloat(), 6f)
        assertEquals(317f, cut.height.toFloat(), 6f)
    }

    @Test
    fun aPhotoWithNoPersonOrAMissingMaterialShowsTheMessageAndStoresNothing() {
        // the template's foreground is not on the server
        server.data["categories"].asJsonArray.flatMap { it.asJsonObject["templateList"].asJsonArray }.map { it.asJsonObject }
            .first { it["id"].asLong == 101L }.addProperty("foreground", "${server.baseUrl}files/none.png")
        signInBySms(server)
        val screen = openFromShortcut(0)
        // A plain white photo has no person, so the cut fails, and the chooser stays visible with
        // no item.
        pick(screen, photo(600, 400, plain = true))
        idleUntil { ShadowToast.getTextOfLatestToast() == "请求失败" }
        assertTrue(sticker(screen).bank.isEmpty())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rl_choose)!!.visibility)

        // With a person the cut succeeds; only saving needs the missing foreground, so the failure
        // comes at save.
        pick(screen, photo(600, 400))
        idleUntil { sticker(screen).bank.isNotEmpty() }
        draw(screen)
        screen.findViewById<View>(R.id.ll_save)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "前景素材加载失败" }
        // Idling after the toast lets any late start of ResultActivity show up before checking
        // that there is none.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(saved().isEmpty())
        assertTrue(records().isEmpty())
    }
}
