package ticketform

/**
 * Where a pet travels: in the cabin or in the baggage hold.
 */
enum class PetKind {
    AIRCRAFT,
    BAGGAGE,
}
