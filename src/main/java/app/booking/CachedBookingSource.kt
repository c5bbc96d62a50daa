/*
 * Supplies the booking localization. It reads the stored booking state, maps it with
 * ItineraryLocalizationMapper and remembers the last successful result.
 */
package app.booking

import booking.state.BookingStateStore
import app.booking.state.BookingLocalization
import app.checkout.ResultSupplier
import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryLocalizationJson

class CachedBookingSource(
    private val bookingCache: BookingStateStore,
    private val bookingLocalizationMapper: ItineraryLocalizationMapper,
) : ResultSupplier {

    private var localizedBookingCache: BookingLocalization? = null

    /**
     * runCatching turns a missing booking or a failed cast into a failed Result, and the field is
     * written only on success.
     */
    override fun getResult(): Result<BookingLocalization> = runCatching {
        bookingCache.requireBooking()
            .localized()
            .also { localizedBookingCache = it }
    }

    private fun BookingStateJson.localized(): BookingLocalization {
        return bookingLocalizationMapper.map(this as WithItineraryLocalizationJson)
    }

}
