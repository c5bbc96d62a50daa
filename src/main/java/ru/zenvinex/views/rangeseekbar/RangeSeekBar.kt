/*
 * Draws a grey track, a coloured segment between two round thumbs and turns touches into
 * whole-number values. Every change of the selection, from code or from touch, passes through snap
 * and the two selected-value setters, so values stay on the step grid, inside the range and in
 * order. A touch picks one thumb on down, moves it on each move, and on up or cancel makes a last
 * move, ends the drag and reports to the listener. xOf and valueAt convert between values and
 * pixels over the same padded track, so drawing and touch agree.
 */
package ru.zenvinex.views.rangeseekbar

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
 * A seek bar with two thumbs over the values from [absoluteMinValue] to [absoluteMaxValue] in
 * steps of [step]. The selected values stay inside that range, in order. The listener hears the
 * selection when a drag ends, or on every move once [setNotifyWhileDragging] is set.
 */
class RangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * Generic in T, but the bar stores only an Int listener; the values it passes come from
     * getters that never return null, though the type allows it.
     */
    fun interface OnRangeSeekBarChangeListener<T> {
        fun onRangeSeekBarValuesChanged(bar: RangeSeekBar, minValue: T?, maxValue: T?)
    }

    private var absoluteMinValue: Int = 0
    private var absoluteMaxValue: Int = 100

    private var step: Int = 1

    /**
     * minSelection never exceeds maxSelection: the setters and setRangeValues keep that order.
     */
    private var minSelection: Int = absoluteMinValue
    private var maxSelection: Int = absoluteMaxValue

    var selectedMinValue: Int?
        get() = minSelection
        set(value) {
            // Null means the range minimum; a minimum above the current maximum stops at it
            // instead of pushing it, so in a 0..100 range with selection 0..10, setting the
            // minimum to 20 and then the maximum to 30 leaves 10..30. The listener is not called
            // from here.
            minSelection = snap(value ?: absoluteMinValue).coerceAtMost(maxSelection)
            invalidate()
        }

    var selectedMaxValue: Int?
        get() = maxSelection
        set(value) {
            // Mirror of the minimum's setter: null means the range maximum, and a value below the
            // current minimum stops at it.
            maxSelection = snap(value ?: absoluteMaxValue).coerceAtLeast(minSelection)
            invalidate()
        }

    private var notifyWhileDragging = false
    private var listener: OnRangeSeekBarChangeListener<Int>? = null
    private var draggedThumb: Int = NO_THUMB

    private val density = resources.displayMetrics.density
    /**
     * Sizes are in dp times density; the radius also insets the track at both ends, so a thumb at
     * either end is drawn whole.
     */
    private val thumbRadius = 10 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 2 * density }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x39, 0x49, 0xAB); strokeWidth = 4 * density }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x39, 0x49, 0xAB) }

    /** Sets the whole range and selects all of it. A step below 1 counts as 1. */
    fun setRangeValues(minValue: Int, maxValue: Int, step: Int) {
        // Reversed bounds are swapped, and the selection is reset to the full range without a
        // listener call.
        absoluteMinValue = minOf(minValue, maxValue)
        absoluteMaxValue = maxOf(minValue, maxValue)
        this.step = step.coerceAtLeast(1)
        minSelection = absoluteMinValue
        maxSelection = absoluteMaxValue
        invalidate()
    }

    fun setNotifyWhileDragging(notifyWhileDragging: Boolean) {
        this.notifyWhileDragging = notifyWhileDragging
    }

    fun setOnRangeSeekBarChangeListener(listener: OnRangeSeekBarChangeListener<Int>?) {
        this.listener = listener
    }

    // The maximum stays reachable even when the range is not a whole number of steps.
    private fun snap(value: Int): Int {
        // Example with range 0..11 and step 4: 10 gives 10/4 = 2.5, rounded to 3, so 12, capped to
        // 11; 9 gives 2.25, rounded to 2, so 8; 11 is returned as it is.
        val clamped = value.coerceIn(absoluteMinValue, absoluteMaxValue)
        if (clamped == absoluteMaxValue) return clamped
        return (absoluteMinValue + ((clamped - absoluteMinValue).toFloat() / step).roundToInt() * step).coerceAtMost(absoluteMaxValue)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is one thumb diameter plus vertical padding, then fitted to the parent's spec;
        // width takes what the spec allows.
        val height = (thumbRadius * 2 + paddingTop + paddingBottom).roundToInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec),
        )
    }

    private fun trackStart(): Float = paddingLeft + thumbRadius

    private fun trackEnd(): Float = width - paddingRight - thumbRadius

    private fun xOf(value: Int): Float {
        val span = absoluteMaxValue - absoluteMinValue
        // An empty range puts both thumbs at the track start instead of dividing by zero.
        if (span == 0) return trackStart()
        // Example: range 0..100, track from 30 to 330 px, value 25 gives 30 + 300 * 25 / 100 = 105
        // px.
        return trackStart() + (trackEnd() - trackStart()) * (value - absoluteMinValue) / span
    }

    private fun valueAt(x: Float): Int {
        val length = trackEnd() - trackStart()
        // A track with no length (narrow view, or width 0 before layout) maps every touch to the
        // minimum.
        if (length <= 0f) return absoluteMinValue
        // Touches beyond either end are clamped to the ends; on the track above, x = 105 gives
        // fraction 0.25 and so 25 before snapping.
        val fraction = ((x - trackStart()) / length).coerceIn(0f, 1f)
        return snap(absoluteMinValue + (fraction * (absoluteMaxValue - absoluteMinValue)).roundToInt())
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        val min = minSelection
        val max = maxSelection
        canvas.drawLine(trackStart(), y, trackEnd(), y, trackPaint)
        canvas.drawLine(xOf(min), y, xOf(max), y, rangePaint)
        canvas.drawCircle(xOf(min), y, thumbRadius, thumbPaint)
        canvas.drawCircle(xOf(max), y, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets a disabled bar's touches go to other views.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val distanceToMin = abs(event.x - xOf(minSelection))
                val distanceToMax = abs(event.x - xOf(maxSelection))
                // The nearer thumb moves; on a tie, the minimum thumb when the touch is left of it
                // or when both sit at the range maximum, so stacked thumbs can be pulled apart
                // either way.
                draggedThumb = if (distanceToMin < distanceToMax ||
                    (distanceToMin == distanceToMax && (event.x < xOf(minSelection) || minSelection == absoluteMaxValue))
                ) MIN_THUMB else MAX_THUMB
                // Keeps a scrolling parent from taking over the drag until up or cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveThumb(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveThumb(event.x)
                draggedThumb = NO_THUMB
                parent?.requestDisallowInterceptTouchEvent(false)
                // Called on every up or cancel, even when nothing changed, and also after any
                // calls already made while dragging.
                listener?.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue)
            }
        }
        return true
    }

    /**
     * Goes through the setters, so a dragged minimum stops at the maximum instead of crossing it.
     */
    private fun moveThumb(x: Float) {
        val value = valueAt(x)
        val oldMin = minSelection
        val oldMax = maxSelection
        when (draggedThumb) {
            MIN_THUMB -> selectedMinValue = value
            MAX_THUMB -> selectedMaxValue = value
            else -> return
        }
        // While-dragging calls fire only on a real change, which snapping makes rarer than move
        // events.
        if (notifyWhileDragging && (oldMin != minSelection || oldMax != maxSelection)) {
            listener?.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue)
        }
    }

    private companion object {
        /**
         * NO_THUMB marks that no drag is in progress, so moveThumb does nothing.
         */
        const val NO_THUMB = 0
        const val MIN_THUMB = 1
        const val MAX_THUMB = 2
    }
}
