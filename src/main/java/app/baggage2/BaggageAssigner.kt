/*
 * Resets baggage for one record and trip. Offers from the selector state are grouped by passenger,
 * and passengers with no baggage product found for the given record and trip are picked out. A
 * no-baggage assignment is built for each of them, and all are saved in one repository call.
 */
package app.baggage2

import app.baggage.additional.AdditionalBaggageRepository
import selection.RalveNexParams as BaggageAssignmentParams
import ui.baggage.BaggageProductsSelectorInfo
import cyrovia.BaggageOffer
import baggageassignment.BaggageAssignment
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.TripIndex

class BaggageAssigner(private val step1AdditionalBaggageRepository: AdditionalBaggageRepository) {

    fun assignBaggage(params: BaggageAssignmentParams, baggageState: BaggageProductsSelectorInfo) {
        // Groups offers by passenger in the iteration order of baggageProducts. A passenger with
        // several offers keeps them all, and passengers with no offer never become keys.
        val selectedByPassenger = buildMap<PassengerIndex, MutableList<BaggageOffer>> {
            baggageState.baggageProducts.forEach { offer ->
                val index = offer.passengerIndex
                getOrPut(index) { mutableListOf() }.add(offer)
            }
        }

        // passengers without baggage selected for this record and trip
        val nonSelectedPassengersIndexes = buildMap {
            selectedByPassenger.forEach { entry ->
                val existing = baggageState.findBaggageProduct(
                    passengerIndex = entry.key,
                    recordIndex = params.recordIndex,
                    tripIndex = params.tripIndex,
                )
                if (existing == null) {
                    put(entry.key, entry.value)
                }
            }
        }

        val assignmentsToReset = buildList(nonSelectedPassengersIndexes.size) {
            // one assignment without baggage for each such passenger
            nonSelectedPassengersIndexes.forEach { entry ->
                val assignment = BaggageAssignment(
                    recordIndex = params.recordIndex.value,
                    tripIndex = params.tripIndex,
                    passengerIndex = entry.key.value,
                    baggageIds = null,
                )
                add(assignment)
            }
        }

        // Called even when no passenger qualifies, so the repository then receives an empty list.
        step1AdditionalBaggageRepository.saveAssignments(assignmentsToReset)
    }
}
