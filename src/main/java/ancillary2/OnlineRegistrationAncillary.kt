/*
 * Describes online check-in with a preferred seat position and delegates Ancillary members to the
 * product info. The position combines a window/aisle choice and a front/back choice, each of which
 * can be rebuilt from an ordinal index, and equality and hashing use both position and info.
 */
package ancillary2

import java.io.Serializable

class OnlineRegistrationAncillary(
    val position: SeatPosition,
    private val info: AncProductInfo,
) : Serializable, AncillaryItem, Ancillary by info {

    /**
     * Расположение места
     */
    data class SeatPosition(
        val across: SeatAcross = SeatAcross.WINDOW,
        val along: SeatAlong = SeatAlong.FRONT,
    ) : Serializable {

        override fun toString(): String {
            return "Position(across=$across, along=$along)"
        }
    }

    /**
     * Расположение места относительно окон
     */
    enum class SeatAcross {
        ANY, WINDOW, CENTER, AISLE;

        companion object {
            /**
             * Maps an ordinal back to a constant, so 0 gives ANY and 1 gives WINDOW; an index
             * outside 0..3 throws ArrayIndexOutOfBoundsException.
             */
            fun fromIndex(index: Int): SeatAcross {
                return values()[index]
            }
        }
    }

    /**
     * Расположение места вдоль салона
     */
    enum class SeatAlong {
        ANY, FRONT, MIDDLE, BACK;

        companion object {
            /**
             * Uses the same ordinal mapping as SeatAcross, so 3 gives BACK, and reordering the
             * constants changes decoded values.
             */
            fun fromIndex(index: Int): SeatAlong {
                return values()[index]
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnlineRegistrationAncillary) return false

        if (position != other.position) return false
        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + info.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnlineRegistrationAnc(position=$position, info=$info)"
    }
}
