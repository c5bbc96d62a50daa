/*
 * Drawing helpers for marker bitmaps: converting dp to pixels with the system display density, and
 * filling a triangle from three points.
 */
package ui.pricemap

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

internal object MarkerDrawingUtils {

    /**
     * Truncates toward zero: at density 2.75, 14 dp gives 38.5, returned as 38.
     */
    fun dpToPx(value: Int) = value.scaleToDensity()

    fun drawTriangle(canvas: Canvas, coords: Array<PointF>, paint: Paint) {
        fillTrianglePath(canvas, coords, paint)
    }

    private fun Int.scaleToDensity()= (this * Resources.getSystem().displayMetrics.density).toInt()

    private fun fillTrianglePath(canvas: Canvas, coords: Array<PointF>, paint: Paint) {
        // Fewer than three points throws, and points after the third are ignored.
        if (coords.size < 3) throw IllegalStateException("Not enought coords")
        val myPath = Path()
        myPath.moveTo(coords[0].xCoord, coords[0].yCoord)
        myPath.lineTo(coords[1].xCoord, coords[1].yCoord)
        myPath.lineTo(coords[2].xCoord, coords[2].yCoord)
        myPath.close()
        canvas.drawPath(myPath, paint)
    }
}
