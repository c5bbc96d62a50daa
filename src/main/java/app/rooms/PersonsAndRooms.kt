package app.rooms

import java.io.Serializable

/**
 * The guests and rooms of a hotel search.
 */
data class PersonsAndRooms(
    val adults: Int,
    val childrenCount: Int,
    val roomsCount: Int,
) : Serializable {

    fun adultsCount(): Int = adults

    fun roomsCount(): Int = roomsCount
}
