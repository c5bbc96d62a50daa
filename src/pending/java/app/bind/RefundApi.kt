package app.bind

import app.response.ApiResponse
import app.annotations.a_2
import app.annotations.o_2
import app.annotations.y_2
import qg.v_2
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

    @o_2
    fun postCalculateRefund(
        @y_2 url: String,
        @a_2 request: RefundBookingAuthRequest
    ): v_2<CalculateRefundJsonResponse>

    @o_2
    fun postAutoRefund(
        @y_2 url: String,
        @a_2 request: RefundBookingAuthRequest
    ): v_2<AutoRefundJsonResponse>

    /**
     * The background refund uses its own request type and the v2 execute path.
     */
    @o_2
    fun postAutoRefundBackground(
        @y_2 url: String,
        @a_2 request: RefundBookingAuthRequestBackground
    ): v_2<AutoRefundBackgroundJsonResponse>

    /**
     * Exchange and refund both post to HELPCENTER_CREATE_TICKET; only the request body type tells
     * them apart.
     */
    @o_2
    fun postExchange(
        @y_2 url: String,
        @a_2 request: ExchangeRequest
    ): v_2<ApiResponse>

    @o_2
    fun postRefund(
        @y_2 url: String,
        @a_2 request: RefundRequest
    ): v_2<ApiResponse>

    @o_2
    fun postVoid(
        @y_2 url: String,
        @a_2 request: VoidRequest
    ): v_2<VoidJsonResponse>

    /**
     * All paths are relative and are resolved against a base URL by the caller. The two execute
     * paths differ only by the v2 segment.
     */
    companion object {
        const val BOOKING_CALCULATE_REFUND =
            "account/booking/post_processing/calculate_refund.json"
        const val BOOKING_EXECUTE_AUTO_REFUND =
            "account/booking/post_processing/execute_refund.json"
        const val BOOKING_EXECUTE_AUTO_REFUND_T0_BACKGROUND =
            "account/booking/post_processing/v2/execute_refund.json"
        const val HELPCENTER_CREATE_TICKET = "helpcenter/create_ticket.json"
        const val BOOKING_VOID = "account/booking/post_processing/void.json"
    }

}
