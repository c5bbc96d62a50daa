package ticketform

/**
 * The weight and the three sizes of an item that a special service carries.
 */
class ServicePrice(
    val weight: Int,
    val length: Int,
    val width: Int,
    val height: Int,
)
