package ru.zenvinex.booking.data.network.model.quote_detals

/**
 * What each passenger pays on each record (outer list: records, inner list: passengers), with the
 * markup of each way of paying.
 */
interface WithQuoteDetailsJson {
    val recordQuoteDetails: List<List<RecordFareQuoteDetailsJson>>

    class RecordFareQuoteDetailsJson(
        val quote: Long,
        val taxes: Long,
        val acquiringMarkup: MarkupJson?,
        val gdsMarkup: MarkupJson?,
    )

    class MarkupJson(
        val amount: Long,
        val discount: Long,
        val total: Long,
    )
}
