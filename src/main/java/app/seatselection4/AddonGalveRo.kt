/*
 * Describes the display state of one seat add-on item; every instance shares one fixed id.
 */
package app.seatselection4

data class AddonGalveRo(
    val formattedPrice: String,
    val isSelected: Boolean,
    val hasChanged: Boolean,
    val isRequirementsMet: Boolean
) : SeatAddon {

    override val id: String = "seat_selection_online_reg_dp"
}
