package ru.zenvinex.booking.data.network.api

/**
 * The error code and text of a failed booking request ("status": "fail").
 */
class ErrorJson(
    val error: String,
    val message: String?,
)
