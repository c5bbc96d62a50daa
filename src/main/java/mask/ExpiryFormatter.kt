/*
 * Shows up to four typed characters as two pairs split by a slash, e.g. "1225" as "12/25";
 * ExpiryOffsetMapping shifts cursor positions across that slash.
 */
package mask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

class ExpiryFormatter : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Characters past the fourth are dropped from display, so "12256" still shows "12/25".
        val trimmedText = if (text.text.length >= 4) text.text.slice(0..3) else text.text
        var out = ""
        for (i in trimmedText.indices) {
            out += trimmedText[i]
            if (i == 1) out += "/"
        }
        return TransformedText(AnnotatedString(out), ExpiryOffsetMapping())
    }

    class ExpiryOffsetMapping : OffsetMapping {
        /**
         * Offsets past the kept digits clamp to 5 here and to 4 in b.
         */
        override fun originalToTransformed(originalOffset: Int): Int = when {
            // Offsets before the slash keep their value; raw 2 maps to 3, just past "12/".
            originalOffset <= 1 -> originalOffset
            originalOffset <= 4 -> originalOffset + 1
            else -> 5
        }

        override fun transformedToOriginal(transformedOffset: Int): Int = when {
            transformedOffset <= 2 -> transformedOffset
            transformedOffset <= 5 -> transformedOffset - 1
            else -> 4
        }
    }
}
