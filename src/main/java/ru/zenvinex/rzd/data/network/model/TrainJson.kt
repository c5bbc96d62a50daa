package ru.zenvinex.rzd.data.network.model

/**
 * One train of a seat-map answer. Like CarriageInfoJson, no field has a SerializedName; trainName is
 * null when the train has no brand name.
 */
class TrainJson(
    val trainNumber: String,
    val trainName: String?,
    val cars: List<CarriageInfoJson>
)
