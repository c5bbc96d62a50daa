/*
 * Singleton refund event whose printed label is the fixed text OnCancelClick.
 */
package app.refund2

data object CancelClickEvent : RefundEvent {
    override fun toString(): String {
        return "OnCancelClick"
    }
}
