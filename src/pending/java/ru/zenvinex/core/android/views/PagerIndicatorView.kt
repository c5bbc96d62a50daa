package ru.zenvinex.core.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import resources.CancelSeatsState
import app.common.text.DividerDefaults
import app.ui.addPageSelectedListener
import app.ui.getPageCount

class PagerIndicatorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var indicatorSize: Int = 0

    init {
        // The attribute array has one entry, so index 0 below is pagerIndicatorSize. If the
        // attribute is absent, the size is 0 and the dots have no size.
        val styledAttributes = context.obtainStyledAttributes(attrs, intArrayOf(CancelSeatsState.pagerIndicatorSize), 0, 0)
        indicatorSize = styledAttributes.getDimensionPixelSize(0, 0)
        styledAttributes.recycle()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    private fun refreshSelection(position: Int) {
        (0 until childCount).forEach { index ->
            getChildAt(index)?.run {
                // Exactly one child is selected when position is in range. Otherwise none is.
                isSelected = index == position
            }
        }
    }

    private fun createIndicators(itemCount: Int) {
        // Clears earlier dots so that calling this again does not stack a second set.
        removeAllViews()
        val size = indicatorSize
        (0 until itemCount).forEach { index ->
            val padding = size / 2
            val params = LayoutParams(size, size).apply {
                setMargins(padding, padding, padding, padding)
            }
            val indicator = View(context).apply {
                setBackgroundResource(DividerDefaults.pagerIndicatorBackground)
            }
            addView(indicator, params)
        }
    }

    fun setViewPager(viewPager: ViewPager2) {
        createIndicators(viewPager.getPageCount())
        refreshSelection(0)
        viewPager.addPageSelectedListener(::refreshSelection)
    }
}
