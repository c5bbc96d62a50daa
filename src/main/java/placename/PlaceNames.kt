/*
 * Turns a subscription item's departure and arrival city codes into titles in the given language
 * and returns them as a (departure, arrival) pair.
 */
package placename

import app.subscription.BraraRiaItem
import travel.model.Location2

fun localizePlaceNames(lang: String,
                       places: List<Location2>,
                       item: BraraRiaItem): Pair<String, String> {
    // Falls back to the raw city code when no place matches it or the matched place has no
    // translation for lang.
    val departureTitle = places.find {
        it.code.code == item.departureCityCode
    }?.let { it.shortTranslation.get(lang) ?: item.departureCityCode } ?: item.departureCityCode

    val arrivalTitle = places.find {
        it.code.code == item.arrivalCityCode
    }?.let { it.shortTranslation.get(lang) ?: item.arrivalCityCode } ?: item.arrivalCityCode

    return departureTitle to arrivalTitle
}
