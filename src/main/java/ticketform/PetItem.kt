package ticketform

import supportmodel.Passenger2

/**
 * One pet: whose it is, where it travels, its carrier and the carrier's weight and sizes.
 */
class PetItem(
    val passenger: Passenger2,
    val petKind: PetKind,
    val carryingType: CarryingType,
    val weight: Int,
    val length: Int,
    val width: Int,
    val height: Int,
    description: String,
) {
    val name: String = description
}
