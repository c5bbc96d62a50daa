/*
 * A priced calendar day that carries its date, price flags and combined selection state, and
 * derives its display string and selectability from them.
 */
package calendar.args

import app.util4.JodaDates
import org.joda.time.LocalDate

data class DayPriceItem(
    override val index: Int,
    override val monthIndex: Int,
    val isCenterDayInContainer: Boolean,
    val realDate: LocalDate,
    val number: Int,
    val price: Long? = null,
    val isNotAvailableForSelect: Boolean,
    val isLowPrice: Boolean = false,
    val selectionState: CompositeSelectionState = CompositeSelectionState.available
) : DayItem {
    /**
     * Formatted once on first read and cached without locking, so only one thread should read it
     * first.
     */
    val formattedDate: String by lazy(LazyThreadSafetyMode.NONE) { formatDate(this) }

    /**
     * Unselectable when the availability flag is set or when both legs report isSelectable through
     * isBothBlocked.
     */
    val isUnselectable get() = isNotAvailableForSelect || selectionState.isBothBlocked
    val isSelectionRestricted get() = selectionState.isBothBlocked
    val isAnySelectionAvailable get() = selectionState.hasAnyAvailable()

    /**
     * Formats as zero-padded year-month-day joined by hyphens.
     */
    private fun formatDate(item: DayPriceItem): String = JodaDates.formatPattern(item.realDate, "yyyy-MM-dd")
}
