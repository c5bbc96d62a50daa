package orderitems

import app.locale2.DateUtils
import app.locale2.Identifiable
import java.util.Date
import tripmodel.Trip

/**
 * A row of the order list that stands for one order: opened in the app ([OrderItem]) or on the
 * website ([ExternalOrderItem]).
 */
sealed class BookingItem : Identifiable<String> {
    abstract val title: String
    abstract val dates: String
    abstract val status: String
    abstract val isPaid: Boolean
    abstract val hasChanges: Boolean
    abstract val segments: List<Trip>
    abstract val orderNumber: String
    abstract val deadline: String?
    abstract val isArchived: Boolean

    /**
     * An unpaid order whose booking deadline has passed.
     */
    val isExpired: Boolean
        get() {
            if (isPaid) return false
            val until = deadline?.let { DateUtils.parseOrNull(it, "yyyy-MM-dd'T'HH:mm:ssZZZZZ") } ?: return false
            return until.before(Date())
        }
}
