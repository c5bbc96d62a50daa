/*
 * Adapts a carrier record to Fare, where from reads the marketing code, to the operating code and
 * tariff the nullable equipment.
 */
package app.travel

import rail.routing.CarrierCode
import rail.routing.Fare
import rail.routing.TransportCode

data class CarrierImpl(
    val operating: CarrierCode,
    val marketing: CarrierCode,
    val equipment: TransportCode?,
    val plural: List<CarrierCode>?
) : Fare {
    override val from: CarrierCode
        get() = marketing
    override val to: CarrierCode
        get() = operating
    override val tariff: TransportCode?
        get() = equipment
}
