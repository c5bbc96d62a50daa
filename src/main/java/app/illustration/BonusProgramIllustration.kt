/*
 * Builds a 360 by 360 vector drawing for IllustrationScope callers from Compose path commands, and
 * keeps the result so it is built only once. The getter first checks the file-private cache. On a
 * miss it runs ImageVector.Builder, appends every path in declaration order, and stores the built
 * vector before returning it. Paths are painted in that order, so the three filled shapes near the
 * top lie underneath the stroked outlines and hairline marks that follow them. Each path carries
 * its own fill, stroke, width and join settings, and only the cache survives between calls.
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
 * Holds the built drawing once the getter has run, and is null before the first access. It is
 * top-level and private to this file, so every IllustrationScope receiver shares it, and only the
 * getter below writes it. After the first build, all callers get the same ImageVector instance,
 * and nothing in this file sets the cache back to null.
 */
private var cachedIllustration: ImageVector? = null

/**
 * Suppresses the ObjectPropertyName naming inspection for the property declared below.
 */
@Suppress("ObjectPropertyName")
public val IllustrationScope.bonusProgramIllustration: ImageVector
    get() {
        // Fast path. The cache is a mutable top-level var, so Kotlin cannot smart-cast it after
        // the null check. The !! re-reads the field and returns it as non-null.
        if (cachedIllustration != null) return cachedIllustration!!
        // Slow path, on first access. The viewport and the default size are both 360, so one
        // viewport unit equals one dp at the intrinsic size. Drawn at 180 dp, the point x =
        // 243.443 lands at about 121.7 dp. The chained build() result goes into the cache through
        // also() and is returned by the same expression.
        return ImageVector.Builder(
            name = "AcmeTheme.IllustrationFullScreenBonusProgramAcmeLight",
            defaultWidth = 360.0.dp,
            defaultHeight = 360.0.dp,
            viewportWidth = 360.0f,
            viewportHeight = 360.0f,
        ).apply {
            // Stroke-only open curve with width 0, which Compose's Stroke treats as hairline mode,
            // so the line stays thin at whatever size the vector is scaled to. With fill = null
            // nothing inside the curve is painted, so PathFillType has no visible effect here.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF00924C)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The start point equals the first control point of the next curve, so the curve
                // leaves (77.3, 104.8) heading straight toward its second control point (32.7,
                // 118.7).
                moveTo(77.3034f, 104.82f)
                curveTo(77.3034f, 104.82f, 32.7303f, 118.671f, 10.9439f, 123.667f)
                // The first control point has x = -10.84, but a cubic only leans toward its inner
                // control points. Tracing x(t) gives a minimum of about 1.5 near t = 0.32, so this
                // segment stays inside the viewport's left edge before ending at (19.58, 115.15).
                curveTo(-10.8426f, 128.664f, 10.805f, 116.277f, 19.5817f, 115.146f)
                // This segment ends at (-101, 141.2), far beyond the viewport's left edge at x =
                // 0, so the line runs out of the 360-unit drawing area instead of ending inside
                // it.
                curveTo(30.5412f, 113.734f, -12.6885f, 129.852f, -101f, 141.233f)
            }
            // First filled shape: one closed outline with no stroke. Under NonZero, any area the
            // outline winds around counts as inside, so places where its curves fold over each
            // other stay filled. Many outline strokes further down trace the same curves 0.221
            // units to the left. For example, this path ends a curve at x = 133.36, where the
            // matching stroke starts at 133.139.
            path(
                fill = SolidColor(Color(0xFF4BFF7E)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(93.8442f, 55.7758f)
                // The outline runs out along a narrow band: down to (121.02, 105.852), then 6.66
                // units right to (127.679, 105.852), then back up to (102.106, 56.5115).
                curveTo(109.088f, 71.0194f, 118.214f, 95.2663f, 121.02f, 105.852f)
                curveTo(123.692f, 105.162f, 125.143f, 105.225f, 127.679f, 105.852f)
                curveTo(125.069f, 94.7752f, 122.437f, 82.0224f, 102.106f, 56.5115f)
                // This curve loops back toward the top. Its control points (87.3, 40.8) and (99.4,
                // 36.1) sit above and left of both ends, so the outline bends out before reaching
                // (110.871, 51.2789).
                curveTo(87.3226f, 40.7846f, 99.3608f, 36.0726f, 110.871f, 51.2789f)
                curveTo(130.691f, 73.7332f, 142.659f, 115.799f, 133.36f, 145.611f)
                // The first control point (133.202, 146.088) lies only 0.5 units from the start
                // (133.36, 145.611), so the curve leaves almost straight toward (144.209,
                // 159.171).
                curveTo(133.202f, 146.088f, 144.209f, 159.171f, 144.078f, 159.717f)
                curveTo(144.027f, 159.93f, 143.758f, 160.228f, 143.468f, 160.537f)
                // From here, two tiny curves each move less than 0.03 units, from (142.693,
                // 161.58) to (142.689, 161.566). They add corner points without visibly moving the
                // edge.
                lineTo(142.693f, 161.58f)
                curveTo(142.696f, 161.593f, 142.692f, 161.598f, 142.683f, 161.594f)
                curveTo(142.684f, 161.585f, 142.686f, 161.576f, 142.689f, 161.566f)
                // The outline turns back down-left to (132.318, 149.074). It then drops almost
                // vertically to (131.797, 171.105), about 22 units down for 0.5 units across.
                curveTo(142.465f, 160.947f, 135.105f, 150.673f, 132.318f, 149.074f)
                curveTo(131.35f, 155.553f, 131.69f, 165.288f, 131.797f, 171.105f)
                // The outline runs right to (141.751, 166.926), then a straight edge climbs to
                // (143.736, 161.313).
                curveTo(134.971f, 169.578f, 138.359f, 167.915f, 141.751f, 166.926f)
                lineTo(143.736f, 161.313f)
                // Two curves form a small round turn over (144.784, 160.573), about 2.16 units
                // wide between x = 143.736 and 145.893.
                curveTo(143.894f, 160.869f, 144.314f, 160.573f, 144.784f, 160.573f)
                curveTo(145.363f, 160.573f, 145.845f, 161.017f, 145.893f, 161.594f)
                // Straight edge down to (146.506, 165.533). The next curve's first control point
                // equals this end point, so it leaves heading straight toward (147.958, 165.144).
                lineTo(146.506f, 165.533f)
                curveTo(146.506f, 165.533f, 147.958f, 165.144f, 148.629f, 164.955f)
                curveTo(149.506f, 164.707f, 150.425f, 164.532f, 151.311f, 164.748f)
                // The control point at x = 155.35 pulls this curve out to the right before it ends
                // at (154.414, 170.82).
                curveTo(153.277f, 165.229f, 155.35f, 166.851f, 154.414f, 170.82f)
                // Two straight edges drop from y = 170.82 to 174.794. The second is steeper: 0.734
                // across for 3.425 down.
                lineTo(154.244f, 171.369f)
                lineTo(153.51f, 174.794f)
                curveTo(153.155f, 176.45f, 151.987f, 177.816f, 150.399f, 178.404f)
                // A long curve runs from (150.4, 178.4) to (131.116, 190.452). A short straight
                // edge then goes 0.857 down to y = 191.309.
                curveTo(140.732f, 181.986f, 140.637f, 183.271f, 131.116f, 190.452f)
                lineTo(131.059f, 191.309f)
                // The long descent begins. Each following curve ends lower, passing y = 225.6,
                // 228.6, 275.8 and 282.9 before reaching 323.3.
                curveTo(130.269f, 203.596f, 128.609f, 214.45f, 124.282f, 225.602f)
                curveTo(124.36f, 226.848f, 124.436f, 227.912f, 124.51f, 228.576f)
                curveTo(126.434f, 245.805f, 127.06f, 257.713f, 124.251f, 275.762f)
                curveTo(123.87f, 278.212f, 123.221f, 280.602f, 122.389f, 282.937f)
                curveTo(118.194f, 294.707f, 111.854f, 313.508f, 109.736f, 323.266f)
                // Small turn near the bottom. After (109.736, 326.198) the outline swings right
                // through a control point at x = 115.8 and comes back to (111.939, 329.481), a
                // bump about 3.3 units tall.
                curveTo(109.459f, 324.543f, 109.268f, 325.072f, 109.736f, 326.198f)
                curveTo(115.558f, 325.883f, 115.816f, 329.481f, 111.939f, 329.481f)
                curveTo(112.307f, 329.801f, 112.711f, 330.089f, 113.146f, 330.339f)
                // Straight edge to (119.404, 333.943). Curves then lead to (126.183, 338.383), and
                // a nearly level edge runs 24.93 units left to x = 101.252.
                lineTo(119.404f, 333.943f)
                curveTo(123.115f, 334.151f, 124.505f, 334.864f, 126.969f, 335.901f)
                curveTo(128.568f, 336.575f, 127.919f, 338.383f, 126.183f, 338.383f)
                lineTo(101.252f, 338.379f)
                // The curve rises 8.78 units to (98.8028, 329.599). The horizontal edge that
                // follows runs 8.11 units left to x = 90.6926.
                curveTo(96.8296f, 338.379f, 98.2119f, 332.553f, 98.8028f, 329.599f)
                horizontalLineTo(90.6926f)
                curveTo(87.9181f, 329.599f, 87.9957f, 324.589f, 88.3813f, 322.085f)
                // These two curves climb back from y = 322.1, through (101.504, 275.317), to
                // (95.4433, 211.144). This is the return side of the earlier descent.
                curveTo(89.2589f, 299.325f, 90.7538f, 287.626f, 101.504f, 275.317f)
                curveTo(100.097f, 253.75f, 97.4623f, 232.565f, 95.4433f, 211.144f)
                // A short straight edge rises to y = 207.785. The outline then heads left across
                // the bottom of the lower rounded part to (83.2523, 218.038).
                lineTo(95.5186f, 207.785f)
                curveTo(93.5258f, 213.254f, 89.1849f, 217.569f, 83.2523f, 218.038f)
                curveTo(81.6392f, 218.165f, 80.0352f, 218.194f, 78.3974f, 218.129f)
                // The control points reach out to x = 60.2737, the leftmost pull of this shape, as
                // the outline rounds the lower-left corner and climbs.
                curveTo(68.073f, 217.716f, 60.2737f, 208.818f, 60.6456f, 198.492f)
                curveTo(61.2119f, 182.766f, 65.6483f, 163.88f, 72.1452f, 150.248f)
                // At (92.8328, 138.702) a horizontal edge runs 2.57 units right to x = 95.4033.
                curveTo(75.8499f, 142.475f, 84.222f, 138.702f, 92.8328f, 138.702f)
                horizontalLineTo(95.4033f)
                // The outline climbs to (103.36, 145.668), then passes (107.857, 143.221) and
                // (113.456, 128.233). A straight edge 18.84 units high follows, ending at
                // (116.294, 109.395).
                curveTo(99.5406f, 138.702f, 102.83f, 141.81f, 103.36f, 145.668f)
                curveTo(105.436f, 144.995f, 107.068f, 144.02f, 107.857f, 143.221f)
                curveTo(109.992f, 141.314f, 112.725f, 133.084f, 113.456f, 128.233f)
                lineTo(116.294f, 109.395f)
                // The last two curves run back up-left and end exactly on the start point
                // (93.8442, 55.7758). close() therefore adds no visible edge; it only ends the
                // subpath.
                curveTo(105.659f, 82.5704f, 96.2539f, 73.3314f, 88.2306f, 65.6724f)
                curveTo(72.4246f, 52.9694f, 81.7305f, 43.3683f, 93.8442f, 55.7758f)
                close()
            }
            // Second filled shape, painted after the first so it covers it wherever they overlap.
            // Its outline spans x from about 58 to 144 and y from about 137.6 to 220.4. The stroke
            // starting at (103.198, 147.263) further down runs over most of its edge.
            path(
                fill = SolidColor(Color(0xFFF9B9FF)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(77.0068f, 143.298f)
                // From (77.0, 143.3) the edge rises to (103.219, 145.653). It then runs right to
                // (144.372, 159.969), the rightmost point of this shape.
                curveTo(91.4165f, 135.663f, 102.15f, 137.637f, 103.219f, 145.653f)
                curveTo(109.76f, 142.001f, 113.345f, 139.842f, 121.913f, 138.921f)
                curveTo(127.356f, 138.637f, 132.376f, 143.508f, 144.372f, 159.969f)
                // A straight edge about 2.3 units long, down-left to (142.883, 161.726), turns the
                // outline back toward the left.
                lineTo(142.883f, 161.726f)
                curveTo(134.045f, 150.509f, 128.945f, 143.751f, 123.372f, 143.298f)
                curveTo(112.563f, 143.917f, 107.968f, 145.833f, 102.459f, 152.214f)
                // Five straight edges form the inner right side. They run down to y = 177.728,
                // then to 205.182, right to (115.17, 198.836) and (120.778, 198.417), and back
                // down-left to (92.8943, 212.359).
                lineTo(98.2558f, 177.728f)
                lineTo(96.2408f, 205.182f)
                lineTo(115.17f, 198.836f)
                lineTo(120.778f, 198.417f)
                lineTo(92.8943f, 212.359f)
                // Three curves close the loop along the bottom and left, via (65.8434, 212.359)
                // and (64.4366, 170.735), and back to the start. The control point at x = 58.3266
                // is the shape's leftmost pull.
                curveTo(87.4498f, 219.676f, 73.3805f, 220.379f, 65.8434f, 212.359f)
                curveTo(59.4758f, 205.95f, 58.3266f, 198.245f, 64.4366f, 170.735f)
                curveTo(67.931f, 157.543f, 70.4667f, 151.172f, 77.0068f, 143.298f)
                close()
            }
            // Third filled shape: a vertical bar 5.158 units wide (x = 243.442 to 248.6), running
            // from a rounded top at y = 61.111 down to y = 309.127. Four five-sided panels are
            // joined to it, two on each side, and each panel shares one side with the bar. The
            // stroked paths that follow outline the bar and every panel on top of this fill.
            path(
                fill = SolidColor(Color(0xFFFFC7BB)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(248.6f, 63.6901f)
                // Two curves make the top cap. They go from the right edge (248.6, 63.69) up to
                // (246.021, 61.111) and down to the left edge. The bar's half-width is 2.579 and
                // the cap rises 2.5788, so the cap is close to a semicircle.
                curveTo(248.6f, 62.2659f, 247.445f, 61.1113f, 246.021f, 61.1113f)
                curveTo(244.597f, 61.1113f, 243.442f, 62.2659f, 243.442f, 63.6901f)
                // The left side goes down only to y = 79.6442, where the upper-left panel starts.
                // The outline visits the panel's three outer corners and returns to the bar at y =
                // 106.674.
                verticalLineTo(79.6442f)
                lineTo(193.152f, 64.55f)
                lineTo(159.625f, 83.8927f)
                lineTo(187.994f, 106.674f)
                // horizontalLineTo returns to the bar's left edge at x = 243.442, which keeps the
                // panel's lower side level. The outline then continues down to the next panel at y
                // = 130.722.
                horizontalLineTo(243.442f)
                verticalLineTo(130.722f)
                // Lower-left panel. Its outer corners are (194.871, 128.166), (169.94, 153.096)
                // and (203.038, 168.57), and it rejoins the bar at y = 148.581.
                lineTo(194.871f, 128.166f)
                lineTo(169.94f, 153.096f)
                lineTo(203.038f, 168.57f)
                lineTo(243.442f, 148.581f)
                // After the last left panel the left edge runs to the bottom at y = 309.127. A
                // 5.158-unit horizontal edge then crosses to the right side, giving the bar a flat
                // foot.
                verticalLineTo(309.127f)
                horizontalLineTo(248.6f)
                // The right side climbs to y = 188.046. The lower-right panel follows, reaching
                // out to x = 301.041, and the outline comes back to the bar at y = 170.417.
                verticalLineTo(188.046f)
                lineTo(273.102f, 196.08f)
                lineTo(301.041f, 171.149f)
                lineTo(273.102f, 159.974f)
                lineTo(248.6f, 170.417f)
                // The upper-right panel runs between y = 110.485 and 85.2985 on the bar, with its
                // farthest corner at x = 315.655.
                verticalLineTo(110.485f)
                lineTo(291.154f, 117.85f)
                lineTo(315.655f, 92.9194f)
                lineTo(291.154f, 70.5679f)
                lineTo(248.6f, 85.2985f)
                // The last vertical edge reaches y = 63.6901, where the cap began, so close() adds
                // no extra edge.
                verticalLineTo(63.6901f)
                close()
            }
            // Outline of the bar, 2 units wide. With miter joins and a limit of 10, corners stay
            // pointed until the angle drops below about 11.5 degrees (2·asin(1/10)). The paths
            // with a limit of 4 bevel below about 29 degrees. The left side is one continuous
            // stroke from the foot over the cap. The right side is split into pieces because each
            // moveTo lifts the pen.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(243.443f, 309.127f)
                verticalLineTo(63.6901f)
                curveTo(243.443f, 62.2659f, 244.598f, 61.1113f, 246.022f, 61.1113f)
                // verticalLineTo to the y the pen is already at is a zero-length step between the
                // two cap curves, so it adds no length.
                verticalLineTo(61.1113f)
                curveTo(247.446f, 61.1113f, 248.601f, 62.2659f, 248.601f, 63.6901f)
                // The right side stops at y = 85.2416, and the upper-right panel's outline starts
                // at y = 86.0425. This leaves an opening for the panel edges to pass into the bar.
                verticalLineTo(85.2416f)
                // Restarts at the foot's right corner and climbs to y = 188.013, where the
                // lower-right panel meets the bar.
                moveTo(248.601f, 309.127f)
                verticalLineTo(188.013f)
                // This piece covers the stretch between the two right panels, from y = 170.574 up
                // to 110.456.
                moveTo(248.601f, 170.574f)
                verticalLineTo(110.456f)
                // A short piece of 7.013 units, from y = 184.036 to 177.023, drawn inside the
                // lower-right opening (188.013 to 170.574). It splits that opening into gaps of
                // about 4.0 and 6.4 units.
                moveTo(248.601f, 184.036f)
                verticalLineTo(177.023f)
                // A piece inside the upper-right opening (110.456 to 85.2416), made of two
                // consecutive vertical lines from 101.324 through 103.831 to 106.186. They form
                // one 4.862-unit stroke and leave gaps of about 16.1 and 4.3 units.
                moveTo(248.601f, 101.324f)
                verticalLineTo(103.831f)
                verticalLineTo(106.186f)
            }
            // Outline of the lower-left panel, left open on the bar side. Both ends sit at x =
            // 243.873, inside the band covered by the bar's 2-unit left stroke (242.443 to
            // 244.443), so they run into that stroke.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(243.873f, 130.745f)
                lineTo(194.871f, 128.166f)
                lineTo(169.941f, 153.096f)
                lineTo(203.039f, 168.571f)
                lineTo(243.873f, 148.368f)
            }
            // Same five points as the previous path, so this stroke lands on exactly the same
            // pixels.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(243.873f, 130.745f)
                lineTo(194.871f, 128.166f)
                lineTo(169.941f, 153.096f)
                lineTo(203.039f, 168.571f)
                lineTo(243.873f, 148.368f)
            }
            // Outline of the lower-right panel, open on the bar side. Its ends are at x = 246.883
            // and y = 171.15 and 187.484, inside the bar and within the opening left in the bar's
            // right stroke. The panel edges therefore reach into the bar without crossing a
            // vertical line.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(246.883f, 171.15f)
                lineTo(273.103f, 159.975f)
                lineTo(301.042f, 171.15f)
                lineTo(273.103f, 196.081f)
                lineTo(246.883f, 187.484f)
            }
            // Same five points as the previous path, drawn again on the same pixels.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(246.883f, 171.15f)
                lineTo(273.103f, 159.975f)
                lineTo(301.042f, 171.15f)
                lineTo(273.103f, 196.081f)
                lineTo(246.883f, 187.484f)
            }
            // Outline of the upper-right panel. Its ends are at x = 246.453 and y = 86.0425 and
            // 110.113, inside the bar's right-side opening from 85.2416 to 110.456.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(246.453f, 86.0425f)
                lineTo(291.155f, 70.5684f)
                lineTo(315.656f, 92.9198f)
                lineTo(291.155f, 117.85f)
                lineTo(246.453f, 110.113f)
            }
            // Same five points as the previous path, drawn again on the same pixels.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(246.453f, 86.0425f)
                lineTo(291.155f, 70.5684f)
                lineTo(315.656f, 92.9198f)
                lineTo(291.155f, 117.85f)
                lineTo(246.453f, 110.113f)
            }
            // Upper-left panel outline, open on the bar side. Its ends at x = 243.512 fall within
            // the left bar stroke's band (242.443 to 244.443), so they butt into that continuous
            // stroke.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(243.512f, 106.675f)
                horizontalLineTo(187.994f)
                lineTo(159.625f, 83.8934f)
                lineTo(193.152f, 64.5508f)
                lineTo(243.512f, 79.6998f)
            }
            // Same five points as the previous path, drawn again on the same pixels.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(243.512f, 106.675f)
                horizontalLineTo(187.994f)
                lineTo(159.625f, 83.8934f)
                lineTo(193.152f, 64.5508f)
                lineTo(243.512f, 79.6998f)
            }
            // Open chain of 31 short cubic curves, stroked 2 units wide with miter limit 4,
            // running from (285.952, 327.359) leftward to (166.449, 330.39). Each curve is small
            // and convex, so the line forms a row of rounded bumps. It rises as high as y =
            // 307.803 near x = 245 and comes back to y ≈ 327 to 330 at both ends.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(285.952f, 327.359f)
                curveTo(285.952f, 325.507f, 282.408f, 324.006f, 278.037f, 324.006f)
                curveTo(276.058f, 324.006f, 274.248f, 324.314f, 272.86f, 324.823f)
                curveTo(272.273f, 323.851f, 271.206f, 323.201f, 269.988f, 323.201f)
                curveTo(269.052f, 323.201f, 268.206f, 323.584f, 267.598f, 324.202f)
                curveTo(267.039f, 323.129f, 265.916f, 322.396f, 264.622f, 322.396f)
                curveTo(263.537f, 322.396f, 262.572f, 322.912f, 261.959f, 323.712f)
                curveTo(261.348f, 323.067f, 260.483f, 322.664f, 259.525f, 322.664f)
                curveTo(259.473f, 322.664f, 259.422f, 322.666f, 259.371f, 322.668f)
                curveTo(259.893f, 321.854f, 260.196f, 320.886f, 260.196f, 319.848f)
                curveTo(260.196f, 317.861f, 259.089f, 316.133f, 257.458f, 315.247f)
                curveTo(257.494f, 314.997f, 257.513f, 314.742f, 257.513f, 314.482f)
                curveTo(257.513f, 311.593f, 255.171f, 309.25f, 252.282f, 309.25f)
                curveTo(251.307f, 309.25f, 250.395f, 309.517f, 249.613f, 309.981f)
                curveTo(248.664f, 308.662f, 247.115f, 307.803f, 245.365f, 307.803f)
                curveTo(242.988f, 307.803f, 240.981f, 309.388f, 240.344f, 311.559f)
                curveTo(239.488f, 311.112f, 238.514f, 310.859f, 237.481f, 310.859f)
                curveTo(234.058f, 310.859f, 231.283f, 313.634f, 231.283f, 317.057f)
                curveTo(231.283f, 317.535f, 231.337f, 317.999f, 231.439f, 318.445f)
                curveTo(229.628f, 318.635f, 228.126f, 319.86f, 227.533f, 321.517f)
                curveTo(226.774f, 320.984f, 225.85f, 320.672f, 224.853f, 320.672f)
                curveTo(223.501f, 320.672f, 222.283f, 321.246f, 221.431f, 322.165f)
                curveTo(219.895f, 321.153f, 217.601f, 320.511f, 215.039f, 320.511f)
                curveTo(210.821f, 320.511f, 207.332f, 322.251f, 206.751f, 324.514f)
                curveTo(205.827f, 324.318f, 204.825f, 324.211f, 203.778f, 324.211f)
                curveTo(200.402f, 324.211f, 197.493f, 325.325f, 196.168f, 326.931f)
                // Here the chain turns down to (195.667, 326.073). It then loops up through
                // control points (193.206, 322.159) and (189.44, 320.099) to (187.257, 321.472)
                // before coming down to (186.191, 327.638).
                curveTo(196.013f, 326.644f, 195.846f, 326.358f, 195.667f, 326.073f)
                curveTo(193.206f, 322.159f, 189.44f, 320.099f, 187.257f, 321.472f)
                curveTo(185.705f, 322.448f, 185.37f, 324.897f, 186.191f, 327.638f)
                // Both control points, (184.743, 326.627) and (178.418, 325.01), lie up and to the
                // left, so this curve bends upward before ending at (176.958, 327.902).
                curveTo(184.743f, 326.627f, 178.418f, 325.01f, 176.958f, 327.902f)
                curveTo(175.843f, 327.301f, 174.324f, 326.931f, 172.65f, 326.931f)
                curveTo(169.225f, 326.931f, 166.449f, 328.479f, 166.449f, 330.39f)
            }
            // First of three hairline segments on nearly the same baseline, drawn right to left at
            // y = 330.128. The other two lie 0.074 lower, at 330.202. The gap between this segment
            // and the next one to its left runs from x = 153.444 to 203.541, under the left part
            // of the bump chain.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(318.587f, 330.128f)
                horizontalLineTo(203.541f)
            }
            // Hairline segment from x = 98.9472 to 67.0547. Its gap to the next segment runs from
            // 98.9472 to 119.262, the x range where the first filled shape reaches down past y =
            // 330.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(98.9472f, 330.202f)
                horizontalLineTo(67.0547f)
            }
            // Third hairline segment, from x = 153.444 to 119.262.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(153.444f, 330.202f)
                horizontalLineTo(119.262f)
            }
            // Circle of radius 3 centred at (246, 58), built as a rounded square whose straight
            // sides have zero length. Four relative quarter arcs take the pen from (243, 58) to
            // (246, 55), (249, 58), (246, 61) and back. Its bottom at y = 61 is 0.111 above the
            // bar cap's top at 61.1113, so the two 2-unit strokes overlap.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(243.0f, 58.0f)
                // arcToRelative takes its end point as an offset from the current point, so dx1 =
                // 3, dy1 = -3 moves up and to the right. isMoreThanHalf = false picks the short
                // 90-degree arc. isPositiveArc = true works like the SVG sweep flag and picks the
                // centre (246, 58) rather than (243, 55).
                arcToRelative(
                    a = 3.0f,
                    b = 3.0f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 3.0f,
                    dy1 = -3.0f,
                )
                // Zero-length top side: the radius of 3 is half of the 6-unit size, so nothing
                // straight remains between the arcs.
                horizontalLineToRelative(0.0f)
                arcToRelative(
                    a = 3.0f,
                    b = 3.0f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 3.0f,
                    dy1 = 3.0f,
                )
                verticalLineToRelative(0.0f)
                arcToRelative(
                    a = 3.0f,
                    b = 3.0f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -3.0f,
                    dy1 = 3.0f,
                )
                horizontalLineToRelative(0.0f)
                arcToRelative(
                    a = 3.0f,
                    b = 3.0f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -3.0f,
                    dy1 = -3.0f,
                )
                close()
            }
            // Stroked open curve drawn over the second filled shape. It runs from (112.751,
            // 153.29) down to (111.594, 198.005), then up and right to (146.231, 177.041).
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(112.751f, 153.29f)
                curveTo(110.369f, 166.194f, 105.274f, 193.387f, 111.594f, 198.005f)
                curveTo(117.914f, 202.623f, 137.319f, 185.953f, 146.231f, 177.041f)
            }
            // A short stroke about 17.9 units long, from y = 155.916 to 173.781.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(127.197f, 155.916f)
                curveTo(126.656f, 163.22f, 126.284f, 168.906f, 125.576f, 173.781f)
            }
            // Traces the first shape's lower-right edge, 0.221 units left of the fill, from
            // (123.425, 216.083) down to (119.184, 333.943). Near the bottom it passes (108.893,
            // 326.133) and goes straight on to (112.926, 330.34), skipping the bump the fill has
            // at that spot.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(123.425f, 216.083f)
                curveTo(123.734f, 218.692f, 124.024f, 226.2f, 124.29f, 228.577f)
                curveTo(126.213f, 245.805f, 126.839f, 257.714f, 124.03f, 275.763f)
                curveTo(123.649f, 278.212f, 123f, 280.602f, 122.168f, 282.937f)
                curveTo(117.974f, 294.708f, 111.633f, 313.508f, 109.515f, 323.266f)
                curveTo(108.893f, 326.133f, 110.384f, 328.876f, 112.926f, 330.34f)
                lineTo(119.184f, 333.943f)
            }
            // Stroke along the first shape's other leg. A straight edge runs from (103.26,
            // 228.476) to (109.054, 279.255), then curves lead down to (98.5928, 329.737) and
            // along the bottom.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(103.26f, 228.476f)
                lineTo(109.054f, 279.255f)
                curveTo(100.972f, 290.539f, 99.99f, 304.282f, 98.5928f, 329.737f)
                curveTo(98.0019f, 332.691f, 96.6079f, 338.378f, 101.03f, 338.378f)
                // Both control points lie on y = 338.378, the same as both ends, so this cubic is
                // a straight 20.18-unit edge from x = 101.03 to 121.208.
                curveTo(104.599f, 338.378f, 121.208f, 338.378f, 121.208f, 338.378f)
            }
            // Three separate strokes in one path, each started by moveTo. The third traces the
            // fill's upper-right curves in reverse, from (133.139, 145.611) back to (120.799,
            // 105.852).
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(130.839f, 191.309f)
                curveTo(130.048f, 203.596f, 128.352f, 214.687f, 124.026f, 225.839f)
                moveTo(132.249f, 148.882f)
                curveTo(131.887f, 156.85f, 131.733f, 164.206f, 131.577f, 171.105f)
                moveTo(133.139f, 145.611f)
                curveTo(142.438f, 115.799f, 130.47f, 73.7332f, 110.651f, 51.2789f)
                curveTo(99.1401f, 36.0726f, 87.1019f, 40.7846f, 101.885f, 56.5115f)
                curveTo(122.216f, 82.0224f, 124.848f, 94.7752f, 127.458f, 105.852f)
                curveTo(124.922f, 105.225f, 123.471f, 105.162f, 120.799f, 105.852f)
            }
            // Traces the fill's upper-left edge, from (121.096, 106.588) up to (93.6226, 55.7758)
            // and back down to (115.779, 109.985).
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(121.096f, 106.588f)
                curveTo(118.29f, 96.002f, 108.866f, 71.0194f, 93.6226f, 55.7758f)
                curveTo(81.5089f, 43.3683f, 72.2029f, 52.9693f, 88.0089f, 65.6724f)
                curveTo(96.0323f, 73.3313f, 105.144f, 83.1612f, 115.779f, 109.985f)
            }
            // A straight edge about 19.05 units long and one curve, following the fill's edge down
            // to (107.637, 143.221).
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(116.074f, 109.395f)
                lineTo(113.235f, 128.233f)
                curveTo(112.504f, 133.084f, 112.126f, 140.301f, 107.637f, 143.221f)
            }
            // Every point of the first curve lies on y = 329.599, and its control x values stay
            // between the ends, so it is a straight 8.11-unit edge. The remaining curves trace the
            // inner side of the first shape's leg back up to y = 211.145.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(98.5821f, 329.599f)
                curveTo(91.7098f, 329.599f, 93.2464f, 329.599f, 90.4719f, 329.599f)
                curveTo(87.6974f, 329.599f, 87.775f, 324.59f, 88.1606f, 322.085f)
                curveTo(89.0382f, 299.325f, 90.5331f, 287.626f, 101.283f, 275.317f)
                curveTo(99.8762f, 253.75f, 97.2416f, 232.566f, 95.2226f, 211.145f)
            }
            // Stroke of the small bump near the bottom. It goes from (109.344, 325.444) out to
            // about x = 115.5 and back, ending with a 1.273-unit horizontal edge at x = 111.694.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(109.344f, 325.444f)
                curveTo(111.375f, 325.836f, 112.806f, 326.242f, 113.942f, 326.762f)
                curveTo(115.521f, 327.483f, 114.703f, 329.508f, 112.967f, 329.508f)
                horizontalLineTo(111.694f)
            }
            // A horizontal edge from x = 117.804 to 125.962 at y = 338.382. Curves then round the
            // end and come back left to (117.369, 334.037).
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(117.804f, 338.382f)
                horizontalLineTo(125.962f)
                curveTo(127.698f, 338.382f, 128.348f, 336.574f, 126.748f, 335.901f)
                curveTo(124.285f, 334.864f, 121.079f, 334.245f, 117.369f, 334.037f)
            }
            // Hairline strokes inside the second filled shape, in two subpaths. One runs from
            // (75.98, 214.85) up to (73.11, 203.47); the other runs from (84.67, 144.30) down to
            // (73.06, 195.72). A 7.75-unit gap in y separates them.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(75.9815f, 214.847f)
                curveTo(74.3371f, 211.945f, 73.4356f, 208.054f, 73.1137f, 203.472f)
                moveTo(84.6652f, 144.303f)
                curveTo(83.1684f, 146.875f, 81.9054f, 149.904f, 80.9516f, 153.395f)
                curveTo(76.9956f, 167.874f, 73.6369f, 183.309f, 73.0625f, 195.722f)
            }
            // Single hairline curve across the second shape, from (68.9551, 158.12) to (93.1299,
            // 159.477), sagging slightly through control points near y = 159 to 160.6.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(68.9551f, 158.12f)
                curveTo(73.1089f, 159.025f, 83.7591f, 160.563f, 93.1299f, 159.477f)
            }
            // Stroke over the first shape's right-hand part. It repeats the fill's corner at
            // (143.516, 161.312) and the small round turn over about (144.6, 160.6), then ends at
            // (153.412, 173.117).
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(118.604f, 176.966f)
                curveTo(124.907f, 174.009f, 138.317f, 167.862f, 141.53f, 166.925f)
                lineTo(143.516f, 161.312f)
                curveTo(143.673f, 160.869f, 144.093f, 160.572f, 144.564f, 160.572f)
                curveTo(145.143f, 160.572f, 145.625f, 161.016f, 145.672f, 161.593f)
                lineTo(146.285f, 165.532f)
                curveTo(146.285f, 165.532f, 147.737f, 165.144f, 148.408f, 164.954f)
                curveTo(149.285f, 164.706f, 150.205f, 164.531f, 151.09f, 164.748f)
                curveTo(153.399f, 165.312f, 155.856f, 167.452f, 153.412f, 173.117f)
            }
            // Picks up at (154.023, 171.369), 1.75 units above where the previous stroke ended, so
            // the two pieces overlap along this edge. It ends at (141.572, 181.359).
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(154.023f, 171.369f)
                lineTo(153.289f, 174.795f)
                curveTo(152.934f, 176.451f, 151.767f, 177.816f, 150.179f, 178.405f)
                curveTo(147.272f, 179.481f, 143.475f, 180.84f, 141.572f, 181.359f)
            }
            // Two strokes. The first runs from (102.954, 145.824) right to (144.651, 160.819)
            // along the second shape's upper edge. After moveTo, a separate curve goes from
            // (92.8711, 212.131) to (134.62, 187.518).
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(102.954f, 145.824f)
                curveTo(106.621f, 143.481f, 115.789f, 138.857f, 123.122f, 139.101f)
                curveTo(129.377f, 139.31f, 138.891f, 151.831f, 144.651f, 160.819f)
                moveTo(92.8711f, 212.131f)
                curveTo(113.117f, 203.5f, 126.013f, 196.5f, 134.62f, 187.518f)
            }
            // Main outline of the second filled shape, drawn as one open 2-unit stroke. It starts
            // at (103.198, 147.263), goes round the left side and the bottom, and comes back up to
            // end at (143.23, 162.613).
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(103.198f, 147.263f)
                // The stroke first rises 1.6 units to (103.139, 145.668). That matches the point
                // the first fill reaches at x = 103.36, 0.221 further left.
                curveTo(103.231f, 146.722f, 103.21f, 146.188f, 103.139f, 145.668f)
                curveTo(102.61f, 141.81f, 99.3199f, 138.702f, 95.1826f, 138.702f)
                horizontalLineTo(92.6121f)
                curveTo(84.0013f, 138.702f, 75.6292f, 142.475f, 71.9245f, 150.248f)
                curveTo(65.4276f, 163.88f, 60.9912f, 182.766f, 60.4249f, 198.492f)
                curveTo(60.053f, 208.818f, 67.8523f, 217.716f, 78.1767f, 218.129f)
                curveTo(79.8145f, 218.194f, 81.4185f, 218.165f, 83.0316f, 218.038f)
                curveTo(90.989f, 217.409f, 96.0827f, 209.861f, 96.4878f, 201.889f)
                curveTo(97.2875f, 186.15f, 98.7858f, 172.906f, 101.869f, 155.042f)
                curveTo(102.26f, 152.776f, 103.346f, 150.672f, 105.1f, 149.185f)
                curveTo(106.246f, 148.213f, 107.538f, 147.216f, 108.466f, 146.786f)
                curveTo(112.774f, 144.787f, 118.337f, 142.875f, 123.121f, 143.034f)
                curveTo(128.673f, 143.219f, 136.794f, 153.108f, 142.577f, 161.613f)
                // Final straight edge, about 1.19 units long, ending at (143.23, 162.613).
                lineTo(143.23f, 162.613f)
            }
            // Short 2-unit curve inside the second shape, from (95.4552, 206.014) to (114.984,
            // 198.751).
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(95.4552f, 206.014f)
                curveTo(102.854f, 203.509f, 109.314f, 201.138f, 114.984f, 198.751f)
            }
            // Hairline group of three straight lines that meet at (199.042, 80.6377). The first
            // comes from (214.0, 95.5953) at 45 degrees, since its width and height are both about
            // 14.96 units. The others drop to y = 95.5953 at x = 184.085 and 191.762. Each moveTo
            // lifts the pen, so the lines touch at one point without a join.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(214.0f, 95.5953f)
                lineTo(199.042f, 80.6377f)
                moveTo(199.042f, 80.6377f)
                lineTo(184.085f, 95.5953f)
                moveTo(199.042f, 80.6377f)
                lineTo(191.762f, 95.5953f)
            }
            // Same pattern with the shared point at (211.378, 78.165). The long line is again 45
            // degrees (17.431 wide, 17.4306 high), and the two short ones end at (206.52, 88.146)
            // and (203.904, 85.6386).
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(228.809f, 95.5956f)
                lineTo(211.378f, 78.165f)
                moveTo(211.378f, 78.165f)
                lineTo(206.52f, 88.146f)
                moveTo(211.378f, 78.165f)
                lineTo(203.904f, 85.6386f)
            }
            // A smaller group in the same pattern. The shared point is (223.324, 84.2656), the
            // long line measures 11.33 by 11.33, and the short lines are about 4.5 and 4.1 units
            // long.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(234.654f, 95.5958f)
                lineTo(223.324f, 84.2656f)
                moveTo(223.324f, 84.2656f)
                lineTo(221.803f, 88.5086f)
                moveTo(223.324f, 84.2656f)
                lineTo(220.423f, 87.1662f)
            }
            // Three hairline wavy rows, each made of six cubic curves spanning x = 258.695 to
            // about 289.53. The rows start 3.7 units apart, at y = 91.3628, 95.0631 and 98.7633.
            // Each curve moves about 6.16 units right, while its end alternates up and down by
            // about 2.2 or 3.5 units.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(258.695f, 91.3628f)
                curveTo(261.775f, 91.0391f, 261.775f, 93.9187f, 264.863f, 93.5942f)
                curveTo(267.95f, 93.2697f, 267.943f, 90.3909f, 271.023f, 90.0671f)
                curveTo(274.103f, 89.7434f, 274.103f, 92.623f, 277.191f, 92.2985f)
                curveTo(280.278f, 91.974f, 280.271f, 89.0952f, 283.358f, 88.7707f)
                curveTo(286.445f, 88.4462f, 286.445f, 91.3258f, 289.525f, 91.002f)
                moveTo(258.695f, 95.0631f)
                curveTo(261.775f, 94.7393f, 261.775f, 97.6189f, 264.863f, 97.2944f)
                curveTo(267.95f, 96.9699f, 267.943f, 94.0911f, 271.03f, 93.7666f)
                curveTo(274.118f, 93.4421f, 274.11f, 96.3225f, 277.198f, 95.998f)
                curveTo(280.285f, 95.6735f, 280.285f, 92.7939f, 283.365f, 92.4702f)
                curveTo(286.445f, 92.1464f, 286.453f, 95.0253f, 289.533f, 94.7015f)
                moveTo(258.695f, 98.7633f)
                curveTo(261.775f, 98.4396f, 261.775f, 101.319f, 264.863f, 100.995f)
                curveTo(267.95f, 100.67f, 267.943f, 97.7914f, 271.03f, 97.4669f)
                curveTo(274.118f, 97.1424f, 274.11f, 100.023f, 277.198f, 99.6982f)
                curveTo(280.285f, 99.3737f, 280.285f, 96.4942f, 283.365f, 96.1704f)
                curveTo(286.445f, 95.8467f, 286.453f, 98.7255f, 289.533f, 98.4018f)
            }
            // Hairline marks over the lower-left panel: several short open strokes built from
            // straight lines, then two closed subpaths.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 10.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The longest straight mark, 14.12 units. It is nearly vertical: x shifts only
                // 0.115 between y = 150.707 and 136.585.
                moveTo(208.243f, 150.707f)
                lineTo(208.358f, 136.585f)
                moveTo(217.524f, 149.237f)
                lineTo(217.583f, 142.077f)
                moveTo(208.373f, 142.23f)
                lineTo(212.453f, 141.584f)
                lineTo(212.481f, 138.128f)
                moveTo(208.308f, 145.06f)
                lineTo(204.228f, 145.707f)
                lineTo(204.265f, 141.239f)
                moveTo(217.575f, 145.698f)
                lineTo(214.577f, 146.173f)
                lineTo(214.597f, 143.728f)
                moveTo(217.609f, 146.788f)
                lineTo(220.606f, 146.313f)
                lineTo(220.626f, 143.953f)
                // Closed shape with a curved top and a straight bottom edge about 20.45 units
                // long, from (222.538, 152.208) to (202.336, 155.408).
                moveTo(212.476f, 148.989f)
                curveTo(216.512f, 148.35f, 220.141f, 149.478f, 222.703f, 151.806f)
                curveTo(222.837f, 151.928f, 222.733f, 152.177f, 222.538f, 152.208f)
                lineTo(202.336f, 155.408f)
                curveTo(202.14f, 155.438f, 202.04f, 155.222f, 202.176f, 155.057f)
                curveTo(204.783f, 151.91f, 208.44f, 149.628f, 212.476f, 148.989f)
                close()
                // Small closed ring of four curves around (219.67, 136.0), about 4.8 units wide
                // and 5.3 tall.
                moveTo(222.064f, 135.62f)
                curveTo(222.053f, 136.959f, 220.972f, 138.213f, 219.65f, 138.423f)
                curveTo(218.328f, 138.632f, 217.265f, 137.717f, 217.276f, 136.378f)
                curveTo(217.287f, 135.04f, 218.368f, 133.785f, 219.69f, 133.576f)
                curveTo(221.012f, 133.366f, 222.075f, 134.282f, 222.064f, 135.62f)
                close()
            }
            // Last path: hairline strokes over the lower-right panel, in four subpaths, with miter
            // limit 4.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF2C3959)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Rounded four-sided loop. Short curves turn each corner, and two straight edges
                // about 7.25 and 2.26 units long form its top and bottom.
                moveTo(264.666f, 177.955f)
                curveTo(264.403f, 177.488f, 264.394f, 176.829f, 264.378f, 175.508f)
                curveTo(264.371f, 174.982f, 264.368f, 174.714f, 264.469f, 174.496f)
                curveTo(264.566f, 174.276f, 264.739f, 174.085f, 264.947f, 173.952f)
                curveTo(265.161f, 173.816f, 265.442f, 173.771f, 265.997f, 173.677f)
                lineTo(273.148f, 172.472f)
                curveTo(273.701f, 172.378f, 273.982f, 172.33f, 274.195f, 172.394f)
                curveTo(274.41f, 172.458f, 274.582f, 172.59f, 274.689f, 172.775f)
                curveTo(274.794f, 172.959f, 274.797f, 173.227f, 274.803f, 173.751f)
                curveTo(274.819f, 175.072f, 274.828f, 175.731f, 274.578f, 176.286f)
                curveTo(274.33f, 176.835f, 273.903f, 177.316f, 273.374f, 177.65f)
                curveTo(272.844f, 177.985f, 272.146f, 178.103f, 270.756f, 178.337f)
                lineTo(268.525f, 178.712f)
                curveTo(267.131f, 178.947f, 266.437f, 179.065f, 265.9f, 178.91f)
                curveTo(265.364f, 178.757f, 264.928f, 178.421f, 264.667f, 177.957f)
                // Small loop of four curves around (269.68, 181.5), about 3.1 units across.
                moveTo(269.696f, 182.981f)
                curveTo(268.833f, 183.126f, 268.126f, 182.581f, 268.116f, 181.759f)
                curveTo(268.106f, 180.937f, 268.796f, 180.157f, 269.658f, 180.012f)
                curveTo(270.521f, 179.868f, 271.23f, 180.412f, 271.239f, 181.233f)
                curveTo(271.247f, 182.053f, 270.557f, 182.835f, 269.693f, 182.981f)
                // Larger closed outline around the previous two. Its left side is a straight edge
                // 10.854 units tall, from y = 172.739 to 183.593. A rounded bump at the top runs
                // from (272.135, 169.629) over (269.498, 167.624) to (266.922, 170.507).
                moveTo(262.745f, 171.903f)
                curveTo(262.419f, 172.075f, 262.247f, 172.408f, 262.252f, 172.739f)
                lineTo(262.39f, 183.593f)
                curveTo(262.401f, 184.477f, 263.026f, 185.152f, 263.926f, 185.243f)
                lineTo(269.155f, 185.779f)
                curveTo(269.344f, 185.799f, 269.538f, 185.792f, 269.731f, 185.76f)
                curveTo(269.924f, 185.727f, 270.117f, 185.668f, 270.305f, 185.585f)
                lineTo(275.499f, 183.294f)
                curveTo(276.389f, 182.901f, 276.998f, 182.018f, 276.987f, 181.134f)
                lineTo(276.849f, 170.28f)
                curveTo(276.845f, 169.95f, 276.66f, 169.677f, 276.331f, 169.615f)
                curveTo(275.706f, 169.504f, 274.431f, 169.387f, 272.135f, 169.629f)
                curveTo(272.101f, 168.281f, 270.924f, 167.384f, 269.498f, 167.624f)
                curveTo(268.074f, 167.863f, 266.926f, 169.151f, 266.922f, 170.507f)
                curveTo(264.634f, 171.036f, 263.364f, 171.582f, 262.743f, 171.904f)
                // This 0.002-unit step lands exactly on the subpath's start, so close() adds no
                // further length and only joins the two ends.
                lineTo(262.745f, 171.903f)
                close()
                // Small closed ring about 2.1 units across, around (269.53, 170.1), inside the top
                // bump. After this close(), build() turns all the paths into the ImageVector that
                // also() stores in the cache.
                moveTo(269.517f, 169.112f)
                curveTo(270.094f, 169.015f, 270.565f, 169.38f, 270.572f, 169.927f)
                curveTo(270.579f, 170.474f, 270.119f, 170.996f, 269.543f, 171.092f)
                curveTo(268.966f, 171.189f, 268.497f, 170.823f, 268.491f, 170.278f)
                curveTo(268.484f, 169.733f, 268.944f, 169.209f, 269.517f, 169.112f)
                close()
            }
        }.build().also { cachedIllustration = it }
    }
