/*
 * Single-line selector text view with a fixed trailing icon and an optional leading icon, both
 * sized to iconSize. A hasError flag is exposed as an extra drawable state so the selector
 * background can show an error look. The trailing icon is tinted from the theme according to the
 * enabled state, and init puts the padding, background and icon in place.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.AttrRes
import colors.ColorResolver
import colors.ThemeColorResolver
import com.google.android.material.textview.MaterialTextView
import app.common.text.ColorRes
import app.common.text.DimenRes
import app.common.text.DividerDefaults
import design.StateAttrs
import drawables.DrawableResolver
import drawables.drawable
import drawables.ThemeDrawableResolver
import app.ui.tintDrawable

class TextViewSelector @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : MaterialTextView(context, attr, defStyleAttr), ColorResolver by ThemeColorResolver(context),
    DrawableResolver by ThemeDrawableResolver(context) {

    private val iconSize = resources.getDimensionPixelSize(DimenRes.iconSize)

    /**
     * Bounds and tint are set once here; the tint uses the enabled state at construction and
     * setEnabled retints it later.
     */
    private val endDrawable =
        drawable(resId = DividerDefaults.selectorIcon)?.also {
            it.setBounds(0, 0, iconSize, iconSize)
            it.tintDrawable(
                tintColor = resolveColor(resId = if (isEnabled) ColorRes.iconTint else ColorRes.disabled),
            )
        }

    var hasError: Boolean = false
        set(value) {
            field = value
            // Makes the framework call onCreateDrawableState again so the background sees the
            // added or removed error state.
            refreshDrawableState()
        }

    private fun errorDrawableStates():IntArray{
        return mutableListOf<Int>().apply {
            if (hasError) add(StateAttrs.stateError)
        }.toIntArray()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val errorDrawableStates = errorDrawableStates()
        // Reserves one extra slot per added state, e.g. extraSpace 0 with hasError true asks for
        // one spare slot that mergeDrawableStates then fills.
        val state = super.onCreateDrawableState(extraSpace + errorDrawableStates.size)

        if (errorDrawableStates.isNotEmpty()) {
            mergeDrawableStates(state, errorDrawableStates)
        }

        return state
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (isEnabled) {
            endDrawable?.tintDrawable(
                tintColor = resolveColor(resId = ColorRes.iconTint),
            )
        } else {
            endDrawable?.tintDrawable(
                tintColor = resolveColor(resId = ColorRes.disabled),
            )
        }
    }

    fun setLeftDrawable(drawableId: Drawable?) {
        drawableId?.setBounds(0, 0, iconSize, iconSize)
        // The trailing icon always stays in the end slot; a null argument leaves the start slot
        // empty.
        setCompoundDrawables(drawableId, null, endDrawable, null)
    }

    init {
        setBackgroundResource(DividerDefaults.selectorBackground)

        compoundDrawablePadding = resources.getDimensionPixelSize(DimenRes.selectorSpacing)
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER_VERTICAL or Gravity.START
        includeFontPadding = false
        maxLines = 1
        isSingleLine = true
        setPadding(
            resources.getDimension(DimenRes.selectorStartPadding).toInt(),
            resources.getDimension(DimenRes.selectorVerticalPadding).toInt(),
            resources.getDimension(DimenRes.selectorSpacing).toInt(),
            resources.getDimension(DimenRes.selectorVerticalPadding).toInt(),
        )

        // Installs the trailing icon with no leading one.
        setLeftDrawable(null)
    }
}
