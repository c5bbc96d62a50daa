/*
 * Decides whether country entry rules apply to a booking and holds the two rule links.
 * ValriZoViewModel calls isRulesApplicable with the current itinerary, passengers and locale, and
 * picks a link by language.
 */
package valrizo

import app.currency.isRussia
import itinerary2.Itinerary
import language.Language
import localization.LocalizationState
import passenger.PassengersGroup

internal object ValriZoEvaluator {

    /**
     * Public entry point that only forwards its arguments to checkRules.
     */
    fun isRulesApplicable(
        itineraryState: Itinerary?,
        passengers: PassengersGroup?,
        localeSettings: LocalizationState,
    ): Boolean {
        return checkRules(
            itinerary = itineraryState,
            passengers = passengers,
            currentLocale = localeSettings
        )
    }

    // Rules are shown only for the Russian locale when at least one passenger has a Russian document
    private fun checkRules(
        itinerary: Itinerary?,
        passengers: PassengersGroup?,
        currentLocale: LocalizationState,
    ): Boolean {
        if (itinerary == null) return false

        // Null passengers give false, and so does an itinerary whose isInternal is true, whatever
        // documents the passengers hold.
        return passengers != null
                && !itinerary.isInternal
                && currentLocale.language == Language.RUSSIAN
                && passengers.passengers.any { it.document.issuingCountry.isRussia }
    }

    /**
     * Opened when the locale language is Russian. The English constant is used for every other
     * language.
     */
    const val COUNTRIES_RULES_LINK_RU = "https://blog.example/pravila-vezda21/"
    const val COUNTRIES_RULES_LINK_EN = "https://www.iatatravelcentre.com/world.php"
}
