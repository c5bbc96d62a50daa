package ru.zenvinex.api.booking.model

import java.io.Serializable

/**
 * The vehicle of one booking record (ticket), by the record's index.
 */
class RecordVehicleJson(
    val recordIndex: Int,
    val type: VehicleJson,
) : Serializable
