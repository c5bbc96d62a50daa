/*
 * Turns a booked ticket response and optional payment details into grouped analytics parameters,
 * then flattens those groups into one key-value map. toAnalyticsModel fills four groups (order,
 * payment, ticket, additional) from the response's own fields and the payment details.
 * toAnalyticsMap then merges a map view of each non-null group through AnalyticsMapMerger. From
 * the additional group, only payment_type reaches that map.
 */
package analytics.mapping

import analytics.util.AnalyticsMapMerger
import app.payment2.PaymentDetails
import booking.analytics.AdditionalAnalyticsParams
import booking.analytics.BaseTicketAnalyticsParams
import booking.analytics.OrderAnalyticsParams
import booking.analytics.PaymentAnalyticsParams
import booking.analytics.TicketAnalyticsParams
import ru.zenvinex.analytics.common.MainFlowAnalyticProperties
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.mainflow.data.network.model.getAllPassengersCount

/**
 * With null paymentDetails the result still builds: order total becomes 0.0, bonus paid becomes 0,
 * and service-by-demand and payment type stay null.
 */
internal fun BaseTicketResponse.toAnalyticsModel(
    paymentDetails: PaymentDetails?,
): BaseTicketAnalyticsParams {
    val passengersCount = getAllPassengersCount()

    val serviceByDemand = paymentDetails?.additionalServices
    val orderParams = OrderAnalyticsParams(token, orderNumber, agent, tag)
    // The order total is 0.0 when the total price or its amount is missing anywhere along the
    // chain, not only when paymentDetails is null.
    val paymentParams = PaymentAnalyticsParams(
        orderTotal = paymentDetails?.totalPrice?.amount?.toDouble() ?: 0.0,
        currencyToRub = currencyRate,
        currency = currency
    )
    // requestId is not passed here, so the x_request_id entry in flightProperties holds whatever
    // default the constructor gives it.
    val ticketParams = TicketAnalyticsParams(
        departureCityCode = departureCityCode,
        arrivalCityCode = arrivalCityCode,
        departureDate = toDepartureTime,
        returnDate = backDepartureTime,
        totalPassengersCount = passengersCount.totalPassengersCount,
        adults = passengersCount.adults,
        children = passengersCount.children,
        infants = passengersCount.infants,
        cabinClass = cabinType
    )
    val additionalParams = AdditionalAnalyticsParams(
        platingCarrier = platingCarrier,
        isSmartSplit = isSmartSplit(),
        isCharter = isCharter(),
        isSpecialFare = isSpecialFare(),
        isPartial = MainFlowAnalyticProperties.formatSearchParts(searchRequest.parts),
        serviceByDemand = serviceByDemand,
        bonusPaidAmount = paymentDetails?.bonusUsed ?: 0,
        paymentType = paymentDetails?.paymentType?.type
    )

    return BaseTicketAnalyticsParams(
        orderAnalyticsParams = orderParams,
        paymentAnalyticsParams = paymentParams,
        ticketAnalyticsParams = ticketParams,
        additionalAnalyticsParams = additionalParams,
    )
}

/**
 * Only paymentType is exposed, so the other additional fields (carrier, flags, bonus, services)
 * stay out of the merged map.
 */
internal val AdditionalAnalyticsParams.paymentTypeProperties: Map<String, Any?>
    get() = mapOf(
        "payment_type" to paymentType
    )

/**
 * The four key sets share no key, so merge order decides no collision. Null groups are handed to
 * the merger as null.
 */
internal fun BaseTicketAnalyticsParams.toAnalyticsMap(): Map<String, Any> =
    AnalyticsMapMerger.merge(
        orderAnalyticsParams?.bookingProperties,
        paymentAnalyticsParams?.priceProperties,
        ticketAnalyticsParams?.flightProperties,
        additionalAnalyticsParams?.paymentTypeProperties
    )

/**
 * Values can be null, since the order fields are typed String? here.
 */
internal val OrderAnalyticsParams.bookingProperties: Map<String, String?>
    get() = mapOf(
        "token" to token,
        "order_number" to orderNumber,
        "booking_agent" to agent,
        "booking_tag" to tag
    )

internal val PaymentAnalyticsParams.priceProperties: Map<String, Any>
    get() = mapOf(
        "currency" to currency,
        "order_total" to orderTotal,
        "currency_to_rub" to currencyToRub
    )

/**
 * The passenger split is written under the key "childs", fed from the children field.
 */
internal val TicketAnalyticsParams.flightProperties: Map<String, Any?>
    get() = mapOf(
        "departure_iata_code" to departureCityCode,
        "arrival_iata_code" to arrivalCityCode,
        "departure_date" to departureDate,
        "return_date" to returnDate,
        "passengers" to totalPassengersCount,
        "adults" to adults,
        "childs" to children,
        "infants" to infants,
        "cabin_class" to cabinClass,
        "x_request_id" to requestId
    )
