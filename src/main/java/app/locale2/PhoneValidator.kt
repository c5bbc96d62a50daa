package app.locale2

import java.util.regex.Pattern

object PhoneValidator {

    private val PHONE_PATTERN = Pattern.compile(
        "(\\+[0-9]+[\\- \\.]*)?"
                + "(\\([0-9]+\\)[\\- \\.]*)?"
                + "([0-9][0-9\\- \\.]+[0-9])"
    )

    private fun isLengthValid(phone: String): Boolean {
        // Length counts separators too. A string whose first character is 7 must be exactly 11
        // long, and every string must be 10 to 16 long.
        val result = phone.isNotEmpty() && (phone[0] != '7' || phone.length == 11)
        return result && phone.length in 10..16
    }

    fun String?.isValidPhone(): Boolean {
        if (this != null) {
            var p1 = 0
            var foundDigit = false
            var p2 = this.length - 1

            // Trims characters at or below a space from both ends; an all-blank string ends up
            // empty and fails.
            while (p1 <= p2) {
                val pos = if (foundDigit) p2 else p1
                val c = this[pos]
                if (!foundDigit) {
                    if (c > ' ') {
                        foundDigit = true
                    } else {
                        p1++
                    }
                } else if (c <= ' ') {
                    p2--
                } else {
                    break
                }
            }

            val cleanPhone = this.subSequence(p1, p2 + 1).toString()
            return isLengthValid(cleanPhone) && PHONE_PATTERN.matcher(cleanPhone).matches()
        }
        return false
    }
}
