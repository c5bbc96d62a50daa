/*
 * A horizontal row inflated from core_view_secure_information, whose click listener goes to the
 * secure icon alone.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import app.viewbinding.AttachedViewBindingDelegate
import ru.zenvinex.core.android.R
import ru.zenvinex.core.android.databinding.CoreViewSecureInformationBinding

class InformationSecureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val ui by AttachedViewBindingDelegate { view: ViewGroup -> CoreViewSecureInformationBinding.bind(view) }

    /**
     * Inflation has to come before the first ui access, because bind looks up children that are
     * already inside this view.
     */
    init {
        inflate(context, R.layout.core_view_secure_information, this)
        orientation = HORIZONTAL
    }

    /**
     * Taps elsewhere in the row trigger nothing, and null clears the icon's listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        ui.secureIcon.setOnClickListener(l)
    }
}
