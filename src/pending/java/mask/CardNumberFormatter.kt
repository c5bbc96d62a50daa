package mask

import q2.d_2
import w2.b1_2
import w2.h0_2
import w2.z0_2

class CardNumberFormatter : b1_2 {

    override fun a(text: d_2): z0_2 {
        // Groups of four joined by single spaces: "12345678" becomes "1234 5678".
        val trimmedText = text.chunked(4).joinToString(" ")
        return z0_2(d_2(trimmedText), CardOffsetMapping())
    }

    class CardOffsetMapping : h0_2 {

        /**
         * The shift grows by one for each five-offset band, capped at minus four.
         */
        override fun a(offset: Int): Int {
            return when {
                offset >= 0 && offset < 5 -> offset
                5 <= offset && offset < 10 -> offset - 1
                10 <= offset && offset < 15 -> offset - 2
                15 <= offset && offset < 20 -> offset - 3
                else -> offset - 4
            }
        }

        /**
         * The shift grows by one for each four-offset band, capped at plus four.
         */
        override fun b(offset: Int): Int {
            return when {
                offset >= 0 && offset < 5 -> offset
                5 <= offset && offset < 9 -> offset + 1
                9 <= offset && offset < 13 -> offset + 2
                13 <= offset && offset < 17 -> offset + 3
                else -> offset + 4
            }
        }
    }

}
