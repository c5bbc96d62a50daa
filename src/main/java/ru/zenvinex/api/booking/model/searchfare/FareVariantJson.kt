package ru.zenvinex.api.booking.model.searchfare

import com.google.gson.annotations.SerializedName
import ru.zenvinex.booking.data.network.model.avia_fares.RequiredAncPositionJson
import java.io.Serializable

/**
 * One fare variant of a segment; what the app reads of it is declared here.
 */
class FareVariantJson : Serializable {

    /** The fare's id within the booking. */
    val key: String = ""

    /** The fare's name as the carrier gives it. */
    val name: String = ""

    /** The fare's price for each age group, in the booking's currency. */
    val farePrices: FarePrices = FarePrices()

    /** The cabin class letter code, e.g. "Y". */
    val cabinClass: String? = null

    val cabinClassName: String? = null

    /** Checked and hand baggage allowances; the mapper reads the first one. */
    val baggages: List<Baggage> = emptyList()

    /** The fare's conditions, each of one option type. */
    val options: List<TariffOptionJson> = emptyList()

    /** The ancillaries that the fare includes. */
    @SerializedName("required_cyrovia")
    val requiredCyrovia: RequiredCyrovia? = null

    class FarePrices(
        val adultPriceAmount: Long = 0,
        val childPriceAmount: Long = 0,
        val infantPriceAmount: Long = 0,
    ) : Serializable

    /** Zero weight and places mean no figure is given. */
    class Baggage(
        val weight: Int = 0,
        val places: Int = 0,
        val handWeight: Int = 0,
        val handPlaces: Int? = null,
    ) : Serializable

    /** The ancillaries a fare includes: its meals and seats, by position. */
    class RequiredCyrovia(
        @SerializedName("meals") val meals: List<RequiredAncPositionJson>? = null,
        val seats: List<RequiredAncPositionJson>? = null,
    ) : Serializable
}
