package app.refund2

/**
 * What becomes of the seats of a refunded ticket: cancel them too, or keep them. The cancel seats
 * step offers the options in this order and starts on the first.
 */
enum class CancelSeatOption {
    CANCEL,
    STAY,
}
