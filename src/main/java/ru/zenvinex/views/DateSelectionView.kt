/*
 * A date field that opens a date picker dialog when tapped and shows the chosen date, formatted,
 * in its inner input. Attributes read at creation set the format, label, dialog title and whether
 * past or future dates are blocked. onClick builds the picker parameters from these and the
 * current date, and the picker's confirmed date comes back through the date setter. That setter
 * lets onBeforeDateChanged refuse the change, then updates the text and calls onDateChanged.
 */
package ru.zenvinex.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.locale2.DateUtils
import app.ui.getStringFromTypedArray
import app.ui.hideKeyboardFromView
import app.ui.viewActivity
import datepicker.DateParams
import datepicker.DatePickerParams
import datepicker.showDatePickerDialog
import app.ids.R
import ru.zenvinex.app.databinding.ViewDateSelectorBinding
import java.util.Date

class DateSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    var date: Date? = null
        set(date) {
            // Setting the same date skips the veto, the text update and the callback, so
            // onDateChanged fires only on a real change.
            if (date == field) {
                return
            }
            // A false result keeps the old date, including one confirmed in the picker.
            if (onBeforeDateChanged != null && !onBeforeDateChanged!!.invoke(date)) {
                return
            }
            field = date
            // Null clears the input to an empty text.
            ui.dateInput.text = date?.let { DateUtils.instance.format2(it, dateFormat) } ?: ""
            onDateChanged?.invoke(field)
        }

    /**
     * The getter reads the inner input, not the stored field.
     */
    var placeHolder: String? = null
        get() = ui.dateInput.placeHolder
        set(placeHolder) {
            field = placeHolder
            ui.dateInput.placeHolder = placeHolder
        }

    var onBeforeDateChanged: ((Date?) -> Boolean)? = null
    var onDateChanged: ((Date?) -> Unit)? = null
    var onDialogNeedSubtitleChanged: ((Date?) -> String?)? = null

    private var dateFormat = "dd.MM.yyyy"
    private var disallowPast = false
    /**
     * init overwrites this with the attribute, which defaults to false, so without the attribute
     * future dates are allowed.
     */
    private var disallowFuture = true
    private var label: String = ""
    private var dialogTitle: String = ""
    private var dialogSubtitle: String = ""

    /**
     * The binding inflates the layout into this view on first access, which happens in init.
     */
    private val ui by lazy(LazyThreadSafetyMode.NONE) { inflateBinding(context, this) }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DateSelectionView, 0, 0).apply {
            dateFormat = getString(R.styleable.DateSelectionView_dateFormat) ?: dateFormat
            disallowPast = getBoolean(R.styleable.DateSelectionView_disallowPast, false)
            disallowFuture = getBoolean(R.styleable.DateSelectionView_disallowFuture, false)
            label = getStringFromTypedArray(context, this, R.styleable.DateSelectionView_label)
            dialogTitle = getStringFromTypedArray(context, this, R.styleable.DateSelectionView_dialogTitle)
            recycle()
        }

        // If both attributes are true, disallowPast wins: disallowFuture is cleared here, so the
        // next check does nothing. At most one of the two limits is ever set.
        if (disallowPast) {
            disallowFuture = false
        }
        if (disallowFuture) {
            disallowPast = false
        }

        ui.dateInput.label = label
        // Keeps the inner input out of the state saved and restored through this view's hierarchy.
        ui.dateInput.setSaveFromParentEnabled(false)

        setOnClickListener(this)
    }

    fun setError(error: String?) {
        ui.dateInput.setError(error)
    }

    fun setHintAnimationEnabled(isEnabled: Boolean) {
        ui.dateInput.hintAnimationEnabled = isEnabled
    }

    override fun onClick(v: View?) {
        // An empty dialogSubtitle is passed as null, and the delete button is offered only while a
        // date is set. The blocked side is limited at the current moment.
        val params = DatePickerParams(
            title = dialogTitle,
            subtitle = dialogSubtitle.takeIf { it.isNotEmpty() },
            onDateConfirmed = ::onSelectedDate,
            onNeedSubtitleChanged = onDialogNeedSubtitleChanged,
            isDeleteButtonVisible = date != null,
            dateParams = DateParams(
                minDate = if (disallowPast) DateUtils.instance.now() else null,
                maxDate = if (disallowFuture) DateUtils.instance.now() else null,
                dateToSet = date
            )
        )
        hideKeyboardFromView(this)
        // If the view has no activity, no dialog is shown.
        viewActivity()?.showDatePickerDialog(params)
    }

    // Touches go to this view, which opens the picker, instead of the input inside it
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    private fun onSelectedDate(selectedDate: Date?) {
        // Goes through the date setter, so the veto and the callback apply to picker results too.
        this.date = selectedDate
    }

    companion object {
        private fun inflateBinding(context: Context, view: DateSelectionView): ViewDateSelectorBinding {
            return ViewDateSelectorBinding.inflate(LayoutInflater.from(context), view)
        }
    }
}
