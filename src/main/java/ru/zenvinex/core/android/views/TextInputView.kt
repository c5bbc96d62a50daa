/*
 * Wraps an inflated layout holding a label, an InputEditText and a helper line into one
 * configurable input field, driven by XML attributes and Kotlin properties. Construction reads the
 * styled attributes once in initAttributes and routes each value through the public property
 * setters, so XML and code take the same path. Error state is a single flag: setError or the
 * errorText attribute goes through applyHelperState, which swaps the helper text between the error
 * and the hint, sets hasError and, through refreshTextColors, recolors the label and helper. The
 * TypedArray is kept so setStartDrawable can later rebuild the end drawable.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow
import androidx.transition.TransitionManager
import androidx.transition.ChangeBounds
import app.common.text.ColorRes
import app.common.text.DimenRes
import app.common.text.ToggleStyleables
import app.ui.getStringFromTypedArray
import app.ui.hideKeyboard
import app.ui.obtainStyledAttributes2
import app.ui.viewActivity
import ru.zenvinex.core.android.databinding.CoreViewInputTextBinding
import ru.zenvinex.core.main.utils.isNotNullOrEmpty
import app.dialog2.TransitionRunningTracker

open class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, but the property initializers just below touch it, so inflation in fact happens while
     * the object is being constructed.
     */
    protected val ui by lazy { CoreViewInputTextBinding.inflate(LayoutInflater.from(context), this, true) }

    private val inputEditText = ui.inputEditText
    private val inputTypeEditText = ui.inputEditText
    private val iconSize = resources.getDimensionPixelSize(DimenRes.iconSize)
    /**
     * Registered on every hint transition so applyHelperState can skip starting a new one while
     * its isTransitioning flag is set.
     */
    private val hintTransitionListener = TransitionRunningTracker()

    private var styledAttributes: TypedArray? = null
    /**
     * The field is stored before refreshTextColors runs because updateTextColors reads hasError to
     * pick error or normal colors.
     */
    var hasError: Boolean = false
        set(value) {
            field = value
            inputEditText.hasError = value
            refreshTextColors()
        }
    var errorText: String? = null
    var hintAnimationEnabled: Boolean = true
    /**
     * Also copies the value into helperText right away, so the helper line shows it even if an
     * error is on screen; applyHelperState later restores it when an error is cleared.
     */
    var hintText: String? = null
        set(value) {
            field = value
            helperText = value
        }
    /* hidden when empty */
    var label: String? = null
        set(value) {
            field = value
            ui.labelTextView.run {
                setText(value)
                visibility = if (value.isNotNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
    /* hidden when empty */
    var helperText: String? = null
        set(value) {
            field = value
            ui.helperTextView.run {
                setText(value)
                visibility = if (value.isNotNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
    /* hint in input field */
    var placeHolder: String? = null
        set(value) {
            field = value
            inputEditText.hint = value
        }

    val editText: InputEditText
        get() = ui.inputEditText

    var text: String
        get() = inputEditText.text.toString()
        set(value) {
            inputEditText.setText(value)
        }

    var inputType: Int
        get() = inputTypeEditText.inputType
        set(value) {
            inputTypeEditText.inputType = value
        }

    var maxLines: Int
        get() = inputEditText.maxLines
        set(value) {
            inputEditText.maxLines = value
        }

    /**
     * Setting a callback installs an editor-action listener that hides the keyboard on any action
     * but consumes and invokes the callback only for IME_ACTION_DONE; setting null removes the
     * listener.
     */
    var onOkClicked: (() -> Unit)? = null
        set(value) {
            field = value
            value?.let {
                editText.setOnEditorActionListener { _, actionId, _ ->
                    viewActivity()?.hideKeyboard()
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        it()
                        true
                    } else {
                        false
                    }
                }
            } ?: editText.setOnEditorActionListener(null)
        }

    var inputBackground: Drawable by ui.inputEditText::background

    /**
     * The initial values of this and the color properties below are the default colors of the
     * freshly inflated views; XML attributes overwrite them only when present.
     */
    var inputTextColor: Int = inputEditText.textColors.defaultColor
        set(value) {
            inputEditText.setTextColor(value)
            field = value
        }

    var inputTextErrorColor: Int = inputEditText.textColors.defaultColor
        set(value) {
            inputEditText.inputTextErrorColor = value
            field = value
        }

    var inputHintTextColor = ui.helperTextView.textColors.defaultColor
        set(value) {
            field = value
            refreshTextColors()
        }

    var inputHintErrorTextColor = ui.helperTextView.textColors.defaultColor
        set(value) {
            field = value
            refreshTextColors()
        }

    var labelTextColor = ui.labelTextView.textColors.defaultColor
        set(value) {
            field = value
            refreshTextColors()
        }

    var labelErrorTextColor = ui.labelTextView.textColors.defaultColor
        set(value) {
            field = value
            refreshTextColors()
        }

    var placeholderTextColor = inputEditText.hintTextColors.defaultColor
        set(value) {
            inputEditText.setHintTextColor(value)
            field = value
        }

    var placeholderErrorTextColor = inputEditText.hintTextColors.defaultColor
        set(value) {
            inputEditText.inputPlaceHolderErrorColor = value
            field = value
        }

    /* when disabled, label and helper text share one color */
    private fun refreshTextColors() {
        if (isEnabled) {
            updateTextColors()
        } else {
            val textColor = ContextCompat.getColor(context, ColorRes.disabled)
            ui.labelTextView.setTextColor(textColor)
            ui.helperTextView.setTextColor(textColor)
        }
    }

    init {
        initAttributes(attrs)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The inner field is disabled along with the container so it stops taking input, and the
        // colors are refreshed for the new state.
        ui.inputEditText.isEnabled = enabled
        refreshTextColors()
    }

    fun setError(error: String?) {
        // Posted, so the helper change and its transition happen on a later pass of the main loop,
        // not inside the caller.
        post {
            applyHelperState(error)
        }
    }

    fun setHint(hint: String) {
        // Clears the error first, then sets hintText, whose setter shows the new hint in the
        // helper line.
        hasError = false
        hintText = hint
    }

    @Suppress("ResourceType")
    private fun initAttributes(attrs: AttributeSet?) {
        val styledAttrs = obtainStyledAttributes2(attrs, ToggleStyleables.TextInputEditText)
        styledAttributes = styledAttrs

        // Read first so the remaining setup runs with the final enabled state.
        isEnabled = styledAttrs.getBoolean(ToggleStyleables.TextInputEditText_enabled, true)

        inputType = styledAttrs.getInt(ToggleStyleables.TextInputEditText_inputType, inputEditText.inputType)
        maxLines = styledAttrs.getInt(ToggleStyleables.TextInputEditText_maxLines, 1)

        inputEditText.isVerticalScrollBarEnabled = false

        // -1 marks the attribute as absent; when present the length filter replaces any filters
        // the field already had, e.g. maxLength 10 rejects an eleventh character.
        val maxLength = styledAttrs.getInt(ToggleStyleables.TextInputEditText_maxLength, -1)
        if (maxLength != -1) {
            inputEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }

        // When given, only the listed characters are accepted, e.g. "0123456789" limits input to
        // digits.
        val digits = styledAttrs.getString(ToggleStyleables.TextInputEditText_digits)
        if (digits != null) {
            inputEditText.keyListener = DigitsKeyListener.getInstance(digits)
        }

        applyEditTextAttributes(styledAttrs)
        applyColorAttributes(styledAttrs)
        applyTexts(styledAttrs)
        applyCompoundDrawables(styledAttrs)
    }

    private fun applyEditTextAttributes(styledAttrs: TypedArray): Int {
        editText.run {
            setAutofillHints(styledAttrs.getString(ToggleStyleables.TextInputEditText_autofillHints))
            importantForAutofill = styledAttrs.getInt(ToggleStyleables.TextInputEditText_importantForAutofill, View.IMPORTANT_FOR_AUTOFILL_AUTO)

            imeOptions = styledAttrs.getInt(ToggleStyleables.TextInputEditText_imeOptions, imeOptions)
            freezesText = styledAttrs.getBoolean(ToggleStyleables.TextInputEditText_freezesText, false)
            isSaveEnabled = styledAttrs.getBoolean(ToggleStyleables.TextInputEditText_saveEnabled, true)
            isFocusable = styledAttrs.getBoolean(ToggleStyleables.TextInputEditText_focusable, true)
            isFocusableInTouchMode = styledAttrs.getBoolean(ToggleStyleables.TextInputEditText_focusableInTouchMode, true)
            isLongClickable = styledAttrs.getBoolean(ToggleStyleables.TextInputEditText_longClickable, false)

            // Added on top of the existing padding at both ends, e.g. a top padding of 8px and a
            // verticalPadding of 4px gives 12px top and bottom grows by 4px too.
            val padding = styledAttrs.getDimension(ToggleStyleables.TextInputEditText_verticalPadding, 0f).toInt()
            if (padding != 0) {
                setPadding(paddingLeft, paddingTop + padding, paddingRight, paddingBottom + padding)
            }
        }

        // Only a positive value is applied, so a missing or zero attribute keeps the field's own
        // minimum height.
        val minHeight = styledAttrs.getDimension(ToggleStyleables.TextInputEditText_minHeight, 0f).toInt()
        if (minHeight > 0) {
            editText.minHeight = minHeight
        }

        return minHeight
    }

    @Suppress("ResourceType")
    private fun applyCompoundDrawables(styledAttrs: TypedArray) {
        val left = styledAttrs.getDrawable(ToggleStyleables.TextInputEditText_drawableStart)
        val right = styledAttrs.getDrawable(ToggleStyleables.TextInputEditText_drawableEnd)
        // The container's background tint list, not the field's, is applied to both icons; either
        // icon may be absent and is then left empty.
        val tint = backgroundTintList
        left?.setTintList(tint)
        right?.setTintList(tint)
        ui.inputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(left, null, right, null)
    }

    @Suppress("ResourceType")
    private fun applyTexts(styledAttrs: TypedArray) {
        text = context.getStringFromTypedArray(styledAttrs, ToggleStyleables.TextInputEditText_text)
        label = context.getStringFromTypedArray(styledAttrs, ToggleStyleables.TextInputEditText_label)
        placeHolder = context.getStringFromTypedArray(styledAttrs, ToggleStyleables.TextInputEditText_placeHolder)
        hintText = context.getStringFromTypedArray(styledAttrs, ToggleStyleables.TextInputEditText_hintText)

        // Applied immediately rather than posted, so a field declared with error text starts in
        // the error state.
        val errText = context.getStringFromTypedArray(styledAttrs, ToggleStyleables.TextInputEditText_errorText)
        if (errText.isNotNullOrEmpty()) {
            applyHelperState(errText)
        }
    }

    @Suppress("ResourceType")
    private fun applyColorAttributes(styledAttrs: TypedArray) {
        styledAttrs.getDrawable(ToggleStyleables.TextInputEditText_inputBackground)?.let {
            inputBackground = it
        }

        styledAttrs.withColorAttribute(ToggleStyleables.TextInputEditText_labelTextColor) { labelTextColor = it }
        styledAttrs.withColorAttribute(ToggleStyleables.TextInputEditText_labelErrorTextColor) { labelErrorTextColor = it }
        styledAttrs.withColorAttribute(ToggleStyleables.TextInputEditText_placeholderTextColor) { placeholderTextColor = it }
        styledAttrs.withColorAttribute(ToggleStyleables.TextInputEditText_placeholderErrorTextColor) { placeholderErrorTextColor = it }
        styledAttrs.withColorAttribute(ToggleStyleables.TextInputEditText_inputTextColor) { inputTextColor = it }
        styledAttrs.withColorAttribute(ToggleStyleables.TextInputEditText_inputTextErrorColor) { inputTextErrorColor = it }
        styledAttrs.withColorAttribute(ToggleStyleables.TextInputEditText_inputHintTextColor) { inputHintTextColor = it }

        // Unlike the colors above this one is always assigned, falling back to the theme's error
        // color when the attribute is missing.
        inputHintErrorTextColor = styledAttrs.getColor(ToggleStyleables.TextInputEditText_inputHintErrorTextColor,
            ContextCompat.getColor(context, ColorRes.error))
    }

    /**
     * Runs the block only when the attribute is set, so an absent attribute keeps the current
     * default; getColorOrThrow throws if the value is not a color.
     */
    private fun TypedArray.withColorAttribute(@StyleableRes attr: Int, block: (Int) -> Unit) {
        if (hasValue(attr)) {
            block(getColorOrThrow(attr))
        }
    }

    private fun applyHelperState(error: String?) {
        // A ChangeBounds transition animates the layout change caused by showing, hiding or
        // resizing the helper line; it is skipped when animation is off or one is still running.
        if (hintAnimationEnabled && !hintTransitionListener.isTransitioning) {
            val transition = ChangeBounds()
            transition.addListener(hintTransitionListener)

            TransitionManager.beginDelayedTransition(this, transition)
        }

        // Null or empty means no error: the helper line falls back to hintText and, through
        // hasError, the normal colors.
        if (error.isNullOrEmpty()) {
            helperText = hintText
            hasError = false
        } else {
            helperText = error
            hasError = true
        }
    }

    private fun updateTextColors() {
        // Only the label and helper are recolored here; the field's own error colors are handed to
        // InputEditText through its properties.
        if (hasError) {
            ui.labelTextView.setTextColor(labelErrorTextColor)
            ui.helperTextView.setTextColor(inputHintErrorTextColor)
        } else {
            ui.labelTextView.setTextColor(labelTextColor)
            ui.helperTextView.setTextColor(inputHintTextColor)
        }
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        super.setOnClickListener(onClickListener)
        // The same listener is set on the inner field so clicks on either the container or the
        // field trigger it.
        editText.setOnClickListener(onClickListener)
    }

    fun clearStartDrawable() {

        // Clears all four compound drawable slots, so the end icon is removed as well.
        ui.inputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
    }

    fun setStartDrawable(drawableStart: Drawable) {
        // Does nothing if no attributes were stored; the end icon is read again from the stored
        // attributes, tinted like in applyCompoundDrawables and given its intrinsic size.
        styledAttributes?.let {
            val right = it.getDrawable(ToggleStyleables.TextInputEditText_drawableEnd)
            right?.setTintList(backgroundTintList)
            right?.let { d -> d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight) }

            // The start icon is forced to an iconSize square whatever its own size, since
            // setCompoundDrawables uses the bounds as given.
            drawableStart.setBounds(0, 0, iconSize, iconSize)
            ui.inputEditText.setCompoundDrawables(drawableStart, null, right,null)
        }
    }
}
