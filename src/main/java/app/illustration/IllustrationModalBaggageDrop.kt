/*
 * Builds a 624 by 136 vector illustration from five filled paths with no outlines, and keeps it in
 * a file-level cache so the building happens only on the first call. A background rectangle
 * covering the whole viewport is painted first, and each later path is painted over the ones
 * before it, so the order of the path blocks decides what shows on top. Two of the shapes reach
 * past the top or bottom edge of the viewport.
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
 * Holds the built image after the first call. It is private to this file, so each illustration
 * file keeps its own cache even though the name repeats. It is never reset, so every later call
 * returns the same instance whichever IllustrationScope it is called on.
 */
private var cachedImage: ImageVector? = null

fun IllustrationScope.getBaggageDropModal(): ImageVector {
    // The non-null assertion is needed because Kotlin does not smart-cast a mutable top-level var;
    // the null check just before it is what makes the assertion hold.
    if (cachedImage != null) return cachedImage!!

    // The default size in dp equals the viewport size, so at default size one path unit is one dp.
    // At any other size, x scales by width/624 and y by height/136.
    cachedImage = ImageVector.Builder(
        name = "KpbTheme.IllustrationModalBaggageDropAcmeLight",
        defaultWidth = 624.dp,
        defaultHeight = 136.dp,
        viewportWidth = 624f,
        viewportHeight = 136f
    ).apply {
        // Stroke is null on every path here, so only the fill is drawn and the width, cap, join
        // and miter settings have no visible effect. NonZero fills any area the outline winds
        // around a nonzero net number of times.
        path(
            fill = SolidColor(Color(0xFFEEF6FF)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Relative moves trace the background: from (0,0) right 624 to (624,0), down 136 to
            // (624,136), left 624 to (0,136), then close() returns to the start.
            moveTo(0f, 0f)
            horizontalLineToRelative(624f)
            verticalLineToRelative(136f)
            horizontalLineToRelative(-624f)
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
            // Starts at y -43.5942, above the top edge, so the upper part of this shape lies
            // outside the 0 to 136 viewport height.
            moveTo(325.137f, -43.5942f)
            lineTo(374.316f, 11.2396f)
            lineTo(359.575f, 24.4607f)
            // curveTo takes two control points and then an end point. This pair runs from
            // (359.575, 24.4607) through the shared point (337.419, 25.259) to (334.223, 47.198),
            // replacing a straight edge with a rounded detour.
            curveTo(353.094f, 19.4264f, 343.744f, 19.5857f, 337.419f, 25.259f)
            curveTo(331.093f, 30.9323f, 329.921f, 40.2095f, 334.223f, 47.198f)
            lineTo(319.482f, 60.4192f)
            lineTo(304.665f, 43.898f)
            // This curve and its partner at the other end of the detour each span under half a
            // unit, easing the joins between the straight edges and the larger arc.
            curveTo(304.558f, 43.9997f, 304.449f, 44.1001f, 304.339f, 44.1992f)
            curveTo(298.318f, 49.5987f, 289.061f, 49.0955f, 283.661f, 43.0752f)
            curveTo(278.262f, 37.0549f, 278.765f, 27.7973f, 284.785f, 22.3978f)
            curveTo(284.896f, 22.2987f, 285.008f, 22.2016f, 285.12f, 22.1064f)
            lineTo(270.303f, 5.58532f)
            lineTo(325.137f, -43.5942f)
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
            moveTo(265.345f, 43.5425f)
            lineTo(283.934f, 55.6655f)
            lineTo(273.265f, 72.0233f)
            curveTo(265.303f, 67.1116f, 254.832f, 69.4216f, 249.692f, 77.3026f)
            curveTo(244.552f, 85.1836f, 246.66f, 95.6975f, 254.365f, 101.004f)
            lineTo(243.697f, 117.361f)
            lineTo(182.001f, 77.1246f)
            lineTo(194.124f, 58.5358f)
            curveTo(187.651f, 54.0338f, 185.89f, 45.1693f, 190.226f, 38.52f)
            curveTo(194.563f, 31.8706f, 203.385f, 29.9081f, 210.115f, 34.0172f)
            lineTo(222.238f, 15.4287f)
            lineTo(240.826f, 27.5519f)
            curveTo(245.328f, 21.0782f, 254.193f, 19.3173f, 260.842f, 23.6539f)
            curveTo(267.492f, 27.9905f, 269.454f, 36.8126f, 265.345f, 43.5425f)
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
            moveTo(332.408f, 78.8179f)
            lineTo(319.278f, 64.1787f)
            lineTo(304.74f, 77.2179f)
            curveTo(304.841f, 77.3253f, 304.941f, 77.4342f, 305.04f, 77.5446f)
            curveTo(311.421f, 84.6595f, 310.827f, 95.6003f, 303.712f, 101.982f)
            curveTo(296.597f, 108.363f, 285.656f, 107.768f, 279.275f, 100.653f)
            curveTo(279.176f, 100.543f, 279.079f, 100.431f, 278.983f, 100.319f)
            lineTo(264.444f, 113.358f)
            // The outline reaches y 168.192 here, below the 136 bottom edge, so this corner lies
            // outside the viewport.
            lineTo(313.624f, 168.192f)
            lineTo(368.458f, 119.013f)
            lineTo(355.328f, 104.373f)
            curveTo(348.266f, 109.244f, 338.516f, 108.224f, 332.637f, 101.668f)
            curveTo(326.758f, 95.1132f, 326.8f, 85.3103f, 332.408f, 78.8179f)
            close()
        }

        path(
            fill = SolidColor(Color(0xFFD3E7FF)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(376.094f, 13.2212f)
            lineTo(425.273f, 68.055f)
            lineTo(370.439f, 117.235f)
            lineTo(355.622f, 100.714f)
            curveTo(355.515f, 100.815f, 355.407f, 100.916f, 355.296f, 101.015f)
            curveTo(349.276f, 106.414f, 340.018f, 105.911f, 334.619f, 99.8906f)
            curveTo(329.219f, 93.8703f, 329.723f, 84.6127f, 335.743f, 79.2132f)
            curveTo(335.853f, 79.1141f, 335.965f, 79.0171f, 336.077f, 78.922f)
            lineTo(321.26f, 62.4007f)
            lineTo(337.781f, 47.5832f)
            curveTo(332.693f, 41.5591f, 333.287f, 32.541f, 339.196f, 27.2406f)
            curveTo(345.106f, 21.9402f, 354.135f, 22.3279f, 359.573f, 28.0387f)
            lineTo(376.094f, 13.2212f)
            close()
        }
    }.build()

    return cachedImage!!
}
