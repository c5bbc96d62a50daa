/*
 * Stores the given isSelected flag and has no equals override, so equality is by instance.
 */
package passenger.adapter

class SelectedDiscountState(override val isSelected: Boolean): DiscountState {
}
