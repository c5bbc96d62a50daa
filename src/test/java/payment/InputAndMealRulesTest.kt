package payment

import analytics.logging.AnalyticsEventLogger
import app.search.query.DaysCount
import app.di.AnalyticsModule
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

/** The input rules behind card, grammar, survey and search-date handling give the results their names say. */
class InputAndMealRulesTest {

    private val logged = mutableListOf<String>()
    private val logger = object : AnalyticsEventLogger {
        override fun log(event: String, params: Map<String, Any?>) { logged += event }
        override fun logSimple(event: String, params: Map<String, Any?>) { logged += event }
        override fun sendEvent(event: String, params: Map<String, Any?>) {}
        override fun trackEvent(eventName: String, parameters: Map<String, Any?>?) {}
        override fun getMediaSource(): String? = null
        override fun getCampaign(): String? = null
    }

    @Test
    fun aHexDigitIsAChoiceOfADigitAndTheTwoLetterRanges() {
        val hex = hexDigit()
        assertTrue(hex is ChoiceGrammar)
        assertEquals(3, (hex as ChoiceGrammar).grammars.size)
    }

    @Test
    fun showingTheSurveyLogsTheShowEventAndAClickTheScoreClickEvent() {
        AnalyticsModule.createEventBuilder(logger).apply { trackShown("settings"); trackClicked("settings") }
        assertEquals(listOf("survey.show", "survey.score.click"), logged)
    }

    @Test
    fun eightCardDigitsMapTheCursorBetweenOriginalAndFormattedText() {
        val mapping = CardNumberFormatter.CardOffsetMapping()
        // "12345678" is shown as "1234 5678".
        assertEquals(9, mapping.originalToTransformed(8))
        assertEquals(8, mapping.transformedToOriginal(9))
        assertEquals(6, mapping.originalToTransformed(5))
    }

    @Test
    fun aDayCountRangeReadBackKeepsItsRangeAndEnd() {
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).apply { writeObject(DaysCount(LocalDate(2027, 3, 1), 2, 5)); flush() } }
        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject() as DaysCount
        assertEquals(2..5, read.range)
        assertEquals(LocalDate(2027, 3, 6), read.endDate)
    }
}
