package ru.zenvinex.api.booking.model.searchfare

import java.io.Serializable
import ru.zenvinex.booking.data.network.model.avia_fares.RequiredAncPositionJson

/**
 * One fare (tariff) offered for a record of the booking, with its prices per age, its baggage
 * allowance and its options.
 */
class FareVariantJson(
    val key: String,
    val name: String,
    val farePrices: FarePricesJson,
    val cabinClass: String?,
    val cabinClassName: String?,
    val baggages: List<BaggageJson>,
    val options: List<TariffOptionJson>,
    /** The ancillaries that the fare includes and that must be placed on given segments. */
    val requiredCyrovia: RequiredCyroviaJson?,
) : Serializable {

    class FarePricesJson(
        val adultPriceAmount: Long,
        val childPriceAmount: Long,
        val infantPriceAmount: Long,
    ) : Serializable

    /**
     * Checked baggage (places, weight in kg) and hand baggage allowances; zeros mean none.
     */
    class BaggageJson(
        val places: Int,
        val weight: Int,
        val handPlaces: Int?,
        val handWeight: Int,
    ) : Serializable

    class RequiredCyroviaJson(
        val meals: List<RequiredAncPositionJson>?,
        val seats: List<RequiredAncPositionJson>?,
    ) : Serializable
}
