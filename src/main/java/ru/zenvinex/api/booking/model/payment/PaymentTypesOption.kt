package ru.zenvinex.api.booking.model.payment

import java.io.Serializable

/**
 * The options of one payment type of a booking; what the app reads of it is declared here.
 */
class PaymentTypesOption : Serializable
