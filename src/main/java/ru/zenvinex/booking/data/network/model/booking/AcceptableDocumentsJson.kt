package ru.zenvinex.booking.data.network.model.booking

/**
 * Which Russian documents the booking accepts besides a foreign passport; a missing flag means no.
 */
class AcceptableDocumentsJson(
    val ruPassport: Boolean?,
    val intPassport: Boolean?,
    val birthCertificate: Boolean?,
)
