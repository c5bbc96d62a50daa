/*
 * Converts a general-texts response into the app's fare text model while keeping the response's
 * map keys and passing its TTL through. Each fare entry becomes a section of general texts plus
 * economy, business and first class groups, and each group holds applied, sold and active lists. A
 * missing list, group or fare type becomes an empty list, and a missing caption or text becomes an
 * empty string.
 */
package fare.mapping

import app.refund.summary.FareText
import app.content.FareTextGroup
import app.content.FareTextGroups
import app.content.FareTextSection
import app.content2.ZenreTroGeneralTexts
import app.fares.ZenreTroFare
import app.fares.ZenreTroFareType
import app.zenretro.ZenreTroGeneralTextsResponse

class FareMapper {

    private fun mapFareType(fareType: ZenreTroFareType?) = FareTextGroup(
        applied = fareType?.applied?.map(::mapFare) ?: emptyList(),
        sold = fareType?.sold?.map(::mapFare) ?: emptyList(),
        active = fareType?.active?.map(::mapFare) ?: emptyList()
    )

    /**
     * The rate is copied unchanged, so a null rate stays null.
     */
    private fun mapFare(fare: ZenreTroFare) = FareText(
        title = fare.caption ?: "",
        text = fare.text ?: "",
        rate = fare.rate
    )

    private fun List<ZenreTroFare>?.mapFares() = this?.map(::mapFare) ?: emptyList()

    /**
     * Keys of the fares map are kept as they are; only the values are rebuilt, so two keys that
     * hold equal content still give two separate sections.
     */
    operator fun invoke(data: ZenreTroGeneralTextsResponse) = ZenreTroGeneralTexts(
        fares = data.fares.mapValues { (_, content) ->
            val groups = content.faresGroups
            FareTextSection(
                generalTexts = content.texts.mapFares(),
                groups = FareTextGroups(
                    economyFareGroup = mapFareType(groups?.economy),
                    businessFareGroup = mapFareType(groups?.business),
                    firstFareGroup = mapFareType(groups?.first)
                )
            )
        },
        ttlInMinutes = data.ttl
    )
}
