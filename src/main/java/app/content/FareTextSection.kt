package app.content

import app.refund.summary.FareText

data class FareTextSection(
    val generalTexts: List<FareText>,
    val groups: FareTextGroups
)
