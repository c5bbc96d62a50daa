/*
 * One compartment with its places, discounts and services; gender may be null, and the separate
 * flags hasNonRefundableTariff and onlyNonRefundableTariff each hold a Boolean.
 */
package ru.zenvinex.rzd.data.network.model

import app.seatmap2.CarService
import app.seatmap2.PlaceReservationType

class CompartmentInfoJson(
    val compartmentNumber: String,
    val gender: GenderJson?,
    val serviceClass: String,
    val placeReservationType: PlaceReservationType,
    val services: Set<CarService>,
    val discounts: List<DiscountJson>,
    val places: List<PlaceJson>,
    val hasNonRefundableTariff: Boolean,
    val onlyNonRefundableTariff: Boolean
)
