package app.search.query

import rail.routing.LocationCode
import java.util.Locale

@JvmInline
value class LocationTarget(
    val locationCode: LocationCode,
) : Origin, Target2 {
    /**
     * code uses locationCode.code while asString uses locationCode.asString, and the two may
     * differ.
     */
    override val code: String
        get() = locationCode.code

    override val originCode: LocationCode
        get() = locationCode

    override fun asString(): String = locationCode.asString()

    override fun toString(): String = locationCode.toString()

    companion object {
        fun of(code: LocationCode): LocationTarget = LocationTarget(code)

        /** IATA codes in upper case, so "mow" and "MOW" name one place; railway codes as they are. */
        fun validate(locationCode: LocationCode): LocationCode =
            if (locationCode.type == LocationCode.CodeType.IATAX) {
                locationCode.copy(code = locationCode.code.uppercase(Locale.ENGLISH))
            } else {
                locationCode
            }
    }
}
