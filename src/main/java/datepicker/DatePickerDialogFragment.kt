/*
 * Builds the body of a date-picker bottom sheet and reports the chosen date back through the
 * params callbacks. createView applies the minimum and maximum bounds and the starting date, shows
 * a subtitle and keeps it in sync with the selected date. Submit reports the picker's date, and
 * cancel reports null. The picker reference is set in createView, so the click handlers rely on
 * the view having been created first.
 */
package datepicker

import android.content.Context
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import bottomsheet.dialog.LayoutOrViewContent
import delegates.NotNullDelegates
import java.util.Calendar
import app.pooling.ResIds
import app.ui.dimens.ResStyles

internal class DatePickerDialogFragment(
        private val params: DatePickerParams
) : LayoutOrViewContent(
        ResStyles.date_picker_dialog
) {

    /**
     * Assigned only in createView and read by onSubmitClick.
     */
    private var datePicker by NotNullDelegates.notNull<DatePicker>()


    override fun createView(context: Context): View {
        return super.createView(context).apply {
            datePicker = findViewById(ResIds.date_picker)
            params.dateParams?.maxDate?.let { datePicker.maxDate = it.time }
            // With no minimum given, the lower bound is the current moment with only the year
            // changed to 1900, so today's month, day and time of day are kept.
            datePicker.minDate = params.dateParams?.minDate?.time
                ?: Calendar.getInstance().apply {
                    set(Calendar.YEAR, 1900)
                }.time.time

            // Starts at dateToSet, or else 1 January 1990 (month 0 is January) with the current
            // time of day.
            val calendar = Calendar.getInstance().apply {
                params.dateParams?.dateToSet?.let {
                    time = it
                } ?: set(1990, 0, 1)
            }

            val subtitleTextView = findViewById<TextView>(ResIds.subtitle)
            val subtitle: String? = params.onNeedSubtitleChanged?.invoke(calendar.time)

            subtitleTextView?.apply {
                // The view is GONE when there is neither a fixed subtitle nor a callback. It is
                // VISIBLE when either text exists, and otherwise INVISIBLE so that it keeps its
                // space.
                visibility = when {
                    params.subtitle != null || params.onNeedSubtitleChanged != null -> when {
                        params.subtitle != null || subtitle != null -> View.VISIBLE
                        else -> View.INVISIBLE
                    }
                    else -> View.GONE
                }
                subtitle?.let { text = it }
                // Applied after the callback text, so a fixed subtitle wins on first display.
                params.subtitle?.let { text = it }
            }


            fun onDateChangedListener(
                    v: DatePicker?,
                    year: Int,
                    monthOfYear: Int,
                    dayOfMonth: Int
            ) {

                // Changes the same calendar that the initial subtitle used. From here on, text and
                // visibility come only from the callback, so a fixed subtitle is replaced or
                // hidden.
                calendar.set(year, monthOfYear, dayOfMonth)

                val subtitleChanged = params.onNeedSubtitleChanged?.invoke(calendar.time)
                subtitleTextView?.apply {
                    if (params.onNeedSubtitleChanged == null) {
                        visibility = View.GONE
                    } else {
                        visibility = if (subtitleChanged == null) View.INVISIBLE else View.VISIBLE
                    }
                    text = subtitleChanged
                }
            }
            // Runs after the bounds are set; it sets the starting date and registers the listener.
            datePicker.init(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    ::onDateChangedListener
            )
        }
    }

    override fun onCancelClick() {
        super.onCancelClick()
        // Cancel, which shows a delete label when requested, reports null.
        params.onDateConfirmed?.invoke(null)
    }

    override fun onSubmitClick() {
        super.onSubmitClick()
        // Only the year, month and day are copied from the picker, so the time of day is the
        // current one.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, datePicker.year)
            set(Calendar.MONTH, datePicker.month)
            set(Calendar.DAY_OF_MONTH, datePicker.dayOfMonth)
        }
        params.onDateConfirmed?.invoke(calendar.time)
    }

    companion object
}
