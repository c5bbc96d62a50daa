/*
 * Draws a 624 by 136 vector picture out of filled paths and keeps the finished ImageVector in a
 * file-level variable, so only the first read of the property builds it and later reads return
 * that same object. The getter checks the cache, and on a miss adds paths in a fixed order:
 * background, shadow, card, header strip, two header dots, two eye crosses, mouth and arrow. Each
 * path is painted over the ones added before it, so this order sets what covers what. The receiver
 * scope is never read, so every IllustrationScope gets the same cached picture.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import app.theme.IllustrationScope

/**
 * Null until the first read of the property, then set once and kept for the life of the process;
 * it is shared by every caller because it is top-level, not per receiver.
 */
private var cachedIllustration: ImageVector? = null

/**
 * Extension getter that runs on every access, but past the first call it only reads the cache; the
 * builder work below happens on a miss.
 */
public val IllustrationScope.getPaymentFailedIllustration: ImageVector
        get() {
            // Early return on a cache hit; the non-null assertion only repeats the check just made
            // on the same variable.
            if (cachedIllustration != null) {
                return cachedIllustration!!
            }

            // Default size 624 by 136 dp with a 624 by 136 viewport maps one path unit to one dp.
            // Drawn at another size, units scale by the same factor; at 312 dp wide each unit
            // becomes 0.5 dp.
            val ImgTagCompose = ImageVector.Builder("KpbTheme.IllustrationModalPaymentFailedKupicomLight", Dp(624f), Dp(136f), 624f , 136f).apply {
                // Background
                addPath(pathData = PathBuilder().apply {
                    // Relative moves from the origin, right 624, down 136, then left 624 back to x
                    // 0, so this rectangle covers the whole viewport exactly and is painted first,
                    // under every other path.
                    moveTo(0f, 0f)
                    horizontalLineToRelative(624f)
                    verticalLineToRelative(136f)
                    horizontalLineToRelative(-624f)
                    close()
                }.nodes, fill = SolidColor(Color(color = 0xFFEEF6FF)), fillAlpha = 1f)

                // Shadow
                addPath(pathData = PathBuilder().apply {
                    // Same slanted card outline as the frame below, shifted by about 16.8 right
                    // and 8.4 down (270.03 minus 253.229, 17.0433 minus 8.6427). Because it is
                    // added before the frame, the white frame hides most of it and only a darker
                    // rim shows along the lower right.
                    moveTo(270.03f, 17.0433f)
                    curveTo(270.59f, 15.5838f, 272.312f, 14.4006f, 273.875f, 14.4006f)
                    horizontalLineTo(446.088f)
                    curveTo(447.652f, 14.4006f, 448.465f, 15.5838f, 447.904f, 17.0433f)
                    lineTo(406.077f, 126.007f)
                    curveTo(405.517f, 127.467f, 403.795f, 128.65f, 402.232f, 128.65f)
                    horizontalLineTo(230.019f)
                    curveTo(228.456f, 128.65f, 227.642f, 127.467f, 228.203f, 126.007f)
                    lineTo(270.03f, 17.0433f)
                    close()
                }.nodes, fill = SolidColor(Color(color = 0xFF91C4FF)), fillAlpha = 1f)

                // Frame
                addPath(pathData = PathBuilder().apply {
                    // Card outline: four straight edges with short cubic curves at each corner for
                    // rounding, top edge at y 6 and bottom at y 120.249, both side edges leaning
                    // the same way so the card looks slanted.
                    moveTo(253.229f, 8.6427f)
                    curveTo(253.789f, 7.18318f, 255.511f, 6f, 257.074f, 6f)
                    horizontalLineTo(429.287f)
                    curveTo(430.85f, 6f, 431.663f, 7.18317f, 431.103f, 8.6427f)
                    lineTo(389.276f, 117.607f)
                    curveTo(388.716f, 119.066f, 386.994f, 120.249f, 385.431f, 120.249f)
                    horizontalLineTo(213.218f)
                    curveTo(211.654f, 120.249f, 210.841f, 119.066f, 211.401f, 117.607f)
                    lineTo(253.229f, 8.6427f)
                    close()
                }.nodes, fill = SolidColor(Color(color = 0xFFFFFFFF)), fillAlpha = 1f)

                // Header
                addPath(pathData = PathBuilder().apply {
                    // Starts at the card's top right corner and retraces the card's top edge and
                    // upper left curve, then cuts across at y 17.4863, so the strip sits flush
                    // inside the card's outline with no gap or overhang.
                    moveTo(429.287f, 6f)
                    horizontalLineTo(257.074f)
                    curveTo(255.511f, 6f, 253.789f, 7.18317f, 253.229f, 8.64269f)
                    lineTo(249.834f, 17.4863f)
                    horizontalLineTo(427.708f)
                    lineTo(431.103f, 8.6427f)
                    curveTo(431.663f, 7.18318f, 430.85f, 6f, 429.287f, 6f)
                    close()
                }.nodes, fill = SolidColor(Color(color = 0xFF91C4FF)), fillAlpha = 1f)

                // Header dot
                addPath(pathData = PathBuilder().apply {
                    // Four cubic segments make a closed oval centred near (259.8, 12.0) inside the
                    // header strip; white fill makes it stand out against the strip's blue.
                    moveTo(262.621f, 11.978f)
                    curveTo(262.058f, 13.4454f, 260.327f, 14.635f, 258.755f, 14.635f)
                    curveTo(257.183f, 14.635f, 256.366f, 13.4454f, 256.929f, 11.978f)
                    curveTo(257.492f, 10.5106f, 259.223f, 9.32104f, 260.795f, 9.32104f)
                    curveTo(262.367f, 9.32104f, 263.184f, 10.5106f, 262.621f, 11.978f)
                    close()
                }.nodes, fill = SolidColor(Color(color = 0xFFFFFFFF)), fillAlpha = 1f)

                // Header dot
                addPath(pathData = PathBuilder().apply {
                    // Same oval as the first dot moved 9.961 to the right (272.582 minus 262.621),
                    // with the same y values.
                    moveTo(272.582f, 11.978f)
                    curveTo(272.019f, 13.4454f, 270.288f, 14.635f, 268.716f, 14.635f)
                    curveTo(267.145f, 14.635f, 266.327f, 13.4454f, 266.89f, 11.978f)
                    curveTo(267.454f, 10.5106f, 269.184f, 9.32104f, 270.756f, 9.32104f)
                    curveTo(272.328f, 9.32104f, 273.146f, 10.5106f, 272.582f, 11.978f)
                    close()
                }.nodes, fill = SolidColor(Color(color = 0xFFFFFFFF)), fillAlpha = 1f)

                // Eye
                addPath(pathData = PathBuilder().apply {
                    // One diagonal bar of the left eye's cross, running from upper left to lower
                    // right.
                    moveTo(273.486f, 48.5463f)
                    lineTo(279.336f, 44.5259f)
                    lineTo(297.573f, 71.0605f)
                    lineTo(291.723f, 75.0809f)
                    lineTo(273.486f, 48.5463f)
                    close()
                }.nodes, fill = SolidColor(Color(color = 0xFF91C4FF)), fillAlpha = 1f)

                // Eye
                addPath(pathData = PathBuilder().apply {
                    // The crossing bar of the left eye, upper right to lower left; together with
                    // the previous bar it fills an X.
                    moveTo(303.452f, 44.5259f)
                    lineTo(306.215f, 48.5463f)
                    lineTo(286.911f, 61.8136f)
                    lineTo(267.607f, 75.0809f)
                    lineTo(264.844f, 71.0605f)
                    lineTo(303.452f, 44.5259f)
                    close()
                }.nodes, fill = SolidColor(Color(color = 0xFF91C4FF)), fillAlpha = 1f)

                // Eye
                addPath(pathData = PathBuilder().apply {
                    // Outer contour traces the whole X, and the later subpaths are smaller shapes
                    // inside it. With EvenOdd a point inside both an inner subpath and the outer
                    // contour is crossed twice, an even count, so this path leaves it unpainted
                    // and fills only the band between the contours.
                    moveTo(279.336f, 44.5259f)
                    lineTo(273.486f, 48.5463f)
                    lineTo(281.223f, 59.8034f)
                    lineTo(264.844f, 71.0605f)
                    lineTo(267.607f, 75.0809f)
                    lineTo(283.986f, 63.8238f)
                    lineTo(291.723f, 75.0809f)
                    lineTo(297.573f, 71.0605f)
                    lineTo(289.836f, 59.8034f)
                    lineTo(306.215f, 48.5463f)
                    lineTo(303.452f, 44.5259f)
                    lineTo(287.073f, 55.783f)
                    lineTo(279.336f, 44.5259f)
                    close()
                    moveTo(285.738f, 55.783f)
                    lineTo(278.858f, 45.7717f)
                    lineTo(274.82f, 48.5463f)
                    lineTo(281.701f, 58.5576f)
                    lineTo(285.738f, 55.783f)
                    close()
                    moveTo(282.557f, 59.8034f)
                    lineTo(286.594f, 57.0288f)
                    lineTo(288.501f, 59.8034f)
                    lineTo(284.464f, 62.578f)
                    lineTo(282.557f, 59.8034f)
                    close()
                    moveTo(280.745f, 61.0492f)
                    lineTo(266.178f, 71.0605f)
                    lineTo(268.085f, 73.8352f)
                    lineTo(282.652f, 63.8238f)
                    lineTo(280.745f, 61.0492f)
                    close()
                    moveTo(285.32f, 63.8238f)
                    lineTo(292.201f, 73.8351f)
                    lineTo(296.238f, 71.0605f)
                    lineTo(289.357f, 61.0492f)
                    lineTo(285.32f, 63.8238f)
                    close()
                    moveTo(290.314f, 58.5576f)
                    lineTo(288.407f, 55.783f)
                    lineTo(302.973f, 45.7717f)
                    lineTo(304.88f, 48.5463f)
                    lineTo(290.314f, 58.5576f)
                    close()
                }.nodes, fill = SolidColor(Color(color = 0xFF91C4FF)), fillAlpha = 1f, pathFillType = PathFillType.EvenOdd)

                // Eye
                addPath(pathData = PathBuilder().apply {
                    // Right eye: the same three-path cross as the left eye shifted about 74.71 to
                    // the right (348.194 minus 273.486), with the same y values.
                    moveTo(348.194f, 48.5463f)
                    lineTo(354.043f, 44.5259f)
                    lineTo(372.28f, 71.0605f)
                    lineTo(366.43f, 75.0809f)
                    lineTo(348.194f, 48.5463f)
                    close()
                }.nodes, fill = SolidColor(Color(color = 0xFF91C4FF)), fillAlpha = 1f)

                // Eye
                addPath(pathData = PathBuilder().apply {
                    // Crossing bar of the right eye; it runs straight between its ends without the
                    // midpoint vertex the left eye's matching bar has, which gives the same shape.
                    moveTo(378.159f, 44.5259f)
                    lineTo(380.922f, 48.5463f)
                    lineTo(342.314f, 75.0809f)
                    lineTo(339.551f, 71.0605f)
                    lineTo(378.159f, 44.5259f)
                    close()
                }.nodes, fill = SolidColor(Color(color = 0xFF91C4FF)), fillAlpha = 1f)

                // Eye
                addPath(pathData = PathBuilder().apply {
                    // Outline and inner cutouts for the right eye, again using EvenOdd so the
                    // inner subpaths stay unpainted by this path.
                    moveTo(354.043f, 44.5259f)
                    lineTo(348.194f, 48.5463f)
                    lineTo(355.93f, 59.8034f)
                    lineTo(339.551f, 71.0605f)
                    lineTo(342.314f, 75.0809f)
                    lineTo(358.694f, 63.8238f)
                    lineTo(366.43f, 75.0809f)
                    lineTo(372.28f, 71.0605f)
                    lineTo(364.543f, 59.8034f)
                    lineTo(380.922f, 48.5463f)
                    lineTo(378.159f, 44.5259f)
                    lineTo(361.78f, 55.783f)
                    lineTo(354.043f, 44.5259f)
                    close()
                    moveTo(360.446f, 55.783f)
                    lineTo(353.565f, 45.7717f)
                    lineTo(349.528f, 48.5463f)
                    lineTo(356.409f, 58.5576f)
                    lineTo(360.446f, 55.783f)
                    close()
                    moveTo(357.265f, 59.8034f)
                    lineTo(361.302f, 57.0288f)
                    lineTo(363.209f, 59.8034f)
                    lineTo(359.172f, 62.578f)
                    lineTo(357.265f, 59.8034f)
                    close()
                    moveTo(355.452f, 61.0492f)
                    lineTo(340.886f, 71.0605f)
                    lineTo(342.792f, 73.8352f)
                    lineTo(357.359f, 63.8238f)
                    lineTo(355.452f, 61.0492f)
                    close()
                    moveTo(360.028f, 63.8238f)
                    lineTo(366.909f, 73.8351f)
                    lineTo(370.946f, 71.0605f)
                    lineTo(364.065f, 61.0492f)
                    lineTo(360.028f, 63.8238f)
                    close()
                    moveTo(365.021f, 58.5576f)
                    lineTo(363.114f, 55.783f)
                    lineTo(377.681f, 45.7717f)
                    lineTo(379.588f, 48.5463f)
                    lineTo(365.021f, 58.5576f)
                    close()
                }.nodes, fill = SolidColor(Color(color = 0xFF91C4FF)), fillAlpha = 1f, pathFillType = PathFillType.EvenOdd)

                // Mouth
                addPath(pathData = PathBuilder().apply {
                    // A single closed band: an outer arc from x 303.878 to 326.935, a one-unit
                    // step left, an inner arc back, and another one-unit step. The band is about 1
                    // unit thick at its ends and about 0.93 at the top (72.8906 minus 71.957),
                    // giving a thin curved mouth.
                    moveTo(303.878f, 82.3874f)
                    curveTo(306.089f, 76.6269f, 312.884f, 71.957f, 319.055f, 71.957f)
                    horizontalLineTo(319.766f)
                    curveTo(325.936f, 71.957f, 329.146f, 76.6269f, 326.935f, 82.3874f)
                    horizontalLineTo(325.935f)
                    curveTo(327.948f, 77.1425f, 325.026f, 72.8906f, 319.408f, 72.8906f)
                    horizontalLineTo(318.696f)
                    curveTo(313.078f, 72.8906f, 306.892f, 77.1425f, 304.878f, 82.3874f)
                    horizontalLineTo(303.878f)
                    close()
                }.nodes, fill = SolidColor(Color(color = 0xFF91C4FF)), fillAlpha = 1f, pathFillType = PathFillType.EvenOdd)

                // Arrow
                addPath(pathData = PathBuilder().apply {
                    // Seven-vertex red arrow whose head spans from (195.272, 62.0571) to (214.731,
                    // 102.271) with its tip at (254.205, 58.3545). It is added last, so it is
                    // painted over the card's left edge where the two overlap.
                    moveTo(214.731f, 102.271f)
                    lineTo(254.205f, 58.3545f)
                    lineTo(195.272f, 62.0571f)
                    lineTo(201.533f, 74.9953f)
                    lineTo(187.261f, 81.9014f)
                    lineTo(194.337f, 96.5242f)
                    lineTo(208.609f, 89.618f)
                    lineTo(214.731f, 102.271f)
                    close()
                }.nodes, fill = SolidColor(Color(color = 0xFFE41749)), fillAlpha = 1f)
            }.build()

            // Stores the built vector before returning it, so the next read takes the early return
            // instead of rebuilding every path.
            cachedIllustration = ImgTagCompose
            return cachedIllustration!!
        }
