/*
 * One place with its seat, seat range, type and price.
 */
package ru.zenvinex.rzd.data.network.model

import app.seatmap2.CarPlaceType

class PlaceJson(
    val seat: String,
    val seatsRange: List<String>,
    val carPlaceType: CarPlaceType,
    val price: CarriagePlacePriceJson
)
