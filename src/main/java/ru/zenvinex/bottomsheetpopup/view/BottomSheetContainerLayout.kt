/*
 * Linear container whose own height follows the latest added child: that child's requested height,
 * or wrap-content without params, applied only once this layout has layout params.
 */
package ru.zenvinex.bottomsheetpopup.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

internal class BottomSheetContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        layoutParams?.height = params?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        super.addView(child, index, params)
    }
}
