package mapping

import app.booking.state.BookingLocalization
import app.payment2.InsuranceCoverageType
import insurance2.InsuranceAgreement
import insurance2.getDisplayableAgreementType
import insurance2.hasIngosstrah
import itinerary2.Itinerary
import pelmetix.AgreementData
import pelmetix.ItineraryInfo
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.model.TransportStation

/**
 * What the agreement pages of the open booking are filled with: its airports and stations by
 * code, one entry per segment (route, carrier, the fare rules of its record, flight number), the
 * order's token and cabin class, and the agreement type of the insurance taken (NOTHING without
 * one). Without the localization the stations are left out.
 */
fun buildCategoryItem(
    localization: BookingLocalization?,
    itinerary: Itinerary,
    insurance: InsuranceAgreement?,
    hasInsurancePackets: Boolean,
    bookingToken: BookingToken,
): AgreementData {
    val airports = localization?.airports.orEmpty().map { (code, info) ->
        code.code to TransportStation.airport(info.name, info.cityName)
    }
    val railwayStations = localization?.railwayStations.orEmpty().map { (code, info) ->
        code.code to TransportStation.rzdStation(info.name, info.cityName)
    }
    val itineraries = itinerary.segments.map { segment ->
        ItineraryInfo(
            departureAirportCode = segment.departure.locationCode.code,
            arrivalAirportCode = segment.arrival.locationCode.code,
            airlineCode = segment.carrierInfo.marketingCarrier.value,
            ruleId = segment.recordIndex.value,
            flightNumber = segment.transportNumber,
        )
    }
    val insuranceType = when (insurance) {
        null -> InsuranceCoverageType.NOTHING
        else -> InsuranceCoverageType.valueOf(insurance.getDisplayableAgreementType().name)
    }
    return AgreementData(
        transportStations = (airports + railwayStations).toMap(),
        itineraries = itineraries,
        orderToken = bookingToken.value,
        cabinClass = itinerary.firstSegment.cabinClass,
        insuranceType = insuranceType,
        hasIngosstrahInsurance = insurance?.hasIngosstrah() ?: false,
        hasInsurancePackets = hasInsurancePackets,
    )
}
