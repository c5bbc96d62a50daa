/*
 * One order line: a product offer with its price, quantity and line status, identified by a
 * string-wrapping Token.
 */
package app.order

import cyrovia.ProductOffer
import ru.zenvinex.core.main.model.Price

public class OrderLine(
    public val token: Token,
    public val product: ProductOffer,
    private val price: Price,
    private val qty: Int,
    private val status: LineStatus
) {

    /**
     * Same pattern as the order statuses: known states are singletons, and Unknown keeps an
     * unrecognised raw string.
     */
    public sealed interface LineStatus {
        public object Added : LineStatus
        public object Delivered : LineStatus
        public object Delivering : LineStatus
        public object DeliveryFailed : LineStatus
        public object DeliveryStopped : LineStatus
        public object RefundFailed : LineStatus
        public object Refunded : LineStatus
        public object Refunding : LineStatus

        @JvmInline
        public value class Unknown internal constructor(internal val status: String) : LineStatus
    }

    /**
     * The value class keeps line tokens distinct from plain strings at compile time.
     */
    @JvmInline
    public value class Token(public val value: String)
}
