package app.galvenor.event

import app.booking.state.BookingRequest
import app.notification.event.NotificationEvent
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.model.Price
import travel.AgeGroup

private const val OPERATION_SEATS_RESERVED = "seatsReservedMobile"

/**
 * Seats of a booking were reserved: the route, the contact the customer gave, the summed fares per
 * age group and the booking's token on the site, reported so that the platform can remind the customer to pay.
 */
data class SeatsReservedEvent(
    val route: String,
    val phone: String,
    val email: String,
    val subscribedToNewsletter: Boolean,
    val summaryPrice: Map<AgeGroup, Price>,
    val utmParams: BookingRequest.BookingOptions,
    val baseUrl: String,
    val departureTime: String,
    val arrivalTime: String,
    val bookingToken: BookingToken,
    val clientId: String,
) : NotificationEvent {

    override fun buildEventId(customerId: String): String = OPERATION_SEATS_RESERVED

    override fun buildPayload(customerId: String): Map<String, Any> {
        val customer = mutableMapOf<String, Any>(
            "email" to email,
            "mobilePhone" to phone,
            "subscriptions" to listOf(
                mapOf(
                    "pointOfContact" to "Email",
                    "isSubscribed" to subscribedToNewsletter,
                )
            ),
        )
        // Without a customer id the platform matches the customer by email and phone alone.
        if (customerId.isNotEmpty()) {
            customer["ids"] = mapOf("zenvinexId" to customerId)
        }
        val prices = summaryPrice.entries.map { (ageGroup, price) ->
            mapOf(
                "ageGroup" to ageGroup.name,
                "amount" to price.amount,
                "currency" to price.currency.code,
            )
        }
        return mapOf(
            "customer" to customer,
            "customerAction" to mapOf(
                "customFields" to mapOf(
                    "route" to route,
                    "departureTime" to departureTime,
                    "arrivalTime" to arrivalTime,
                    "baseUrl" to baseUrl,
                    "bookingToken" to bookingToken.value,
                    "bookingTag" to utmParams.bookingTag,
                    "bookingAgent" to utmParams.bookingAgent,
                    "clientId" to clientId,
                    "prices" to prices,
                )
            ),
        )
    }
}
