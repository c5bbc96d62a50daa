package ru.zenvinex.api.booking.model.steptwo

import java.io.Serializable

/**
 * Part of a booking as the booking API gives it; what the app reads of it is declared here.
 */
class GuaranteeJson : Serializable
