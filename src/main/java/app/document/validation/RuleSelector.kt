/*
 * Runs every passenger rule against one passenger list and returns the rules whose predicate
 * holds. Each check is evaluated on every call, and the result keeps the declared order of checks.
 * The departure of the first itinerary segment is the date used for all age-based rules.
 */
package app.document.validation

import passenger.ValidationType
import app.passenger2.Passenger2
import java.util.Date

/**
 * For an empty list only NoAdults matches, since none() is true on nothing while the child and
 * infant counts are both 0.
 */
fun getApplicableRules(
    documentsInput: List<Passenger2>,
    itineraryFirstSegmentDeparture: Date,
    passengerValidationType: ValidationType
): List<PassengerRule> = mutableListOf<PassengerRule>().apply {
    if (PassengerRule.SameDocuments.hasSameDocuments(
            passengers = documentsInput
        )
    ) add(PassengerRule.SameDocuments)
    if (PassengerRule.SamePassengers.hasSamePassengers(
            passengers = documentsInput
        )
    ) add(PassengerRule.SamePassengers)
    if (PassengerRule.NoAdults.hasNoAdults(
            passengers = documentsInput,
            validationDate = itineraryFirstSegmentDeparture,
            passengerValidationType = passengerValidationType
        )
    ) add(PassengerRule.NoAdults)

    // This can hold at the same time as NoAdults, so both rules may appear in the result.
    if ((PassengerRule.No18AgedAdultWithChildren.hasNoAdultWithChildren(
            passengers = documentsInput,
            validationDate = itineraryFirstSegmentDeparture,
            passengerValidationType = passengerValidationType
        ))
    ) add(PassengerRule.No18AgedAdultWithChildren)

    if (PassengerRule.InfantsMoreThanAdults.hasInfantsMoreThanAdults(
            passengers = documentsInput,
            validationDate = itineraryFirstSegmentDeparture,
            passengerValidationType = passengerValidationType
        )
    ) add(PassengerRule.InfantsMoreThanAdults)
}
