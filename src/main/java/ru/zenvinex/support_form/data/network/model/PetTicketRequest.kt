/*
 * Builds a "pets" ticket request that carries only the pet data, with both description and
 * attachment tokens set to null.
 */
package ru.zenvinex.support_form.data.network.model

class PetTicketRequest(
    authToken: String,
    bookingToken: String,
    data: PetsTicketData,
    lang: String,
    country: String,
) : BaseCreateTicketRequest<PetsTicketData>(
    authToken = authToken,
    bookingToken = bookingToken,
    category = "pets",
    data = data,
    description = null,
    attachmentTokens = null,
    lang = lang,
    country = country,
)
