/*
 * Groups several country or location targets into one search target, which can also act as an
 * origin. Its code, asString and toString all come from the first element, while equality and hash
 * cover the whole list in order.
 */
package app.search.query

import rail.routing.LocationCode

class CompositeTarget(
    val targets: List<CodedValue>,
) : Origin, Target2 {
    /**
     * Throws IllegalStateException on an empty list, or on any element that is neither a
     * CountryCode nor a LocationTarget.
     */
    init {
        check(targets.isNotEmpty())
        check(
            targets.all {
                @Suppress("USELESS_IS_CHECK")
                it is CountryCode || it is LocationTarget
            },
        )
    }

    val isAllLocations: Boolean
        get() = targets.all {
            @Suppress("USELESS_IS_CHECK")
            it is LocationTarget
        }

    /**
     * Skips countries and returns the first location's code. With no location in the list, it
     * throws IllegalStateException.
     */
    override val originCode: LocationCode
        get() {
            val code =
                targets.firstNotNullOfOrNull {
                    (it as? LocationTarget)?.locationCode
                }
                    ?: kotlin.error(
                        "У departure не выбрано городов",
                    )
            return code
        }

    override val code: String
        get() = targets.first().code

    override fun asString(): String = targets.first().asString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositeTarget) return false
        if (targets != other.targets) return false
        return true
    }

    override fun hashCode(): Int = targets.hashCode()

    override fun toString(): String = targets.first().toString()
}
