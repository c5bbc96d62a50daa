/*
 * A selectable option that may carry a location, carrier or transport code. Unlike the surrounding
 * data classes, it is a plain class with a mutable isSelected flag and hand-written equality,
 * hashing and string output.
 */
package app.search.filters

import place.AirlineCode
import rail.routing.LocationCode
import text.UiText
import app.model.TransportCode
import java.io.Serializable

class OptionElement(
    val name: UiText,
    var isSelected: Boolean = false,
    val locationCode: LocationCode? = null,
    val carrierCode: AirlineCode? = null,
    val transportCode: TransportCode? = null,
) : Serializable {

    /**
     * Compares all five properties, including isSelected, so setting isSelected in place changes
     * both equality and hash code for that same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionElement) return false

        return name == other.name &&
                isSelected == other.isSelected &&
                locationCode == other.locationCode &&
                carrierCode == other.carrierCode &&
                transportCode == other.transportCode
    }

    /**
     * Combines the same five properties with the usual multiply-by-31 scheme, counting null codes
     * as 0, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (locationCode?.hashCode() ?: 0)
        result = 31 * result + (carrierCode?.hashCode() ?: 0)
        result = 31 * result + (transportCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OptionElement(" +
                "name=$name, " +
                "isSelected=$isSelected, " +
                "locationCode=${locationCode}, " +
                "carrierCode=$carrierCode, " +
                "transportCode=$transportCode" +
                ")"
    }
}
