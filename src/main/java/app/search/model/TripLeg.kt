package app.search.model

import app.model.TransportCode
import java.io.Serializable
import place.AirlineCode

/**
 * A leg's note and its route list may both be null.
 */
interface TripLeg : Serializable {

    val fromName: String

    val toName: String

    val note: String?

    val routes: List<AirlineCode>?

    /** The code of the carrier that sells the leg (fromName). */
    fun carrierCode(): AirlineCode = AirlineCode(fromName)

    /** The code of the carrier that flies or runs the leg (toName). */
    fun operatorCode(): AirlineCode = AirlineCode(toName)

    /** [operatorCode] and [carrierCode] under the names the analytics events read. */
    val operatingCarrier: AirlineCode
        get() = operatorCode()

    val marketingCarrier: AirlineCode
        get() = carrierCode()

    /** The code of the aircraft or train type (note), where known. */
    fun transportCode(): TransportCode? = note?.let { TransportCode(it) }

    /** [routes], [transportCode] and [operatorCode] under the names the itinerary's mapper reads. */
    val operatingCarriers: List<AirlineCode>?
        get() = routes

    val transportNumber: TransportCode?
        get() = transportCode()

    val arrivalCarrierCode: AirlineCode
        get() = operatorCode()
}
