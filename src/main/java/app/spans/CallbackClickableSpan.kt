/*
 * Clickable span that runs a callback when tapped.
 */
package app.spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class CallbackClickableSpan(
    private val color: Int? = null,
    private val isUnderlined: Boolean = false,
    private val clickHandler: () -> Unit,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        clickHandler.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Super applies the default link color and underline first, then these override them; a
        // null color keeps the default link color.
        super.updateDrawState(ds)
        color?.let { ds.color = it }
        ds.isUnderlineText = isUnderlined
    }
}
