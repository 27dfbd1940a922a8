/*
 * Maps a given context to the context that should be used in its place.
 */
package unnamed

import android.content.Context

interface ContextSource {
    fun fetchContext(ctx: Context): Context
}
