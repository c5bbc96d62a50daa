/*
 * Sealed set of delivery states, each carrying its order item; only Delivered adds a PDF file,
 * which may be null.
 */
package app.ancillary4

import app.ancillary3.OrderItem

sealed class DeliveryState(open val orderItem: OrderItem) {

    data class Progress(override val orderItem: OrderItem) : DeliveryState(
        orderItem = orderItem
    )

    data class Error(override val orderItem: OrderItem) : DeliveryState(
        orderItem = orderItem
    )

    data class Delivered(
        override val orderItem: OrderItem,
        val pdfFile: AncillaryPdfFile?
    ) : DeliveryState(
        orderItem = orderItem
    )
}
