package app.order

import cyrovia.ProductOffer
import ru.zenvinex.core.main.model.Price

/**
 * Price, quantity and status are private; only token and product can be read from outside.
 */
public class OrderLine(
    public val token: TokenNormalizer,
    public val product: ProductOffer,
    private val price: Price,
    private val quantity: Int,
    private val status: LineStatus
) {

    public sealed interface LineStatus {
        public object LineStatusVariant1 : LineStatus
        public object LineStatusVariant2 : LineStatus
        public object LineStatusVariant3 : LineStatus
        public object LineStatusVariant4 : LineStatus
        public object LineStatusVariant5 : LineStatus
        public object LineStatusVariant6 : LineStatus
        public object LineStatusVariant7 : LineStatus
        public object LineStatusVariant8 : LineStatus

        /**
         * Holds an unrecognised line status as its raw string; only this module can construct it.
         */
        @JvmInline
        public value class Unknown internal constructor(internal val status: String) : LineStatus
    }

    @JvmInline
    public value class TokenNormalizer(public val value: String)
}
