package app.content

import app.refund.summary.FareText

data class FareTextGroup(
    val applied: List<FareText>,
    val sold: List<FareText>,
    val active: List<FareText>
)
