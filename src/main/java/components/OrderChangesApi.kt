package components

import hosts.BaseUrlProvider
import io.reactivex.rxjava3.core.Single
import orderchanges.ArrivalTimeChange
import orderchanges.CancellationChange
import orderchanges.ChangedAirport
import orderchanges.ChangedTrip
import orderchanges.DepartureTimeChange
import orderchanges.ExchangeOffer
import orderchanges.OrderChange
import orderchanges.OrderChangeType
import orderchanges.OrderChanges
import orderchanges.PlaneTypeChange
import orderchanges.TerminalChange
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.order_changes.data.network.model.ChangeInfoJson
import ru.zenvinex.order_changes.data.network.model.ChangeTemplateJson
import ru.zenvinex.order_changes.data.network.model.ChangedTripJson
import ru.zenvinex.order_changes.data.network.model.OperationJson
import ru.zenvinex.order_changes.data.network.model.OrderChangesResponse
import ru.zenvinex.refund.data.network.model.HelpdeskBookingAuthRequest

/**
 * Loads the changes of a booking for the signed-in account (account/booking/order_changes.json on
 * the main host) and reads them as [OrderChanges].
 */
class OrderChangesApi(
    private val service: Service,
    private val urlProvider: BaseUrlProvider,
) {

    fun loadChanges(authToken: String, bookingToken: BookingToken): Single<OrderChanges> =
        service.postChanges(
            url = urlProvider.provideUrl(ORDER_CHANGES),
            request = HelpdeskBookingAuthRequest(authToken = authToken, bookingToken = bookingToken.value),
        ).map { it.toOrderChanges() }

    interface Service {
        @POST
        fun postChanges(@Url url: String, @Body request: HelpdeskBookingAuthRequest): Single<OrderChangesResponse>
    }

    companion object {
        const val ORDER_CHANGES = "account/booking/order_changes.json"
    }
}

/**
 * No operation asks nothing of the customer (EMPTY); a change of a template the app doesn't know
 * is left out.
 */
internal fun OrderChangesResponse.toOrderChanges(): OrderChanges = OrderChanges(
    changes = changes.orEmpty().mapNotNull { it.toOrderChange() },
    changeType = when (operation) {
        OperationJson.CONFIRM -> OrderChangeType.CONFIRM
        OperationJson.ACKNOWLEDGE -> OrderChangeType.ACKNOWLEDGE
        OperationJson.CONTACT_SUPPORT -> OrderChangeType.CONTACT_SUPPORT
        null -> OrderChangeType.EMPTY
    },
    isProcessing = isProcessing,
)

private fun ChangeInfoJson.toOrderChange(): OrderChange? {
    val from = departureCityCode.orEmpty()
    val to = arrivalCityCode.orEmpty()
    val noTransfer = isTransferUnavailable ?: false
    return when (template) {
        ChangeTemplateJson.NEW_DEPARTURE_TIME -> DepartureTimeChange(from, to, date.orEmpty(), time.orEmpty(), noTransfer)
        ChangeTemplateJson.NEW_ARRIVAL_TIME -> ArrivalTimeChange(from, to, date.orEmpty(), time.orEmpty(), noTransfer)
        ChangeTemplateJson.NEW_EQUIPMENT -> PlaneTypeChange(from, to, equipment.orEmpty())
        ChangeTemplateJson.NEW_TERMINAL -> TerminalChange(from, to, terminal.orEmpty())
        ChangeTemplateJson.CANCELLATION -> CancellationChange(from, to)
        ChangeTemplateJson.REPLACEMENT -> oldTrip?.let { old ->
            ExchangeOffer(old.toChangedTrip(), newTrips.orEmpty().map { it.toChangedTrip() }, noTransfer)
        }
        null -> null
    }
}

private fun ChangedTripJson.toChangedTrip() = ChangedTrip(
    flightNumber = flightNumber.orEmpty(),
    departureCityCode = departureCityCode.orEmpty(),
    departureAirport = departureAirportCode?.let(::ChangedAirport),
    departureDate = departureDate.orEmpty(),
    departureTime = departureTime.orEmpty(),
    arrivalCityCode = arrivalCityCode.orEmpty(),
    arrivalAirport = arrivalAirportCode?.let(::ChangedAirport),
    arrivalDate = arrivalDate.orEmpty(),
    arrivalTime = arrivalTime.orEmpty(),
)
