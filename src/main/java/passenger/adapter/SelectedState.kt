/*
 * Implements DiscountState with an isSelected flag that is fixed at construction.
 */
package passenger.adapter

class SelectedState(override val isSelected: Boolean) : DiscountState
