/*
 * Holds only the isSelected flag it is given and overrides neither equals nor hashCode.
 */
package passenger.adapter

class DeselectedDiscountState(override val isSelected: Boolean): DiscountState {
}
