package ru.zenvinex.core.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.google.android.material.radiobutton.MaterialRadioButton

/**
 * A radio button whose mark and text sit in the middle of its width, for the segmented gender
 * choice of the passenger form.
 */
class RadioButtonCenter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialRadioButton(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }
}
