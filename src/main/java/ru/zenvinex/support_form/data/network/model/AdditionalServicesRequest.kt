/*
 * Builds a ticket-creation request for the "additional_services" category, sending an empty
 * description and a null attachment list alongside the caller's data.
 */
package ru.zenvinex.support_form.data.network.model

class AdditionalServicesRequest(
    authToken: String,
    bookingToken: String,
    data: AdditionalServicesData,
    lang: String,
    country: String,
) : BaseCreateTicketRequest<AdditionalServicesData>(
    authToken = authToken,
    bookingToken = bookingToken,
    category = "additional_services",
    data = data,
    description = "",
    attachmentTokens = null,
    lang = lang,
    country = country,
)
