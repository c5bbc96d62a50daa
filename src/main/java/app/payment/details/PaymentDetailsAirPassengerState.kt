/*
 * Passenger's fare, tax and brand texts, plus their trip add-ons, as ready display strings.
 */
package app.payment.details

import java.io.Serializable

/**
 * airlineCode is the only nullable field here.
 */
data class PaymentDetailsAirPassengerState(
    val passengerFullName: String,
    val tariffName: String,
    val tariffPriceText: String,
    val taxesPriceText: String,
    val zenvinexTaxesPriceText: String,
    val brandName: String,
    val paymentDetailsPassengerTrip: PaymentDetailsTrip,
    val isTariffClickable: Boolean,
    val airlineCode: String?,
) : Serializable
