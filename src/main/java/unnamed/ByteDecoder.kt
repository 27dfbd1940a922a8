/*
 * Decodes base64 with the default flags; one shared instance serves all callers.
 */
package unnamed

import android.util.Base64

/** Turns the server's base64 text back into bytes. */
class ByteDecoder {
    fun decode(bytes: ByteArray): ByteArray = Base64.decode(bytes, Base64.DEFAULT)

    companion object {
        val instance = ByteDecoder()
    }
}
