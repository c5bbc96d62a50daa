/*
 * Checks whether a string looks like a phone number. It trims surrounding whitespace and control
 * characters, applies length rules, and then requires the whole remaining text to match an
 * optional +code, an optional bracketed area code and a digit body.
 */
package app.locale2

import java.util.regex.Pattern

object PhoneValidator {

    private val PHONE_PATTERN = Pattern.compile(
        "(\\+[0-9]+[\\- \\.]*)?"
                + "(\\([0-9]+\\)[\\- \\.]*)?"
                + "([0-9][0-9\\- \\.]+[0-9])"
    )

    private fun isLengthValid(phone: String): Boolean {
        // A number starting with '7' must be exactly 11 characters, and any number must be 10 to
        // 16 characters including separators. For example, "79001234567" passes, "7900123456"
        // fails, and "+7..." skips the '7' rule because it starts with '+'.
        val result = phone.isNotEmpty() && (phone[0] != '7' || phone.length == 11)
        return result && phone.length in 10..16
    }

    fun String?.isValidPhone(): Boolean {
        if (this != null) {
            var start = 0
            var foundDigit = false
            var end = this.length - 1

            // Advances start past leading characters at or below ' ', then moves end back over
            // trailing ones. An empty string skips the loop and leaves an empty result that fails
            // the length check.
            while (start <= end) {
                val pos = if (foundDigit) end else start
                val c = this[pos]
                if (!foundDigit) {
                    if (c > ' ') {
                        foundDigit = true
                    } else {
                        start++
                    }
                } else if (c <= ' ') {
                    end--
                } else {
                    break
                }
            }

            val cleanPhone = this.subSequence(start, end + 1).toString()
            return isLengthValid(cleanPhone) && PHONE_PATTERN.matcher(cleanPhone).matches()
        }
        return false
    }
}
