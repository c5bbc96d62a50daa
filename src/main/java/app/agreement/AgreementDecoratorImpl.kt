/*
 * Appends to the input's decorated text one collapsible block for each itinerary that has a
 * matching rule. A block's title joins the departure and arrival city names, the airline-flight
 * code and the localized cabin class. Each non-null section then adds its bold title and its texts
 * as paragraphs.
 */
package app.agreement

import android.content.Context
import app.dialog2.CabinClassFormatter.getCabinClassName
import ru.zenvinex.core.main.model.CabinClass

class AgreementDecoratorImpl(
    private val context: Context
) : AgreementDecorator {

    override fun convert(input: AgreementDecorationData?): String {
        // Null input yields an empty string, not the base text.
        if (input == null) return ""
        var decoratedText = input.decoratedText
        input.data.itineraries.forEach { itinerary ->
            val rule = input.rules.find { it.ruleId == itinerary.ruleId } ?: return@forEach
            // A code missing from transportStations leaves that city name empty, so a title can
            // start with " - ".
            val departureAirportCityName =
                input.data.transportStations[itinerary.departureAirportCode]?.cityName ?: ""
            val arrivalAirportCityName =
                input.data.transportStations[itinerary.arrivalAirportCode]?.cityName ?: ""
            val carrierCodeFlightNumber = "${itinerary.airlineCode}-${itinerary.flightNumber}"
            val cabinClass =
                context.getCabinClassName(
                    CabinClass.fromLetterCode(input.data.cabinClass)
                )

            decoratedText += "<br>" +
                "<div class=\"faq-question\" onclick=\"\$(this).toggleClass('is-active');\">" +
                "<div class=\"faq-question-title\">" +
                "<span class=\"faq-question-title-text\">" +
                "$departureAirportCityName - $arrivalAirportCityName, $carrierCodeFlightNumber, $cabinClass" +
                "</span>" +
                "</div>"
            rule.sections.forEach { section ->
                section ?: return@forEach
                val sectionTitle = section.title
                decoratedText += "<div class=\"faq-question-text\"><b>$sectionTitle</b></div>"
                section.texts.forEach { text ->
                    decoratedText += "<p class=\"faq-question-text\">$text</p>"
                }
            }
            // Closes the faq-question div opened with the title.
            decoratedText += "</div>"
        }
        return decoratedText
    }
}
