package oblavo

/**
 * Where an additional service of an order stands: not taken (UNDEFINED), taken but the order not
 * completed yet (SELECTED), or bought with the completed order (PURCHASED).
 */
enum class SeatState {
    UNDEFINED,
    SELECTED,
    PURCHASED,
}
