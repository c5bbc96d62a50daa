package ru.zenvinex.booking.data.network.model.passengers_group

/**
 * The passengers of a booking whose seats are reserved.
 */
interface WithPassengersGroupJson {
    val passengers: List<PassengerJson>
}
