/*
 * Decides whether two cart slots stand for the same place. A passenger bedding slot and an indexed
 * bedding slot match when their record and segment indices compare equal.
 */
package app.cart

import cyrovia.BeddingOffer
import sorting.ComparisonUtils

fun CartSlot.isSameSlot(other: CartSlot) = isSameSlotType(other)

/**
 * Only a pair of opposite bedding classes can match. Two slots of the same class, or of any other
 * product class, give false.
 */
private fun CartSlot.isSameSlotType(other: CartSlot): Boolean = when (other.productClass) {
    BeddingOffer.PassengerBedding::class.java -> isSameSlotByTarget(BeddingOffer.IndexedBedding::class.java, other)
    BeddingOffer.IndexedBedding::class.java -> isSameSlotByTarget(BeddingOffer.PassengerBedding::class.java, other)
    else -> false
}

private fun CartSlot.isSameSlotByTarget(
    targetClass: Class<out BeddingOffer>,
    other: CartSlot
): Boolean {
    return productClass == targetClass && isSameBeddingSlot(other)
}

private inline fun CartSlot.isSameBeddingSlot(other: CartSlot): Boolean {
    return ComparisonUtils.compare(
        first = this,
        second = other,
        prop1 = CartSlot::recordIndex,
        prop2 = CartSlot::segmentIndex
    ) == 0
}
