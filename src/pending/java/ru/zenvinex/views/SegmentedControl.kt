package ru.zenvinex.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import app.common.text.DimenRes
import app.common.text.DividerDefaults
import app.common.text.ToggleStyleables

class SegmentedControl(
    context: Context,
    attrs: AttributeSet
) : RadioGroup(context, attrs) {

    private var segmentStyle: SegmentStyle
    /**
     * The resource radius and white tint are defaults; readAttributes replaces them with any
     * values set in XML.
     */
    private var cornerRadius = resources.getDimension(DimenRes.segmentedCornerRadius)
    private var tintColor = ContextCompat.getColor(context, android.R.color.white)
    /**
     * Placeholder only; readAttributes always overwrites it before any child is styled.
     */
    private var selectedTextColor = -1

    init {
        cornerRadius = resources.getDimension(DimenRes.segmentedCornerRadius)
        readAttributes(attrs)
        // Must run after readAttributes so the segment shape uses the XML corner radius rather
        // than the resource default.
        segmentStyle = SegmentStyle(cornerRadius)
    }

    private fun readAttributes(attrs: AttributeSet) {
        with(context.obtainStyledAttributes(attrs, ToggleStyleables.SegmentedGroup, 0, 0)) {
            cornerRadius = getDimension(
                ToggleStyleables.SegmentedGroup_cornerRadius,
                resources.getDimension(DimenRes.segmentedCornerRadius)
            )

            tintColor = getColor(
                ToggleStyleables.SegmentedGroup_tintColor,
                ContextCompat.getColor(context, android.R.color.white)
            )

            selectedTextColor = getColor(
                ToggleStyleables.SegmentedGroup_checkedTextColor,
                ContextCompat.getColor(context, android.R.color.white)
            )

            // A TypedArray must be recycled once read; the values above were already copied out.
            recycle()
        }
    }

    private fun updateChildren() {
        for (i in 0 until childCount) {
            styleChild(getChildAt(i))
        }
    }

    /**
     * Every child must be a Button and both background drawables GradientDrawables, or the casts
     * below throw ClassCastException.
     */
    private fun styleChild(view: View) {
        val checked: Int = segmentStyle.checkedDrawableRes
        val unchecked: Int = segmentStyle.uncheckedDrawableRes

        // The first matching state set wins: unchecked+enabled gets tintColor, checked+enabled
        // gets selectedTextColor, and any disabled segment falls back to tintColor.
        val textColorStates = ColorStateList(
            arrayOf(
                intArrayOf(
                    -android.R.attr.state_checked,
                    android.R.attr.state_enabled
                ),
                intArrayOf(
                    android.R.attr.state_checked,
                    android.R.attr.state_enabled
                ),
                intArrayOf(
                    -android.R.attr.state_enabled
                )
            ),
            intArrayOf(
                tintColor,
                selectedTextColor,
                tintColor
            )
        )

        (view as Button).setTextColor(textColorStates)
        // mutate() gives each segment its own drawable, so setting radii here does not change
        // other users of the same resource.
        val background = StateListDrawable()
        ContextCompat.getDrawable(context, checked)?.mutate()?.let {
            with(it as GradientDrawable) {
                cornerRadii = segmentStyle.cornerRadiiFor(view)
                background.addState(intArrayOf(android.R.attr.state_checked), this)
            }
        }
        ContextCompat.getDrawable(context, unchecked)?.mutate()?.let {
            with(it as GradientDrawable) {
                cornerRadii = segmentStyle.cornerRadiiFor(view)
                background.addState(intArrayOf(-android.R.attr.state_checked), this)
            }
        }
        view.background = background
    }

    /**
     * XML children exist only after inflation, so styling runs here; children added later are
     * styled only by setTintColor.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        updateChildren()
    }

    /**
     * Only the current children are toggled; the group's own enabled flag is left as is.
     */
    override fun setEnabled(enabled: Boolean) {
        for (i in 0 until childCount) {
            getChildAt(i).isEnabled = enabled
        }
    }

    fun setTintColor(tintColor: Int) {
        this.tintColor = tintColor
        updateChildren()
    }

    private inner class SegmentStyle(radius: Float) {

        val checkedDrawableRes: Int = DividerDefaults.segmentedCheckedBackground
        val uncheckedDrawableRes: Int = DividerDefaults.segmentedUncheckedBackground

        /**
         * A 0.1dp radius makes corners that look square; at density 3.0 it is 0.3px.
         */
        private val strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0.1F,
            this@SegmentedControl.resources.displayMetrics
        )
        /**
         * Pairs of x and y radii, in the order top-left, top-right, bottom-right, bottom-left;
         * this set rounds only the left edge.
         */
        private val leftRadii = floatArrayOf(
            radius, radius,
            strokeWidth, strokeWidth,
            strokeWidth, strokeWidth,
            radius, radius
        )
        private val rightRadii = floatArrayOf(
            strokeWidth, strokeWidth,
            radius, radius,
            radius, radius,
            strokeWidth, strokeWidth
        )
        private val noRadii = floatArrayOf(
            strokeWidth, strokeWidth,
            strokeWidth, strokeWidth,
            strokeWidth, strokeWidth,
            strokeWidth, strokeWidth
        )
        private val allRadii = floatArrayOf(
            radius, radius,
            radius, radius,
            radius, radius,
            radius, radius
        )
        private val topRadii = floatArrayOf(
            radius, radius,
            radius, radius,
            strokeWidth, strokeWidth,
            strokeWidth, strokeWidth
        )
        private val bottomRadii = floatArrayOf(
            strokeWidth, strokeWidth,
            strokeWidth, strokeWidth,
            radius, radius,
            radius, radius
        )

        private var lastChildIndex: Int = -1
        private var lastChildCount: Int = -1
        private var currentRadii: FloatArray? = null

        // Every segment currently gets fully rounded corners; the result is
        // only recomputed when the child count or the view's position changes.
        fun cornerRadiiFor(view: View): FloatArray? {
            val count: Int = childCount
            // This is -1 if the view is not a child of this group.
            val index: Int = indexOfChild(view)

            if (lastChildCount != count || lastChildIndex != index) {
                lastChildCount = count
                lastChildIndex = index
                currentRadii = allRadii
            }

            return currentRadii
        }
    }

}
