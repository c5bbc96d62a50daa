package app.baggage.additional

import baggageassignment.BaggageAssignment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import ru.zenvinex.core.main.model.PassengerIndex
import zeroselection.ZeroSelectionKey

/**
 * The extra baggage choices of the booking's first step, kept for the flow's lifetime: which
 * passengers chose to fly without baggage on which record and trip.
 */
class AdditionalBaggageRepository {

    private val zeroSelections = BehaviorSubject.createDefault(emptySet<ZeroSelectionKey>())

    /**
     * Current "no baggage" choices first, then every change.
     */
    fun observeZeroBaggageSelections(): Observable<Set<ZeroSelectionKey>> = zeroSelections

    /** The same choices, under the name the baggage preselection reads them by. */
    fun observeBaggage(): Observable<Set<ZeroSelectionKey>> = zeroSelections

    /**
     * Records that the passenger's baggage on this record and trip was preselected once, so it is
     * not added again after the passenger removes it.
     */
    fun saveSelection(key: ZeroSelectionKey) {
        zeroSelections.onNext(zeroSelections.value.orEmpty() + key)
    }

    /**
     * An assignment without baggage records a "no baggage" choice; one with baggage clears it.
     */
    fun saveAssignments(assignments: List<BaggageAssignment>) {
        val selections = zeroSelections.value.orEmpty().toMutableSet()
        assignments.forEach { assignment ->
            val key = ZeroSelectionKey(
                assignment.recordIndex,
                assignment.tripIndex,
                PassengerIndex(assignment.passengerIndex),
            )
            if (assignment.baggageIds == null) selections += key else selections -= key
        }
        zeroSelections.onNext(selections)
    }
}
