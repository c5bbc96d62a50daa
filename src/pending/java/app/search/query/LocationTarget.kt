package app.search.query

import rail.routing.LocationCode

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
}
