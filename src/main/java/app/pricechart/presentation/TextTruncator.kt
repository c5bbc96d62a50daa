/*
 * Shortens text to a character limit, cutting between words where possible and appending an
 * ellipsis.
 */
package app.pricechart.presentation

internal object TextTruncator {

    val truncate: (text: String, limit: Int) -> String = ::truncateWords

    private fun truncateWords(text: String, limit: Int): String {
        if (text.length <= limit) return text

        val words = text.split(' ')
        // A single word over the limit is cut to exactly limit characters before the ellipsis.
        if (words.size == 1) return "${text.take(limit)}..."

        val result = buildString {
            var numberOfLetters = 0
            for (word in words) {
                // numberOfLetters counts word characters but not the spaces between them. With
                // limit 18, "New York City Airport" keeps New, York and City (3+4+4=11), stops at
                // Airport because 11+7 reaches 18, drops the trailing space and gives "New York
                // City...".
                if (numberOfLetters + word.length >= limit) {
                    if (isEmpty()) append(word.take(limit)) else deleteCharAt(length - 1)
                    append("...")
                    break
                }

                append(word)
                append(' ')
                numberOfLetters += word.length
            }
        }

        return result
    }
}
