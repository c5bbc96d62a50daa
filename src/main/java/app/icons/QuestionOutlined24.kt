/*
 * Builds the 24-unit outlined question mark as an ImageVector on the first read of
 * IconsOutlined.QuestionOutlined24, stores it in a file-private variable and returns that instance
 * on later reads. Its three filled paths are drawn in order: the hook with its stem, the dot, then
 * the ring, which has the same coordinates as the ring of ClockOutlined24. All of them pass a null
 * stroke brush.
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
val IconsOutlined.QuestionOutlined24: ImageVector
    get() {
        // !! is needed because the mutable top-level property cannot be smart-cast after the null
        // check.
        if (icon != null) return icon!!
        // A 24-unit viewport at a 24 dp default gives one unit per dp.
        icon = ImageVector.Builder(
            "QuestionOutlined24",
            Dp(24.0f),
            Dp(24.0f),
            24.0f,
            24.0f
        ).apply {
            addPath(
                PathBuilder().apply {
                    // The hook band is 1.7 wide, matching the ring gap here: the outer arc reaches
                    // 3.35 and the inner arc 1.65 either side of x 12.2499, with round caps of
                    // radius 0.85. At size 16 the band is 1.2 wide with 0.6 caps, so this is not a
                    // 1.5x scale.
                    moveTo(8.8999f, 9.2761f)
                    curveTo(8.8999f, 7.415f, 10.3866f, 5.9f, 12.2499f, 5.9f)
                    curveTo(14.1132f, 5.9f, 15.5999f, 7.415f, 15.5999f, 9.2761f)
                    curveTo(15.5999f, 10.7217f, 14.6679f, 11.4912f, 13.9997f, 11.9525f)
                    curveTo(13.4103f, 12.3639f, 13.0999f, 12.6896f, 13.0999f, 13.2781f)
                    // The stem runs from x 11.3999 to 13.0999, centred at 12.2499, with a rounded
                    // bottom at y 14.4476.
                    verticalLineTo(13.5976f)
                    curveTo(13.0999f, 14.067f, 12.7193f, 14.4476f, 12.2499f, 14.4476f)
                    curveTo(11.7805f, 14.4476f, 11.3999f, 14.067f, 11.3999f, 13.5976f)
                    verticalLineTo(13.2781f)
                    curveTo(11.3999f, 11.7976f, 12.3541f, 11.0277f, 13.0287f, 10.5571f)
                    // A 0.0036 step in x links the two curves.
                    lineTo(13.0323f, 10.5546f)
                    curveTo(13.5989f, 10.1636f, 13.8999f, 9.8377f, 13.8999f, 9.2761f)
                    curveTo(13.8999f, 8.3372f, 13.1577f, 7.6f, 12.2499f, 7.6f)
                    curveTo(11.3421f, 7.6f, 10.5999f, 8.3372f, 10.5999f, 9.2761f)
                    curveTo(10.5999f, 9.7455f, 10.2193f, 10.1261f, 9.7499f, 10.1261f)
                    // The left cap, centred at (9.7499, 9.2761), closes the contour onto its
                    // start.
                    curveTo(9.2805f, 10.1261f, 8.8999f, 9.7455f, 8.8999f, 9.2761f)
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
            // x runs from 11.143 to 13.3565 and y from 16.1345 to 18.3345, so 2.2 tall versus 1.6
            // in QuestionOutlined16. The two horizontalLineTo values differ by 0.0135.
            addPath(
                PathBuilder().apply {
                    // The dot's centre x, (11.143 + 13.3565) / 2 = 12.24975, matches the stem
                    // centre 12.2499; its top at 16.1345 sits about 1.69 below the end of the
                    // stem.
                    moveTo(11.143f, 17.2345f)
                    curveTo(11.143f, 16.627f, 11.6355f, 16.1345f, 12.243f, 16.1345f)
                    horizontalLineTo(12.2565f)
                    curveTo(12.864f, 16.1345f, 13.3565f, 16.627f, 13.3565f, 17.2345f)
                    curveTo(13.3565f, 17.842f, 12.864f, 18.3345f, 12.2565f, 18.3345f)
                    horizontalLineTo(12.243f)
                    curveTo(11.6355f, 18.3345f, 11.143f, 17.842f, 11.143f, 17.2345f)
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
            // Same coordinates as the ClockOutlined24 outer entry, reaching 10 and 8.3 from (12,
            // 12). Passed with PathFillType.EvenOdd, like every two-contour entry.
            addPath(
                PathBuilder().apply {
                    moveTo(12.0f, 22.0f)
                    curveTo(17.5f, 22.0f, 22.0f, 17.5f, 22.0f, 12.0f)
                    curveTo(22.0f, 6.5f, 17.5f, 2.0f, 12.0f, 2.0f)
                    curveTo(6.5f, 2.0f, 2.0f, 6.5f, 2.0f, 12.0f)
                    curveTo(2.0f, 17.5f, 6.5f, 22.0f, 12.0f, 22.0f)
                    close()
                    // The inner contour runs opposite to the outer one, so the hole would remain
                    // under NonZero too.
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
