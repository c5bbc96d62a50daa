package app.rooms.domain

import app.rooms.PersonsAndRooms

/**
 * Holds the guests and rooms of the hotel search form. Every room needs an adult, so the rooms are
 * kept between one and the number of adults, and there is at least one adult.
 */
class PersonsAndRoomsInteractor {

    private var current = PersonsAndRooms(adults = 1, childrenCount = 0, roomsCount = 1)

    fun get(): PersonsAndRooms = current

    fun set(value: PersonsAndRooms) {
        current = normalize(value)
    }

    /**
     * Takes the counts for the city's partner; both partners take the same counts.
     */
    @Suppress("UNUSED_PARAMETER")
    fun update(isOstrovokSupported: Boolean, value: PersonsAndRooms) {
        current = normalize(value)
    }

    private fun normalize(value: PersonsAndRooms): PersonsAndRooms {
        val adults = value.adults.coerceAtLeast(1)
        return PersonsAndRooms(
            adults = adults,
            childrenCount = value.childrenCount.coerceAtLeast(0),
            roomsCount = value.roomsCount.coerceIn(1, adults),
        )
    }
}
