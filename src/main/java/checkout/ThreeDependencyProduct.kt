/*
 * Holds three counts and a list of ages as a Parcelable value with hand-written equality, hashing
 * and parcel support. writeToParcel writes adults, children and infants, then the list size
 * followed by each age. CREATOR reads them back in exactly that order, so both sides must change
 * together.
 */
package checkout

import android.os.Parcel
import android.os.Parcelable

class ThreeDependencyProduct(
    val adults: Int,
    val children: Int,
    val infants: Int,
    val childrenAges: List<Int>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * All four fields must match; the ages list is compared by content and order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreeDependencyProduct) return false
        if (adults != other.adults) return false
        if (children != other.children) return false
        if (infants != other.infants) return false
        if (childrenAges != other.childrenAges) return false
        return true
    }

    /**
     * Combines the same four fields with a 31 multiplier, so equal objects give equal hashes.
     */
    override fun hashCode(): Int {
        var result = adults.hashCode()
        result = 31 * result + children.hashCode()
        result = 31 * result + infants.hashCode()
        result = 31 * result + childrenAges.hashCode()
        return result
    }

    override fun toString(): String =
        "PassengersCount(adults=$adults, children=$children, infants=$infants, childrenAges=$childrenAges)"

    /**
     * Example: adults 2, children 1, infants 0 and ages [5] write the ints 2, 1, 0, 1, 5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(adults)
        dest.writeInt(children)
        dest.writeInt(infants)
        dest.writeInt(childrenAges.size)
        childrenAges.forEach { dest.writeInt(it) }
    }

    companion object CREATOR : Parcelable.Creator<ThreeDependencyProduct> {
        override fun createFromParcel(parcel: Parcel): ThreeDependencyProduct {
            // Kotlin evaluates the named arguments in the order they are written, which matches
            // the write order.
            return ThreeDependencyProduct(
                adults = parcel.readInt(),
                children = parcel.readInt(),
                infants = parcel.readInt(),
                childrenAges = mutableListOf<Int>().apply {
                    // The size is read before the ages; a size of 0 yields an empty list.
                    val size = parcel.readInt()
                    repeat(size) { this.add(parcel.readInt()) }
                },
            )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<ThreeDependencyProduct?> {
            return arrayOfNulls(size)
        }
    }
}
