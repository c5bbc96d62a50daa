/*
 * Provides string case helpers: ASCII-only capitalize and decapitalize of the first character, an
 * all-lowercase ASCII conversion, and decapitalizeSmart, which lowers a leading run of capitals as
 * one word. Characters outside A to Z pass through the ASCII variants unchanged.
 */
package text.casing

public fun String.capitalize(): String {
    if (isEmpty()) return this
    val char = this[0]
    // Only a to z is changed, so a string that starts with a digit or a non-ASCII letter comes
    // back as is.
    return if (char in 'a'..'z') {
        val titlecase = char.uppercaseChar().toString()
        val startIndex = 1
        val endIndex = this.length
        val substring = this.substring(startIndex, endIndex)
        val result = titlecase + substring
        result
    } else {
        this
    }
}

public fun String.decapitalize(): String {
    if (isEmpty()) return this
    val char = this[0]
    return if (char in 'A'..'Z') {
        val lower = char.lowercaseChar().toString()
        val startIndex = 1
        val substring = this.substring(startIndex)
        val result = lower + substring
        result
    } else {
        this
    }
}

public fun String.decapitalizeSmart(asciiOnly: Boolean): String {
    if (isNotEmpty() && isUpperAt(0, asciiOnly)) {
        // Two leading capitals are treated as an acronym. With asciiOnly, "URLParser" finds its
        // first non-capital at 4 and keeps the capital before it as the start of the next word,
        // giving "urlParser". An all-capital string such as "ABC" becomes "abc".
        return if (length != 1 && isUpperAt(1, asciiOnly)) {
            val firstNotUpperCharIndex = this.indices.firstOrNull {
                !isUpperAt(it, asciiOnly)
            }

            if (firstNotUpperCharIndex == null) {
                lowerCaseMode(asciiOnly)
            } else {
                val safeIndex = firstNotUpperCharIndex - 1
                val upperWord = substring(0, safeIndex).lowerCaseMode(asciiOnly)
                val rest = substring(safeIndex)
                upperWord + rest
            }
        } else if (asciiOnly) {
            decapitalize()
        } else {
            if (isNotEmpty()) {
                val decapitalizedChar = this[0].lowercaseChar()
                val remainingCharacters = substring(1)

                val decapitalizedString = decapitalizedChar + remainingCharacters
                decapitalizedString
            } else {
                this
            }
        }
    } else {
        return this
    }
}

private fun String.isUpperAt(index: Int, useAscii: Boolean): Boolean {
    val char = this[index]
    return if (useAscii) {
        char in 'A'..'Z'
    } else {
        char.isUpperCase()
    }
}

private fun String.lowerCaseMode(useAscii: Boolean): String = if (useAscii) toLowerCaseAscii() else lowercase()


public fun String.toLowerCaseAscii(): String {
    val sb = StringBuilder(this.length)
    for (i in indices) {
        val ch = this[i]
        // Adding the distance from 'A' to 'a' moves an ASCII capital to its lowercase letter, so
        // 'Q' becomes 'q'.
        sb.append(if (ch in 'A'..'Z') ch + ('a' - 'A') else ch)
    }
    return sb.toString()
}
