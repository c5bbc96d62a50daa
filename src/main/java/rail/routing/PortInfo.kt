/*
 * Describes a port by its location code and name, plus its city's location code.
 */
package rail.routing

data class PortInfo(
    val locationCode: LocationCode,
    val name: String,
    val cityCode: LocationCode
)
