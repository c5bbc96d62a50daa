package passenger.adapter

/**
 * The discount toggle of a passenger group: whether the discount is chosen.
 */
interface DiscountState {
    val isSelected: Boolean
}
