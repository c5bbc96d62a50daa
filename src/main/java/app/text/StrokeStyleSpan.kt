/*
 * Applies a Compose DrawStyle to a TextPaint, so text is drawn filled or stroked. Fill only sets
 * the FILL style. Stroke sets STROKE and copies width, miter, join, cap and path effect. Private
 * mappers turn Compose caps and joins into Paint ones and fall back to BUTT and MITER for
 * unmatched values.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

internal class StrokeStyleSpan(private val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        // A null paint is ignored.
        if (tp == null) return
        // A DrawStyle that is neither Fill nor Stroke leaves the paint unchanged.
        when (val st = drawStyle) {
            // Fill leaves any earlier stroke settings on the paint as they were.
            Fill -> tp.style = Paint.Style.FILL
            is Stroke -> {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = st.width
                tp.strokeMiter = st.miter
                tp.strokeJoin = st.join.toPaintJoin()
                tp.strokeCap = st.cap.toPaintCap()
                // A null path effect clears any effect the paint already had.
                tp.pathEffect = st.pathEffect?.asAndroidPathEffect()
            }
        }
    }

    private fun StrokeCap.toPaintCap(): Paint.Cap = when (this) {
        StrokeCap.Butt -> Paint.Cap.BUTT
        StrokeCap.Round -> Paint.Cap.ROUND
        StrokeCap.Square -> Paint.Cap.SQUARE
        else -> Paint.Cap.BUTT
    }

    private fun StrokeJoin.toPaintJoin(): Paint.Join = when (this) {
        StrokeJoin.Miter -> Paint.Join.MITER
        StrokeJoin.Round -> Paint.Join.ROUND
        StrokeJoin.Bevel -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }
}
