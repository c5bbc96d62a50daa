/*
 * Holds one TravellerInput per passenger of a TravelGroup, each seeded with its index, declared
 * age and the initial document country. Reads and iteration hand out copies. Writes go through
 * updateTraveler, which applies a block to a copy and stores it only if it changed and kept its
 * index and age group.
 */
package app.travel3

import app.locale.codes.CountryCode
import travel.AgeGroupResolver
import travel.TravelGroup

class TravelerGroup(
    val travelGroupSize: TravelGroup,
    val initialDocumentCountryCode: String,
) : Iterable<TravellerInput> {
    private val travelers = ArrayList<TravellerInput>(travelGroupSize.totalSize)

    init {
        travelGroupSize.forEachIndexed { index, passenger ->
            travelers.add(
                TravellerInput(
                    index = index,
                    declaredPassengerAge = passenger.age,
                    documentCountry = CountryCode(initialDocumentCountryCode)
                )
            )
        }
    }

    fun getTraveler(index: Int): TravellerInput =
        travelers[index].copy()

    fun updateTraveler(
        index: Int,
        block: (TravellerInput) -> Unit
    ): Boolean {
        val currentTraveler = travelers[index]
        val updatedTraveler = currentTraveler.copy()

        block(updatedTraveler)

        // Age groups are compared with the flag false. A block that moves the traveller to another
        // age group or index is rejected and nothing is stored.
        return if (
            AgeGroupResolver.ageGroupOf(currentTraveler.declaredPassengerAge, false) !=
            AgeGroupResolver.ageGroupOf(updatedTraveler.declaredPassengerAge, false) ||
            currentTraveler.index != updatedTraveler.index
        ) {
            false
        } else {
            // An unchanged copy returns false, so callers send no notification.
            if (updatedTraveler == currentTraveler) {
                false
            } else {
                travelers[index] = updatedTraveler.copy()
                true
            }
        }
    }

    fun updateEach(
        block: TravellerInput.() -> Unit
    ): Boolean = travelers.indices.map { updateTraveler(it, block) }.any { it }

    /**
     * The iterator walks copies, so editing the yielded items never changes the group.
     */
    override fun iterator(): Iterator<TravellerInput> =
        travelers.map { it.copy() }.iterator()
}
