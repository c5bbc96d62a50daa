/*
 * Listens for booking request events and, once a seat reservation request succeeds, reads the
 * itinerary, booking, contact details, fares and passengers from their holders and tracks a
 * SeatsReservedEvent through the notification repository. Fares are grouped by each passenger's
 * age group, computed from the birthdate against the last segment's departure date, and summed
 * across all quote sets. Any exception in this work, including an empty holder, is recorded by the
 * exception logger and no event is sent.
 */
package booking.app

import account.AccountView
import baseurl.BaseUrlConfigProvider
import app.booking.request.BookingEventListener
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestType
import app.checkout.BaggageHolder
import app.checkout.CurrencyHolder
import app.checkout.ExtraServicesHolder
import app.checkout.FareHolder
import app.checkout.SeatMapHolder
import app.locale2.DateUtils
import app.locale2.TextFormatter
import app.logging.ExceptionLogger
import app.main.ApplicationInfo2
import mindboxapi.FeatureComponent
import repository.NotificationRepository
import app.galvenor.event.SeatsReservedEvent
import app.model.toDisplay
import search.params.SearchVariantBase
import payment2.ProcessorType
import quote.details.QuoteDetails
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.sumOrNull
import ru.zenvinex.core.main.model.zero
import travel.AgeGroup
import travel.toAviaAgeGroup
import travel.toRzdAgeGroup
import java.util.Date

internal class ReserveSeatsHandler(
    private val contactDetailsRepository: SeatMapHolder,
    private val account: AccountView,
    private val quoteDetailsRepository: FareHolder,
    private val passengersGroupRepository: CurrencyHolder,
    baseConfigUrlConfigProvider: BaseUrlConfigProvider,
    private val itineraryRepository: BaggageHolder,
    private val bookingRepository: ExtraServicesHolder,
    private val errorLogger: ExceptionLogger,
    private val applicationInfo: ApplicationInfo2,
    galvenorComponent: FeatureComponent,
) : BookingEventListener {

    private val baseConfigUrlProvider = baseConfigUrlConfigProvider
    /**
     * The notification repository is taken from the feature component once, at construction.
     */
    private val notificationRepository: NotificationRepository = galvenorComponent.notificationRepository()

    override fun onEvent(event: SearchVariantBase) {
        when (event) {
            is BookingRequestState.Succeeded -> {
                // Only a Succeeded state of type RESERVE_SEATS does any work; all other events
                // fall through untouched.
                if (event.requestType == BookingRequestType.RESERVE_SEATS) {
                    try {
                        // Each !! throws if its holder is empty; the catch below records that and
                        // skips the event.
                        val itinerary = itineraryRepository.getBaggage()!!
                        val booking = bookingRepository.getExtras()!!
                        val contactDetails = contactDetailsRepository.getSeatMap()!!
                        val quoteDetails = quoteDetailsRepository.getFare()!!
                        val passengersGroup = passengersGroupRepository.getCurrency()!!

                        // Only the first two trips count, and joinToString uses its default ", "
                        // separator, so trips AAA to BBB and BBB to AAA give the route "AAABBB,
                        // BBBAAA".
                        val trips = itinerary.trips.values.take(2)
                        val route = trips.joinToString(
                            transform = { "${it.departure.locationCode.code}${it.arrival.locationCode.code}" },
                        )
                        val names = trips.map {
                            DateUtils.formatDateTime(it.departure.date)
                        }
                        // names[0] throws for an itinerary with no trips, which ends in the catch;
                        // with a single trip the arrival time is an empty string, otherwise it is
                        // the second trip's formatted departure.
                        val departureTime = names[0]
                        val arrivalTime = names.getOrElse(1) { "" }
                        // Taken from the last element of getSegments(); used as the reference date for age
                        // groups.
                        val departureDate = itinerary.segments.last().departure.date

                        // Fares summed per age group over all quotes; the age group rule depends on the quote kind
                        val agePrices = LinkedHashMap<AgeGroup, Price?>()
                        // agePrices keeps age groups in first-seen order across all quote sets, so
                        // summaryPrice keeps that order as well.
                        for (passengerQuote in quoteDetails.getQuotes()) {
                            // Both function references take the birthdate as receiver and the
                            // reference departure date as argument.
                            val toAgeGroup = when (passengerQuote) {
                                is QuoteDetails.QuoteSet.Avia -> Date::toAviaAgeGroup
                                is QuoteDetails.QuoteSet.Railway -> Date::toRzdAgeGroup
                            }
                            passengerQuote.getQuotePerPassenger().groupBy(
                                {
                                    // The quote's passenger index picks the passenger whose
                                    // document birthdate sets the age group.
                                    toAgeGroup(
                                        passengersGroup.passengerAt(it.getPassengerIndex().value).document
                                            .travellerInfo.birthdate,
                                        departureDate,
                                    )
                                },
                                {
                                    // The acquiring fare wins and the GDS fare is the fallback;
                                    // with neither, the value is null and is dropped before
                                    // summing.
                                    val quote =
                                        it.findQuote(paymentType = ProcessorType.ACQUIRING)
                                            ?: it.findQuote(
                                                paymentType = ProcessorType.GDS,
                                            )

                                    quote?.fare
                                },
                            ).mapValues {
                                // Nulls are dropped before each group is summed, then each group's
                                // sum is added to that group's running total; two Avia adults at
                                // 100 each and one Railway adult at 50 give an adult total of 250.
                                it.value.filterNotNull().sumOrNull()
                            }.forEach { (ageGroup, price) ->
                                agePrices[ageGroup] =
                                    sequenceOf(price, agePrices[ageGroup]).filterNotNull().sumOrNull()
                            }
                        }
                        // Any group still null becomes a zero price in the booking's currency.
                        val summaryPrice = agePrices.mapValues { it.value ?: Price.zero(booking.currency) }

                        // The phone keeps digits only, subscription is true only when a profile
                        // exists and says so, and UTM parameters come from the booking's search
                        // request options.
                        val request = SeatsReservedEvent(
                            route = route,
                            phone = TextFormatter.removeNonDigits(contactDetails.phoneNumber.toDisplay()),
                            email = contactDetails.emailAddress.value,
                            subscribedToNewsletter = (account.getProfile()?.subscribedToNewsletter == true),
                            summaryPrice = summaryPrice,
                            utmParams = booking.searchRequestInfo.options,
                            baseUrl = baseConfigUrlProvider.baseUrl,
                            departureTime = departureTime,
                            arrivalTime = arrivalTime,
                            bookingToken = booking.bookingToken,
                            clientId = applicationInfo.applicationId,
                        )

                        // Tracking runs inside the try, so its failures are recorded too.
                        notificationRepository.trackEvent(request)
                    } catch (e: Exception) {
                        // Exceptions are recorded and not rethrown, so the listener returns
                        // normally.
                        errorLogger.recordException(e)
                    }
                }
            }
        }
    }
}
