package ru.zenvinex.api.booking.model.prebooking

import java.io.Serializable

/**
 * The document types that a booking accepts; what the app reads of it is declared here.
 */
class AcceptableDocument : Serializable
