/*
 * Models price quotes for a booking: a list of quote sets, each air or railway, each holding
 * per-passenger quotes. Each passenger quote maps a processor type to a fare, taxes, markup,
 * discount and total breakdown. A set's total is the sum of each passenger's stored total for one
 * processor type.
 */
package quote.details

import payment2.ProcessorType
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.sum

data class QuoteDetails(
    private val recordsQuotes: List<QuoteSet>,
) {

    fun getQuotes(): List<QuoteSet> = recordsQuotes

    /** The records' quotes, as the payment details read them. */
    val quotes: List<QuoteSet>
        /**
         * JvmName keeps this property's JVM getter from clashing with getQuotes, which would
         * otherwise have the same JVM signature.
         */
        @JvmName("quotesValue") get() = recordsQuotes
    fun getQuote(index: Int): QuoteSet = recordsQuotes[index]

    /**
     * Авиа + ЖД
     */
    sealed interface QuoteSet {
        /**
         * Данные по пассажирам
         */
        fun getQuotePerPassenger(): List<QuotePerPassenger>

        /**
         * Adds each passenger's stored total for the given processor type, so passengers totalling
         * 100 and 150 give 250. A passenger with no quote for that type makes the !! throw a
         * NullPointerException.
         */
        fun getTotalPrice(paymentType: ProcessorType): Price {
            return getQuotePerPassenger().map { quote ->
                quote.findQuote(paymentType)!!.getTotal()
            }.sum()
        }

        /**
         * Throws IndexOutOfBoundsException when index is outside the per-passenger list.
         */
        fun getPassengerQuote(index: Int): QuotePerPassenger = getQuotePerPassenger()[index]

        data class Avia(
            private val quotePerPassenger: List<QuotePerPassenger>,
        ) : QuoteSet {

            override fun getQuotePerPassenger(): List<QuotePerPassenger> = quotePerPassenger
        }

        data class Railway(
            private val quotePerPassenger: List<QuotePerPassenger>,
        ) : QuoteSet {

            override fun getQuotePerPassenger(): List<QuotePerPassenger> = quotePerPassenger
        }
    }

    data class QuotePerPassenger(
        private val passengerIndex: PassengerIndex,
        private val paymentTypeQuotes: Map<ProcessorType, PaymentTypeQuote>,
    ) {
        fun getPassengerIndex(): PassengerIndex = passengerIndex

        /**
         * @return `null`, если для этого типа оплаты нет данных.
         */
        fun findQuote(paymentType: ProcessorType): PaymentTypeQuote? {
            return paymentTypeQuotes[paymentType]
        }

        data class PaymentTypeQuote(
            @get:JvmName("fareValue") val fare: Price,
            @get:JvmName("taxesValue") val taxes: Price,
            @get:JvmName("markupValue") val markup: Price,
            @get:JvmName("discountValue") val discount: Price,
            private val total: Price,
        ) {

            fun getFare(): Price = fare
            fun getTaxes(): Price = taxes
            fun getMarkup(): Price = markup

            /**
             * Cкидка для пассажира (разные типы оплаты).
             */
            fun getDiscount(): Price = discount

            /**
             * Итого
             */
            fun getTotal(): Price = total

            /**
             * Computed once when the object is built, as fare plus taxes plus markup; discount is
             * not part of it.
             */
            private val subtotal = fare + taxes + markup
        }
    }
}
