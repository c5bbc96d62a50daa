package ru.zenvinex.mainflow.data.network.model

import app.booking.view.PassengerBooking
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.api.booking.model.PassengersCountJson
import ru.zenvinex.api.booking.model.steptwo.PassengerStepTwoRequest

/**
 * Every passenger of the booking; a response that names no passengers has none.
 */
fun BaseTicketResponse.getAllPassengers(): List<PassengerStepTwoRequest> =
    (this as? PassengerBooking)?.passengers.orEmpty()

/**
 * The booking's passengers counted by their age type.
 */
fun BaseTicketResponse.getAllPassengersCount(): PassengersCountJson =
    PassengersCountJson.getPassengersCount(getAllPassengers().mapNotNull { it.ageType })
