/*
 * Produces a live list of airline names for the current booking, filtered by the airline codes in
 * the app configuration. The booking and configuration streams are combined. Each time either one
 * emits, the combiner walks the booking's segments and collects the names of airlines whose
 * carrier or airline code appears in the configured options.
 */
package app.booking3

import app.config5.AppConfigRepo
import app.config5.AppConfiguration
import app.order.domain.BookingRepository
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.api.booking.model.BaseTicketResponse
import io.reactivex.rxjava3.functions.BiFunction

class AirlineNamesProvider(
    private val bookingRepo: BookingRepository,
    private val appConfigurationRepo: AppConfigRepo
) {
    /**
     * combineLatest emits only after both streams have produced a value, then again on every later
     * emission from either.
     */
    fun observeAirlineNames(): Observable<List<String>> =
        Observable.combineLatest(
            bookingRepo.getBookingContent(),
            appConfigurationRepo.configStream,
            AirlineNamesCombiner()
        )

    private class AirlineNamesCombiner<T1, T2, R> : BiFunction<T1, T2, R> {
        override fun apply(bookingTicketResponse: T1, appConfig: T2): R =
            run {
                val bookingResponse = bookingTicketResponse as BaseTicketResponse
                val config = appConfig as AppConfiguration
                // A linked set keeps first-seen order and drops repeats, so a carrier that
                // operates several segments is listed once.
                linkedSetOf<String>().apply {
                    val unhiddenOnlineRegistrationsAirlines = config.options

                    bookingResponse.bookingSegmentList.forEach { segment ->
                        if (segment.carrierCode in unhiddenOnlineRegistrationsAirlines
                            || segment.airlineCode in unhiddenOnlineRegistrationsAirlines
                        ) {
                            // When either code matches, the names for both codes are added, so a
                            // matched carrier also brings in its segment's airline name.
                            bookingResponse.airlines[segment.carrierCode.orEmpty()]
                                ?.also { airline -> airline.name?.let { add(it) } }

                            bookingResponse.airlines[segment.airlineCode.orEmpty()]
                                ?.also { airline -> airline.name?.let { add(it) } }
                        }
                    }
                }.toList()
            } as R
    }
}
