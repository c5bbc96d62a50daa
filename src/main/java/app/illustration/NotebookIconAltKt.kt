/*
 * Builds a 48×48 dp illustration from four filled paths and keeps it in a file-private variable,
 * so only the first read runs the builder and later reads return the same ImageVector. Paths paint
 * in declaration order, so a later fill covers any overlap with earlier ones.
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

/**
 * Top-level private makes this visible only in this file, so it doesn't clash with the same-named
 * cache beside it. The getter never reads its receiver, so one instance serves every
 * IllustrationScope.
 */
private var cachedIcon: ImageVector? = null

/**
 * Alternate notebook illustration icon (light), built on first access and cached.
 */
internal val IllustrationScope.NotebookIconAlt: ImageVector
    get() {
        // Reading into a local lets the null check smart-cast to ImageVector, which a mutable
        // top-level var can't get.
        val existing = cachedIcon
        if (existing != null) {
            return existing
        }
        return ImageVector.Builder(
            name = "KpbTheme.IllustrationIconNotebookSkymartLight",
            defaultWidth = 48.0.dp,
            defaultHeight = 48.0.dp,
            viewportWidth = 48f,
            viewportHeight = 48f
        ).apply {
            // L-shaped band 1.6 units thick: top edge y 13 to 14.6, right edge x 31.7031 to
            // 33.3031, with a diagonal cut at the top-left from x 17 to 15.3999. Stroke width is 0
            // and no stroke brush is given, so only the fill draws; cap, join and miter change
            // nothing here or in the later paths.
            path(
                fill = SolidColor(Color(0xFF001B3A)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(33.3031f, 13.0000f)
                horizontalLineTo(17.0000f)
                lineTo(15.3999f, 14.6001f)
                lineTo(31.7031f, 14.6001f)
                verticalLineTo(31.7485f)
                horizontalLineTo(33.3031f)
                verticalLineTo(13.0000f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF001B3A)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(30.3031f, 31.7485f)
                verticalLineTo(16.0001f)
                horizontalLineTo(14.0000f)
                verticalLineTo(20.6870f)
                lineTo(17.0000f, 31.7485f)
                horizontalLineTo(30.3031f)
                close()
            }
            // Rectangle 16.3031 wide (x 14 to 30.3031) and 18.7485 tall (y 16 to 34.7485) in the
            // lighter fill. Its bottom sits 3 units below the first band's lower end at 31.7485.
            path(
                fill = SolidColor(Color(0xFF91C4FF)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(14.0000f, 16.0000f)
                lineTo(30.3031f, 16.0000f)
                lineTo(30.3031f, 34.7485f)
                lineTo(14.0000f, 34.7485f)
                lineTo(14.0000f, 16.0000f)
                close()
            }
            // Strip 4 units wide (x 17 to 21) from y 16 down to 26. The two vertical steps form
            // one straight right edge, and the bottom notch rises to 23.7391, 2.2609 above the
            // corners.
            path(
                fill = SolidColor(Color(0xFFE41749)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(17.0000f, 26.0000f)
                verticalLineTo(16.0000f)
                horizontalLineTo(21.0000f)
                verticalLineTo(20.5000f)
                verticalLineTo(26.0000f)
                lineTo(19.0000f, 23.7391f)
                lineTo(17.0000f, 26.0000f)
                close()
            }
        }.build().also { cachedIcon = it }
    }
