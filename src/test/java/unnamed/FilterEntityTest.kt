/*
 * Draws one known pixel, rgb(200, 100, 50), through each filter's colour matrix. Each channel must
 * land within 1 of a fixed expectation for that filter's name, and alpha must stay 255.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/**
 * Native graphics makes Robolectric really rasterize the draw, so getPixel reads what the matrix
 * produced.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterEntityTest {
    @Test
    fun eachFilterTurnsAKnownPixelIntoWhatItsNameSays() {
        val expected = mapOf(
            "原图" to listOf(200, 100, 50),
            "黑白" to listOf(124, 124, 124),
            "怀旧" to listOf(165, 147, 114),
            "暖色" to listOf(240, 105, 43),
            "冷色" to listOf(170, 105, 60),
            "反色" to listOf(55, 155, 205),
        )
        val pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { setPixel(0, 0, Color.rgb(200, 100, 50)) }
        // The names are compared as sets: adding, removing or renaming a filter fails here until
        // the map follows, though two filters with one name would pass.
        assertTrue(expected.keys == FilterEntity.filters.map { it.name }.toSet())
        for (filter in FilterEntity.filters) {
            // drawn through the filter's matrix as the preview and the save do
            val out = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            // The !! means every filter, the original one included, must carry a non-null
            // colorMatrix.
            Canvas(out).drawBitmap(pixel, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(filter.colorMatrix!!) })
            val c = out.getPixel(0, 0)
            val rgb = listOf(Color.red(c), Color.green(c), Color.blue(c))
            // The tolerance of 1 absorbs rounding; for example, the inverse expectation 55, 155,
            // 205 is 255 minus 200, 100, 50.
            assertTrue("${filter.name}: $rgb", expected[filter.name]!!.zip(rgb).all { (e, a) -> abs(e - a) <= 1 } && Color.alpha(c) == 255)
        }
    }
}
