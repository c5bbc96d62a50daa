package ru.zenvinex.api.booking.model.prebooking

import java.io.Serializable

/**
 * The fare details of one quote of a booking record; what the app reads of it is declared here.
 */
class QuoteDetailsJson : Serializable
