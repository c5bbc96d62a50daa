/*
 * Builds a 24 dp filled circle with an exclamation mark cut out of it on the first call, and
 * caches it in a file-level variable for every later call. One EvenOdd path holds the disc
 * together with the bar and the dot, so those inner shapes render as holes.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.IconsOutlined

/**
 * Null until the first call; afterwards every call returns this same instance.
 */
private var exclamationCircleFilled24Icon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
internal fun IconsOutlined.getExclamationCircleFilled24(): ImageVector {
    val cachedVector = exclamationCircleFilled24Icon
    if (cachedVector != null) {
        return cachedVector
    }

    val imageVector: ImageVector = ImageVector.Builder(
        name = "ExclamationCircleFilled24",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0F,
        viewportHeight = 24.0F
    ).apply {
        // Under EvenOdd, any region inside both the disc and a later subpath is left unpainted, so
        // the mark shows the background.
        path(
            name = "",
            pathFillType = PathFillType.EvenOdd,
            fillAlpha = 1.0F,
            stroke = null,
            strokeAlpha = 1.0F,
            strokeLineWidth = 0.0F,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0F,
            fill = SolidColor(Color(4291443950))
        ) {
            moveTo(12.0F, 22.0F)
            curveTo(17.5F, 22.0F, 22.0F, 17.5F, 22.0F, 12.0F)
            curveTo(22.0F, 6.5F, 17.5F, 2.0F, 12.0F, 2.0F)
            curveTo(6.5F, 2.0F, 2.0F, 6.5F, 2.0F, 12.0F)
            curveTo(2.0F, 17.5F, 6.5F, 22.0F, 12.0F, 22.0F)
            close()
            // Bar: 1.7 units wide (11.15 to 12.85), spanning y 6.15 to 13.85 with semicircular
            // ends of radius 0.85.
            moveTo(12.0F, 6.15F)
            curveTo(12.4694F, 6.15F, 12.85F, 6.5306F, 12.85F, 7.0F)
            verticalLineTo(13.0F)
            curveTo(12.85F, 13.4694F, 12.4694F, 13.85F, 12.0F, 13.85F)
            curveTo(11.5306F, 13.85F, 11.15F, 13.4694F, 11.15F, 13.0F)
            verticalLineTo(7.0F)
            curveTo(11.15F, 6.5306F, 11.5306F, 6.15F, 12.0F, 6.15F)
            close()
            // Dot: a circle centred at (12, 16.1) with radius 1.1, drawn as four quarter arcs.
            moveTo(12.0F, 17.2F)
            curveTo(12.6075F, 17.2F, 13.1F, 16.7075F, 13.1F, 16.1F)
            curveTo(13.1F, 15.4925F, 12.6075F, 15.0F, 12.0F, 15.0F)
            curveTo(11.3925F, 15.0F, 10.9F, 15.4925F, 10.9F, 16.1F)
            curveTo(10.9F, 16.7075F, 11.3925F, 17.2F, 12.0F, 17.2F)
            close()
        }
    }.build()
    // The cache is written only after build() returns, so it never holds a partly built vector.
    exclamationCircleFilled24Icon = imageVector

    return imageVector
}
