/*
 * Resolves each refund endpoint's relative path through BaseUrlProvider and forwards the call to
 * RefundApi, returning its Single as is. Calculation and auto-refund build a
 * RefundBookingAuthRequest from the tokens. Background auto-refund builds its own body, which adds
 * a refund type. Ticket creation and void send the caller's request objects without change, and
 * exchange and refund tickets go to the same create_ticket URL.
 */
package app.bind

import app.response.ApiResponse
import hosts.BaseUrlProvider
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.refund.data.network.model.AutoRefundBackgroundJsonResponse
import ru.zenvinex.refund.data.network.model.AutoRefundJsonResponse
import ru.zenvinex.refund.data.network.model.CalculateRefundJsonResponse
import ru.zenvinex.refund.data.network.model.ExchangeRequest
import ru.zenvinex.refund.data.network.model.RefundBookingAuthRequest
import ru.zenvinex.refund.data.network.model.RefundBookingAuthRequestBackground
import ru.zenvinex.refund.data.network.model.RefundRequest
import ru.zenvinex.refund.data.network.model.VoidJsonResponse
import ru.zenvinex.refund.data.network.model.VoidRequest

class RefundRepository(
    private val api: RefundApi,
    private val urlProvider: BaseUrlProvider,
) {

    /**
     * isCompelled is sent as compelled, token as the booking's token.
     */
    fun getCalculateRefund(
        authToken: String,
        token: String,
        isCompelled: Boolean
    ): Single<CalculateRefundJsonResponse> {
        // Named arguments keep the two token fields from being swapped, whatever order the
        // constructor declares them in.
        return api.postCalculateRefund(
            url = urlProvider.provideUrl("account/booking/post_processing/calculate_refund.json"),
            request = RefundBookingAuthRequest(
                authToken = authToken,
                bookingToken = token,
                isCompelled = isCompelled
            )
        )
    }

    /**
     * Here the arguments are positional, so the order must match authToken then bookingToken.
     * isCompelled is not passed.
     */
    fun executeAutoRefund(authToken: String, token: String): Single<AutoRefundJsonResponse> =
        api.postAutoRefund(
            url = urlProvider.provideUrl("account/booking/post_processing/execute_refund.json"),
            request = RefundBookingAuthRequest(authToken, token)
        )

    /**
     * Parameters arrive as token then authToken, the reverse of the other methods, and are passed
     * positionally. The constructor's first parameter therefore receives the booking token and its
     * second the auth token, with refundType third.
     */
    fun executeAutoRefundBackground(
        token: String,
        authToken: String,
        refundType: String
    ): Single<AutoRefundBackgroundJsonResponse> =
        api.postAutoRefundBackground(
            url = urlProvider.provideUrl("account/booking/post_processing/v2/execute_refund.json"),
            request = RefundBookingAuthRequestBackground(
                token,
                authToken,
                refundType
            )
        )

    fun createExchangeTicket(
        request: ExchangeRequest
    ): Single<ApiResponse> {
        // The caller builds the whole request; this layer adds only the resolved URL.
        return api.postExchange(
            url = urlProvider.provideUrl("helpcenter/create_ticket.json"),
            request = request
        )
    }

    fun createRefundTicket(
        request: RefundRequest
    ): Single<ApiResponse> {
        // Same URL as createExchangeTicket; the RefundRequest body is what the endpoint sees as
        // different.
        return api.postRefund(
            url = urlProvider.provideUrl("helpcenter/create_ticket.json"),
            request = request
        )
    }

    fun voidBooking(request: VoidRequest): Single<VoidJsonResponse> {
        // No tokens are added here, so any auth the endpoint needs must already be inside the
        // VoidRequest.
        return api.postVoid(
            url = urlProvider.provideUrl("account/booking/post_processing/void.json"),
            request = request
        )
    }

}
