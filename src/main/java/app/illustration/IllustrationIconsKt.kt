/*
 * Defines a 624 by 136 vector illustration as an extension property on IllustrationScope and
 * builds it lazily. The first read runs ImageVector.Builder through a fixed list of filled paths,
 * stores the built image in a private file-level variable, and returns that same instance on every
 * later read. Paths are painted in the order they are added, so each later shape covers earlier
 * ones wherever they overlap. The cache is a single variable rather than one per receiver, so
 * every IllustrationScope gets the same ImageVector.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp
import app.theme.IllustrationScope

/**
 * Getter builds the image only when the cache is still null; the geometry is fixed, so the cached
 * copy never needs rebuilding.
 */
public val IllustrationScope.IllustrationModalFoodSelectKupicomLight: ImageVector
    get() {
        // Built once, then served from the cache below
        val existing = _IllustrationModalFoodSelectKupicomLight
        // Returning early here skips the whole path list on every read after the first.
        if (existing != null) return existing
        // Arguments are name, default width and height in dp, then viewport width and height, so
        // at default size one path unit maps to exactly one dp.
        val builder = ImageVector.Builder(
            "KpbTheme.IllustrationModalFoodSelectKupicomLight",
            Dp(624f),
            Dp(136f),
            624f,
            136f,
        )
        // Path order is paint order: background first, then the upper-right group, then the
        // lower-left group, with the last two paths on top.
        builder.apply {
            // Covers the full 624 by 136 viewport (0,0 to 624,136), so every later shape sits on
            // this fill instead of on whatever lies behind the image.
            path(fill = SolidColor(Color(0xFFEEF6FF)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f) {
                moveTo(0f, 0f)
                horizontalLineToRelative(624f)
                verticalLineToRelative(136f)
                horizontalLineToRelative(-624f)
                close()
            }
            // Trapezoid whose top edge at y=17 runs from about x=319.4 to x=424.3, with rounded
            // corners from the two curves, and narrows to x=339.8 to 403.8 at y=119.608.
            path(fill = SolidColor(Color(0xFF91C4FF)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f) {
                moveTo(424.268f, 17f)
                curveTo(426.011f, 17f, 427.3f, 18.623f, 426.905f, 20.3209f)
                lineTo(403.839f, 119.608f)
                lineTo(339.838f, 119.608f)
                lineTo(316.771f, 20.321f)
                curveTo(316.377f, 18.6231f, 317.666f, 17.0001f, 319.409f, 17.0001f)
                lineTo(424.268f, 17f)
                close()
            }
            // Starts and ends at the midpoint x=371.968 of the top line; the curve's control
            // points at y=46.83 bow the edge downward between x=324.81 and x=419.126.
            path(fill = SolidColor(Color(0xFF001B3A)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f) {
                moveTo(371.968f, 24.2549f)
                lineTo(324.81f, 24.2549f)
                curveTo(352.197f, 46.8269f, 391.739f, 46.8269f, 419.126f, 24.2549f)
                lineTo(371.968f, 24.2549f)
                close()
            }
            // Under EvenOdd this traces an outer arc and an inner arc around centre (382.481,
            // 40.59), with radii 9.569 and 8.569, which leaves a band 1 unit thick down to
            // y=60.54.
            path(fill = SolidColor(Color(0xFFEEF6FF)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                moveTo(372.912f, 40.5905f)
                curveTo(372.912f, 35.3057f, 377.196f, 31.0216f, 382.481f, 31.0216f)
                curveTo(387.766f, 31.0216f, 392.05f, 35.3057f, 392.05f, 40.5905f)
                verticalLineTo(60.5421f)
                horizontalLineTo(391.05f)
                verticalLineTo(40.5905f)
                curveTo(391.05f, 35.858f, 387.213f, 32.0216f, 382.481f, 32.0216f)
                curveTo(377.749f, 32.0216f, 373.912f, 35.858f, 373.912f, 40.5905f)
                verticalLineTo(41.1801f)
                horizontalLineTo(372.912f)
                verticalLineTo(40.5905f)
                close()
            }
            // Repaints only the right half of the same arc (from x=382.481 rightward) in opaque
            // white over the previous band, so the two halves show different fills.
            path(fill = SolidColor(Color(0xFFFFFFFF)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                moveTo(382.481f, 31.0214f)
                curveTo(387.766f, 31.0214f, 392.05f, 35.3056f, 392.05f, 40.5903f)
                verticalLineTo(60.5419f)
                horizontalLineTo(391.05f)
                verticalLineTo(40.5903f)
                curveTo(391.05f, 35.8578f, 387.213f, 32.0214f, 382.481f, 32.0214f)
                verticalLineTo(31.0214f)
                close()
            }
            // Rectangle 23.838 wide (403.469 minus 379.631) and 27.984 tall; its top at y=60.5416
            // meets the bottom of the arc band at y=60.5421.
            path(fill = SolidColor(Color(0xFFFFFFFF)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f) {
                moveTo(379.631f, 60.5416f)
                lineTo(403.469f, 60.5416f)
                verticalLineTo(88.5256f)
                horizontalLineTo(379.631f)
                verticalLineTo(60.5416f)
                close()
            }
            // Drawn before the matching shape below it, so that shape paints over most of this one
            // and only the lower offset edge stays visible.
            path(fill = SolidColor(Color(0xFF91C4FF)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f) {
                moveTo(345.32f, 107.555f)
                lineTo(208.118f, 143.934f)
                curveTo(207.413f, 144.123f, 206.689f, 143.705f, 206.5f, 143.0f)
                lineTo(202.909f, 129.599f)
                lineTo(294.669f, 58.2024f)
                lineTo(343.13f, 91.7267f)
                lineTo(346.721f, 105.128f)
                curveTo(347.004f, 106.185f, 346.377f, 107.272f, 345.32f, 107.555f)
                close()
            }
            // Triangle-like outline with its apex near (292.3, 46.5); the curves round each corner
            // instead of leaving a sharp point.
            path(fill = SolidColor(Color(0xFF91C4FF)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f) {
                moveTo(203.5f, 128.5f)
                lineTo(289.139f, 47.7605f)
                curveTo(290.9f, 46.1051f, 293.64f, 46.0856f, 295.425f, 47.7159f)
                lineTo(342.566f, 90.7729f)
                curveTo(343.722f, 91.8289f, 343.255f, 93.7455f, 341.742f, 94.1507f)
                lineTo(204.747f, 130.739f)
                curveTo(203.42f, 131.095f, 202.499f, 129.441f, 203.5f, 128.5f)
                close()
            }
            // Two subpaths, an inner outline and a slightly larger outer one. EvenOdd cancels the
            // overlap, so only the thin ring between them is filled, drawn as a fill rather than a
            // stroke.
            path(fill = SolidColor(Color(0xFFEEF6FF)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                moveTo(296.035f, 48.0151f)
                curveTo(294.445f, 46.5701f, 292.012f, 46.5876f, 290.443f, 48.0553f)
                lineTo(204.17f, 128.759f)
                curveTo(203.546f, 129.343f, 204.118f, 130.374f, 204.944f, 130.153f)
                lineTo(342.471f, 93.3023f)
                curveTo(343.604f, 92.9988f, 343.952f, 91.5626f, 343.084f, 90.7741f)
                lineTo(296.035f, 48.0151f)
                close()
                moveTo(289.76f, 47.3251f)
                curveTo(291.709f, 45.5015f, 294.732f, 45.4797f, 296.707f, 47.275f)
                lineTo(343.757f, 90.034f)
                curveTo(345.21f, 91.3547f, 344.627f, 93.76f, 342.73f, 94.2682f)
                lineTo(205.203f, 131.119f)
                curveTo(203.371f, 131.609f, 202.103f, 129.324f, 203.487f, 128.029f)
                lineTo(289.76f, 47.3251f)
                close()
            }
            // Band from (205.042, 108.711) to (332.034, 74.683). Its slope is about -34.03 over
            // 126.99, or -0.268, and the wave marks below follow the same slope.
            path(fill = SolidColor(Color(0xFFE41749)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f) {
                moveTo(205.042f, 108.711f)
                lineTo(332.034f, 74.6834f)
                lineTo(333.572f, 80.4267f)
                curveTo(334.139f, 82.5414f, 332.884f, 84.715f, 330.77f, 85.2816f)
                lineTo(211.436f, 117.257f)
                curveTo(209.321f, 117.824f, 207.148f, 116.569f, 206.581f, 114.454f)
                lineTo(205.042f, 108.711f)
                close()
            }
            // First of six identical wave marks. Each copy is shifted by about (+19.78, -5.30), a
            // ratio of -0.268 that keeps it on the band's line. For example, 240.055 minus 220.272
            // is 19.783, and 104.142 minus 109.442 is -5.300.
            path(fill = SolidColor(Color(0xFFEEF6FF)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                moveTo(220.272f, 109.442f)
                curveTo(216.375f, 110.487f, 212.368f, 108.174f, 211.324f, 104.276f)
                lineTo(212.676f, 103.913f)
                curveTo(213.52f, 107.064f, 216.759f, 108.934f, 219.91f, 108.09f)
                lineTo(220.229f, 108.005f)
                curveTo(224.303f, 106.913f, 228.491f, 109.331f, 229.582f, 113.405f)
                lineTo(228.23f, 113.767f)
                curveTo(227.339f, 110.44f, 223.919f, 108.465f, 220.592f, 109.357f)
                lineTo(220.272f, 109.442f)
                close()
            }
            // Fourth wave position (x about 279.6). The marks are added out of left-to-right
            // order, but they do not overlap, so the order changes nothing on screen.
            path(fill = SolidColor(Color(0xFFEEF6FF)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                moveTo(279.62f, 93.5398f)
                curveTo(275.722f, 94.5842f, 271.716f, 92.2711f, 270.671f, 88.3733f)
                lineTo(272.024f, 88.0109f)
                curveTo(272.868f, 91.1619f, 276.107f, 93.0318f, 279.258f, 92.1875f)
                lineTo(279.577f, 92.102f)
                curveTo(283.651f, 91.0104f, 287.838f, 93.4281f, 288.93f, 97.5022f)
                lineTo(287.578f, 97.8645f)
                curveTo(286.686f, 94.5373f, 283.266f, 92.5628f, 279.939f, 93.4543f)
                lineTo(279.62f, 93.5398f)
                close()
            }
            // Second wave position, one step of (+19.78, -5.30) after the mark at x=220.272.
            path(fill = SolidColor(Color(0xFFEEF6FF)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                moveTo(240.055f, 104.142f)
                curveTo(236.157f, 105.186f, 232.151f, 102.873f, 231.106f, 98.9751f)
                lineTo(232.459f, 98.6128f)
                curveTo(233.303f, 101.764f, 236.542f, 103.634f, 239.693f, 102.789f)
                lineTo(240.012f, 102.704f)
                curveTo(244.086f, 101.612f, 248.274f, 104.03f, 249.365f, 108.104f)
                lineTo(248.013f, 108.466f)
                curveTo(247.121f, 105.139f, 243.701f, 103.165f, 240.374f, 104.056f)
                lineTo(240.055f, 104.142f)
                close()
            }
            // Fifth wave position, one step after the mark at x=279.62.
            path(fill = SolidColor(Color(0xFFEEF6FF)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                moveTo(299.403f, 88.2392f)
                curveTo(295.505f, 89.2836f, 291.499f, 86.9704f, 290.454f, 83.0726f)
                lineTo(291.806f, 82.7103f)
                curveTo(292.651f, 85.8612f, 295.889f, 87.7312f, 299.04f, 86.8869f)
                lineTo(299.36f, 86.8014f)
                curveTo(303.434f, 85.7097f, 307.621f, 88.1275f, 308.713f, 92.2015f)
                lineTo(307.361f, 92.5638f)
                curveTo(306.469f, 89.2367f, 303.049f, 87.2622f, 299.722f, 88.1537f)
                lineTo(299.403f, 88.2392f)
                close()
            }
            // Third wave position, between the marks at x=240.055 and x=279.62.
            path(fill = SolidColor(Color(0xFFEEF6FF)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                moveTo(259.838f, 98.8406f)
                curveTo(255.94f, 99.885f, 251.934f, 97.5718f, 250.889f, 93.674f)
                lineTo(252.241f, 93.3117f)
                curveTo(253.086f, 96.4626f, 256.325f, 98.3326f, 259.476f, 97.4883f)
                lineTo(259.795f, 97.4028f)
                curveTo(263.869f, 96.3111f, 268.056f, 98.7288f, 269.148f, 102.803f)
                lineTo(267.796f, 103.165f)
                curveTo(266.904f, 99.838f, 263.484f, 97.8635f, 260.157f, 98.7551f)
                lineTo(259.838f, 98.8406f)
                close()
            }
            // Sixth and last wave position; its right end reaches x=328.496, just short of the
            // band's end at x=332.034.
            path(fill = SolidColor(Color(0xFFEEF6FF)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                moveTo(319.186f, 82.9385f)
                curveTo(315.288f, 83.9829f, 311.281f, 81.6697f, 310.237f, 77.7719f)
                lineTo(311.589f, 77.4096f)
                curveTo(312.433f, 80.5605f, 315.672f, 82.4305f, 318.823f, 81.5862f)
                lineTo(319.142f, 81.5007f)
                curveTo(323.216f, 80.409f, 327.404f, 82.8267f, 328.496f, 86.9008f)
                lineTo(327.143f, 87.2631f)
                curveTo(326.252f, 83.9359f, 322.832f, 81.9614f, 319.505f, 82.853f)
                lineTo(319.186f, 82.9385f)
                close()
            }
            // Same outline as the earlier shape starting at (345.32, 107.555), shifted by about
            // (-9.46, -33.90). For example, (294.669, 58.2024) becomes (285.212, 24.3043).
            path(fill = SolidColor(Color(0xFF91C4FF)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f) {
                moveTo(335.862f, 73.6572f)
                lineTo(198.342f, 110.506f)
                curveTo(197.637f, 110.695f, 196.912f, 110.276f, 196.723f, 109.571f)
                lineTo(193.133f, 96.1704f)
                lineTo(285.212f, 24.3043f)
                lineTo(333.673f, 57.8287f)
                lineTo(337.264f, 71.2298f)
                curveTo(337.547f, 72.2871f, 336.92f, 73.3739f, 335.862f, 73.6572f)
                close()
            }
            // Parallelogram about 124.9 units long (from 210.807 to 331.417 in x, from 117.462 to
            // 85.145 in y); its short side runs (1.701, 6.347), about 6.57 units.
            path(fill = SolidColor(Color(0xFFD3E7FF)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f) {
                moveTo(210.807f, 117.462f)
                lineTo(331.417f, 85.145f)
                lineTo(333.118f, 91.492f)
                lineTo(212.508f, 123.809f)
                lineTo(210.807f, 117.462f)
                close()
            }
            // Mostly the earlier triangle outline shifted by about (-9.46, -33.90); its start
            // point moves by about (-10.02, -33.63) instead. Added last, so it paints over the
            // band and wave marks wherever they overlap.
            path(fill = SolidColor(Color(0xFFD3E7FF)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineMiter = 4f) {
                moveTo(193.476f, 94.8732f)
                lineTo(279.682f, 13.8625f)
                curveTo(281.443f, 12.207f, 284.183f, 12.1876f, 285.968f, 13.8179f)
                lineTo(333.109f, 56.8748f)
                curveTo(334.265f, 57.9308f, 333.798f, 59.8474f, 332.285f, 60.2527f)
                lineTo(194.723f, 97.1124f)
                curveTo(193.396f, 97.4679f, 192.475f, 95.814f, 193.476f, 94.8732f)
                close()
            }
        }
        // build() turns the accumulated paths into an immutable ImageVector; no further paths can
        // be added after this.
        val result = builder.build()
        // Storing the result makes the null check at the top return early on later reads.
        _IllustrationModalFoodSelectKupicomLight = result
        return result
    }

/**
 * Private to the file and null until the first read of the property. It holds the single built
 * image shared by every receiver.
 */
private var _IllustrationModalFoodSelectKupicomLight: ImageVector? = null
