package ordermodel

import app.locale2.Identifiable

/**
 * The banner on the actual orders tab telling that some orders have schedule changes.
 */
class OrderChangesBanner : Identifiable<String> {
    override val id: String get() = "order_changes_banner"

    override fun equals(other: Any?): Boolean = other is OrderChangesBanner

    override fun hashCode(): Int = id.hashCode()
}
