/*
 * Declares Retrofit POST endpoints for booking refunds, exchanges and voids. Each takes a full URL
 * and a typed body and emits one RxJava result. Exchange and refund tickets share the help-center
 * create_ticket path and both return a generic ApiResponse, so the body type is what tells them
 * apart. Background auto-refund has its own request type and a path with a v2 segment.
 */
package app.bind

import app.response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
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

interface RefundApi {

    /**
     * Shares RefundBookingAuthRequest with postAutoRefund, so the same body shape is used to
     * preview and to execute a refund.
     */
    @POST
    fun postCalculateRefund(
        @Url url: String,
        @Body request: RefundBookingAuthRequest
    ): Single<CalculateRefundJsonResponse>

    @POST
    fun postAutoRefund(
        @Url url: String,
        @Body request: RefundBookingAuthRequest
    ): Single<AutoRefundJsonResponse>

    /**
     * Takes a distinct body type, so this endpoint cannot be sent a plain
     * RefundBookingAuthRequest.
     */
    @POST
    fun postAutoRefundBackground(
        @Url url: String,
        @Body request: RefundBookingAuthRequestBackground
    ): Single<AutoRefundBackgroundJsonResponse>

    /**
     * Goes to the same create_ticket path as postRefund; only the ExchangeRequest body differs.
     */
    @POST
    fun postExchange(
        @Url url: String,
        @Body request: ExchangeRequest
    ): Single<ApiResponse>

    @POST
    fun postRefund(
        @Url url: String,
        @Body request: RefundRequest
    ): Single<ApiResponse>

    /**
     * Unlike the two ticket calls, void has its own response type rather than ApiResponse.
     */
    @POST
    fun postVoid(
        @Url url: String,
        @Body request: VoidRequest
    ): Single<VoidJsonResponse>

    companion object {
        const val BOOKING_CALCULATE_REFUND =
            "account/booking/post_processing/calculate_refund.json"
        const val BOOKING_EXECUTE_AUTO_REFUND =
            "account/booking/post_processing/execute_refund.json"
        const val BOOKING_EXECUTE_AUTO_REFUND_T0_BACKGROUND =
            "account/booking/post_processing/v2/execute_refund.json"
        // Used for both exchange and refund tickets.
        const val HELPCENTER_CREATE_TICKET = "helpcenter/create_ticket.json"
        const val BOOKING_VOID = "account/booking/post_processing/void.json"
    }

}
