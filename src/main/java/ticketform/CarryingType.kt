package ticketform

/**
 * The pet's carrier: a soft bag or a hard container.
 */
enum class CarryingType {
    SOFT,
    HARD,
}
