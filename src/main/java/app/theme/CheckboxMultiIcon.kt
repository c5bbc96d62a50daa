/*
 * Builds a white 10 by 2 dp bar with rounded ends on the first read of CheckboxMultiIcon and
 * returns the same ImageVector on later reads.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read, then reused for every later read.
 */
private var cachedIcon: ImageVector? = null
val CheckboxMultiIcon: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }

        val icon = ImageVector.Builder(name = "IconCheckboxMulti10", defaultWidth = 10.dp, defaultHeight = 2.dp, viewportWidth = 10f, viewportHeight = 2f).apply {
            path(fill = SolidColor(Color(0xffffffff)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero) {
                moveTo(1.0f, 0.0f)
                lineTo(9.0f, 0.0f)
                // Each arc has radius 1, half the 2-unit height, so the four quarter arcs,
                // starting with the one from (9,0) to (10,1), make semicircular ends; the lineTo
                // after each arc ends where the arc did and adds no length.
                arcTo(1.0f, 1.0f, 0.0f, false, true, 10.0f, 1.0f)
                lineTo(10.0f, 1.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 9.0f, 2.0f)
                lineTo(1.0f, 2.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 0.0f, 1.0f)
                lineTo(0.0f, 1.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 1.0f, 0.0f)
                close()
            }
        }.build()

        cachedIcon = icon
        return icon
    }
