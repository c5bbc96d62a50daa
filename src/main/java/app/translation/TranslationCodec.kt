/*
 * Converts a Translation to and from a semicolon-joined string of key:value entries.
 */
package app.translation

import ru.zenvinex.core.main.model.Translation

class TranslationCodec {

    fun encode(translation: Translation): String =
        translation
            .asSequence()
            .map(::formatEntry)
            .joinToString(";")

    fun decode(translationsString: String): Translation {
        // An empty string gives an empty Translation rather than one blank entry. Each entry is
        // trimmed, so "a:1; b:2" gives (a,1) and (b,2). An entry without a colon throws
        // IndexOutOfBoundsException.
        return translationsString.split(';')
            .takeIf { translationsString.isNotEmpty() }.orEmpty()
            .map { it.trim().split(":") }
            .map { Pair(it[0], it[1]) }
            .let(::Translation)
    }

    private fun formatEntry(entry: Map.Entry<*, *>): String = "${entry.key}:${entry.value}"
}
