package app.bookingpayment.remote

import ru.zenvinex.mainflow.data.network.model.rules.RuleJson

/**
 * The booking host's answer: [status] "success" with the rules of each record of the booking.
 */
class FareRulesResponse(
    val status: String,
    val rules: List<RuleJson>?,
)
