package input

import android.text.InputFilter
import android.text.Spanned

/**
 * The name fields' filter (personal data: first and last name): typed or pasted text goes in
 * without its digits, since a name holds none. Returns null, keeping the input as is, when it
 * has no digit.
 */
class DigitsOnlyFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end)
        return if (typed.none(Char::isDigit)) null else typed.filterNot(Char::isDigit)
    }
}
