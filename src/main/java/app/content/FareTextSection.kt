package app.content

import app.refund.summary.FareText

/**
 * One entry of the priority-support texts (general.priority_support.json): its general lines
 * ([items]) and its fares by tariff ([fares]). The mapper builds it from the JSON's texts and
 * faresGroups; the step-2 view model reads it as items and fares.
 */
class FareTextSection(
    generalTexts: List<FareText>,
    groups: FareTextGroups
) {
    val items: List<FareText> = generalTexts
    val fares: FareTextGroups = groups
}
