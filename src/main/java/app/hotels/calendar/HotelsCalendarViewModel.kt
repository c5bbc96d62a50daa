/*
 * Holds the calendar's date-range selection and hands it back to the navigator. Every change goes
 * through setDates, which sets the day count and the range together. selectDate either starts a
 * new range or closes the open one, and onApply sends the range as a result under the request id.
 */
package app.hotels.calendar

import androidx.lifecycle.MutableLiveData
import app.fragment.BaseViewModel
import app.locale2.DateUtils
import app.navigation.AppNavigator
import app.search.query.DateRange
import app.search.query.DateSelection
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.Date

class HotelsCalendarViewModel @AssistedInject constructor(
    private val router: AppNavigator,
    @Assisted("requestId") private val requestId: Int?,
    @Assisted("dateCheckIn") dateCheckIn: Date?,
    @Assisted("dateCheckOut") dateCheckOut: Date?
) : BaseViewModel() {

    /**
     * A null count means the range is longer than 30 days; 0 means zero or negative length.
     */
    val selectedDaysCount = MutableLiveData<Int?>()
    val selectedRange = MutableLiveData<DateSelection>()

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("requestId") requestId: Int?,
            @Assisted("dateCheckIn") dateCheckIn: Date?,
            @Assisted("dateCheckOut") dateCheckOut: Date?
        ): HotelsCalendarViewModel
    }

    init {
        // With no dates given, the range is start of today to the next day, so the initial count
        // is 1.
        val date = dateCheckIn ?: DateUtils.startOfToday()

        setDates(
            dateCheckIn = date,
            dateCheckOut = dateCheckOut ?: DateUtils.addDays(date, 1)
        )
    }

    private fun setDates(dateCheckIn: Date, dateCheckOut: Date?) {
        val dateRange = DateSelection.between(dateCheckIn, dateCheckOut)

        val daysCount = DateUtils.daysBetweenLocal(dateRange.startDate, dateRange.endDate)

        // For example, -2 or 0 give 0, 7 gives 7, and 31 gives null.
        selectedDaysCount.value = when {
            daysCount <= 0 -> 0
            daysCount <= 30 -> daysCount
            else -> null
        }

        selectedRange.value = dateRange
    }

    /**
     * Returns without a result if there is no request id, range or count, or the count is not
     * positive.
     */
    fun onApply() {
        val requestId = requestId ?: return
        val selectedRange = selectedRange.value ?: return
        val selectedDaysCount = selectedDaysCount.value ?: return

        if(selectedDaysCount <= 0) {
            return
        }

        router.apply {
            setResult(
                requestId,
                selectedRange.startDate.toDate() to selectedRange.endDate.toDate()
            )
        }
    }

    // A complete range starts a new selection, otherwise the date closes the range
    fun selectDate(date: Date) {
        val selectedRange = selectedRange.value ?: return
        // In the else branch the existing start is kept and the tapped date becomes the end.
        when (selectedRange) {
            is DateRange -> {
                setDates(dateCheckIn = date, dateCheckOut = null)
            }
            else -> {
                setDates(
                    dateCheckIn = selectedRange.startDate.toDate(),
                    dateCheckOut = date
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This runs on every clear when a request id exists, even after onApply has already set a
        // result.
        requestId?.let { router.hasResult(it, null) }
    }
}
