package ru.zenvinex.booking.data.network.model.payment

/**
 * Paying through the airline's reservation system: by card only, without options.
 */
class GdsOptionsJson : PaymentTypeOptionsJson()
