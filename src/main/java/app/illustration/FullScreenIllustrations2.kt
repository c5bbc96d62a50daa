/*
 * Builds one vector illustration on a 360 by 287 viewport and keeps it in a file-level cache, so
 * later reads reuse the same ImageVector. A thin band, filled as an outline, is painted first.
 * Three clipped groups follow, each holding a slanted rounded card with a header strip and filler
 * bars, and two of them add white detail. The band runs from the first group past the second and
 * into the third. Paths paint in declaration order, so wherever a group's clip overlaps the band,
 * that group's paths cover it. Each group has identity scale and zero pivot, so its only effect is
 * the clip it applies to its own children.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

/**
 * Holds the built vector after the first read of the getter and is null until then. It is
 * file-private and shared by every receiver, because the getter never reads the IllustrationScope
 * it is called on.
 */
private var cachedSmartRouteLight: ImageVector? = null

/**
 * Returns the cached vector when present. Otherwise it runs the builder and, in the trailing also
 * block, stores the result in the cache before returning it. Default size equals the viewport, so
 * one viewport unit maps to one dp at natural size; for example, the 360-unit width becomes 360
 * dp.
 */
public val IllustrationScope.IllustrationFullScreenSmartRouteKupicomLight: ImageVector
get() = cachedSmartRouteLight ?: ImageVector.Builder(
name = "KpbTheme.IllustrationFullScreenSmartRouteExampleLight",
defaultWidth = 360.0.dp,
defaultHeight = 287.0.dp,
viewportWidth = 360.0f,
viewportHeight = 287.0f,
).apply {
    // The band is a filled outline rather than a stroke, which is why stroke is null and
    // strokeLineWidth is zero. The path traces one edge forward and the other edge back, about
    // 1.40 units apart (38.3334 minus 36.9285, or 166.161 minus 164.757). Because it is declared
    // before the groups, every group paints over it where they overlap.
    path(
        fill = SolidColor(Color(0xFF679DE2)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.EvenOdd,
    ) {
        // The forward edge starts at the top left and bends down at x 164.757. It runs right along
        // y 131.659 and turns through a half-circle of radius about 31.66 (163.319 minus 131.659)
        // near x 296. It then comes back left along y 194.979, swings around near x 78.5 and heads
        // right along y 252.58.
        moveTo(144.401f, 38.3334f)
        curveTo(155.643f, 38.3334f, 164.757f, 47.4538f, 164.757f, 58.7043f)
        verticalLineTo(131.659f)
        horizontalLineTo(264.986f)
        curveTo(282.459f, 131.659f, 296.623f, 145.833f, 296.623f, 163.319f)
        curveTo(296.623f, 180.804f, 282.459f, 194.979f, 264.986f, 194.979f)
        horizontalLineTo(107.298f)
        curveTo(91.4028f, 194.979f, 78.5176f, 207.874f, 78.5176f, 223.78f)
        curveTo(78.5176f, 239.686f, 91.4028f, 252.58f, 107.298f, 252.58f)
        horizontalLineTo(234.651f)
        // This is the band's tip: a 1.405-unit step up at x 234.651 joins the forward edge to the
        // returning one. That x lies inside the third group's clip, so the card there hides the
        // end of the band.
        verticalLineTo(251.175f)
        horizontalLineTo(107.298f)
        curveTo(92.1782f, 251.175f, 79.9215f, 238.91f, 79.9215f, 223.78f)
        curveTo(79.9215f, 208.649f, 92.1781f, 196.384f, 107.298f, 196.384f)
        horizontalLineTo(264.986f)
        // The returning edge keeps the 1.40-unit gap by taking a wider turn on the right (x
        // 298.027 against 296.623) and a tighter one on the left (x 79.9215 against 78.5176).
        curveTo(283.234f, 196.384f, 298.027f, 181.58f, 298.027f, 163.319f)
        curveTo(298.027f, 145.057f, 283.234f, 130.254f, 264.986f, 130.254f)
        horizontalLineTo(166.161f)
        verticalLineTo(58.7043f)
        curveTo(166.161f, 46.6779f, 156.419f, 36.9285f, 144.401f, 36.9285f)
        // A short horizontal cap from x 144.401 back to 134.874, followed by a 1.405-unit step
        // down, gives the band a square start. That start sits inside the first group's clip area,
        // where the first card covers it.
        horizontalLineTo(134.874f)
        verticalLineTo(38.3334f)
        horizontalLineTo(144.401f)
        close()
    }
    // The first group's clip keeps only the left part of the card drawn inside it. The clip is a
    // slanted strip whose top runs from x 78.8164 to 147.451 and whose bottom runs from 62.1738 to
    // 130.809. Its left edge leans 16.6426 over 72.1382, about 0.2307 per unit of height.
    group(
        scaleX = 1.0f,
        scaleY = 1.0f,
        pivotX = 0.0f,
        pivotY = 0.0f,
        clipPathData = PathData {
            moveTo(147.451f, 0.0f)
            horizontalLineTo(78.8164f)
            lineTo(62.1738f, 72.1382f)
            horizontalLineTo(130.809f)
            lineTo(135.02f, 53.8864f)
            // This is a rounded tab. From the strip's right edge at y 53.8864, two curves swing
            // out to x 155.765 at y 37.3728 and back in to y 20.8592, so the visible card has a
            // bulge about 33 units tall on its right. The band's start near y 37.6 falls level
            // with that bulge.
            curveTo(144.373f, 53.8864f, 153.661f, 46.493f, 155.765f, 37.3728f)
            curveTo(157.869f, 28.2526f, 151.993f, 20.8592f, 142.639f, 20.8592f)
            lineTo(147.451f, 0.0f)
            close()
        },
    ) {
        // The full card shape is far wider than the clip: a parallelogram from about x 62.6 to
        // 282.8 and y 0 to 71.7, with small rounded corners. Its right side leans 15.856 over
        // 68.73, the same 0.2307 ratio as the clip's left edge, so the visible left edge follows
        // the clip.
        path(
            fill = SolidColor(Color(0xFFD3E7FF)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(78.4743f, 1.48342f)
            curveTo(78.6632f, 0.664415f, 79.4973f, 0.000488281f, 80.3373f, 0.000488281f)
            lineTo(281.418f, 0.000488281f)
            curveTo(282.258f, 0.000488281f, 282.786f, 0.664419f, 282.597f, 1.48342f)
            lineTo(266.741f, 70.2132f)
            curveTo(266.552f, 71.0322f, 265.718f, 71.6961f, 264.878f, 71.6961f)
            lineTo(63.7967f, 71.6961f)
            curveTo(62.9568f, 71.6961f, 62.4291f, 71.0322f, 62.618f, 70.2132f)
            lineTo(78.4743f, 1.48342f)
            close()
        }
        // The header strip is painted over the card's top 14.7753 units. Its top corners reuse the
        // card's curves and its bottom edge is straight, so only the upper corners are rounded.
        path(
            fill = SolidColor(Color(0xFFE41749)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(78.4745f, 1.48182f)
            curveTo(78.6633f, 0.663435f, 79.4968f, 0.0f, 80.3361f, 0.0f)
            lineTo(281.419f, 0.0f)
            curveTo(282.259f, 0.0f, 282.786f, 0.663436f, 282.597f, 1.48183f)
            lineTo(279.53f, 14.7753f)
            lineTo(75.4077f, 14.7753f)
            lineTo(78.4745f, 1.48182f)
            close()
        }
        // This is the first of eight dark bars along the card's left side. Each is 13.8368 units
        // wide (91.1264 minus 77.2896) and leans at the card's slant; this one shifts 1.2584 right
        // over its 5.4544 height. The bars are declared out of vertical order, which does not
        // change the picture because none overlap.
        path(
            fill = SolidColor(Color(0xFF001B3A)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(76.0312f, 58.4175f)
            lineTo(77.2896f, 52.9631f)
            horizontalLineTo(91.1264f)
            lineTo(89.8681f, 58.4175f)
            horizontalLineTo(76.0312f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF001B3A)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(79.5977f, 42.9636f)
            lineTo(80.4366f, 39.3274f)
            horizontalLineTo(94.2734f)
            lineTo(93.4345f, 42.9636f)
            horizontalLineTo(79.5977f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF001B3A)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(81.4844f, 34.782f)
            lineTo(82.533f, 30.2367f)
            horizontalLineTo(96.3698f)
            lineTo(95.3212f, 34.782f)
            horizontalLineTo(81.4844f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF001B3A)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(78.7578f, 46.6008f)
            lineTo(79.1773f, 44.7827f)
            horizontalLineTo(93.0141f)
            lineTo(92.5947f, 46.6008f)
            horizontalLineTo(78.7578f)
            close()
        }
        // This is the topmost bar of the column, spanning 22.0537 to 23.8718. Sorted by y,
        // consecutive bars are separated by gaps of 1.8181 units, and the column ends with the
        // tallest bar at 58.4175.
        path(
            fill = SolidColor(Color(0xFF001B3A)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(84.0f, 23.8718f)
            lineTo(84.4195f, 22.0537f)
            horizontalLineTo(98.2563f)
            lineTo(97.8368f, 23.8718f)
            horizontalLineTo(84.0f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF001B3A)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(80.8535f, 37.5073f)
            lineTo(81.0632f, 36.5983f)
            horizontalLineTo(94.9001f)
            lineTo(94.6904f, 37.5073f)
            horizontalLineTo(80.8535f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF001B3A)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(77.707f, 51.1436f)
            lineTo(78.3362f, 48.4164f)
            horizontalLineTo(92.173f)
            lineTo(91.5439f, 51.1436f)
            horizontalLineTo(77.707f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF001B3A)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(82.9531f, 28.4189f)
            lineTo(83.5823f, 25.6918f)
            horizontalLineTo(97.4191f)
            lineTo(96.79f, 28.4189f)
            horizontalLineTo(82.9531f)
            close()
        }
        // This starts three lighter bars, each about 7 units tall and stepped about 14.7 to 14.8
        // units down the card. Their widths are 83.186, 41.364 and 58.836 units. Each reaches past
        // the clip's right boundary and is cut short there.
        path(
            fill = SolidColor(Color(0xFF91C4FF)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(122.83f, 21.7285f)
            lineTo(206.016f, 21.7285f)
            lineTo(204.399f, 28.7373f)
            lineTo(121.213f, 28.7373f)
            lineTo(122.83f, 21.7285f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF91C4FF)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(119.445f, 36.3962f)
            horizontalLineTo(160.809f)
            lineTo(159.154f, 43.5663f)
            horizontalLineTo(117.791f)
            lineTo(119.445f, 36.3962f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF91C4FF)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(116.025f, 51.2234f)
            lineTo(174.861f, 51.2234f)
            lineTo(173.244f, 58.2321f)
            horizontalLineTo(114.408f)
            lineTo(116.025f, 51.2234f)
            close()
        }
        // The white dashed line is one path with five disjoint subpaths, so EvenOdd gives the same
        // fill as NonZero here. Each dash is 1.404 units wide, and dashes repeat every 17.926
        // units down the slant (22.4074 minus 4.48148).
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // The top and bottom dashes are 4.48 units long, half the length of the 8.963-unit
            // inner dashes. This lets the pattern meet the card's top at y 0 and its bottom at
            // 71.7036 with half dashes.
            moveTo(111.49f, 4.48148f)
            lineTo(112.523f, 0.0f)
            lineTo(113.927f, 0.0f)
            lineTo(112.893f, 4.48148f)
            horizontalLineTo(111.49f)
            close()
            moveTo(107.354f, 22.4074f)
            lineTo(109.422f, 13.4444f)
            horizontalLineTo(110.826f)
            lineTo(108.758f, 22.4074f)
            horizontalLineTo(107.354f)
            close()
            moveTo(103.218f, 40.3333f)
            lineTo(105.286f, 31.3703f)
            horizontalLineTo(106.69f)
            lineTo(104.622f, 40.3333f)
            horizontalLineTo(103.218f)
            close()
            moveTo(99.0828f, 58.2592f)
            lineTo(101.151f, 49.2963f)
            horizontalLineTo(102.554f)
            lineTo(100.487f, 58.2592f)
            horizontalLineTo(99.0828f)
            close()
            // The bottom half dash runs from y 67.2222, which is 58.2592 plus one 8.963-unit dash
            // length, down to the card's bottom edge.
            moveTo(95.9811f, 71.7036f)
            lineTo(97.015f, 67.2222f)
            horizontalLineTo(98.4189f)
            lineTo(97.385f, 71.7036f)
            horizontalLineTo(95.9811f)
            close()
        }
    }
    // The second group is clipped to a slanted block running from x 184.512 to 251.364 along its
    // top. The left side bites a rounded notch inward and the right side pushes a rounded tab
    // outward, both centred near y 128.7.
    group(
        scaleX = 1.0f,
        scaleY = 1.0f,
        pivotX = 0.0f,
        pivotY = 0.0f,
        clipPathData = PathData {
            moveTo(184.512f, 91.3181f)
            horizontalLineTo(251.364f)
            lineTo(246.552f, 112.177f)
            // The right tab reaches x 259.678 at y 128.691. It returns to the slanted edge at y
            // 145.204, about 33 units below where it left at 112.177.
            curveTo(255.905f, 112.177f, 261.782f, 119.571f, 259.678f, 128.691f)
            curveTo(257.574f, 137.811f, 248.286f, 145.204f, 238.932f, 145.204f)
            lineTo(234.721f, 163.456f)
            horizontalLineTo(167.869f)
            lineTo(172.08f, 145.205f)
            // The left notch runs from y 145.205 as the edge curves right to x 192.824 and back to
            // 179.699 at y 112.177. The band's run along y 130.3 to 131.7 is therefore hidden
            // between the notch and the tab, and stays visible on either side of them.
            curveTo(181.433f, 145.204f, 190.72f, 137.811f, 192.824f, 128.691f)
            curveTo(194.928f, 119.571f, 189.052f, 112.178f, 179.699f, 112.177f)
            lineTo(184.512f, 91.3181f)
            close()
        },
    ) {
        // This is the card body for the group, spanning about x 99.7 to 319.7 and y 91.3 to 163.0
        // with the same slant as the first card. The clip keeps only its middle.
        path(
            fill = SolidColor(Color(0xFF679DE2)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(115.533f, 92.8015f)
            curveTo(115.722f, 91.9825f, 116.556f, 91.3186f, 117.396f, 91.3186f)
            lineTo(318.477f, 91.3186f)
            curveTo(319.317f, 91.3186f, 319.844f, 91.9825f, 319.655f, 92.8015f)
            lineTo(303.799f, 161.531f)
            curveTo(303.61f, 162.35f, 302.776f, 163.014f, 301.936f, 163.014f)
            horizontalLineTo(100.855f)
            curveTo(100.015f, 163.014f, 99.4877f, 162.35f, 99.6766f, 161.531f)
            lineTo(115.533f, 92.8015f)
            close()
        }
        // The header strip covers the top 14.775 units (91.3181 to 106.093). It is drawn after the
        // body so it sits on top of it.
        path(
            fill = SolidColor(Color(0xFF001B3A)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(115.533f, 92.7999f)
            curveTo(115.722f, 91.9816f, 116.555f, 91.3181f, 117.395f, 91.3181f)
            lineTo(318.478f, 91.3181f)
            curveTo(319.317f, 91.3181f, 319.844f, 91.9816f, 319.656f, 92.7999f)
            lineTo(316.589f, 106.093f)
            lineTo(112.466f, 106.093f)
            lineTo(115.533f, 92.7999f)
            close()
        }
        // These three bars match the first group's layout, with the same first and third widths
        // (83.186 and 58.836) but a middle width of 51.168. Their left ends near x 154 to 160 lie
        // outside the clip, so each shows only from the notch rightward.
        path(
            fill = SolidColor(Color(0xFFD3E7FF)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(159.889f, 113.047f)
            horizontalLineTo(243.075f)
            lineTo(241.458f, 120.055f)
            horizontalLineTo(158.272f)
            lineTo(159.889f, 113.047f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFFD3E7FF)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(156.504f, 127.714f)
            horizontalLineTo(207.672f)
            lineTo(206.018f, 134.884f)
            horizontalLineTo(154.85f)
            lineTo(156.504f, 127.714f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFFD3E7FF)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(153.084f, 142.542f)
            lineTo(211.92f, 142.542f)
            lineTo(210.303f, 149.55f)
            horizontalLineTo(151.467f)
            lineTo(153.084f, 142.542f)
            close()
        }
    }
    // The third group's clip top runs from x 200.125 to 268.652 and its bottom from 183.509 to
    // 252.036. The left side has a rounded notch, and the right side is a straight slanted edge
    // with no tab.
    group(
        scaleX = 1.0f,
        scaleY = 1.0f,
        pivotX = 0.0f,
        pivotY = 0.0f,
        clipPathData = PathData {
            moveTo(268.652f, 214.748f)
            horizontalLineTo(200.125f)
            lineTo(195.32f, 235.574f)
            // Every control point of this curve equals the current point, as it does for the
            // matching curve at y 268.549. Such a curve adds no length and leaves the outline
            // unchanged.
            curveTo(195.32f, 235.574f, 195.32f, 235.574f, 195.32f, 235.574f)
            // The notch bulges right to x 208.426 at y 252.062 and then returns to y 268.549. The
            // band's last run, between y 251.175 and 252.58, crosses into the clip at this deepest
            // point. From there to x 234.651 it is covered by the card.
            curveTo(204.659f, 235.574f, 210.527f, 242.956f, 208.426f, 252.062f)
            curveTo(206.325f, 261.168f, 197.052f, 268.549f, 187.713f, 268.549f)
            curveTo(187.713f, 268.549f, 187.713f, 268.549f, 187.713f, 268.549f)
            lineTo(183.509f, 286.773f)
            horizontalLineTo(252.036f)
            lineTo(268.652f, 214.748f)
            close()
        },
    ) {
        // The card body spans x about 90.6 to 268.5 and y 214.75 to 286.33. Its corner curves are
        // slightly larger than those of the other two cards.
        path(
            fill = SolidColor(Color(0xFF91C4FF)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(106.584f, 216.417f)
            curveTo(106.796f, 215.496f, 107.735f, 214.749f, 108.68f, 214.749f)
            horizontalLineTo(266.942f)
            curveTo(267.887f, 214.749f, 268.48f, 215.496f, 268.268f, 216.417f)
            lineTo(252.523f, 284.663f)
            curveTo(252.31f, 285.584f, 251.372f, 286.331f, 250.427f, 286.331f)
            horizontalLineTo(92.1653f)
            curveTo(91.2203f, 286.331f, 90.6266f, 285.584f, 90.8392f, 284.663f)
            lineTo(106.584f, 216.417f)
            close()
        }
        // The header strip is 14.752 units tall (214.748 to 229.5). It starts farther left than
        // the body, at x 61.4482, but the clip removes everything left of x about 195 at that
        // height.
        path(
            fill = SolidColor(Color(0xFF679DE2)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(64.467f, 216.415f)
            curveTo(64.6794f, 215.495f, 65.617f, 214.748f, 66.5613f, 214.748f)
            horizontalLineTo(266.943f)
            curveTo(267.887f, 214.748f, 268.48f, 215.495f, 268.268f, 216.415f)
            lineTo(265.249f, 229.5f)
            horizontalLineTo(61.4482f)
            lineTo(64.467f, 216.415f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF91C4FF)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(108.793f, 236.442f)
            horizontalLineTo(191.848f)
            lineTo(190.233f, 243.44f)
            horizontalLineTo(107.179f)
            lineTo(108.793f, 236.442f)
            close()
        }
        // This white closed polygon has seventeen straight segments and lies between x 209.079 and
        // 256.684 and y 236.665 and 274.836. It is declared last, so it paints over this group's
        // body.
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(231.914f, 251.472f)
            lineTo(220.917f, 256.988f)
            lineTo(214.355f, 252.862f)
            lineTo(209.079f, 259.39f)
            lineTo(215.57f, 263.471f)
            lineTo(213.632f, 271.857f)
            lineTo(221.314f, 271.86f)
            lineTo(223.25f, 263.482f)
            lineTo(234.205f, 257.987f)
            lineTo(230.312f, 274.833f)
            lineTo(237.995f, 274.836f)
            lineTo(242.895f, 253.629f)
            lineTo(256.684f, 246.713f)
            lineTo(254.315f, 240.237f)
            lineTo(240.624f, 247.104f)
            lineTo(224.021f, 236.665f)
            lineTo(218.745f, 243.193f)
            lineTo(231.914f, 251.472f)
            close()
        }
    }
}.build().also { imageVector ->

    cachedSmartRouteLight = imageVector
}
