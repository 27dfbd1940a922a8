/*
 * Exercises the age, cartoon and filter screens end to end under Robolectric with native graphics,
 * against a backend started for each test. Photos are made with AWT as PNG or JPEG bytes, written
 * to the cache directory and served through a registered content Uri. They are then handed to the
 * screens through pick, as the picker would hand them. assertResult checks the end that every job
 * shares: ResultActivity started with a Contrast whose original is the picked path, and exactly
 * one stored record of the job's type pointing at the result image.
 */
package com.evrato.camera.ui.activity

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evrato.camera.db.Record
import com.evrato.camera.idleUntil
import com.evrato.camera.manager.UserManager
import com.evrato.camera.model.Contrast
import com.evrato.camera.module.ali.AliModule
import com.evrato.camera.nextStarted
import com.evrato.camera.pick
import com.evrato.camera.records
import com.evrato.camera.silentStream
import com.evrato.camera.signInBySms
import com.evrato.camera.startBackend
import com.evrato.tianya.camera.R
import com.luck.picture.lib.entity.LocalMedia
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.time.Duration
import javax.imageio.ImageIO
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.FilterEntity

/** Age change, cartoon style and filters, from their screens, with the photo handed back as PictureSelector does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoEffectsTest {
    /**
     * JUnit makes one instance per test method, so each test gets its own backend and data.
     */
    private val server = startBackend()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun allowPictures() = shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

    @After
    fun stop() {
        // UserManager is reached statically, so without this the sign-in would outlive this test
        // instance.
        UserManager.logout()
        server.stop()
    }

    /**
     * A picture in the media store as PictureSelector hands it on Android 10 and later: a content
     * Uri as path, the file as real path.
     */
    private fun media(bytes: ByteArray, mime: String, width: Int = 40, height: Int = 20): LocalMedia {
        // System.nanoTime keeps file names and Uris apart when one test makes several photos, as
        // the secret test does.
        val file = File(app.cacheDir, "photo-${System.nanoTime()}").apply { writeBytes(bytes) }
        val uri = Uri.parse("content://media/external/images/media/${System.nanoTime()}")
        // Reads of the content Uri are served from the file; the age test registers the same Uri
        // again to swap in a stream that hides its length.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        return LocalMedia().also {
            it.path = uri.toString(); it.realPath = file.path; it.mimeType = mime; it.width = width; it.height = height
        }
    }

    /** Left half red, right half blue; [exif] goes in front of the JPEG's segments. */
    private fun photo(width: Int = 40, height: Int = 20, format: String = "png", exif: ByteArray = ByteArray(0)): LocalMedia {
        val img = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        // Columns below width / 2 are red and the rest blue: at the default 40 wide, x 0..19 is
        // red and 20..39 blue.
        for (y in 0 until height) for (x in 0 until width) img.setRGB(x, y, if (x < width / 2) 0xff0000 else 0x0000ff)
        val bytes = ByteArrayOutputStream().also { ImageIO.write(img, format, it) }.toByteArray()
        // The first two bytes of a JPEG are its start-of-image marker, so the extra segment goes
        // right after them; with no exif the bytes go as written.
        return media(if (exif.isEmpty()) bytes else bytes.copyOfRange(0, 2) + exif + bytes.copyOfRange(2, bytes.size), "image/$format", width, height)
    }

    private fun rgb(color: Int) = listOf(Color.red(color), Color.green(color), Color.blue(color))

    /**
     * Each channel may differ by up to tolerance; the message shows both lists.
     */
    private fun assertNear(expected: List<Int>, actual: List<Int>, tolerance: Int) =
        assertTrue("$actual != $expected", expected.zip(actual).all { (e, a) -> abs(e - a) <= tolerance })

    /** A job's end: ResultActivity opens with the result and the original, and a record of the result is stored. */
    private fun assertResult(type: Int, original: LocalMedia): Contrast {
        val intent = nextStarted()
        assertEquals(ResultActivity::class.java.name, intent.component!!.className)
        // key_data carries a Contrast: original is the picked media's path, image the file path of
        // the saved result.
        val contrast = intent.getSerializableExtra("key_data") as Contrast
        assertEquals(original.path, contrast.original)
        // The record is stored later than the screen starts, so the test waits for it before
        // comparing the whole list.
        idleUntil { records().isNotEmpty() }
        // Exactly one record, of the job's type, whose address is the result image.
        assertEquals(listOf(type to contrast.image), records().map { it.type to it.address })
        return contrast
    }

    private fun item(list: RecyclerView, position: Int): View {
        // Scrolling first gets the row bound, since a position off screen has no view holder.
        list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun openAge(): AgeActivity {
        val screen = Robolectric.buildActivity(AgeActivity::class.java).setup().get()
        val ages = screen.findViewById<RecyclerView>(R.id.rv_age)!!
        // Five ages are offered; the last, at position 4, is chosen, and its border must show
        // selected once the preview has loaded.
        assertEquals(5, ages.adapter!!.itemCount)
        item(ages, 4).performClick()
        val preview = screen.findViewById<ImageView>(R.id.img_show)!!
        idleUntil { preview.drawable != null }
        assertTrue(item(ages, 4).findViewById<View>(R.id.rl_border)!!.isSelected)
        return screen
    }

    @Test
    fun ageChangeSendsThePhotoAtTheChosenAgeAndShowsTheResult() {
        signInBySms(server)
        val photo = photo()
        // the provider's stream tells nothing of its length, as a pipe's doesn't
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse(photo.path)) { silentStream(File(photo.realPath)) }
        // Even through the length-hiding stream, the whole photo must arrive for the 40 by 20
        // result below.
        pick(openAge().findViewById(R.id.img_choose)!!, photo)
        val contrast = assertResult(Record.TYPE_Age, photo)
        val png = BitmapFactory.decodeFile(contrast.image)
        assertEquals(listOf(40, 20), listOf(png.width, png.height))
        // the replacement fades colours toward grey by age / 100: 老年 sent 80
        assertNear(listOf(112, 61, 61), rgb(png.getPixel(5, 5)), 2)
    }

    @Test
    fun cartoonSendsThePhotoInTheChosenStyleDownloadsAndShowsTheResult() {
        signInBySms(server)
        val screen = Robolectric.buildActivity(CartoonActivity::class.java).setup().get()
        val styles = screen.findViewById<RecyclerView>(R.id.rv_style)!!
        // Five styles; position 3 is selected, and its preview loads before any photo is picked.
        assertEquals(5, styles.adapter!!.itemCount)
        item(styles, 3).performClick()
        assertTrue(item(styles, 3).findViewById<View>(R.id.rl_style_border)!!.isSelected)
        idleUntil { screen.findViewById<ImageView>(R.id.img_show)!!.drawable != null }
        val photo = photo()
        pick(screen.findViewById(R.id.img_choose)!!, photo)
        // The result keeps the photo's 40 by 20 size.
        val png = BitmapFactory.decodeFile(assertResult(Record.TYPE_CARTOON, photo).image)
        assertEquals(listOf(40, 20), listOf(png.width, png.height))
    }

    @Test
    fun filtersShowOnThePreviewAndTheChosenOneIsSavedUpright() {
        // This test never signs in.
        val screen = Robolectric.buildActivity(FilterActivity::class.java).setup().get()
        // EXIF orientation 6: the picture is to be turned 90° clockwise
        val exif = byteArrayOf(-1, -31, 0, 34, 69, 120, 105, 102, 0, 0, 77, 77, 0, 42, 0, 0, 0, 8, 0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0)
        // A JPEG with the EXIF segment placed right after its start marker by photo.
        val photo = photo(format = "jpeg", exif = exif)
        pick(screen.findViewById(R.id.ll_choose_img)!!, photo)
        val preview = screen.findViewById<ImageView>(R.id.img_filter)!!
        idleUntil { preview.drawable != null }
        val filters = screen.findViewById<RecyclerView>(R.id.recycler_filter)!!
        // Going through every filter from last to first, each click must put exactly that filter's
        // colour matrix on the preview, with zero tolerance.
        for (i in FilterEntity.filters.indices.reversed()) {
            item(filters, i).performClick()
            // getColorMatrix copies the filter's matrix into the new ColorMatrix so its array can
            // be compared.
            val shown = ColorMatrix().also { (preview.colorFilter as ColorMatrixColorFilter).getColorMatrix(it) }
            assertArrayEquals(FilterEntity.filters[i].colorMatrix, shown.array, 0f)
        }
        item(filters, 1).performClick()
        screen.findViewById<View>(R.id.ll_save)!!.performClick()
        val png = BitmapFactory.decodeFile(assertResult(Record.TYPE_FILTER, photo).image)
        // turned upright: red above blue; 黑白 gives their grey
        assertEquals(listOf(20, 40), listOf(png.width, png.height))
        // (10, 5) lies in the top half, which came from the red half; (10, 35) below it came from
        // the blue half.
        assertNear(listOf(76, 76, 76), rgb(png.getPixel(10, 5)), 8)
        assertNear(listOf(29, 29, 29), rgb(png.getPixel(10, 35)), 8)
    }

    @Test
    fun withoutAReadablePhotoNothingIsMade() {
        signInBySms(server)
        // Called without a media, pick gives the age screen nothing to read, and the screen toasts
        // instead of starting a job.
        pick(openAge().findViewById(R.id.img_choose)!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("图片数据异常", ShadowToast.getTextOfLatestToast())

        val filter = Robolectric.buildActivity(FilterActivity::class.java).setup().get()
        // Saving before any photo is chosen toasts once the looper runs.
        filter.findViewById<View>(R.id.ll_save)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("图片异常", ShadowToast.getTextOfLatestToast())
        // Cleared because the next failure toasts the same text, so the wait below can pass only
        // on a new toast.
        ShadowToast.reset()
        // Bytes that do not decode as an image, labelled as JPEG.
        pick(filter.findViewById(R.id.ll_choose_img)!!, media("not a picture".toByteArray(), "image/jpeg"))
        filter.findViewById<View>(R.id.ll_save)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "图片异常" }
        // Neither failure starts a result screen or stores a record.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(records().isEmpty())
    }

    @Test
    fun aRefusedCloudCallShowsItsMessageAndStoresNothing() {
        signInBySms(server)
        // The same unreadable bytes go to both screens, and each shows its own message for the
        // refused call.
        val notAPicture = media("not a picture".toByteArray(), "image/jpeg")
        pick(openAge().findViewById(R.id.img_choose)!!, notAPicture)
        idleUntil { ShadowToast.getTextOfLatestToast() == "图片解码失败" }

        pick(Robolectric.buildActivity(CartoonActivity::class.java).setup().get().findViewById(R.id.img_choose)!!, notAPicture)
        idleUntil { ShadowToast.getTextOfLatestToast() == "请检查文件是否能够正常打开" }
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(records().isEmpty())
    }

    @Test
    fun aChangedSecretIsFetchedAgainAfterFifteenMinutes() {
        signInBySms(server)
        val screen = openAge()
        val first = photo()
        pick(screen.findViewById(R.id.img_choose)!!, first)
        assertResult(Record.TYPE_Age, first)
        // the backend hands out a new secret; the app keeps the old one for 15 minutes
        server.data["secrets"].asJsonObject["tencent_age"].asJsonObject.addProperty("accessKeySecret", "renewed")
        // Still inside the 15 minutes, the old secret is used and the call is refused.
        pick(screen.findViewById(R.id.img_choose)!!, photo())
        idleUntil { ShadowToast.getTextOfLatestToast() == "该功能暂时无法使用，正在修复中" }
        assertNull(shadowOf(app).nextStartedActivity)

        // 15 minutes pass (the cache reads the wall clock, which Robolectric leaves running)
        AliModule.tokenCache.values.forEach { it.savedAt -= Duration.ofMinutes(15).toMillis() }
        pick(screen.findViewById(R.id.img_choose)!!, photo())
        // assertResult is not used here: it expects exactly one record, and the first job has
        // already stored one.
        assertEquals(ResultActivity::class.java.name, nextStarted().component!!.className)
    }
}
