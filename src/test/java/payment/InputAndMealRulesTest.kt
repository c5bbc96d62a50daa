/*
 * Checks three input rules in isolation: the hex-digit grammar is a choice of three alternatives,
 * the card number formatter's offset mapping moves the cursor across the space it inserts, and a
 * day-count search range comes back from Java serialization with its range and end date intact.
 */
package payment

import app.search.query.DaysCount
import grammar.combinators.ChoiceGrammar
import grammar.combinators.hexDigit
import mask.CardNumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.joda.time.LocalDate
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** The input rules behind card, grammar and search-date handling give the results their names say. */
class InputAndMealRulesTest {

    @Test
    fun aHexDigitIsAChoiceOfADigitAndTheTwoLetterRanges() {
        val hex = hexDigit()
        assertTrue(hex is ChoiceGrammar)
        assertEquals(3, (hex as ChoiceGrammar).grammars.size)
    }

    @Test
    fun eightCardDigitsMapTheCursorBetweenOriginalAndFormattedText() {
        val mapping = CardNumberFormatter.CardOffsetMapping()
        // "12345678" is shown as "1234 5678".
        assertEquals(9, mapping.originalToTransformed(8))
        assertEquals(8, mapping.transformedToOriginal(9))
        // Offset 5 lies after the fourth digit, so it shifts past the one inserted space to 6.
        assertEquals(6, mapping.originalToTransformed(5))
    }

    @Test
    fun aDayCountRangeReadBackKeepsItsRangeAndEnd() {
        // The value goes through a real ObjectOutputStream and back, so a field of DaysCount that
        // cannot be serialized fails here with NotSerializableException.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).apply { writeObject(DaysCount(LocalDate(2027, 3, 1), 2, 5)); flush() } }
        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject() as DaysCount
        assertEquals(2..5, read.range)
        // The end is the start moved forward by the range's upper bound: five days.
        assertEquals(LocalDate(2027, 3, 6), read.endDate)
    }
}
