/*
 * Fare linking two non-blank carrier codes, from and to, with a nullable tariff.
 */
package rail.routing

interface Fare {
    val from: CarrierCode
    val tariff: TransportCode?
    val to: CarrierCode
}
