/*
 * Draws an image span recoloured from a colour resource and centred on the text line. getSize
 * copies the paint's font metrics into the line metrics, so the image does not change line height,
 * and it returns the drawable's right bound as the span width. draw shifts the canvas, then tints
 * and draws the drawable.
 */
package app.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat

class TintedImageSpan(
    drawableRes: Int,
    private val context: Context,
    private val colorRes: Int
) : ImageSpan(context, drawableRes) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Save and restore keep the translation from affecting whatever is drawn on this canvas
        // later.
        canvas.save()
        val d = drawable
        if (d != null) {
            val dHeight = d.intrinsicHeight
            // Example: with ascent -20 and descent 5, lineHeight is 25; at y 100 a drawable 35
            // tall with bottom 35 translates to 100+5-35+(35-25)/2 = 75.
            val lineHeight = paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent
            // Centres the drawable vertically on the text line
            canvas.translate(x, (y + paint.fontMetricsInt.descent - d.bounds.bottom + (dHeight - lineHeight) / 2).toFloat())
            // The colour is resolved and applied on each draw, and the tint remains set on the
            // drawable afterwards.
            d.setTint(ContextCompat.getColor(context, colorRes))
            d.draw(canvas)
        }
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        frontMetrics: Paint.FontMetricsInt?
    ): Int {
        if (frontMetrics != null) {
            val pfm = paint.fontMetricsInt
            frontMetrics.ascent = pfm.ascent
            frontMetrics.descent = pfm.descent
            frontMetrics.top = pfm.top
            frontMetrics.bottom = pfm.bottom
        }
        val bounds = drawable?.bounds
        // Width is bounds.right, or 0 when there is no drawable.
        return bounds?.right ?: 0
    }
}
