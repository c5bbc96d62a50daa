/*
 * Draws the page list through a translate-then-scale canvas transform. Pinches change the scale,
 * and one-finger drags change the offsets while zoomed. The gesture listener and onTouchEvent
 * write this state, clampOffsets bounds it, and dispatchDraw applies it on every draw. Touches are
 * only intercepted after setEnableScale(true); setEnableScale(false) puts the list back to 1x with
 * no offset.
 */
package ru.zenvinex.pdf.ui.tools

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The list of a PDF's pages that a pinch zooms in and out (from 1x to [MAX_SCALE]) once scaling is
 * enabled; a zoomed list pans with the finger, and scrolls its pages as before.
 */
class ZoomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private var scaleEnabled = false
    private var scale = 1f
    private var offsetX = 0f
    private var offsetY = 0f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Example: at scale 1, offset 0, focusX 100 and factor 2, newScale is 2 and offsetX
            // becomes 100 - 100 * 2 = -100, so content x 100 is still drawn at -100 + 2 * 100 =
            // 100.
            val newScale = (scale * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            // Keeps the point under the fingers in place while the scale changes.
            offsetX = detector.focusX - (detector.focusX - offsetX) * newScale / scale
            offsetY = detector.focusY - (detector.focusY - offsetY) * newScale / scale
            scale = newScale
            clampOffsets()
            invalidate()
            return true
        }
    })

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun setEnableScale(enabled: Boolean) {
        scaleEnabled = enabled
        if (!enabled) {
            scale = 1f
            offsetX = 0f
            offsetY = 0f
            invalidate()
        }
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (!scaleEnabled) return super.onTouchEvent(e)
        scaleDetector.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = e.x
                lastY = e.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When a finger lifts, the remaining finger of the pair becomes the pan anchor, so
                // the next move doesn't jump by the distance between the fingers.
                val remaining = if (e.actionIndex == 0) 1 else 0
                lastX = e.getX(remaining)
                lastY = e.getY(remaining)
            }
        }
        // Panning runs only with one pointer and no pinch in progress, so a drag and a scale never
        // both move the offsets in the same event.
        if (scale > 1f && e.pointerCount == 1 && !scaleDetector.isInProgress) {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = e.x
                    lastY = e.y
                }
                MotionEvent.ACTION_MOVE -> {
                    offsetX += e.x - lastX
                    offsetY += e.y - lastY
                    lastX = e.x
                    lastY = e.y
                    clampOffsets()
                    invalidate()
                }
            }
        }
        // A pinch consumes the event; otherwise RecyclerView still gets it, so pages keep
        // scrolling while zoomed.
        return scaleDetector.isInProgress || super.onTouchEvent(e)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate(offsetX, offsetY)
        canvas.scale(scale, scale)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    private fun clampOffsets() {
        // Offsets stay between size * (1 - scale) and 0. At width 1000 and scale 2, offsetX stays
        // in -1000..0, so the scaled content always covers the view.
        offsetX = offsetX.coerceIn(width * (1f - scale), 0f)
        offsetY = offsetY.coerceIn(height * (1f - scale), 0f)
    }

    private companion object {
        const val MAX_SCALE = 3f
    }
}
