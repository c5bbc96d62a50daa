package ru.zenvinex.feature_cyrovia.data.network.model.products

/**
 * A seat-selection product: the seat it sells.
 */
class AirplaneSeatJson(
    val seat: SeatJson,
) : DescriptionJson {

    class SeatJson(
        val row: Int,
        val position: String,
        val type: String,
    )
}
