/*
 * Returns the text with the first match of the query wrapped in the given span, or the text
 * unchanged if nothing matches.
 */
package place.suggest

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import java.util.Locale

fun highlight(text: String, highlight: String, highlightSpan: Any): Spanned {
    val textLower = text.lowercase(Locale.ROOT)
    // Only the text is lowercased, and the query is used as given. For example, "Moscow" with
    // "mos" highlights positions 0 to 3.
    val match = textLower.indexOf(highlight)
    var end = match + highlight.length
    // The lowercased text may be longer than the original; then nothing is highlighted
    if (end > text.length) {
        end = match
    }
    // An empty query gives match 0 and end 0, so the plain text is returned.
    if (match < 0 || text.isEmpty() || end == match) {
        return SpannableString(text)
    }
    val spannable = Spannable.Factory.getInstance().newSpannable(text)
    spannable.setSpan(highlightSpan, match, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}
