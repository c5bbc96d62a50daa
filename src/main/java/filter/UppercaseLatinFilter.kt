package filter

import android.text.InputFilter
import android.text.Spanned

/**
 * The card holder field's filter: the name as printed on a card, in capital Latin letters. Typed or
 * pasted text goes in upper-cased, keeping only Latin letters, spaces, dots, hyphens and apostrophes.
 * Returns null, keeping the input as is, when nothing has to change.
 */
class UppercaseLatinFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end)
        val kept = typed.toString().uppercase().filter { it in 'A'..'Z' || it in " .'-" }
        return if (kept == typed.toString()) null else kept
    }
}
