/*
 * Builds a white 10 by 8 dp check-mark vector on the first read of CheckIcon and returns that same
 * ImageVector on every later read.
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
 * Null until the first read, then holds the built icon for all later reads.
 */
private var cachedIcon: ImageVector? = null
val CheckIcon: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }

        // The 10 by 8 viewport matches the dp size, so one path unit draws as one dp.
        val icon = ImageVector.Builder(name = "check", defaultWidth = 10.dp, defaultHeight = 8.dp, viewportWidth = 10f, viewportHeight = 8f).apply {
            // Stroke is null, so the stroke settings draw nothing; the shape comes from the
            // even-odd fill of one closed outline.
            path(fill = SolidColor(Color(0xffffffff)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                moveTo(9.7071f, 0.2929f)
                curveTo(10.0976f, 0.6834f, 10.0976f, 1.3166f, 9.7071f, 1.7071f)
                lineTo(4.2071f, 7.2071f)
                curveTo(3.8166f, 7.5976f, 3.1834f, 7.5976f, 2.7929f, 7.2071f)
                lineTo(0.2929f, 4.7071f)
                curveTo(-0.0976f, 4.3166f, -0.0976f, 3.6834f, 0.2929f, 3.2929f)
                curveTo(0.6834f, 2.9024f, 1.3166f, 2.9024f, 1.7071f, 3.2929f)
                lineTo(3.5f, 5.0858f)
                lineTo(8.2929f, 0.2929f)
                curveTo(8.6834f, -0.0976f, 9.3166f, -0.0976f, 9.7071f, 0.2929f)
                close()
            }
        }.build()

        cachedIcon = icon
        return icon
    }
