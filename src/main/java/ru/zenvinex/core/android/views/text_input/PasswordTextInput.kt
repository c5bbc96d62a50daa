/*
 * A password field that uses the eye icon attribute and masks its text at construction when the
 * input type matches a password variation. Each tap on the icon switches between masked and plain
 * text. The state is read from the current transformation method, and the cursor position is kept
 * across the switch.
 */
package ru.zenvinex.core.android.views.text_input

import android.content.Context
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import app.common.text.R

class PasswordTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IconTextInput(context, attrs, defStyleAttr) {

    override fun getIconAttr(attrs: AttributeSet?) = R.attr.clEyeIcon
    override fun applyPasswordMask(attrs: AttributeSet?) {
        if (isPasswordInputType()) editText.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    override fun toggleVisibility() {
        // Saved before the transformation changes; a value of -1 means there is no selection, so
        // it is not restored.
        val start = editText.selectionEnd
        if (isPasswordHidden()) {
            editText.isChecked = true
            editText.transformationMethod = null
        } else {
            editText.isChecked = false
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        if (start >= 0) editText.setSelection(start)
    }

    private fun isPasswordInputType() =
        editText.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD
            || editText.inputType == InputType.TYPE_NUMBER_VARIATION_PASSWORD
            || editText.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            || editText.inputType == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD

    /**
     * Masking is the only state kept, so no separate flag can drift from what is shown.
     */
    private fun isPasswordHidden() = editText.transformationMethod is PasswordTransformationMethod
}
