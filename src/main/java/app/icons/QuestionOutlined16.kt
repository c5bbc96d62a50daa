/*
 * Builds the 16-unit outlined question mark as an ImageVector on the first read of
 * IconsOutlined.QuestionOutlined16 and returns the cached instance on later reads. Three filled
 * paths are drawn in order: the hook with its stem, the dot beneath it, and a ring whose
 * coordinates match the ring of ClockOutlined16. No path has a stroke brush.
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
val IconsOutlined.QuestionOutlined16: ImageVector
    get() {
        // Cache hit; !! is required since the mutable top-level property cannot be smart-cast.
        if (icon != null) return icon!!
        // A 16-unit viewport at a 16 dp default gives one unit per dp.
        icon = ImageVector.Builder(
            "QuestionOutlined16",
            Dp(16.0f),
            Dp(16.0f),
            16.0f,
            16.0f
        ).apply {
            addPath(
                PathBuilder().apply {
                    // The hook band is 1.2 wide: its outer arc reaches 2.2666 either side of x
                    // 8.1666 and its inner arc 1.0666. Each open end gets a round cap of radius
                    // 0.6.
                    moveTo(5.8999f, 6.1841f)
                    curveTo(5.8999f, 4.9253f, 6.9056f, 3.9f, 8.1666f, 3.9f)
                    curveTo(9.4275f, 3.9f, 10.4332f, 4.9253f, 10.4332f, 6.1841f)
                    curveTo(10.4332f, 7.1651f, 9.7996f, 7.6868f, 9.3521f, 7.9957f)
                    curveTo(8.9609f, 8.2688f, 8.7666f, 8.4772f, 8.7666f, 8.8521f)
                    // The stem runs from x 7.5666 to 8.7666, centred on 8.1666 like the arcs, and
                    // ends in a round cap at y 9.6651.
                    verticalLineTo(9.0651f)
                    curveTo(8.7666f, 9.3964f, 8.4979f, 9.6651f, 8.1666f, 9.6651f)
                    curveTo(7.8352f, 9.6651f, 7.5666f, 9.3964f, 7.5666f, 9.0651f)
                    verticalLineTo(8.8521f)
                    curveTo(7.5666f, 7.8476f, 8.2153f, 7.3257f, 8.6667f, 7.0107f)
                    // A step only 0.0025 long in x joins the two curves.
                    lineTo(8.6692f, 7.009f)
                    curveTo(9.0449f, 6.7497f, 9.2332f, 6.5411f, 9.2332f, 6.1841f)
                    curveTo(9.2332f, 5.5762f, 8.753f, 5.1f, 8.1666f, 5.1f)
                    curveTo(7.5801f, 5.1f, 7.0999f, 5.5762f, 7.0999f, 6.1841f)
                    curveTo(7.0999f, 6.5154f, 6.8313f, 6.784f, 6.4999f, 6.784f)
                    // The left cap, centred at (6.4999, 6.1841), brings the contour back onto its
                    // start point.
                    curveTo(6.1685f, 6.784f, 5.8999f, 6.5154f, 5.8999f, 6.1841f)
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
            // x runs from 7.3619 to 8.971 and y from 10.6897 to 12.2897, so the shape is 1.6 tall.
            // The two horizontalLineTo values, 8.162 and 8.171, sit 0.009 apart.
            addPath(
                PathBuilder().apply {
                    // The dot's centre x, (7.3619 + 8.971) / 2 = 8.16645, lines up with the stem
                    // centre 8.1666; its top at 10.6897 leaves about 1.02 below the stem cap at
                    // 9.6651.
                    moveTo(7.3619f, 11.4897f)
                    curveTo(7.3619f, 11.0478f, 7.7201f, 10.6897f, 8.162f, 10.6897f)
                    horizontalLineTo(8.171f)
                    curveTo(8.6128f, 10.6897f, 8.971f, 11.0478f, 8.971f, 11.4897f)
                    curveTo(8.971f, 11.9315f, 8.6128f, 12.2897f, 8.171f, 12.2897f)
                    horizontalLineTo(8.162f)
                    curveTo(7.7201f, 12.2897f, 7.3619f, 11.9315f, 7.3619f, 11.4897f)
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
            // Same coordinates as the ClockOutlined16 outer entry, again with PathFillType.EvenOdd for two
            // contours: reaching 7 and 5.6 from (8, 8).
            addPath(
                PathBuilder().apply {
                    moveTo(8.0f, 15.0f)
                    curveTo(11.85f, 15.0f, 15.0f, 11.85f, 15.0f, 8.0f)
                    curveTo(15.0f, 4.15f, 11.85f, 1.0f, 8.0f, 1.0f)
                    curveTo(4.15f, 1.0f, 1.0f, 4.15f, 1.0f, 8.0f)
                    curveTo(1.0f, 11.85f, 4.15f, 15.0f, 8.0f, 15.0f)
                    close()
                    // The inner contour runs opposite to the outer one, so the ring's hole would
                    // also hold under NonZero.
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
