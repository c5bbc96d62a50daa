package ru.zenvinex.api.booking.model.steptwo

import java.io.Serializable

/**
 * A passenger of a booking as the booking holds it; what the app reads of it is declared here.
 */
open class PassengerStepTwoRequest : Serializable
