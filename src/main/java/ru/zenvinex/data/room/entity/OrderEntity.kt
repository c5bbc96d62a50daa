/*
 * Holds one order's stored fields as a mutable data class with a String id, as Identifiable
 * requires. Its trips list cannot be reassigned and holds TripEntity values, while firstPart and
 * backPart carry booking Part values.
 */
package ru.zenvinex.data.room.entity

import app.locale2.Identifiable
import ru.zenvinex.api.booking.model.Part

data class OrderEntity(
    override var id: String,
    var orderNumber: String,
    var category: String,
    var jsonBooking: String?,
    var status: String,
    var dateCreationInMillis: Long,
    var departureCityName: String,
    var arrivalCityName: String,
    var issuedAt: String?,
    var bookedUntil: String?,
    var isNoReserving: Boolean,
    var amount: Long,
    var platingCarrier: String?,
    var numberOfPassengers: Int,
    var isSmartSplit: Boolean,
    var isCharter: Boolean,
    var hasScheduleChanges: Boolean,
    val trips: List<TripEntity>,
    var firstPart: Part?,
    var backPart: Part?
) : Identifiable<String> {

    /**
     * No-argument constructor: strings start empty, numbers at zero, flags false, trips an empty
     * list, and every nullable field null except bookedUntil.
     */
    constructor() : this(
        "",
        "",
        "",
        null,
        "",
        0,
        "",
        "",
        null,
        "",
        false,
        0,
        null,
        0,
        false,
        false,
        false,
        listOf(),
        null,
        null
    )
}
