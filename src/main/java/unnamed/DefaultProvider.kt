/*
 * A context source that returns the context it is given unchanged.
 */
package unnamed

import android.content.Context

class DefaultProvider : ContextSource {
    override fun fetchContext(ctx: Context) = ctx
}
