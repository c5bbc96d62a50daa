/*
 * Builds the 16-unit outlined clock as a Compose ImageVector on the first read of
 * IconsOutlined.ClockOutlined16, keeps it in a file-private variable and returns that instance on
 * later reads. Two filled paths are drawn in order: a bent hand shape, then a ring of two
 * contours. Both pass a null stroke brush, so the cap, join and miter arguments have no visible
 * effect.
 */
package app.icons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import app.icons.IconsOutlined
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder

/**
 * Private to this file, so each sibling icon file can keep its own cache under the same name
 * without a clash.
 */
private var icon: ImageVector? = null

// Built on first access and cached afterwards.
val IconsOutlined.ClockOutlined16: ImageVector
    get() {
        // Kotlin does not smart-cast a mutable top-level property, so the null check is followed
        // by !! instead of a plain return.
        if (icon != null) return icon!!
        // Viewport of 16 by 16 units at a 16 dp default size gives one path unit per dp; drawn at
        // 32 dp, each unit becomes 2 dp.
        icon = ImageVector.Builder(
            "ClockOutlined16",
            Dp(16.0f),
            Dp(16.0f),
            16.0f,
            16.0f
        ).apply {
            // Ends with lineTo(10.0204, 10.1411), the same point given to moveTo, so the contour returns to
            // its start before close().
            addPath(
                PathBuilder().apply {
                    moveTo(10.0204f, 10.1411f)
                    curveTo(10.3662f, 10.314f, 10.7867f, 10.1738f, 10.9596f, 9.8281f)
                    curveTo(11.1325f, 9.4823f, 10.9923f, 9.0618f, 10.6465f, 8.8889f)
                    // The arm's far edge runs back from (10.6465, 8.8889) to (8.6093, 7.8703), the
                    // right side of the upright bar.
                    lineTo(8.6093f, 7.8703f)
                    // The upright bar spans x 7.2092 to 8.6093, 1.4 wide like the ring gap,
                    // centred at 7.9092, slightly left of the ring centre 8.
                    verticalLineTo(5.2726f)
                    curveTo(8.6093f, 4.886f, 8.2958f, 4.5726f, 7.9092f, 4.5726f)
                    curveTo(7.5226f, 4.5726f, 7.2092f, 4.886f, 7.2092f, 5.2726f)
                    verticalLineTo(8.7355f)
                    lineTo(10.0204f, 10.1411f)
                    close()
                }.nodes,
                PathFillType.NonZero,
                "",
                SolidColor(Color(4291443950L)),
                1.0f,
                null,
                1.0f,
                0.0f,
                StrokeCap.Butt,
                StrokeJoin.Miter,
                4.0f
            )
            // Passes PathFillType.EvenOdd, as every two-contour entry here does; one-contour entries pass
            // PathFillType.NonZero. Both contours centre on (8, 8): the outer reaches 1 and 15 (7 out), the inner
            // 2.4 and 13.6 (5.6 out), leaving a 1.4 gap.
            addPath(
                PathBuilder().apply {
                    moveTo(8.0f, 15.0f)
                    // Control points sit 3.85 from each end point along its tangent, 0.55 of the 7
                    // reach, which approximates a quarter circle.
                    curveTo(11.85f, 15.0f, 15.0f, 11.85f, 15.0f, 8.0f)
                    curveTo(15.0f, 4.15f, 11.85f, 1.0f, 8.0f, 1.0f)
                    curveTo(4.15f, 1.0f, 1.0f, 4.15f, 1.0f, 8.0f)
                    curveTo(1.0f, 11.85f, 4.15f, 15.0f, 8.0f, 15.0f)
                    close()
                    // The inner contour visits right, bottom, left, top, the reverse of the outer
                    // one, so the hole would stay open under NonZero as well.
                    moveTo(13.6f, 8.0f)
                    curveTo(13.6f, 11.0768f, 11.0768f, 13.6f, 8.0f, 13.6f)
                    curveTo(4.9232f, 13.6f, 2.4f, 11.0768f, 2.4f, 8.0f)
                    curveTo(2.4f, 4.9232f, 4.9232f, 2.4f, 8.0f, 2.4f)
                    curveTo(11.0768f, 2.4f, 13.6f, 4.9232f, 13.6f, 8.0f)
                    close()
                }.nodes,
                PathFillType.EvenOdd,
                "",
                SolidColor(Color(4291443950L)),
                1.0f,
                null,
                1.0f,
                0.0f,
                StrokeCap.Butt,
                StrokeJoin.Miter,
                4.0f
            )
        }.build()
        return icon!!
    }
