/*
 * Builds a 24 dp outlined plus-in-a-circle icon on the first call and caches it in a file-level
 * variable, so later calls return the same ImageVector. It draws two filled paths on a 24 by 24
 * viewport: a plus sign, and a ring made by cutting an inner circle out of an outer one.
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
 * Null until the first call; after that it holds the built vector for the life of the process.
 */
private var addCircleOutlined24Icon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
internal fun IconsOutlined.getAddCircleOutlined24(): ImageVector {
    // Reading the field once into a local lets the null check smart-cast and return that exact
    // reference.
    val cachedVector = addCircleOutlined24Icon
    if (cachedVector != null) {
        return cachedVector
    }

    val imageVector: ImageVector = ImageVector.Builder(
        name = "AddCircleOutlined24",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0F,
        viewportHeight = 24.0F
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
            // Plus sign: each arm is 1.7 units thick (11.15 to 12.85) and runs from 7.15 to 16.85,
            // with rounded ends of radius 0.85 drawn as two curves each.
            moveTo(8.0F, 11.15F)
            curveTo(7.5306F, 11.15F, 7.15F, 11.5306F, 7.15F, 12.0F)
            curveTo(7.15F, 12.4694F, 7.5306F, 12.85F, 8.0F, 12.85F)
            horizontalLineTo(11.15F)
            verticalLineTo(16.0F)
            curveTo(11.15F, 16.4694F, 11.5306F, 16.85F, 12.0F, 16.85F)
            curveTo(12.4694F, 16.85F, 12.85F, 16.4694F, 12.85F, 16.0F)
            verticalLineTo(12.85F)
            horizontalLineTo(16.0F)
            curveTo(16.4694F, 12.85F, 16.85F, 12.4694F, 16.85F, 12.0F)
            curveTo(16.85F, 11.5306F, 16.4694F, 11.15F, 16.0F, 11.15F)
            horizontalLineTo(12.85F)
            verticalLineTo(8.0F)
            curveTo(12.85F, 7.5306F, 12.4694F, 7.15F, 12.0F, 7.15F)
            curveTo(11.5306F, 7.15F, 11.15F, 7.5306F, 11.15F, 8.0F)
            verticalLineTo(11.15F)
            horizontalLineTo(8.0F)
            close()
        }
        // EvenOdd fill makes the second, inner circle a hole, so only the band between radius 10
        // and radius 8.3 (20.3 minus 12) is painted, a ring 1.7 units wide.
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
            // Each quarter circle places its control points 0.55 of the radius from the ends, e.g.
            // 5.5 for radius 10, the usual cubic approximation of an arc.
            curveTo(17.5F, 22.0F, 22.0F, 17.5F, 22.0F, 12.0F)
            curveTo(22.0F, 6.5F, 17.5F, 2.0F, 12.0F, 2.0F)
            curveTo(6.5F, 2.0F, 2.0F, 6.5F, 2.0F, 12.0F)
            curveTo(2.0F, 17.5F, 6.5F, 22.0F, 12.0F, 22.0F)
            close()
            moveTo(20.3F, 12.0F)
            curveTo(20.3F, 16.5611F, 16.5611F, 20.3F, 12.0F, 20.3F)
            curveTo(7.4389F, 20.3F, 3.7F, 16.5611F, 3.7F, 12.0F)
            curveTo(3.7F, 7.4389F, 7.4389F, 3.7F, 12.0F, 3.7F)
            curveTo(16.5611F, 3.7F, 20.3F, 7.4389F, 20.3F, 12.0F)
            close()
        }
    }.build()
    addCircleOutlined24Icon = imageVector

    return imageVector
}
