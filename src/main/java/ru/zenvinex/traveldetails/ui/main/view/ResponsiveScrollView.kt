/*
 * A horizontal scroll view that tells a listener when a scroll has finished and how long it
 * lasted. The first scroll change after an idle period records the start time and direction and
 * posts the checker. Each later change only refreshes lastScrollTime. The checker keeps posting
 * itself again until one full delay passes with no change, then reports and resets both times, so
 * the next change starts a new scroll. None of this happens while no listener is set.
 */
package ru.zenvinex.traveldetails.ui.main.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import app.analytics.baggage.Side

class ResponsiveScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    interface OnScrollEndListener {
        fun onScrollEnd(scrollDuration: Long)
    }

    /**
     * NO_LAST_SCROLL_TIME here means no scroll is being tracked, which is what lets
     * onScrollChanged post only one checker per scroll.
     */
    private var lastScrollTime: Long = NO_LAST_SCROLL_TIME
    private var scrollStartTime: Long = NO_LAST_SCROLL_TIME
    private var scrollEndDelay: Int = DEFAULT_SCROLL_END_DELAY

    var direction: Side = Side.RIGHT
    var mOnScrollListener: OnScrollEndListener? = null

    // Reports the end of scrolling once no scroll event came within the delay, otherwise checks again later
    private var scrollChecker: Runnable = object : Runnable {
        override fun run() {
            // With the 100 ms delay: a change at 0 posts a check for 100, and another change at 60
            // makes that check see a gap of 40 and post again for 200, where the gap of 140
            // reports a duration of 200.
            if (System.currentTimeMillis() - lastScrollTime > scrollEndDelay) {
                mOnScrollListener?.onScrollEnd(System.currentTimeMillis() - scrollStartTime)
                lastScrollTime = NO_LAST_SCROLL_TIME
                scrollStartTime = NO_LAST_SCROLL_TIME
            } else {
                postDelayed(this, scrollEndDelay.toLong())
            }
        }

    }

    override fun onScrollChanged(
        x: Int,
        y: Int,
        oldX: Int,
        oldY: Int
    ) {
        super.onScrollChanged(x, y, oldX, oldY)
        if (mOnScrollListener != null) {
            if (lastScrollTime == NO_LAST_SCROLL_TIME) {
                scrollStartTime = System.currentTimeMillis()
                // Only the first change of a scroll sets the direction, and no movement along x
                // counts as LEFT.
                direction = if (x > oldX) Side.RIGHT else Side.LEFT
                postDelayed(scrollChecker, scrollEndDelay.toLong())
            }
            lastScrollTime = System.currentTimeMillis()
        }
    }

    fun setOnScrollChangedListener(onScrollChangedListener: OnScrollEndListener?) {
        this.mOnScrollListener = onScrollChangedListener
    }

    companion object {
        private const val NO_LAST_SCROLL_TIME = -1L
        private const val DEFAULT_SCROLL_END_DELAY = 100
    }
}
