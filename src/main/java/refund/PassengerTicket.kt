package refund

/**
 * fareKey is raw text; FareType.fromValue maps it and returns null for unknown keys.
 */
class PassengerTicket(
    val passenger: String,
    val passengerIndex: Int,
    val ageType: String,
    val segmentIndex: Int,
    val status: TicketStatus?,
    val fareKey: String?,
    val departureCity: String,
    val arrivalCity: String,
    val departureTime: String,
    val arrivalTime: String,
    val tripIndex: Int,
    val recordLocator: String,
    val groupReason: GroupReason,
    val expired: Boolean?,
    val refundable: Boolean?,
    val adultPassengerIndex: Int?,
    val isSingle: Boolean? = null,
)
