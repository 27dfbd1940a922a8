/*
 * Clickable text span that runs an optional action on tap and draws with its own color and
 * underline settings.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(
    val action: Action<Unit>?,
    val color: Int?,
    val underlined: Boolean,
) : ClickableSpan() {

    override fun onClick(view: View) {
        action?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // A null color keeps the paint's current color.
        color
            ?.let(ds::setColor)
        ds.isUnderlineText = this.underlined
    }
}
