package ticketform

/**
 * The four values of an item that a special service carries, as the request sends them: the
 * form hands in its weight, length, width and height, in this order.
 */
class ServicePrice(
    val amount: Int,
    val netAmount: Int,
    val taxAmount: Int,
    val bonus: Int,
)
