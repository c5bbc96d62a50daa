package quote.details

/** A record's quotes per passenger, as the payment details read them. */
val QuoteDetails.QuoteSet.quotePerPassenger: List<QuoteDetails.QuotePerPassenger>
    get() = getQuotePerPassenger()
