/*
 * Provides extension helpers that log order requests as start, error and success events. They
 * build on a BookingOrder's parameter map, and the helpers forward intents and activities to
 * AnalyticsManager.
 */
package analytics3

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.booking.view.BookingOrder
import app.result.GeneratedMarker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@GeneratedMarker
internal fun Analytics.handleActivity(activity: Activity) {
    if (this is AnalyticsManager) {
        // Here the smart cast picks AnalyticsManager's member method over this extension, so the
        // call does not recurse.
        handleActivity(activity)
    }
}

/**
 * This is the base parameter map that both tracking wrappers send with every event.
 */
internal fun BookingOrder.ticketAnalyticsParams(): Map<String, Any?> {
    return mapOf(
        "token" to token,
        "order_number" to orderNumber,
        "booking_agent" to agent(),
        "booking_tag" to tag(),
        "currency_to_rub" to currencyRate
    )
}

internal fun Completable.trackOrderCompletable(
    analytics: Analytics,
    request: String,
    ticketData: BookingOrder,
    params: Map<String, Any?>
): Completable {
    // Entries in params override same-named ticket keys, because the right-hand map wins in Kotlin
    // map addition.
    val analyticsParams = ticketData.ticketAnalyticsParams() + params
    // Start is sent on each subscription, so resubscribing or retrying sends it again. The error
    // event adds error_message, which may be null.
    return doOnSubscribe {
        analytics.sendEvent("orders.order.$request.start", analyticsParams)
    }.doOnError { error ->
        analytics.sendEvent("orders.order.$request.error", analyticsParams + mapOf("error_message" to error.message))
    }.doOnComplete {
        analytics.sendEvent("orders.order.$request.success", analyticsParams)
    }
}

internal fun <T : Any> Single<T>.trackOrderSingle(
    analytics: Analytics,
    request: String,
    ticketData: BookingOrder,
    params: Map<String, Any?> = emptyMap()
): Single<T> {
    val analyticsParams = ticketData.ticketAnalyticsParams() + params
    // This mirrors trackOrderCompletable, except that success fires on onSuccess and params
    // defaults to empty.
    return doOnSubscribe {
        analytics.sendEvent("orders.order.$request.start", analyticsParams)
    }.doOnError { error ->
        analytics.sendEvent("orders.order.$request.error", analyticsParams + mapOf("error_message" to error.message))
    }.doOnSuccess {
        analytics.sendEvent("orders.order.$request.success", analyticsParams)
    }
}

@GeneratedMarker
internal fun Analytics.handleIntent(intent: Intent, context: Context) {
    if (this is AnalyticsManager) {
        handleIntent(intent, context)
    }
}
