package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The after-sale actions that a booking allows: refund, exchange and void, and the requests for
 * additional services, an additional ticket, a change of passenger data and pets.
 */
class ActionsJson(
    @SerializedName("refund") val refund: RefundActionJson?,
    @SerializedName("exchange") val exchange: ExchangeActionJson?,
    @SerializedName("void") val void: VoidActionJson?,
    @SerializedName("additional_services") val additionalServices: SimpleTicketJson?,
    @SerializedName("additional_ticket") val additionalTicket: SimpleTicketJson?,
    @SerializedName("passenger_info_change") val passengerInfoChange: SimpleTicketJson?,
    @SerializedName("pets") val pets: SimpleTicketJson?,
)
