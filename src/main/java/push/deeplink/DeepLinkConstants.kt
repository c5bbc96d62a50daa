/*
 * Holds the deep-link path segments, the intent extra keys used for notifications, and URL checks
 * that sort a link string or Uri as a short link, a site link or an app-scheme link. The checks
 * only test prefixes and schemes and never parse the rest of the link.
 */
package push.deeplink

import android.net.Uri

const val PATH_SETTINGS = "settings"
const val PATH_SIGN_IN = "sign_in"
const val PATH_USER = "user"
const val PATH_CHAT = "chat"
const val PATH_ROUTES = "routes"
const val PATH_SEARCH = "search"
const val PATH_BOOKING = "booking"
const val PATH_OBLAVO = "oblavo"
const val PATH_MBOOKING = "mbooking"
const val PATH_ORDER = "order"
const val PATH_ORDER_LIST = "order_list"
const val PATH_PAYMENT = "payment-info"

/**
 * This and the next two SBP paths all begin with the text of PATH_PAYMENT, and each longer one
 * begins with the shorter, so a prefix test against a shorter path also accepts the longer ones.
 */
const val PATH_SBP_BLANK = "payment-info-sbp"

const val PATH_SBP_NO_TOKEN = "payment-info-sbp-mobile"

const val PATH_SBP = "payment-info-sbp-android"

const val NOTIFICATION_KEY = "notificationKey"
const val NOTIFICATION_BUTTON_KEY = "notificationButtonKey"
const val NOTIFICATION_IS_PUSH = "notificationIsPush"
const val NOTIFICATION_ID = "notificationId"
/**
 * Same text as PATH_CHAT, so a Intercom type and a chat path compare equal as plain strings.
 */
const val NOTIFICATION_INTERCOM = "chat"
const val NOTIFICATION_TYPE = "notificationType"

private const val SCHEME_KUPI = "travel"

/**
 * Plain case-sensitive prefix test on the raw string, so the scheme and host must be written in
 * lower case exactly as listed.
 */
fun String.isShortLinkUrl(): Boolean = startsWith("https://short.example")
        || startsWith("https://www.short.example")
        || startsWith("http://short.example")
        || startsWith("http://www.short.example")

/**
 * Exact match against SCHEME_KUPI; a null scheme never matches.
 */
fun Uri.isAppScheme(): Boolean = scheme == SCHEME_KUPI

/**
 * True when the string starts with any of the eight listed http or https site prefixes.
 */
fun String.isSiteUrl(): Boolean = isHttpsSiteUrl() || isHttpSiteUrl()

private fun String.isHttpSiteUrl(): Boolean = startsWith("http://www.tickets.example")
        || startsWith("http://tickets.example")
        || startsWith("http://www.travel.example")
        || startsWith("http://travel.example")

private fun String.isHttpsSiteUrl(): Boolean = startsWith("https://www.tickets.example")
        || startsWith("https://tickets.example")
        || startsWith("https://www.travel.example")
        || startsWith("https://travel.example")
