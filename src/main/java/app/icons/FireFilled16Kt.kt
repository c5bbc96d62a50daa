/*
 * Builds a 16 dp flame icon on the first call and caches it in a file-level variable for every
 * later call. The shape is a single NonZero path of cubic curves on a 16 by 16 viewport, with no
 * holes.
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
 * Null until first requested; then it holds the built vector.
 */
private var fireFilled16Icon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
internal fun IconsOutlined.getFireFilled16(): ImageVector {
    val cachedVector = fireFilled16Icon
    if (cachedVector != null) {
        return cachedVector
    }

    val imageVector: ImageVector = ImageVector.Builder(
        name = "FireFilled16",
        defaultWidth = 16.0.dp,
        defaultHeight = 16.0.dp,
        viewportWidth = 16.0F,
        viewportHeight = 16.0F
    ).apply {
        path(
            name = "",
            pathFillType = PathFillType.NonZero,
            fillAlpha = 1.0F,
            stroke = null,
            strokeAlpha = 1.0F,
            strokeLineWidth = 0.0F,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0F,
            fill = SolidColor(Color(4291443950))
        ) {
            // The outline starts at the left edge (2, 10.33), sweeps down to the base at (6.67,
            // 15), rises into an inner tongue peaking at (8.33, 8.67), drops to (9, 15), then
            // climbs the right side to the tip at (6.67, 1) and curves back to the start.
            moveTo(2.0F, 10.3333F)
            curveTo(2.0F, 14.3333F, 5.3333F, 15.0F, 6.6667F, 15.0F)
            curveTo(6.3333F, 14.5556F, 5.3333F, 14.3333F, 5.3333F, 12.3333F)
            curveTo(5.3333F, 9.6667F, 8.0F, 9.6667F, 8.3333F, 8.6667F)
            curveTo(8.3333F, 10.3333F, 10.3333F, 11.0F, 10.3333F, 12.6667F)
            curveTo(10.3333F, 14.0F, 9.3333F, 14.6667F, 9.0F, 15.0F)
            curveTo(11.0F, 15.0F, 14.0F, 14.0F, 14.0F, 10.3333F)
            curveTo(14.0F, 7.1333F, 11.5556F, 4.2222F, 10.3333F, 3.3333F)
            curveTo(10.3333F, 3.5556F, 10.3333F, 4.0F, 10.0F, 4.3333F)
            curveTo(10.0F, 3.3333F, 7.6667F, 1.0F, 6.6667F, 1.0F)
            curveTo(6.6667F, 6.6667F, 2.0F, 5.3333F, 2.0F, 10.3333F)
            // The last curve already ends at the start point (2, 10.3333), so close() adds no
            // visible edge.
            close()
        }
    }.build()
    fireFilled16Icon = imageVector

    return imageVector
}
