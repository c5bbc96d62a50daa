/*
 * A compound view that shows a date as separate day, month and year fields and opens a date picker
 * dialog on any tap. The date property is the single source of truth. Its setter ignores equal
 * values, lets onBeforeDateChanged veto the change, then fills the fields and notifies
 * onDateChanged. The picker's confirm callback assigns through that same setter. Layout attributes
 * supply the hint, the dialog title, the error spacing and whether the picker is bounded from or
 * up to the current moment. The error property shows a message and flags all three fields.
 */
package ru.zenvinex.bottomsheetpopup.dateBottomSheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.getStringFromTypedArray
import app.ui.hideKeyboard
import app.ui.viewActivity
import app.viewbinding.AttachedViewBindingDelegate
import app.locale2.DateUtils
import app.locale2.getDay
import app.locale2.getYear
import app.locale2.toCalendar
import ru.zenvinex.bottomsheetpopup.databinding.ViewDateInputBinding
import app.ui.dimens.ResStyleables
import app.ui.dimens.ResStyles
import datepicker.DateParams
import datepicker.DatePickerParams
import datepicker.showDatePickerDialog
import java.util.Date

class DateInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val ui: ViewDateInputBinding by AttachedViewBindingDelegate(ViewDateInputBinding::bind)

    var date: Date? = null
        set(date) {
            // Prevents re-filling the fields and re-notifying listeners when the picker confirms
            // the date already set.
            if (date == field) return
            val checkBefore = onBeforeDateChanged
            // A rejected value leaves the stored date, the fields and onDateChanged untouched.
            if (checkBefore != null && !checkBefore.invoke(date)) return
            field = date
            setDateInputs(date)
            onDateChanged?.invoke(date)
        }
    var onDateChanged: ((Date?) -> Unit)? = null
    var onBeforeDateChanged: ((Date?) -> Boolean)? = null
    /**
     * Handed to the picker so it can compute a subtitle for the date being chosen.
     */
    var onDialogNeedSubtitleChanged: ((Date?) -> String?)? = null

    private var dateFormat = "dd.MM.yyyy"
    private var minDateLimited = false
    /**
     * This initial true is always overwritten in init, where the attribute defaults to false.
     */
    private var maxDateLimited = true
    private var hint = ""
    private var dialogTitle = ""
    private var dialogSubtitle = ""
    private var dateEnabled = true

    var error: String = ""
        set(error) {
            field = error
            ui.errorTextView.text = error
            // An empty string clears the message and the error flag on every field.
            with(error.isNotEmpty()) {
                ui.errorTextView.isVisible = this
                ui.dayInput.hasError = this
                ui.monthInput.hasError = this
                ui.yearInput.hasError = this
            }
        }

    init {
        inflate(context, ResStyles.viewDateInput, this)
        with(context.obtainStyledAttributes(attrs, ResStyleables.DateSelectionView, 0, 0)) {
            // Keeps the default pattern when the attribute is absent.
            dateFormat = getString(ResStyleables.DateSelectionView_dateFormat) ?: dateFormat
            minDateLimited = getBoolean(ResStyleables.DateSelectionView_minDateLimited, false)
            maxDateLimited = getBoolean(ResStyleables.DateSelectionView_maxDateLimited, false)
            hint = getStringFromTypedArray(context, this, ResStyleables.DateSelectionView_hint)
            dialogTitle = getStringFromTypedArray(context, this, ResStyleables.DateSelectionView_dialogTitle)

            // The -1 default marks an absent attribute, and setErrorMarginTop returns early for
            // it.
            setErrorMarginTop(getDimensionPixelSize(ResStyleables.DateSelectionView_hintMarginTop, -1))
            recycle()
        }

        // At most one bound survives. If both attributes are true, the min limit wins: max is
        // cleared here, so the next check sees false.
        if (minDateLimited) maxDateLimited = false
        if (maxDateLimited) minDateLimited = false

        ui.hintTextView.text = hint

        // The fields do not save or restore their own state with the parent; their text is always
        // rebuilt from date.
        ui.dayInput.setSaveFromParentEnabled(false)
        ui.monthInput.setSaveFromParentEnabled(false)
        ui.yearInput.setSaveFromParentEnabled(false)
        setOnClickListener(this)
    }

    private fun setErrorMarginTop(hintMarginTop: Int) {
        if (hintMarginTop == -1) return
        // Only margin-capable layout params are adjusted; other kinds leave the margin as it is.
        if (ui.errorTextView.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = ui.errorTextView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = hintMarginTop
            ui.errorTextView.layoutParams = params
        }
    }

    private fun setDateInputs(date: Date?) {
        if (date == null) {
            ui.dayInput.text = ""
            ui.monthInput.text = ""
            ui.yearInput.text = ""
        } else {
            val calendar = date.toCalendar()
            ui.dayInput.text = calendar.getDay().toString()
            // Unlike day and year, the month is shown through the LLLL pattern rather than as a
            // number.
            ui.monthInput.text = DateUtils.formatTime(date, "LLLL")
            ui.yearInput.text = calendar.getYear().toString()
        }

        // Drops focus after the fields are filled; with no activity this step is skipped.
        viewActivity()?.run {
            currentFocus?.clearFocus()
        }
    }

    override fun onClick(view: View?) {
        // A disabled view still intercepts touches but ignores the tap.
        if (!dateEnabled) return
        val params = DatePickerParams(
            title = dialogTitle,
            subtitle = dialogSubtitle.takeIf { it.isNotEmpty() },
            onDateConfirmed = { newDate -> date = newDate },
            onNeedSubtitleChanged = onDialogNeedSubtitleChanged,
            isDeleteButtonVisible = date != null,
            dateParams = DateParams(
                minDate = if (minDateLimited) DateUtils.now() else null,
                maxDate = if (maxDateLimited) DateUtils.now() else null,
                dateToSet = date,
            ),
        )
        // With no activity nothing opens. Otherwise focus and the keyboard are dismissed before
        // the dialog is shown.
        viewActivity()?.let { activity ->
            activity.currentFocus?.clearFocus()
            activity.hideKeyboard()
            activity.showDatePickerDialog(params)
        }
    }

    // Children never get touches; the whole view opens the picker
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    fun setDateEnabled(isEnabled: Boolean) {
        // This flag also gates onClick, so disabling stops the picker as well as greying the
        // fields.
        dateEnabled = isEnabled
        ui.dayInput.isEnabled = isEnabled
        ui.monthInput.isEnabled = isEnabled
        ui.yearInput.isEnabled = isEnabled
    }

    fun setHintAnimationEnabled(enabled: Boolean) {
        ui.dayInput.hintAnimationEnabled = enabled
        ui.yearInput.hintAnimationEnabled = enabled
    }

}
