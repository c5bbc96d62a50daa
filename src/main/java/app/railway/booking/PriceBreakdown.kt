package app.railway.booking

import ru.zenvinex.core.main.model.Price

class PriceBreakdown(total: Price, markup: Price) {

    val total = total

    val markup = markup

    /**
     * Recomputed on each read. For example, total 1000 and markup 150 give 850.
     */
    val netPrice: Price
        get() = total - markup

    /** The tariff without the agency's markup, and the markup, as the payment details show them. */
    val tariffPrice: Price
        get() = netPrice

    val agencyTaxesPrice: Price
        get() = markup
}
