package place

/**
 * The number of a flight within its carrier, as printed after the carrier code ("1124" of SU-1124).
 */
data class FlightNumbers(val value: String) {

    override fun toString(): String = value

    companion object {
        fun of(number: String): FlightNumbers = FlightNumbers(number.trim())
    }
}
