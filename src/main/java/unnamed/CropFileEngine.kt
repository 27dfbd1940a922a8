/*
 * Stands in for the library's crop screen: decodes the source, cuts out its centred square, writes
 * it as a JPEG to the destination URI, and calls the fragment's onActivityResult directly with an
 * OK result or an error.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import java.util.ArrayList

/**
 * Crops the picked picture to its centred square, writes it to the library's destination and
 * hands the result back to the picker the way a crop screen does.
 */
class CropFileEngine : com.luck.picture.lib.engine.CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int
    ) {
        val resolver = fragment.requireContext().contentResolver
        val side = try {
            val source = resolver.openInputStream(srcUri)?.use { BitmapFactory.decodeStream(it) }!!
            val side = minOf(source.width, source.height)
            // The offsets centre the square: a 400x300 picture gives a side of 300, starting at x
            // 50 and y 0.
            val square = Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
            resolver.openOutputStream(destinationUri)!!.use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // For a source that is already square, createBitmap may return the source itself;
            // recycle skips a bitmap that is already recycled, so recycling both is harmless.
            BitmapUtils.recycle(square)
            BitmapUtils.recycle(source)
            side
        } catch (e: Exception) {
            // A null stream or an undecodable picture fails a !! check and ends up here like any
            // I/O error; the exception goes back in the error result and nothing after this runs.
            e.printStackTrace()
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, Intent().putExtra(Crop.EXTRA_ERROR, e))
            return
        }
        val result = Intent().putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side).putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side)
            .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f)
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, result)
    }
}
