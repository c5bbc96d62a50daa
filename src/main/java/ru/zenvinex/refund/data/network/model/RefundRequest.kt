/*
 * Builds a refund request by passing each constructor argument through to BaseRefundRequest while
 * fixing the category to the literal "refund", so callers cannot pick another category.
 */
package ru.zenvinex.refund.data.network.model

class RefundRequest(
    authToken: String,
    bookingToken: String,
    data: RefundRequestData,
    lang: String,
    country: String,
    attachmentTokens: List<String>?,
    description: String
) : BaseRefundRequest<RefundRequestData>(
    authToken = authToken,
    bookingToken = bookingToken,
    category = "refund",
    data = data,
    description = description,
    lang = lang,
    country = country,
    attachmentTokens = attachmentTokens
)
