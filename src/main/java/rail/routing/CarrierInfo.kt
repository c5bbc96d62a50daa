/*
 * Pairs a carrier's non-blank code with its name and the isRzd flag.
 */
package rail.routing

data class CarrierInfo(
    val carrierCode: CarrierCode,
    val name: String,
    val isRzd: Boolean
)
