/*
 * Maps a ticket response and its optional payment details into MainFlowAnalyticProperties. Most
 * fields copy ticket properties directly, while passenger counts and route parts are derived
 * through helpers. Missing payment details fall back to neutral defaults.
 */
package ru.zenvinex.analytics.common

import app.payment2.PaymentDetails
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.mainflow.data.network.model.getAllPassengersCount

@app.result.GeneratedMarker
fun BaseTicketResponse.toAnalyticProperties(paymentDetails: PaymentDetails?): MainFlowAnalyticProperties {
    // Computed once and reused for the total and for the adult, child and infant counts.
    val allPassengersCount = getAllPassengersCount()
    // With null paymentDetails, additionalServices is an empty list, totalPaid is 0.0, bonusUsed
    // is 0L and paymentType is null. For example, an unpaid ticket reports totalPaid 0.0.
    return MainFlowAnalyticProperties(
        token = token,
        passengersCount = allPassengersCount.totalPassengersCount,
        departTime = toDepartureTime,
        returnTime = backDepartureTime,
        cabin = cabinType,
        source = agent,
        mediaSource = tag,
        beginCity = departureCityCode,
        endCity = arrivalCityCode,
        gate = platingCarrier,
        hasTransfer = isSmartSplit(),
        isCharter = isCharter(),
        isSpecialTicket = isSpecialFare(),
        additionalServices = paymentDetails?.additionalServices ?: emptyList(),
        totalPaid = paymentDetails?.totalPrice?.amount ?: 0.0,
        bonusUsed = paymentDetails?.bonusUsed ?: 0L,
        rate = currencyRate,
        adultsCount = allPassengersCount.adults,
        childrenCount = allPassengersCount.children,
        infantsCount = allPassengersCount.infants,
        routeParts = MainFlowAnalyticProperties.mapRouteParts(searchRequest.parts),
        currency = currency,
        oid = orderNumber,
        paymentType = paymentDetails?.paymentType?.type
    )
}
