/*
 * Holds the stations keyed by string, the itineraries, the order token, the cabin class and the
 * insurance choices as one Serializable value, with equality and copy provided by the data class.
 */
package pelmetix

import app.payment2.InsuranceCoverageType
import java.io.Serializable
import ru.zenvinex.core.main.model.TransportStation

data class AgreementData(
    val transportStations: Map<String, TransportStation>,
    val itineraries: List<ItineraryInfo>,
    val orderToken: String,
    val cabinClass: String,
    val insuranceType: InsuranceCoverageType,
    val hasIngosstrahInsurance: Boolean,
    val hasInsurancePackets: Boolean,
) : Serializable
