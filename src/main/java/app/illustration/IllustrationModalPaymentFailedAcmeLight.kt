/*
 * Builds a 624 by 136 vector illustration from fixed path data and keeps it in a file-level cache,
 * so the paths are assembled only on the first read of the property and that same ImageVector is
 * returned afterwards. The getter checks the cache, and on a miss it runs one ImageVector.Builder
 * that adds thirteen paths in order and then builds. Paths added later are painted over earlier
 * ones, so the order of the addPath calls is the stacking order. Some paths are only filled, some
 * are only stroked, and the last one is both filled and stroked.
 */
package app.illustration

import app.theme.IllustrationScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder

/**
 * Holds the built illustration, shared by every read of the property. It is null until the first
 * read, and after that it is never reset.
 */
private var cachedIllustration: ImageVector? = null

/**
 * The value is exposed as an extension on IllustrationScope, so callers can only reach it through
 * that receiver. The getter never reads anything from the receiver, so every scope gets the same
 * cached ImageVector.
 */
public val IllustrationScope.IllustrationModalPaymentFailedAcmeLight: ImageVector
    get() {
        // On a cache hit the getter returns the stored vector without building anything. The
        // non-null check just above is what lets the force-unwrap succeed.
        if (cachedIllustration != null) {
            return cachedIllustration!!
        } else {
            // The default size in dp equals the viewport size, so at the default size one viewport
            // unit is one dp. For example, the x coordinate 312 lands 312 dp from the left edge.
            cachedIllustration = ImageVector.Builder(
                name = "AcmeTheme.IllustrationModalPaymentFailedAcmeLight",
                defaultWidth = 624.0.dp, defaultHeight = 136.0.dp,
                viewportWidth = 624.0f, viewportHeight = 136.0f
            ).apply {
                // Added first, so it is painted beneath every other path.
                addPath(
                    pathData = PathBuilder().apply {
                        // These relative moves trace the whole viewport: from (0,0), +624 across
                        // reaches (624,0), +136 down reaches (624,136), and -624 returns to
                        // (0,136). Closing the path brings it back to the origin, so the fill
                        // covers exactly the 624 by 136 area.
                        moveTo(0.0f, 0.0f)
                        horizontalLineToRelative(624.0f)
                        verticalLineToRelative(136.0f)
                        horizontalLineToRelative(-624.0f)
                        close()
                    }.nodes,
                    name = "",
                    fill = SolidColor(Color(0xFFFF6240)),
                    stroke = null,
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType
                )
                // A filled closed outline with rounded corners. Its lower edge runs to y 143.948
                // and a control point reaches y 151.004, so part of it lies past the viewport
                // height of 136.
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(268.631f, 52.7468f)
                        curveTo(268.631f, 48.8396f, 271.075f, 45.9262f, 274.694f, 45.5201f)
                        lineTo(393.517f, 32.1857f)
                        curveTo(399.232f, 31.5445f, 405.118f, 37.2396f, 405.118f, 43.4094f)
                        verticalLineTo(143.948f)
                        curveTo(405.118f, 148.949f, 401.164f, 152.108f, 396.286f, 151.004f)
                        lineTo(277.463f, 124.118f)
                        curveTo(272.585f, 123.014f, 268.631f, 118.065f, 268.631f, 113.064f)
                        verticalLineTo(52.7468f)
                        close()
                    }.nodes,
                    name = "",
                    fill = SolidColor(Color(0xFF2C3959)),
                    stroke = null,
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType
                )
                // Even-odd filling only differs from the default rule where a path crosses itself
                // or holds nested contours. This path is one closed contour of lines and curves,
                // so it fills like a plain solid.
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(263.505f, 22.383f)
                        lineTo(369.466f, 6.12115f)
                        curveTo(374.736f, 5.31236f, 379.355f, 9.256f, 379.355f, 14.565f)
                        verticalLineTo(96.8528f)
                        curveTo(379.355f, 102.162f, 374.736f, 106.468f, 369.466f, 106.074f)
                        lineTo(263.505f, 98.1382f)
                        curveTo(259.018f, 97.8024f, 255.629f, 94.1353f, 255.629f, 89.6158f)
                        verticalLineTo(31.5244f)
                        curveTo(255.629f, 27.0048f, 259.018f, 23.0716f, 263.505f, 22.383f)
                        close()
                    }.nodes,
                    name = "",
                    fill = SolidColor(Color(0xFF38405B)),
                    stroke = null,
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                )
                // The same outline family as the previous path, shifted down: its top-left starts
                // at y 34.4014 rather than 22.383. Because it is added later, it paints over the
                // lower part of the earlier shape. Like the previous path, it is a single even-odd
                // contour.
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(263.511f, 34.4014f)
                        lineTo(369.553f, 22.3028f)
                        curveTo(374.828f, 21.7011f, 379.451f, 25.8262f, 379.451f, 31.1352f)
                        verticalLineTo(113.423f)
                        curveTo(379.451f, 118.732f, 374.828f, 122.857f, 369.553f, 122.255f)
                        lineTo(263.511f, 110.157f)
                        curveTo(259.02f, 109.645f, 255.629f, 105.844f, 255.629f, 101.325f)
                        verticalLineTo(43.2334f)
                        curveTo(255.629f, 38.7138f, 259.02f, 34.9137f, 263.511f, 34.4014f)
                        close()
                    }.nodes,
                    name = "",
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    stroke = null,
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                )
                // An open stroke-only path: it has no close() and fill is null, so only the curve
                // itself is drawn, 2.35005 units wide.
                addPath(
                    pathData = PathBuilder().apply {
                        // M343.535 85.1823C333.858 76.7362 320.025 71.2996 306.04 70.7707C293.46 70.2948 283.277 73.93 277.183 79.6796
                        moveTo(343.535f, 85.1823f)
                        // The two cubic segments join at (306.04, 70.7707). The first ends at that
                        // point and the second starts there, so the line runs on without a gap.
                        curveTo(333.858f, 76.7362f, 320.025f, 71.2996f, 306.04f, 70.7707f)
                        curveTo(293.46f, 70.2948f, 283.277f, 73.93f, 277.183f, 79.6796f)
                    }.nodes,
                    name = "",
                    fill = null,
                    stroke = SolidColor(Color(0xFF2C3959)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2.35005f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType
                )
                // The second moveTo lifts the pen, so the stroke breaks between x 326.493 and x
                // 345.913. The remaining run turns at a curve and then goes straight up to y
                // 22.3857.
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(259.523f, 105.987f)
                        lineTo(326.493f, 113.628f)
                        moveTo(345.913f, 115.843f)
                        lineTo(365.565f, 118.086f)
                        curveTo(370.84f, 118.687f, 375.462f, 114.562f, 375.462f, 109.253f)
                        verticalLineTo(22.3857f)
                    }.nodes,
                    name = "",
                    fill = null,
                    stroke = SolidColor(Color(0xFF38405B)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.5f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType
                )
                addPath(
                    pathData = PathBuilder().apply {
                        // Each moveTo starts a separate segment, so the four segments are not
                        // joined to one another. The first and third segments both span x 286.224
                        // to 294.97 and cross each other. The second and fourth both span x
                        // 321.036 to 331.914 and also cross.
                        moveTo(286.224f, 58.31f)
                        lineTo(294.97f, 46.9333f)
                        moveTo(321.036f, 57.5447f)
                        lineTo(331.914f, 44.812f)
                        moveTo(286.224f, 47.4352f)
                        lineTo(294.97f, 58.1178f)
                        moveTo(321.036f, 45.4363f)
                        lineTo(331.914f, 57.3063f)
                    }.nodes,
                    name = "",
                    fill = null,
                    stroke = SolidColor(Color(0xFF2C3959)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2.35005f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType
                )
                // A small closed loop built from four cubics, drawn as a 1.70452-wide outline with
                // no fill. It spans x 360.135 to 366.3, which is about 6.2 units wide.
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(366.3f, 13.9283f)
                        curveTo(366.3f, 16.0559f, 364.772f, 17.9161f, 363.084f, 18.1835f)
                        curveTo(361.542f, 18.4277f, 360.135f, 17.2435f, 360.135f, 15.1747f)
                        curveTo(360.135f, 13.0471f, 361.663f, 11.1868f, 363.351f, 10.9195f)
                        curveTo(364.893f, 10.6752f, 366.3f, 11.8595f, 366.3f, 13.9283f)
                        close()
                    }.nodes,
                    name = "",
                    fill = null,
                    stroke = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.70452f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType
                )
                // The same kind of loop placed to the left. It spans x 349.681 to 355.3, which is
                // about 5.6 units wide.
                addPath(
                    pathData = PathBuilder().apply {
                        // M355.3 15.7029C355.3 17.6592 353.895 19.3612 352.357 19.6047C350.966 19.8251 349.681 18.7604 349.681 16.8629C349.681 14.9066 351.087 13.2046 352.624 12.9611C354.016 12.7407 355.3 13.8055 355.3 15.7029Z
                        moveTo(355.3f, 15.7029f)
                        curveTo(355.3f, 17.6592f, 353.895f, 19.3612f, 352.357f, 19.6047f)
                        curveTo(350.966f, 19.8251f, 349.681f, 18.7604f, 349.681f, 16.8629f)
                        curveTo(349.681f, 14.9066f, 351.087f, 13.2046f, 352.624f, 12.9611f)
                        curveTo(354.016f, 12.7407f, 355.3f, 13.8055f, 355.3f, 15.7029f)
                        close()
                    }.nodes,
                    name = "",
                    fill = null,
                    stroke = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.70452f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType
                )
                // The third loop, further left and slightly smaller again. It spans x 338.906 to
                // 344.299, which is about 5.4 units wide.
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(344.299f, 17.6086f)
                        curveTo(344.299f, 19.4936f, 342.944f, 21.1299f, 341.469f, 21.3635f)
                        curveTo(340.14f, 21.574f, 338.906f, 20.5589f, 338.906f, 18.7326f)
                        curveTo(338.906f, 16.8476f, 340.261f, 15.2113f, 341.736f, 14.9777f)
                        curveTo(343.065f, 14.7672f, 344.299f, 15.7823f, 344.299f, 17.6086f)
                        close()
                    }.nodes,
                    name = "",
                    fill = null,
                    stroke = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.70452f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType
                )
                // A single-segment open stroke. A square cap extends each end past its endpoint by
                // half the line width, about 0.98 units here. With only one segment there is no
                // corner, so the round join never takes effect.
                addPath(
                    pathData = PathBuilder().apply {
                        // M233.871 59.1477C227.344 59.2828 224.152 59.6841 218.881 60.6969
                        moveTo(233.871f, 59.1477f)
                        curveTo(227.344f, 59.2828f, 224.152f, 59.6841f, 218.881f, 60.6969f)
                    }.nodes,
                    name = "",
                    fill = null,
                    stroke = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.96177f,
                    strokeLineCap = StrokeCap.Square,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType
                )
                // Another single-segment stroke with the same width and caps as the one above. It
                // runs from (235.727, 40.8605) toward the upper left, ending at (225.115,
                // 35.8088).
                addPath(
                    pathData = PathBuilder().apply {
                        // M235.727 40.8605C230.55 38.7691 228.322 37.6757 225.115 35.8088
                        moveTo(235.727f, 40.8605f)
                        curveTo(230.55f, 38.7691f, 228.322f, 37.6757f, 225.115f, 35.8088f)
                    }.nodes,
                    name = "",
                    fill = null,
                    stroke = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.96177f,
                    strokeLineCap = StrokeCap.Square,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType
                )
                // A straight single-segment stroke from (243.333, 24.3908) to (237.705, 14.9533).
                // It uses the same 1.96177 width and square caps as the two strokes before it.
                addPath(
                    pathData = PathBuilder().apply {
                        // M243.333 24.3908L237.705 14.9533
                        moveTo(243.333f, 24.3908f)
                        lineTo(237.705f, 14.9533f)
                    }.nodes,
                    name = "",
                    fill = null,
                    stroke = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.96177f,
                    strokeLineCap = StrokeCap.Square,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType
                )
                // Both filled and stroked. The stroke is painted over the fill's edge, so half of
                // the 1.5 line width falls inside the filled area. This is the last path added, so
                // it sits on top of everything else.
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(226.38f, 85.4869f)
                        lineTo(236.544f, 90.702f)
                        // This cubic runs from (236.544, 90.702) to (226.662, 100.369). Its two
                        // control points lie on opposite sides of the straight chord between those
                        // ends, so the segment bends one way and then the other.
                        curveTo(232.416f, 94.7392f, 235.225f, 91.9918f, 226.662f, 100.369f)
                        lineTo(230.756f, 103.942f)
                        lineTo(240.638f, 94.2765f)
                        lineTo(246.85f, 103.359f)
                        // The polygon returns to its start point (226.38, 85.4869) by the final
                        // lineTo. The following close() then only joins the outline at that same
                        // point.
                        lineTo(260.33f, 71.2227f)
                        lineTo(226.38f, 85.4869f)
                        close()
                    }.nodes,
                    name = "",
                    fill = SolidColor(Color(0xFF4BFF7E)),
                    stroke = SolidColor(Color(0xFF2C3959)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.5f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType
                )
            }.build()
            // The build result was just stored in the cache, so this first read returns the same
            // instance that every later read will return.
            return cachedIllustration!!
        }
    }
