/*
 * Builds a 624 by 136 vector illustration from eleven filled paths with no outlines, and caches it
 * at file level so only the first call does the building. After a background rectangle covering
 * the whole viewport, five paths share one fill color and the next five share a second. Each path
 * is painted over those before it, in block order. Several outlines run past the bottom edge of
 * the viewport.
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
 * This cache is separate from the same-named caches in other files because it is private to this
 * file. It is never cleared, so the first built image is returned for every later call.
 */
private var cachedImage: ImageVector? = null

fun IllustrationScope.getChangesConfirmModal(): ImageVector {
    // The assertion is needed because a mutable top-level var cannot be smart-cast after the null
    // check.
    if (cachedImage != null) return cachedImage!!

    // With default dp size equal to the viewport, one path unit is one dp at default size; other
    // sizes scale each axis by its own ratio to 624 or 136.
    cachedImage = ImageVector.Builder(
        name = "KpbTheme.IllustrationModalChangesConfirmAcmeLight",
        defaultWidth = 624.dp,
        defaultHeight = 136.dp,
        viewportWidth = 624f,
        viewportHeight = 136f
    ).apply {
        path(
            fill = SolidColor(Color(0xFFEEF6FF)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // From (0,0) the relative moves go right 624, down 136 and left 624, and close()
            // returns to the start, covering the full viewport.
            moveTo(0f, 0f)
            horizontalLineToRelative(624f)
            verticalLineToRelative(136f)
            horizontalLineToRelative(-624f)
            close()
        }

        path(
            fill = SolidColor(Color(0xFFE41749)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // A four-corner outline whose third corner sits at y 158.418, below the 136 bottom
            // edge. The final lineTo already returns to the start point, so close() adds no
            // further length.
            moveTo(298.544f, 50.5249f)
            lineTo(357.402f, 125.194f)
            lineTo(357.915f, 158.418f)
            lineTo(282.708f, 63.0076f)
            lineTo(298.544f, 50.5249f)
            close()
        }

        path(
            fill = SolidColor(Color(0xFFE41749)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(311.009f, 13.7951f)
            // A band with one rounded end. The curve rounds the end from (311.009, 13.7951) to
            // (324.163, 15.3527), the straight run goes to (377.223, 82.6656), a short cut crosses
            // to (362.511, 94.262), and the last curve rounds back to the start.
            curveTo(315.072f, 10.5929f, 320.961f, 11.2902f, 324.163f, 15.3527f)
            lineTo(377.223f, 82.6656f)
            lineTo(362.511f, 94.262f)
            lineTo(309.452f, 26.9491f)
            curveTo(306.25f, 22.8866f, 306.947f, 16.9974f, 311.009f, 13.7951f)
            close()
        }

        path(
            fill = SolidColor(Color(0xFFE41749)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Uses the same band construction as the path before, placed lower and running longer,
            // and ends in the straight cut from (375.746, 114.097) to (360.431, 126.169).
            moveTo(294.516f, 26.7968f)
            curveTo(298.745f, 23.4634f, 304.876f, 24.1893f, 308.209f, 28.4183f)
            lineTo(375.746f, 114.097f)
            lineTo(360.431f, 126.169f)
            lineTo(292.895f, 40.4898f)
            curveTo(289.561f, 36.2609f, 290.287f, 30.1303f, 294.516f, 26.7968f)
            close()
        }

        path(
            fill = SolidColor(Color(0xFFE41749)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(290.627f, 56.7657f)
            curveTo(295f, 53.3187f, 301.339f, 54.0694f, 304.786f, 58.4423f)
            // This band's far end at (357.402, 125.193) and (357.916, 158.417) lies within a
            // thousandth of a unit of two corners of the first path in this color, so the two
            // outlines meet there.
            lineTo(357.402f, 125.193f)
            lineTo(357.916f, 158.417f)
            lineTo(288.95f, 70.925f)
            curveTo(285.503f, 66.552f, 286.254f, 60.2127f, 290.627f, 56.7657f)
            close()
        }

        path(
            fill = SolidColor(Color(0xFFE41749)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // The most complex outline. Straight edges run down past the bottom to (371.516,
            // 175.937) and (460.824, 152.452), and curves round off the top. Between (384.689,
            // 123.668) and (383.441, 124.304) the outline doubles back along a nearly parallel
            // curve, leaving a thin strip.
            moveTo(361.287f, 59.4145f)
            lineTo(310.336f, 97.8243f)
            lineTo(371.516f, 175.937f)
            lineTo(438.903f, 157.881f)
            lineTo(444.664f, 165.19f)
            lineTo(460.824f, 152.452f)
            lineTo(423.445f, 105.032f)
            lineTo(428.571f, 61.741f)
            curveTo(429.429f, 54.4986f, 424.253f, 47.9323f, 417.011f, 47.0747f)
            curveTo(409.768f, 46.2171f, 403.202f, 51.393f, 402.344f, 58.6354f)
            lineTo(400.324f, 75.6989f)
            curveTo(382.762f, 84.6634f, 375.734f, 106.099f, 384.689f, 123.668f)
            lineTo(383.441f, 124.304f)
            curveTo(374.183f, 106.139f, 381.313f, 83.9298f, 399.358f, 74.5299f)
            lineTo(348.909f, 10.4725f)
            curveTo(345.392f, 6.01004f, 338.923f, 5.24403f, 334.46f, 8.76158f)
            curveTo(329.998f, 12.2791f, 329.232f, 18.7482f, 332.749f, 23.2107f)
            lineTo(361.287f, 59.4145f)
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
            // Rounded at the top by the two curves around (285.232, 5.21079), then straight edges
            // carry the outline down to (175.028, 161.639) and (158.867, 148.901), below the
            // bottom edge.
            moveTo(270.783f, 6.92175f)
            curveTo(274.3f, 2.45927f, 280.769f, 1.69325f, 285.232f, 5.21079f)
            curveTo(289.694f, 8.72836f, 290.46f, 15.1974f, 286.943f, 19.6599f)
            lineTo(222.79f, 101.046f)
            lineTo(226.975f, 136.389f)
            curveTo(217.395f, 137.523f, 208.406f, 133.379f, 202.921f, 126.252f)
            lineTo(175.028f, 161.639f)
            lineTo(158.867f, 148.901f)
            lineTo(196.247f, 101.481f)
            lineTo(191.12f, 58.1904f)
            curveTo(190.263f, 50.948f, 195.439f, 44.3817f, 202.681f, 43.5241f)
            curveTo(209.924f, 42.6665f, 216.49f, 47.8424f, 217.348f, 55.0848f)
            lineTo(219.368f, 72.1479f)
            lineTo(270.783f, 6.92175f)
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
            // This band follows the same construction as the bands in the first color, but its
            // straight run heads down and to the left, from (295.528, 11.8016) to (242.469,
            // 79.1145), instead of down and to the right.
            moveTo(308.682f, 10.244f)
            curveTo(304.62f, 7.04174f, 298.73f, 7.73909f, 295.528f, 11.8016f)
            lineTo(242.469f, 79.1145f)
            lineTo(257.18f, 90.7109f)
            lineTo(310.24f, 23.398f)
            curveTo(313.442f, 19.3355f, 312.745f, 13.4462f, 308.682f, 10.244f)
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
            moveTo(325.176f, 23.2458f)
            curveTo(320.947f, 19.9123f, 314.816f, 20.6382f, 311.483f, 24.8672f)
            lineTo(243.946f, 110.546f)
            lineTo(259.261f, 122.617f)
            lineTo(326.797f, 36.9388f)
            curveTo(330.13f, 32.7098f, 329.404f, 26.5792f, 325.176f, 23.2458f)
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
            moveTo(329.065f, 53.2145f)
            curveTo(324.692f, 49.7675f, 318.352f, 50.5181f, 314.905f, 54.8911f)
            lineTo(262.289f, 121.642f)
            // This band ends at (261.776, 154.866), below the bottom edge, so part of its far end
            // lies outside the viewport.
            lineTo(261.776f, 154.866f)
            lineTo(330.741f, 67.3738f)
            curveTo(334.188f, 63.0008f, 333.438f, 56.6615f, 329.065f, 53.2145f)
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
            // Drawn last, so it covers any earlier shape it overlaps. Two of its corners sit on y
            // 152.522, below the 136 bottom edge, which puts its bottom edge outside the viewport.
            moveTo(309.356f, 94.2733f)
            lineTo(247.767f, 47.8437f)
            lineTo(162.5f, 152.522f)
            lineTo(268f, 152.522f)
            lineTo(309.356f, 94.2733f)
            close()
        }
    }.build()

    return cachedImage!!
}
