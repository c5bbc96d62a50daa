package ru.zenvinex.api.booking.model.steptwo

import java.io.Serializable

/**
 * The passengers entered on the booking's second step, as the payment details carry them
 * (AdditionalPaymentDetails is Serializable, so this is too).
 */
class StepTwoPassengers : Serializable
