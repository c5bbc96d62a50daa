package mask

import q2.d_2
import w2.b1_2
import w2.h0_2
import w2.z0_2

class ExpiryFormatter : b1_2 {
    override fun a(text: d_2): z0_2 {
        // Keeps at most four characters; longer input is cut to its first four.
        val trimmedText = if (text.k().length >= 4) text.k().slice(0..3) else text.k()
        var out = ""
        for (i in trimmedText.indices) {
            out += trimmedText[i]
            // Inserts a slash after the second character, so "1225" becomes "12/25".
            if (i == 1) out += "/"
        }
        return z0_2(d_2(out), ExpiryOffsetMapping())
    }

    class ExpiryOffsetMapping : h0_2 {
        /**
         * Offsets past the kept digits clamp to 4 here and to 5 in b.
         */
        override fun a(originalOffset: Int): Int = when {
            originalOffset <= 1 -> originalOffset
            originalOffset <= 4 -> originalOffset - 1
            else -> 4
        }

        override fun b(transformedOffset: Int): Int = when {
            transformedOffset <= 1 -> transformedOffset
            transformedOffset <= 3 -> transformedOffset + 1
            else -> 5
        }
    }
}
