/*
 * Builds a ticket-creation request for the "additional_ticket" category, forwarding the caller's
 * description and non-null attachment token list along with the typed data.
 */
package ru.zenvinex.support_form.data.network.model

class AdditionalTicketRequest(
    authToken: String,
    bookingToken: String,
    data: AdditionalTicketData,
    description: String,
    attachmentTokens: List<String>,
    lang: String,
    country: String,
) : BaseCreateTicketRequest<AdditionalTicketData>(
    authToken = authToken,
    bookingToken = bookingToken,
    category = "additional_ticket",
    data = data,
    description = description,
    attachmentTokens = attachmentTokens,
    lang = lang,
    country = country,
)
