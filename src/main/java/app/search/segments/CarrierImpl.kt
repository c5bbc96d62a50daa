/*
 * Holds one carrier description as a TripLeg: operating and marketing airline codes, an optional
 * equipment code and an optional code list, each served through an interface property. Equality,
 * hashing and text form read the same four fields.
 */
package app.search.segments

import app.model.TransportCode
import app.search.model.TripLeg
import place.AirlineCode

internal class CarrierImpl(
    private val operating: AirlineCode,
    private val marketing: AirlineCode,
    private val equipment: TransportCode?,
    private val plural: List<AirlineCode>?
) : TripLeg {
    /**
     * fromName reads the marketing code and toName the operating code; the flight segment's
     * display name uses the first, the rail segment's the second.
     */
    override val fromName: String get() {
        @Suppress("RedundantLabel")
        return marketing.value
    }

    override val toName: String get() {
        @Suppress("RedundantLabel")
        return operating.value
    }

    override val note: String? get() {
        @Suppress("RedundantLabel")
        return equipment?.code
    }

    override val routes: List<AirlineCode>? get() {
        @Suppress("RedundantLabel")
        return plural
    }

    @SuppressWarnings("ReturnCount")
    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is CarrierImpl) {
            return false
        }

        if (operating != other.operating) {
            return false
        }

        if (marketing != other.marketing) {
            return false
        }

        // Null-aware equality in three branches: both null matches, exactly one null does not,
        // otherwise the codes' own equals decides.
        @Suppress("IfThenToElvis")
        if (equipment == null) {

            if (other.equipment != null) {
                return false
            }
        } else if (other.equipment == null) {
            return false
        } else if (equipment != other.equipment) {
            return false
        }

        @Suppress("RedundantIf")
        if (plural != other.plural) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = operating.hashCode()

        // Same as 31 * result plus the marketing hash; operating hash 1 and marketing hash 2 give
        // 33, then a null equipment gives 31 * 33 + 0 = 1023.
        result = marketing.hashCode() +
            31 * result

        val equipmentHash = when (equipment) {
            null -> 0
            else -> equipment.hashCode()
        }
        result = 31 * result + equipmentHash

        // A null list adds 0, as a null equipment does.
        val pluralHash = plural?.hashCode() ?: 0
        result = 31 * result + pluralHash

        return result
    }

    override fun toString(): String {

        val operatingCodeString =
            operating.toString()

        val marketingCodeString =
            marketing.toString()

        val equipmentCodeString =
            if (equipment == null) "null" else {
                equipment.toString()
            }

        return "CarrierImpl(" +
            "operating=$operatingCodeString, " +
            "marketing=$marketingCodeString, " +
            "equipment=$equipmentCodeString, " +
            "plural=$plural)"
    }
}
