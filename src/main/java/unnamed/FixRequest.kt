/*
 * Immutable request data holding a size, an image string and tuning values; only width, height and
 * image must be supplied, the rest take the defaults shown.
 */
package unnamed

internal data class FixRequest(
    val width: Int,
    val height: Int,
    val image: String,
    val codeformer_visibility: Double = 0.06,
    val codeformer_weight: Double = 0.12,
    val extras_upscaler_2_visibility: Double = 0.45,
    val gfpgan_visibility: Double = 0.65,
    val upscaler_1: String = "R-ESRGAN 4x+",
    val upscaler_2: String = "BSRGAN",
    val upscaling_resize: Int = 2
)
