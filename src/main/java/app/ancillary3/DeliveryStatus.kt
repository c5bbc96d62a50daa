/*
 * AncillaryOrder treats a paid order with failed or stopped delivery as finalized.
 */
package app.ancillary3

enum class DeliveryStatus {
    DELIVERY_FAILED,
    DELIVERY_STOPPED,
    READY_TO_DELIVERY
}
