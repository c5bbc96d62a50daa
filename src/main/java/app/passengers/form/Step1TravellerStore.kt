/*
 * Contract for the state holder behind the step-one traveller form. It exposes the traveller
 * group, takes the flight's field, document and date requirements through updateRequirements, and
 * receives index-based user actions through dispatch; onStart and unsubscribe are its lifecycle
 * hooks.
 */
package app.passengers.form

import passenger.Passenger2
import passenger.document.AirlinesInfo
import passenger.document.SegmentsState
import app.travel3.TravelerGroup
import travel.DocumentType
import travel.TravelGroup
import java.util.Date

interface Step1TravellerStore {
    val travelerGroup: TravelerGroup

    fun unsubscribe()

    fun onStart()

    fun updateRequirements(
        segmentsState: SegmentsState,
        requiredFields: Set<Passenger2.PassengerField>,
        lastDepartureDate: Date,
        isExternalFlight: Boolean,
        acceptableDocumentTypes: Set<DocumentType>,
        travelGroupSize: TravelGroup,
        firstAirlineCode: String,
        telmeRoParams: AirlinesInfo,
    )

    fun dispatch(action: TravellerAction)
}
