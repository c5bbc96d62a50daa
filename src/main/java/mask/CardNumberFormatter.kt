/*
 * Shows raw digits as space-separated groups of four in a Compose text field without changing the
 * stored value; filter builds the spaced text and CardOffsetMapping converts cursor positions
 * between raw and displayed text.
 */
package mask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

class CardNumberFormatter : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val trimmedText = text.chunked(4).joinToString(" ")
        return TransformedText(AnnotatedString(trimmedText), CardOffsetMapping())
    }

    class CardOffsetMapping : OffsetMapping {

        /**
         * Each completed group of four adds one space, so raw offset 5 in "12345" becomes 6 in
         * "1234 5".
         */
        override fun originalToTransformed(offset: Int): Int {
            return when {
                offset >= 0 && offset < 5 -> offset
                5 <= offset && offset < 9 -> offset + 1
                9 <= offset && offset < 13 -> offset + 2
                13 <= offset && offset < 17 -> offset + 3
                else -> offset + 4
            }
        }

        /**
         * Subtracts the spaces before the cursor: displayed offset 10, just after the second
         * space, maps back to raw 8.
         */
        override fun transformedToOriginal(offset: Int): Int {
            return when {
                offset >= 0 && offset < 5 -> offset
                5 <= offset && offset < 10 -> offset - 1
                10 <= offset && offset < 15 -> offset - 2
                15 <= offset && offset < 20 -> offset - 3
                else -> offset - 4
            }
        }
    }

}
