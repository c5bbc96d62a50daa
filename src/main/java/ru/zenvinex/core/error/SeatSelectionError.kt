package ru.zenvinex.core.error

/**
 * The server could not reserve the chosen seats (key "seatSelectionError").
 */
class SeatSelectionError(message: String = "seatSelectionError") : ApiException(message)
