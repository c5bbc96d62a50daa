/*
 * Converts deeplink strings into the DeeplinkSource and OblavoReason values that
 * MainFlowNavigator.toOrder puts into DeeplinkInfo; the public functions only forward to the
 * private parsers.
 */
package app.navigation6

import ru.zenvinex.mainflow.MainFlowDestination.BookingDestination.DeeplinkInfo.DeeplinkSource
import ru.zenvinex.mainflow.MainFlowDestination.BookingDestination.DeeplinkInfo.OblavoReason

/**
 * Four payment-info keys share SBP; any other value, null included, falls back to SOURCE_APP.
 */
private fun parseSource(value: String?): DeeplinkSource = when (value) {
    "payment-info-sbp" -> DeeplinkSource.SBP
    "payment-info" -> DeeplinkSource.SBP
    "payment-info-sbp-mobile" -> DeeplinkSource.SBP
    "payment-info-sbp-android" -> DeeplinkSource.SBP
    "RegaMarshrutka" -> DeeplinkSource.SOURCE_EMAIL_MAIN
    "RegaPost" -> DeeplinkSource.SOURCE_EMAIL_POST
    else -> DeeplinkSource.SOURCE_APP
}

/**
 * Only online_reg maps to a reason; anything else gives null.
 */
private fun parseRegType(value: String?): OblavoReason? = when (value) {
    "online_reg" -> OblavoReason.ONLINE_REG
    else -> null
}

fun sourceOf(source: String?): DeeplinkSource = parseSource(source)

fun regTypeOf(regType: String?): OblavoReason? = parseRegType(regType)
