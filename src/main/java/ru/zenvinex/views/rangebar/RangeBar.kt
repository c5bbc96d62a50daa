package ru.zenvinex.views.rangebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A bar of equally spaced ticks with two pins that the user drags. The pins stand on tick indices
 * (0 until 49, the half hours of a day); the left pin never passes the right one. The listener hears every change
 * of an index, while dragging too.
 */
class RangeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    fun interface OnRangeBarChangeListener {
        fun onIndexChange(rangeBar: RangeBar, leftIndex: Int, rightIndex: Int)
    }

    /** Half-hour steps over a day: 0:00 is tick 0 and 24:00 is tick 48. */
    private val tickCount: Int = DEFAULT_TICK_COUNT

    var leftIndex: Int = 0
        private set

    var rightIndex: Int = tickCount - 1
        private set

    private var listener: OnRangeBarChangeListener? = null
    private var draggedPin: Int = NO_PIN

    private val density = resources.displayMetrics.density
    private val pinRadius = 10 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 2 * density }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x39, 0x49, 0xAB); strokeWidth = 4 * density }
    private val pinPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x39, 0x49, 0xAB) }

    fun setOnRangeBarChangeListener(listener: OnRangeBarChangeListener?) {
        this.listener = listener
    }

    /** Puts the pins on the given tick indices, clamped to the bar and ordered. */
    fun setRangePinsByValue(left: Int, right: Int) {
        val last = tickCount - 1
        val newLeft = minOf(left, right).coerceIn(0, last)
        val newRight = maxOf(left, right).coerceIn(0, last)
        setIndices(newLeft, newRight)
    }

    private fun setIndices(newLeft: Int, newRight: Int) {
        if (newLeft == leftIndex && newRight == rightIndex) return
        leftIndex = newLeft
        rightIndex = newRight
        invalidate()
        listener?.onIndexChange(this, leftIndex, rightIndex)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (pinRadius * 2 + paddingTop + paddingBottom).roundToInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec),
        )
    }

    private fun trackStart(): Float = paddingLeft + pinRadius

    private fun trackEnd(): Float = width - paddingRight - pinRadius

    private fun xOf(index: Int): Float =
        trackStart() + (trackEnd() - trackStart()) * index / (tickCount - 1)

    private fun indexAt(x: Float): Int {
        val length = trackEnd() - trackStart()
        if (length <= 0f) return 0
        return ((x - trackStart()) / length * (tickCount - 1)).roundToInt().coerceIn(0, tickCount - 1)
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(trackStart(), y, trackEnd(), y, trackPaint)
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, rangePaint)
        canvas.drawCircle(xOf(leftIndex), y, pinRadius, pinPaint)
        canvas.drawCircle(xOf(rightIndex), y, pinRadius, pinPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer pin follows the finger; on a tie the right one, so both can leave 0,
                // but the left one when both sit on the last tick, so both can leave it too.
                val toLeft = abs(event.x - xOf(leftIndex))
                val toRight = abs(event.x - xOf(rightIndex))
                draggedPin = when {
                    toLeft < toRight -> LEFT_PIN
                    toLeft > toRight -> RIGHT_PIN
                    leftIndex == tickCount - 1 -> LEFT_PIN
                    else -> RIGHT_PIN
                }
                parent?.requestDisallowInterceptTouchEvent(true)
                movePin(event.x)
            }
            MotionEvent.ACTION_MOVE -> movePin(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                movePin(event.x)
                draggedPin = NO_PIN
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    private fun movePin(x: Float) {
        val index = indexAt(x)
        when (draggedPin) {
            LEFT_PIN -> setIndices(minOf(index, rightIndex), rightIndex)
            RIGHT_PIN -> setIndices(leftIndex, maxOf(index, leftIndex))
        }
    }

    private companion object {
        const val DEFAULT_TICK_COUNT = 49
        const val NO_PIN = 0
        const val LEFT_PIN = 1
        const val RIGHT_PIN = 2
    }
}
