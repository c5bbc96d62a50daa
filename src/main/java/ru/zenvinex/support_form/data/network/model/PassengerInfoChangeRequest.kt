/*
 * Builds a "passenger_info_change" ticket request carrying passenger data and attachment tokens,
 * with the description fixed to null.
 */
package ru.zenvinex.support_form.data.network.model

class PassengerInfoChangeRequest(
    authToken: String,
    bookingToken: String,
    data: PassengersData,
    attachmentTokens: List<String>,
    lang: String,
    country: String,
) : BaseCreateTicketRequest<PassengersData>(
    authToken = authToken,
    bookingToken = bookingToken,
    category = "passenger_info_change",
    data = data,
    description = null,
    attachmentTokens = attachmentTokens,
    lang = lang,
    country = country,
)
