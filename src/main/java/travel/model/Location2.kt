package travel.model

import app.locale.codes.CountryCode
import rail.routing.LocationCode
import ru.zenvinex.core.main.model.Translation
import geo.Coordinates
import java.io.Serializable

/**
 * Serializable, so every implementation and all its field values must be serializable too.
 */
interface Location2 : Serializable {
    val code: LocationCode
    val cityCode: LocationCode
    val translation: Translation
    val name: String
    val shortTranslation: Translation

    interface LocationDetails : Location2 {
        /**
         * Null when no position is known; callers must handle that.
         */
        val coordinates: Coordinates?
        val rank: Int
        val description: String?
        val shortName: String?

        /** The city's id on the hotel partner's site (Booking.com's ufi); null when the source holds none. */
        val ufi: String? get() = null

        /** The city's name in the Russian genitive case, as hotel links put it in their query; null when the source holds none. */
        fun getGenitiveName(): String? = null

        /** How much the place is searched for ([rank]); suggestions with more come first. */
        fun placeCount(): Int = rank

        /** The code of the city's country, which the suggestion stores keep as the location's name. */
        val countryCode: CountryCode get() = CountryCode.of(name)
    }

    interface TransportSegment : Location2 {
        val stationCode: LocationCode
        /**
         * May be null, as in LocationDetails.
         */
        val coordinates: Coordinates?
        val carrierName: Translation
        val type: TransportType
        val carrierCodeType: CarrierCodeType

        /** The names of the city the station serves. */
        val cityTranslation: Translation
            get() = carrierName

        enum class TransportType {
            AIRPLANE, TRAIN, BUS, UNKNOWN
        }

        enum class CarrierCodeType {
            IATA, RZD
        }
    }
}
