/*
 * Both calls take the current language from the localization supplier and post a request to a URL
 * built from the booking host's base and a fixed path. Any answer whose status is not "success"
 * becomes an ApiResponseException. The booking answer passes through whole, while the fare-rules
 * answer is reduced to its list of rules.
 */
package app.bookingpayment.remote

import app.locale.LocalizationSettingSupplier
import booking.payment.BookingAndPaymentDataSource
import hosts.BaseUrlProvider
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.core.error.ApiResponseException
import ru.zenvinex.mainflow.data.network.model.rules.RuleJson

private const val BOOKING_GET_URL = "account/booking/get.json"
private const val FARE_RULES_URL = "v4/booking/fare_rules.json"
private const val STATUS_SUCCESS = "success"

/**
 * Asks the booking host, in the language of the current localization. An answer whose status is
 * not success fails with ApiResponseException carrying that status.
 */
class RemoteBookingAndPaymentDataSource(
    private val baseUrlProvider: BaseUrlProvider,
    private val api: BookingAndPaymentApi,
    private val getLocalizationStateUseCase: LocalizationSettingSupplier,
) : BookingAndPaymentDataSource {

    /**
     * firstOrError takes only the first localization state, so a later language change does not
     * resend the request; an empty localization stream fails the Single with
     * NoSuchElementException.
     */
    override fun getBooking(token: String, accountToken: String?): Single<BookingGetResponse> =
        getLocalizationStateUseCase().firstOrError()
            .flatMap { state ->
                api.getBooking(
                    baseUrlProvider.provideUrl(BOOKING_GET_URL),
                    BookingGetRequest(token = token, authToken = accountToken, lang = state.language.code),
                )
            }
            .map { response ->
                if (response.status != STATUS_SUCCESS) {
                    // The error carries no cause, only the status the answer returned. For
                    // example, token abc with status "error" gives the message "Booking abc:
                    // error".
                    throw ApiResponseException(null, response.status, "Booking $token: ${response.status}")
                }
                response
            }

    override fun fetchPaymentData(orderToken: String): Single<List<RuleJson>> =
        getLocalizationStateUseCase().firstOrError()
            .flatMap { state ->
                api.getFareRules(
                    baseUrlProvider.provideUrl(FARE_RULES_URL),
                    FareRulesRequest(token = orderToken, lang = state.language.code),
                )
            }
            .map { response ->
                if (response.status != STATUS_SUCCESS) {
                    throw ApiResponseException(null, response.status, "Fare rules of $orderToken: ${response.status}")
                }
                // A success answer whose rules are null yields an empty list rather than null.
                response.rules.orEmpty()
            }
}
