/*
 * Holds the traveller form as a TravelerGroup and emits Unit on stateFlow after each replacement
 * or accepted change, so observers re-read travelers. updateTravelGroup rebuilds the group for a
 * new size. When keepInput is set, it carries entered data across in two passes: first into
 * travellers of the matching age group, then into slots that are still empty. reset keeps the size
 * and country but discards all input.
 */
package app.travel3

import java.util.Date
import java.util.LinkedList
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import travel.AgeGroup
import travel.AgeGroupResolver
import travel.AgeGroups
import travel.TravelGroup

class TravelFormStore(val defaultDocumentCountryCode: String) {
    /**
     * A PublishSubject does not replay, so a subscriber sees only the updates made after it
     * subscribes.
     */
    private val updateNotifier = PublishSubject.create<Unit>()
    val stateFlow: Observable<Unit> = updateNotifier

    var travelers: TravelerGroup =
        TravelerGroup(
            travelGroupSize = TravelGroup(adults = 1, childrenAges = emptyList()),
            initialDocumentCountryCode = defaultDocumentCountryCode
        )
        /**
         * Only this class can replace the group, which keeps every replacement paired with a
         * notification.
         */
        private set

    /** The travellers, under the name the step's error calculator reads them. */
    val passengers: TravelerGroup get() = travelers

    /**
     * The group is rebuilt from its own size and country, and a notification is sent even if
     * nothing was entered.
     */
    fun reset() {
        travelers = TravelerGroup(
            travelGroupSize = travelers.travelGroupSize,
            initialDocumentCountryCode = travelers.initialDocumentCountryCode
        )

        updateNotifier.onNext(Unit)
    }

    fun updateTravelGroup(
        travelGroupSize: TravelGroup,
        initialDocumentCountryCode: String = this.defaultDocumentCountryCode,
        keepInput: Boolean,
        isOnlyRzd: Boolean,
        lastDepartureDate: Date = Date()
    ) {
        val copyList = travelGroupSize

        val new = TravelerGroup(
            travelGroupSize = copyList,
            initialDocumentCountryCode = initialDocumentCountryCode
        )

        if (keepInput) {
            // copy values to the same age group
            val groupedTravelers = travelers
                .groupBy {
                    // Travellers without a birthdate are grouped under a null key.
                    it.birthdate?.let { birthdate ->
                        AgeGroups.fromBirthdate(
                            birthdate,
                            isOnlyRzd,
                            lastDepartureDate
                        )
                    }
                }
                .mapValues { LinkedList(it.value) }

            new.updateEach {
                copyFromBucket(groupedTravelers, isOnlyRzd, this)
            }

            // copy values to empty travelers
            val notEmptyTravelers = groupedTravelers.values.flatten()
                .filter { !it.isEmptyInput() }
                .toMutableList()

            // Example: if two filled adults are mapped into a group with one adult, the first
            // adult is copied in pass one. The second adult reaches this pass, but no empty slot
            // remains, so its data is dropped.
            new.updateEach {
                copyFromList(notEmptyTravelers, this)
            }
        }

        this.travelers = new
        updateNotifier.onNext(Unit)
    }

    fun updateTraveler(
        index: Int,
        block: TravellerInput.() -> Unit
    ): Boolean =
        travelers
            .updateTraveler(index, block)
            .also {
                // Emits only when the group stored a change, so no-op or rejected edits stay
                // silent.
                if (it) {
                    updateNotifier.onNext(Unit)
                }
            }

    fun updateEachTraveler(block: TravellerInput.() -> Unit) =
        travelers
            .updateEach(block)
            .also {
                if (it) {
                    updateNotifier.onNext(Unit)
                }
            }

    private fun copyFromBucket(
        map: Map<AgeGroup?, LinkedList<TravellerInput>>,
        isOnlyRzd: Boolean,
        traveler: TravellerInput,
    ) {
        // The bucket is chosen by the new slot's declared age; if there is no bucket or it is
        // empty, the slot is left as it is.
        val here = map[AgeGroupResolver.ageGroupOf(traveler.declaredPassengerAge, isOnlyRzd)]
            ?: return
        val that = here.removeFirstOrNull() ?: return

        copyTraveler(traveler, that)
    }

    private fun copyFromList(list: MutableList<TravellerInput>, traveler: TravellerInput) {
        // Skips slots that already received data in the first pass.
        if (!traveler.isEmptyInput()) return

        val that = list.removeFirstOrNull() ?: return
        copyTraveler(traveler, that)
    }
}
