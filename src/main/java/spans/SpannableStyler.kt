package spans

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Text styles applied to the whole of a spannable text.
 */
object SpannableStyler {

    /** A title: the text in bold. */
    fun applyTitleStyle(text: Spannable) {
        text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
