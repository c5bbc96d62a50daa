/*
 * Holds the visibility and rows of the travel details block, with value-based equality, hashing
 * and text form.
 */
package app.travel2

class Step1TravelDetailsState(
    val isVisible: Boolean,
    val detailsItems: List<TravelState>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Step1TravelDetailsState) return false

        if (isVisible != other.isVisible) return false
        // List equality compares items in order, so the same rows in a new order count as a
        // change.
        if (detailsItems != other.detailsItems) return false

        return true
    }

    /**
     * Combines the same two fields that equals checks, using the 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = isVisible.hashCode()
        result = 31 * result + detailsItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "Step1TravelDetailsState(" +
                "isVisible=$isVisible, " +
                "detailsItems=$detailsItems)"
    }

}
