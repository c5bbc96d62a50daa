/*
 * Makes a ScrollView that, on each measure, sets the top padding of its single ViewGroup child.
 * The padding is the available height minus the heights and vertical margins of the children up to
 * and including the anchor child, minus a fixed offset, so content sits near the bottom of the
 * viewport.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.core.view.children

import app.common.text.DimenRes
import app.common.text.ToggleStyleables
import app.ui.getDimensionPixelSize2

class AnchorScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ScrollView(context, attrs, defStyleAttr) {
    private val anchorOffset: Int = context.getDimensionPixelSize2(DimenRes.anchor_offset)
    /**
     * The id of the child that ends the height sum, read from the anchor attribute. It stays 0 if
     * the attribute is absent.
     */
    private var anchorId: Int = 0

    init {
        val a = context.obtainStyledAttributes(attrs, ToggleStyleables.AnchorScrollView, defStyleAttr, 0)
        anchorId = a.getResourceId(ToggleStyleables.AnchorScrollView_anchor, 0)
        a.recycle()
    }

    // Pads the content from the top so that the anchor child ends anchorOffset above the bottom edge.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // Returns early, leaving the padding unchanged, when there is no child or the first child
        // is not a ViewGroup.
        val viewGroup = children.firstOrNull() as? ViewGroup ?: return
        for (child in viewGroup.children) {
            // Example: a height of 1000, a 200 child with 10 top and 10 bottom margins, then a 300
            // anchor with offset 50, gives 1000 - 220 - 300 - 50 = 430 top padding. Without a
            // match, every child is subtracted and no offset is applied. The result can be
            // negative.
            height -= (child.measuredHeight + ((child.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)) + ((child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            if (child.id == anchorId) {
                height -= anchorOffset
                break
            }
        }
        viewGroup.setPadding(viewGroup.paddingLeft, height, viewGroup.paddingRight, viewGroup.paddingBottom)
    }
}
