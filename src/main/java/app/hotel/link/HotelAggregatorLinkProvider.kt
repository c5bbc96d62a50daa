/*
 * Chooses between an Ostrovok link and a booking.com link for a hotel search, starting either from
 * a booked ticket or from the current search form. Both paths resolve the destination, derive
 * check-in and check-out dates and guest counts, then pass the values to one of two builders
 * created here from the shared locale, account and environment dependencies. A country check sends
 * Russian destinations to Ostrovok; on the ticket path Belarusian ones also go there, and on the
 * form path a bonuses program request overrides the check. Everything else goes to booking.com.
 */
package app.hotel.link

import account.AccountView
import app.booking.view.FullBooking
import app.booking.view.PassengerBooking
import environment.AppEnvironmentRepository
import app.locale.LocaleSettingSupplier
import app.locale2.DateUtils
import app.option.None
import app.option.Option
import app.option.toOption
import app.screen2.ScreenKey
import app.search.form2.SearchFormStore
import app.search.query.SearchQuery
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import ru.zenvinex.api.booking.model.PassengersCountJson
import suggestion.CityFetcher
import rail.routing.LocationCode
import java.util.Date

internal class HotelAggregatorLinkProvider(
  private val getCityByCode: CityFetcher,
  private val searchFormStore: SearchFormStore,
  private val russiaOrBelarusCountryDistinguisher: CountryDistinguisher,
  getLocalizationStateUseCase: LocaleSettingSupplier,
  account: AccountView,
  private val environment: AppEnvironmentRepository,
) : LinkFactory {

  private val ostrovokLinkBuilder =
    OstrovokLinkBuilder(getLocalizationStateUseCase, environment, getCityByCode)
  private val bookingComLinkBuilder = BookingComLinkBuilder(
    account,
    getLocalizationStateUseCase,
    environment
  )

  private fun ticketLinkSingle(
    ticketData: FullBooking,
    label: ScreenKey
  ): Single<Link> {
    val token = ticketData.token
    val tripMetric = ticketData.tripMetric
    // Without a token or trip metric there is no segment to use. In that case a bare booking.com
    // link is built when the Single is subscribed.
    if (token == null || tripMetric == null) {
      return Single.fromCallable {
        fallbackBookingLink(label, token)
      }
    }
    // tripMetric[0] is read as a 1-based segment index, so a value of 2 picks the second segment.
    // An empty metric or an out-of-range index throws here, before any Single is returned.
    val rootSegment = ticketData.bookingSegmentList[tripMetric[0] - 1]
    val arrivalAirportCode = LocationCode.from(rootSegment.arrivalAirportCode)
    val arrivalCityDate = rootSegment.arrivalDateTime
    var departureBackTime: Date? = null
    var adultsCount: Int? = null
    var childrenCount: Int? = null
    departureBackTime = ticketData.backDepartureTime
    // Only passenger bookings carry counts, and infants are added to children: 2 adults, 1 child
    // and 1 infant give adults 2 and children 2. Passengers without an age type are skipped.
    if (ticketData is PassengerBooking) {
      val count = PassengersCountJson.getPassengersCount(ticketData.passengers.mapNotNull { it.ageType })
      adultsCount = count.adults
      childrenCount = count.children + count.infants
    }
    // With no return flight the stay defaults to one night after arrival.
    if (departureBackTime == null && arrivalCityDate != null) {
      departureBackTime = DateUtils.addDays(arrivalCityDate, 1)
    }
    return russiaOrBelarusCountryDistinguisher.isPortInRussiaOrBelarus(arrivalAirportCode)
      .flatMap { isRussia ->
        if (isRussia) {
          Single.just(
            OstrovokLinkArgs(
              arrivalAirportCode,
              arrivalCityDate,
              departureBackTime,
              adultsCount,
              childrenCount
            )
          )
            .map(ostrovokLinkBuilder::buildLink)
        } else {
          // A failed city lookup becomes None, so the link is still built. The builder then falls
          // back to the arrival airport's location code.
          getCityByCode(arrivalAirportCode)
            .map<Option<String>> {
              it.ufi.toOption()
            }
            .onErrorReturn {
              None
            }
            .map { (ufi) ->
              BookingComLinkArgs(
                aid = "YOUR_BOOKING_AID",
                label = label,
                orderToken = token,
                ufi = ufi,
                cityCode = arrivalAirportCode,
                arrivalTo = arrivalCityDate,
                departureBack = departureBackTime,
                adultsCount = adultsCount,
                childrenCount = childrenCount,
                roomsCount = 1
              )
            }
            .map(bookingComLinkBuilder::provideBookingComLink)
        }
      }
  }

  /**
   * Produces a booking.com link with no destination or dates, default guest counts and one room.
   */
  private fun fallbackBookingLink(label: ScreenKey, token: String?) =
    bookingComLinkBuilder.provideBookingComLink(
      BookingComLinkArgs(
        aid = "YOUR_BOOKING_AID",
        label = label,
        orderToken = token,
        ufi = null,
        cityCode = null,
        arrivalTo = null,
        departureBack = null,
        adultsCount = null,
        childrenCount = null,
        roomsCount = 1
      )
    )

  private fun linkSingleForQuery(
    label: ScreenKey,
    isBonusesProgram: Boolean,
    query: SearchQuery
  ): SingleSource<Link> {
    val travelGroup = query.travelGroup
    val fromTrip = query.trips.first()
    val toTrip = query.trips.getOrNull(1)
    // The second trip's start date is the checkout, and a one-way search checks out one day after
    // the first trip's date.
    val backDepartureTime = if (toTrip != null) {
      toTrip.date.startDate.toDate()
    } else {
      DateUtils.addDays(fromTrip.date.startDate.toDate(), 1)
    }
    // A null arrival code throws IllegalStateException. Because this runs inside buildLinkSingle's
    // flatMap, the exception reaches subscribers as an error, as do city lookup failures, which
    // this path does not replace.
    return fromTrip.arrival.departureCode
      .let { checkNotNull(it) { "Для создания ссылки необходим город прибытия" } }
      .let { getCityByCode(it) }
      .map { city ->
        getLink(
          label = label,
          ufi = city.ufi,
          cityCode = city.cityCode,
          arrivalTo = fromTrip.date.startDate.toDate(),
          departureBack = backDepartureTime,
          adultsCount = travelGroup.adults,
          childrenCount = travelGroup.countChildren(),
          isBonusesProgram = isBonusesProgram
        )
      }
  }

  /**
   * Picks the provider synchronously: a Russian city without a bonuses program goes to Ostrovok,
   * and everything else goes to booking.com with a default aid and one room when none is given.
   */
  override fun getLink(
    aid: String?,
    label: ScreenKey,
    orderToken: String?,
    ufi: String?,
    cityCode: LocationCode?,
    arrivalTo: Date?,
    departureBack: Date?,
    adultsCount: Int?,
    childrenCount: Int?,
    roomsCount: Int?,
    isBonusesProgram: Boolean
  ): Link =
    if (russiaOrBelarusCountryDistinguisher.isCityInRussia(cityCode) && !isBonusesProgram) {
      OstrovokLinkArgs(cityCode, arrivalTo, departureBack, adultsCount, childrenCount)
        .let(ostrovokLinkBuilder::buildLink)
    } else {
      bookingComLinkBuilder.provideBookingComLink(
        BookingComLinkArgs(
          aid = aid ?: "YOUR_BOOKING_AID",
          label = label,
          orderToken = orderToken,
          ufi = ufi,
          cityCode = cityCode,
          arrivalTo = arrivalTo,
          departureBack = departureBack,
          adultsCount = adultsCount,
          childrenCount = childrenCount,
          roomsCount = roomsCount ?: 1
        )
      )
    }

  /**
   * Uses only the first state the search form store emits, and if the store completes without one,
   * the Single fails.
   */
  override fun buildLinkSingle(label: ScreenKey, isBonusesProgram: Boolean): Single<Link> =
    searchFormStore.state
      .firstOrError()
      .flatMap { query -> linkSingleForQuery(label, isBonusesProgram, query) }

  override fun buildTicketLinkSingle(
    ticketData: FullBooking,
    label: ScreenKey
  ): Single<Link> =
    ticketLinkSingle(ticketData, label)
}
