/*
 * Builds a 360 by 382 vector illustration of two filled four-sided shapes in one color, with no
 * background, and caches it at file level so that only the first call builds it.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

private var cachedImage: ImageVector? = null

fun IllustrationScope.getFullScreenFlightDelay(): ImageVector {
    if (cachedImage != null) return cachedImage!!

    cachedImage = ImageVector.Builder(
        name = "KpbTheme.IllustrationFullScreenFlightDelayAcmeLight",
        defaultWidth = 360.dp,
        defaultHeight = 382.dp,
        viewportWidth = 360f,
        viewportHeight = 382f
    ).apply {
        path(
            fill = SolidColor(Color(0xFF91C4FF)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Starts at x 429, past the 360 right edge, and its upper edge runs level along y 183.
            moveTo(429f, 336f)
            lineTo(288.207f, 183f)
            lineTo(204f, 183f)
            lineTo(360f, 351.5f)
            lineTo(429f, 336f)
            close()
        }

        path(
            fill = SolidColor(Color(0xFF91C4FF)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(156.207f, 118f)
            lineTo(297.0f, -35f)
            // horizontalLineTo is absolute: it keeps y at -35, above the top edge, and moves x to
            // 212.793, so the top edge runs parallel to the bottom edge along y 118.
            horizontalLineTo(212.793f)
            lineTo(72.0f, 118f)
            horizontalLineTo(156.207f)
            close()
        }
    }.build()

    return cachedImage!!
}
