/*
 * Six fixed colour filters, each with its id, display name, 4x5 colour matrix and a mutable
 * selected flag for the screen; each filter's id equals its index in the list.
 */
package unnamed

/**
 * A colour filter for the filter screen: its thumbnail is the asset filters/filter_{id}.png, and
 * its 4x5 colour matrix is applied to the picture. The first one leaves colours as they are.
 */
class FilterEntity(val id: Int, val name: String, val colorMatrix: FloatArray?) {
    var selected = false

    companion object {
        /**
         * Each matrix row computes one output channel as a weighted sum of R, G, B and A, plus the
         * last column as an offset, so the row 1,0,0,0,0 copies red, and the last filter gives 255
         * minus red, turning 200 into 55.
         */
        val filters = listOf(
            FilterEntity(0, "原图", floatArrayOf(
                1f, 0f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f, 0f,
                0f, 0f, 1f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f)),
            FilterEntity(1, "黑白", floatArrayOf(
                0.299f, 0.587f, 0.114f, 0f, 0f,
                0.299f, 0.587f, 0.114f, 0f, 0f,
                0.299f, 0.587f, 0.114f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f)),
            FilterEntity(2, "怀旧", floatArrayOf(
                0.393f, 0.769f, 0.189f, 0f, 0f,
                0.349f, 0.686f, 0.168f, 0f, 0f,
                0.272f, 0.534f, 0.131f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f)),
            FilterEntity(3, "暖色", floatArrayOf(
                1.2f, 0f, 0f, 0f, 0f,
                0f, 1.05f, 0f, 0f, 0f,
                0f, 0f, 0.85f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f)),
            FilterEntity(4, "冷色", floatArrayOf(
                0.85f, 0f, 0f, 0f, 0f,
                0f, 1.05f, 0f, 0f, 0f,
                0f, 0f, 1.2f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f)),
            FilterEntity(5, "反色", floatArrayOf(
                -1f, 0f, 0f, 0f, 255f,
                0f, -1f, 0f, 0f, 255f,
                0f, 0f, -1f, 0f, 255f,
                0f, 0f, 0f, 1f, 0f))
        )
    }
}
