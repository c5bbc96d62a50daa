/*
 * Embeds the calendar view in Compose through AndroidView. The factory runs once per view
 * instance: it sets up overscroll-to-close, extends the bottom padding, attaches the
 * displayed-months scroll listener and scrolls to the selected start month. The update block runs
 * on recomposition and pushes the date listener, selection mode, flex interval and full state into
 * the view. The same remembered listener instance is added in the factory and removed in
 * onRelease.
 */
package fennorex.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import fennorex.ui.adapter.MonthsAdapter
import calendar.args.CalendarState
import calendar.args.MonthItem
import app.settings.nortanix.NortaNixSettings
import java.util.Date
import me.everything.android.ui.overscroll.IOverScrollState
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.joda.time.LocalDate
import fennorex.R
import ru.zenvinex.fennorex.ui.view.FennoRexView

@Composable
fun FennoRex(
    state: CalendarState,
    onDateSelected: (Date) -> Unit,
    onMonthsDisplayed: (List<Date>) -> Unit,
    onCalendarOverscroll: () -> Unit,
    modifier: Modifier = Modifier
) {
    // remember keeps one listener across recompositions. Because it captures the first
    // onMonthsDisplayed, a different lambda passed later is not used.
    val displayedMonthsListener = remember {
        DisplayedMonthsListener(onMonthsDisplayed)
    }
    AndroidView(
        factory = { context ->
            FennoRexView(context).apply {
                setupOverscrollClose(onCalendarOverscroll)
                applyPadding()
                this.addOnScrollListener(displayedMonthsListener)
                // The initial scroll happens only at creation and only when the second element of
                // selection has a startDate. Later state changes do not rescroll from here.
                state.selection.second?.startDate?.let { selectedDate ->
                    scrollToSelectedDate(selectedDate)
                }
            }
        },
        modifier = modifier.fillMaxWidth(),
        // A non-null reset callback lets the view be reused
        onReset = {
        },
        onRelease = {
            it.removeOnScrollListener(displayedMonthsListener)
        },
        update = { fennoRex ->
            fennoRex.setOnDateSelectedListener(onDateSelected)
            fennoRex.applySelectionMode(state.isRoundtrip)
            fennoRex.applyMaxFlexInterval(state.nortaNixParams)
            fennoRex.applyState(state)
        }
    )
}

/**
 * Scrolls to the month whose first day matches selectedDate in month and year. Nothing happens if no month
 * matches. The adapter must already be a MonthsAdapter, or the cast throws.
 */
private fun FennoRexView.scrollToSelectedDate(selectedDate: LocalDate) {
    val adapter = this.adapter as MonthsAdapter
    val months = adapter.items as Iterable<MonthItem>
    // The found item's own index is passed to scrollToPosition, so that index must match the
    // item's adapter position.
    months.firstOrNull {
        it.firstPriceItem.realDate.monthOfYear == selectedDate.monthOfYear &&
            it.firstPriceItem.realDate.year == selectedDate.year
    }
        ?.let { foundMonth ->
            scrollToPosition(foundMonth.index)
        }
}

private fun FennoRexView.setupOverscrollClose(triggerCloseDialog: () -> Unit) {
    // Adds a vertical elastic-overscroll decorator to the view, whose updates are used below to
    // detect the close gesture.
    val overscrollDecor = OverScrollDecoratorHelper.setUpOverScroll(this, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
    // The limit is in pixels and is converted to Float so it can be compared with the decorator's
    // offset.
    val overscrollLimit = this.context.resources.getDimensionPixelSize(R.dimen.overscroll_close_limit).toFloat()
    overscrollDecor.setOverScrollUpdateListener { _, state, offset ->
        // Closes once the list is released beyond the overscroll limit
        if (overscrollLimit < offset && state == IOverScrollState.STATE_BOUNCE_BACK) {
            // This can fire on several consecutive updates of one bounce while the offset stays
            // above the limit.
            triggerCloseDialog()
        }
    }
}

private fun FennoRexView.applySelectionMode(isRoundtrip: Boolean) {
    // Round trips map to mode 1 and one-way trips to mode 0.
    this.setSelectionMode(if (isRoundtrip) 1 else 0)
}

private fun FennoRexView.applyPadding() {
    // getDimension returns pixels as a Float, which toInt truncates; the other three paddings are
    // kept unchanged.
    val newPaddingBottom = this.context.resources.getDimension(R.dimen.calendar_bottom_padding).toInt()
    this.setPadding(
        this.paddingLeft,
        this.paddingTop,
        this.paddingRight,
        newPaddingBottom
    )
    // With clipToPadding off, items scroll into the bottom padding instead of being clipped at its
    // edge.
    this.clipToPadding = false
}

private fun FennoRexView.applyMaxFlexInterval(nortaNixParams: NortaNixSettings) {
    this.setMaxFlexInterval(nortaNixParams.nortaNixInterval)
}

/**
 * Passes six state fields by position, so their order must match setState's parameter order.
 */
private fun FennoRexView.applyState(state: CalendarState) = with(state) {
    setState(
        selection,
        isBackSelection,
        selectionType,
        prices,
        isCenterDayInContainer,
        startDate
    )
}
