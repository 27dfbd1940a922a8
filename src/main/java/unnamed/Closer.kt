/*
 * Closes streams and swallows any failure to close, and copies one stream into another, closing
 * both afterwards.
 */
package unnamed

import java.io.BufferedInputStream
import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream

object Closer {
    /** Closes it, if there is one, and ignores a failure to close. */
    @JvmStatic
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** Copies the whole input into the output and closes both; false when the copy failed. */
fun copyStream(input: InputStream, output: OutputStream): Boolean {
    return try {
        input.copyTo(output)
        output.flush()
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    } finally {
        // Both are closed whether the copy succeeded or threw; a failure to close is only printed
        // and does not change the result.
        Closer.close(input)
        Closer.close(output)
    }
}

/** A buffered stream over an asset or a file, read once. */
class StreamLoader(source: InputStream) : BufferedInputStream(source)
