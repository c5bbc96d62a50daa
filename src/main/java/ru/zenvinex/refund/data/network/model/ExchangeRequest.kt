/*
 * Exchange request that fixes category and description to "exchange" and sends no attachment
 * tokens, so callers supply only tokens, data, language and country.
 */
package ru.zenvinex.refund.data.network.model

class ExchangeRequest(
    authToken: String,
    bookingToken: String,
    data: ExchangeRequestData,
    lang: String,
    country: String
) : BaseRefundRequest<ExchangeRequestData>(
    authToken = authToken,
    bookingToken = bookingToken,
    category = "exchange",
    data = data,
    description = "exchange",
    lang = lang,
    country = country,
    attachmentTokens = null
)
