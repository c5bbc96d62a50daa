/*
 * Lookup tables from location codes to cities and ports, and carrier codes to carriers.
 */
package rail.routing

interface TransportCatalog {
    val cities: Map<LocationCode, CityInfo>
    val ports: Map<LocationCode, PortInfo>
    val carriers: Map<CarrierCode, CarrierInfo>
}
