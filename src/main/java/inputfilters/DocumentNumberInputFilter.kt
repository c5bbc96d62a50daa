package inputfilters

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps only letters and digits of what is typed or pasted into a document number.
 */
class DocumentNumberInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val kept = source.subSequence(start, end).filter { it.isLetterOrDigit() }
        // null keeps the input as it is
        return if (kept.length == end - start) null else kept
    }
}
