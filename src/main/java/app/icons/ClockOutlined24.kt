/*
 * Builds the 24-unit outlined clock as an ImageVector on the first read of
 * IconsOutlined.ClockOutlined24, keeps it in a file-private variable and hands back that instance
 * afterwards. It draws a filled hand shape and then a ring of two contours; the stroke brush is
 * null, so the stroke settings do nothing.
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

private var icon: ImageVector? = null

// Built on first access and cached afterwards.
val IconsOutlined.ClockOutlined24: ImageVector
    get() {
        // Returns the cached instance; !! is needed because a mutable top-level property cannot be
        // smart-cast.
        if (icon != null) return icon!!
        // A 24 by 24 viewport at a 24 dp default keeps one path unit per dp.
        icon = ImageVector.Builder(
            "ClockOutlined24",
            Dp(24.0f),
            Dp(24.0f),
            24.0f,
            24.0f
        ).apply {
            // Closes back at (15.1199, 15.0328), the point given to moveTo, before close().
            addPath(
                PathBuilder().apply {
                    moveTo(15.1199f, 15.0328f)
                    curveTo(15.5398f, 15.2428f, 16.0503f, 15.0726f, 16.2603f, 14.6527f)
                    curveTo(16.4702f, 14.2328f, 16.3f, 13.7222f, 15.8801f, 13.5123f)
                    // From the rounded tip near (16.2603, 14.6527), this edge returns to (12.7136,
                    // 11.9291), the right side of the upright bar.
                    lineTo(12.7136f, 11.9291f)
                    // The upright bar spans x 11.0136 to 12.7136, 1.7 wide like the ring gap,
                    // centred at 11.8636, 0.1364 left of the ring centre.
                    verticalLineTo(7.9089f)
                    curveTo(12.7136f, 7.4395f, 12.3331f, 7.0589f, 11.8636f, 7.0589f)
                    curveTo(11.3942f, 7.0589f, 11.0136f, 7.4395f, 11.0136f, 7.9089f)
                    verticalLineTo(12.9797f)
                    lineTo(15.1199f, 15.0328f)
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
            // These are separate coordinates, not ClockOutlined16 scaled by 1.5. The centre is
            // (12, 12), the outer contour reaches 10 out (2 to 22) and the inner 8.3 (3.7 to
            // 20.3). That leaves a 1.7 gap versus 1.4 at size 16. Two contours, so PathFillType.EvenOdd.
            addPath(
                PathBuilder().apply {
                    moveTo(12.0f, 22.0f)
                    // Control points sit 5.5 from each end point along its tangent, 0.55 of the 10
                    // reach, approximating a quarter circle.
                    curveTo(17.5f, 22.0f, 22.0f, 17.5f, 22.0f, 12.0f)
                    curveTo(22.0f, 6.5f, 17.5f, 2.0f, 12.0f, 2.0f)
                    curveTo(6.5f, 2.0f, 2.0f, 6.5f, 2.0f, 12.0f)
                    curveTo(2.0f, 17.5f, 6.5f, 22.0f, 12.0f, 22.0f)
                    close()
                    // Runs right, bottom, left, top, opposite to the outer contour, so the centre
                    // stays empty under either fill rule.
                    moveTo(20.3f, 12.0f)
                    curveTo(20.3f, 16.5611f, 16.5611f, 20.3f, 12.0f, 20.3f)
                    curveTo(7.4389f, 20.3f, 3.7f, 16.5611f, 3.7f, 12.0f)
                    curveTo(3.7f, 7.4389f, 7.4389f, 3.7f, 12.0f, 3.7f)
                    curveTo(16.5611f, 3.7f, 20.3f, 7.4389f, 20.3f, 12.0f)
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
