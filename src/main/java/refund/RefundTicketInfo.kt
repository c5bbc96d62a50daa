/*
 * Describes one cancellation record and derives its display date and whether it counts as
 * refundable.
 */
package refund

import app.locale2.DateUtils

class RefundTicketInfo(
    val status: RecordStatus?,
    val category: RefundCategory,
    val data: RefundDetails?,
    private val created: String?,
) {

    /**
     * The created timestamp is parsed with the given pattern, moved forward by one month and
     * formatted as day plus month name. A record created on the 15th of one month therefore shows
     * the 15th of the next. The result is null when created is null or when the parse gives null.
     */
    val formattedDate = created?.let { createdValue ->
        val dateBase = DateUtils.parseOrNull(createdValue, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        val date = dateBase?.let { DateUtils.addMonths(dateBase, 1) }
        date?.let { DateUtils.formatTime(it, "d MMMM") }
    }

    /**
     * Only COMPLETED records pass. A REFUND record passes only if data is null or both autoRefund
     * and money are null, so a completed refund with money set to false returns false.
     */
    fun isRefundable(): Boolean {
        return status == RecordStatus.COMPLETED &&
            (category != RefundCategory.REFUND ||
                (data?.autoRefund == null && data?.money == null))
    }
}
