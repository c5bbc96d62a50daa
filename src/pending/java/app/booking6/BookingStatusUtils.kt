/*
 * Turns booking outcomes into an analytics event and a screen to show. The thanks-page tracker
 * joins the combined booking analytics with payment type and font scale, while the status mapper
 * picks a ScreenKey from a status string.
 */
package app.booking6

import analytics.Analytics
import app.bookinganalytics.createBookingAnalytics
import app.screen2.ScreenKey
import ru.zenvinex.api.booking.model.BaseTicketResponse

const val CONNECTION_ERROR = "connection_error"

fun Analytics.trackThanksPageLoad(response: BaseTicketResponse, fontScale: Float) {
    trySafely {
        val analyticsMap = createBookingAnalytics(response).getCombinedBookingAnalyticsMap()
        val attrs = mapOf(
            "payment_type" to response.payment?.getAnalyticsPaymentType(),
            "font_scale" to fontScale
        )
        // On a duplicate key, the value from attrs replaces the one in analyticsMap.
        trackEvent("booking.thanks.page_load.success", analyticsMap + attrs)
    }
}

/**
 * Any unlisted status gives null. "completed" leads to THANKS only when coming from step two.
 */
fun String.mapStatus(isFromStepTwo: Boolean): ScreenKey? = when (this) {
    "completed" -> if (isFromStepTwo) {
        ScreenKey.THANKS
    } else {
        ScreenKey.COMPLETED_ORDER
    }
    "canceled" -> ScreenKey.REJECTED_ORDER
    "common_error", "issuing_error" -> ScreenKey.ISSUING_ERROR
    "gds_payment_error" -> ScreenKey.PAYMENT_ERROR
    CONNECTION_ERROR -> ScreenKey.CONNECTION_ERROR
    "payment_error" -> ScreenKey.PAYMENT_ERROR
    "issuing" -> ScreenKey.ISSUING
    else -> null
}
