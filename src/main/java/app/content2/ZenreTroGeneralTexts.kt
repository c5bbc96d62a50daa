package app.content2

import app.content.FareTextSection

/**
 * The priority support's texts, as BookingDataSource.loadSummary hands them out: the parsed JSON
 * entries by static text key ([jsonTexts], from the mapper's fares) and the plain texts by key
 * ([textsMap], from the mapper's ttlInMinutes).
 */
class ZenreTroGeneralTexts(
    fares: Map<String, FareTextSection>,
    ttlInMinutes: Map<String, String>
) {
    val jsonTexts: Map<String, FareTextSection> = fares
    val textsMap: Map<String, String> = ttlInMinutes
}
