/*
 * Builds a vector image the first time the FullScreenHelloLight extension property is read, and
 * returns that same instance on each later read. The first read runs a builder that records a
 * fixed list of paths. The result goes into a private top-level nullable variable, and the getter
 * checks that variable before building anything. The builder sets a 360 by 360 dp default size
 * over a 360 by 360 unit viewport. Paths are recorded in source order and painted in that order,
 * so later paths cover earlier ones where they overlap. Many filled regions are paired with a
 * separately stroked outline that shares one dark stroke color and sometimes sits shifted by less
 * than one unit.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

/**
 * Extension getter on IllustrationScope. The body never reads the receiver, so the scope only
 * limits where the property can be called, and every receiver shares the one cached image.
 */
public val IllustrationScope.FullScreenHelloLight: ImageVector
    get() {
        // Cache check: once the builder below has run, the variable is non-null and the getter
        // returns at once without rebuilding any path. Kotlin will not smart-cast a mutable
        // top-level property after a null check, so both returns re-read it with the not-null
        // assertion.
        if (_illustrationFullScreenHelloLight != null) {
            return _illustrationFullScreenHelloLight!!
        }
        // The builder arguments are, in order: the image name, a default width and height of 360
        // dp, and a viewport width and height of 360 units. With equal sizes, one viewport unit
        // draws as one dp. At another drawn size, say 180 dp square, every coordinate below scales
        // by 180 / 360 = 0.5.
        _illustrationFullScreenHelloLight =
            ImageVector.Builder("AppTheme.IllustrationFullScreenHelloLight", 360.0.dp, 360.0.dp,
                    360.0f, 360.0f).apply {
                // Open stroked curve with no strokeLineWidth, so it takes the library's default
                // width. It starts at x 442.276, beyond the 360-unit viewport width, and comes
                // back inside the viewport by its last point.
                path(stroke = SolidColor(Color(0xFF00924C)), strokeLineMiter = 4.0f) {
                    moveTo(442.276f, 298.117f)
                    // The first control point equals the start point (442.276, 298.117), so the
                    // curve leaves the start heading toward the second control point.
                    curveTo(442.276f, 298.117f, 397.703f, 311.968f, 375.917f, 316.964f)
                    curveTo(354.13f, 321.961f, 375.778f, 309.574f, 384.554f, 308.443f)
                    // Ends at (263.972, 334.53). The path has no close(), so no segment joins it
                    // back to its start.
                    curveTo(395.514f, 307.031f, 352.284f, 323.149f, 263.972f, 334.53f)
                }
                // Large filled region with no stroke. Many points of the stroked paths that follow
                // sit about 0.78 units to the right of this outline: for example, this start
                // (44.282, 67.7498) against the outline's matching point (45.0594, 67.7486).
                path(fill = SolidColor(Color(0xFF4BFF7E)), strokeLineMiter = 4.0f) {
                    moveTo(44.282f, 67.7498f)
                    curveTo(60.5088f, 54.085f, 168.08f, 86.0793f, 185.419f, 129.412f)
                    curveTo(193.177f, 145.235f, 185.765f, 167.284f, 176.03f, 193.12f)
                    curveTo(175.216f, 195.032f, 174.496f, 196.748f, 173.958f, 198.351f)
                    curveTo(182.225f, 200.003f, 189.34f, 205.758f, 195.423f, 211.612f)
                    lineTo(219.486f, 234.314f)
                    curveTo(221.066f, 216.122f, 220.623f, 193.158f, 224.684f, 175.343f)
                    curveTo(228.019f, 166.85f, 232.594f, 161.989f, 239.6f, 160.688f)
                    curveTo(246.554f, 159.397f, 267.455f, 169.192f, 251.768f, 186.499f)
                    curveTo(254.984f, 190.991f, 258.963f, 193.239f, 261.271f, 193.158f)
                    lineTo(252.919f, 194.624f)
                    // The second control point and the end point are both (244.666, 219.206), so
                    // the curve arrives there along the direction from the first control point.
                    curveTo(245.097f, 193.012f, 244.666f, 219.206f, 244.666f, 219.206f)
                    lineTo(240.767f, 252.346f)
                    curveTo(239.458f, 263.423f, 226.015f, 269.8f, 216.696f, 263.672f)
                    lineTo(193.799f, 248.615f)
                    // Curves from (193.799, 248.615) down to (192.674, 299.875). The lineTo after
                    // it then adds a 1.16-unit step to y 301.036, where the flat bottom edge
                    // begins.
                    curveTo(195.398f, 268.12f, 194.747f, 275.712f, 192.674f, 299.875f)
                    lineTo(192.575f, 301.036f)
                    // horizontalLineTo keeps y at 301.036 and moves x from 192.575 to 115.025,
                    // which draws a flat bottom edge 77.55 units long.
                    horizontalLineTo(115.025f)
                    curveTo(110.613f, 258.804f, 90.3146f, 237.516f, 137.471f, 187.985f)
                    curveTo(146.614f, 160.59f, 154.575f, 139.798f, 161.415f, 129.412f)
                    curveTo(131.147f, 121.369f, 57.6359f, 122.925f, 51.6229f, 122.925f)
                    curveTo(24.8692f, 122.925f, 14.7271f, 114.433f, 33.5413f, 106.126f)
                    curveTo(48.7802f, 99.3987f, 93.4805f, 95.1707f, 138.566f, 107.969f)
                    lineTo(137.904f, 107.186f)
                    // This curve ends exactly at the moveTo point (44.282, 67.7498), so the
                    // close() below adds a zero-length segment and only marks the subpath as
                    // closed.
                    curveTo(90.5404f, 89.1448f, 31.734f, 80.6705f, 44.282f, 67.7498f)
                    close()
                }
                // Open outline stroke, 3.11 wide, with miter limit 10. It has no close(), so both
                // ends get the default butt cap.
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 3.11f) {
                    moveTo(187.36f, 241.637f)
                    curveTo(193.984f, 262.537f, 195.835f, 275.935f, 197.857f, 301.033f)
                }
                // The first four subpaths here each begin with moveTo(252.546, 186.497), so those
                // strokes all start from that one point and share no joins with each other. The
                // last three moveTo calls start strokes at other points.
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 3.11f) {
                    moveTo(252.546f, 186.497f)
                    curveTo(268.232f, 169.189f, 247.332f, 159.394f, 240.378f, 160.686f)
                    curveTo(233.372f, 161.987f, 228.479f, 166.12f, 225.145f, 174.613f)
                    curveTo(222.124f, 182.307f, 221.227f, 202.185f, 221.048f, 219.086f)
                    moveTo(252.546f, 186.497f)
                    // A very short curve that ends about 0.53 units from its start (x 252.546 to
                    // 252.185, y 186.497 to 186.889). It adds only a small mark at the shared
                    // point.
                    curveTo(252.427f, 186.627f, 252.307f, 186.757f, 252.185f, 186.889f)
                    moveTo(252.546f, 186.497f)
                    curveTo(250.094f, 183.073f, 248.085f, 178.345f, 247.597f, 172.351f)
                    moveTo(252.546f, 186.497f)
                    curveTo(256.157f, 191.54f, 260.729f, 193.755f, 262.819f, 193.021f)
                    moveTo(232.283f, 173.368f)
                    curveTo(231.055f, 181.391f, 230.046f, 183.934f, 228.072f, 187.082f)
                    // Tiny curve whose control points and end point all lie within 0.15 units of
                    // (228.072, 187.082). It turns the stroke before the next curve heads back up
                    // and to the right.
                    curveTo(228.041f, 187.132f, 228.062f, 187.2f, 228.114f, 187.226f)
                    curveTo(235.709f, 191.058f, 239.022f, 180.772f, 239.941f, 175.153f)
                    moveTo(253.696f, 194.622f)
                    curveTo(245.875f, 193.01f, 241.718f, 184.698f, 239.179f, 171.312f)
                    moveTo(252.987f, 173.976f)
                    curveTo(252.573f, 176.368f, 250.873f, 180.804f, 249.566f, 182.362f)
                }
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 3.11f) {
                    // Outline near the lower edge of the large filled region. It runs from
                    // (245.349, 212.82) down to y 252.9, then along a curve and a straight segment
                    // to (194.576, 248.615). Along its last two segments it sits about 0.78 units
                    // right of the fill's matching points, such as 194.576 against 193.799.
                    moveTo(245.349f, 212.82f)
                    lineTo(240.611f, 252.9f)
                    curveTo(239.302f, 263.976f, 226.792f, 269.8f, 217.474f, 263.672f)
                    lineTo(194.576f, 248.615f)
                }
                // This path and the next two use width 3.10869 against 3.11 above. The gap of
                // 0.00131 units is far below one pixel at the default size.
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 3.10869f) {
                    // Starts at (221.159, 205.543) and descends to (219.135, 233.685), close to
                    // the filled region's corner at (219.486, 234.314).
                    moveTo(221.159f, 205.543f)
                    lineTo(219.135f, 233.685f)
                    lineTo(197.292f, 215.417f)
                    curveTo(191.33f, 210.43f, 184.232f, 206.828f, 177.187f, 203.545f)
                    // The second control point and the end point coincide at (172.976, 201.512),
                    // so the stroke arrives there along the direction from the first control
                    // point.
                    curveTo(174.76f, 202.415f, 172.976f, 201.512f, 172.976f, 201.512f)
                }
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 3.10869f) {
                    // Two open subpaths. The first ends at (138.379, 107.697) and the second
                    // starts fresh at (170.765, 119.976), so no join is drawn between them.
                    moveTo(186.38f, 129.863f)
                    curveTo(169.04f, 86.5307f, 61.2862f, 54.0838f, 45.0594f, 67.7486f)
                    curveTo(32.5113f, 80.6693f, 91.0154f, 89.6556f, 138.379f, 107.697f)
                    moveTo(170.765f, 119.976f)
                    curveTo(116.855f, 93.3232f, 53.1329f, 97.8191f, 34.3186f, 106.125f)
                    curveTo(15.5044f, 114.431f, 25.6465f, 122.924f, 52.4003f, 122.924f)
                    curveTo(58.4132f, 122.924f, 133.722f, 120.795f, 163.989f, 128.838f)
                }
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 3.10869f) {
                    // The first subpath ends at y 316.568, below the filled region's bottom edge
                    // at y 301.036, so this stroke reaches past the area the fill covers.
                    moveTo(162.192f, 129.41f)
                    curveTo(155.352f, 139.796f, 147.391f, 160.588f, 138.248f, 187.983f)
                    curveTo(89.7431f, 238.172f, 132.756f, 274.87f, 138.248f, 316.568f)
                    moveTo(186.196f, 129.41f)
                    curveTo(193.954f, 145.233f, 186.542f, 167.282f, 176.807f, 193.117f)
                    curveTo(174.174f, 199.303f, 172.517f, 203.445f, 174.875f, 208.289f)
                }
                // Small closed shape, filled and stroked in one path, so the 1.07341-wide stroke
                // straddles the fill edge by about 0.537 units on each side. It starts a group of
                // five paths: this shape, then a second shape filled twice and stroked twice.
                // Similar groups follow further right, each shifted 11.35 to 12.03 units in x and
                // 3.65 to 3.84 units up.
                path(fill = SolidColor(Color(0xFFFFC7BB)),
                        stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 4.0f,
                        strokeLineWidth = 1.07341f) {
                    moveTo(219.002f, 200.507f)
                    curveTo(218.933f, 200.004f, 218.826f, 199.504f, 218.658f, 199.087f)
                    // horizontalLineTo keeps y at 199.087 and moves x from 218.658 to 225.487, a
                    // top edge 6.829 units wide. verticalLineTo then drops straight to y 202.226
                    // at that x.
                    horizontalLineTo(225.487f)
                    verticalLineTo(202.226f)
                    lineTo(219.115f, 202.805f)
                    curveTo(219.13f, 202.118f, 219.107f, 201.278f, 219.002f, 200.507f)
                    close()
                }
                // Filled only, with no stroke. The next path repeats it point for point with the
                // same paint, and both are recorded and painted in turn.
                path(fill = SolidColor(Color(0xFFFFC7BB)), strokeLineMiter = 4.0f) {
                    moveTo(217.156f, 199.139f)
                    lineTo(212.248f, 200.734f)
                    curveTo(211.015f, 201.134f, 210.18f, 202.283f, 210.18f, 203.58f)
                    lineTo(210.18f, 205.639f)
                    lineTo(219.115f, 202.694f)
                    lineTo(219.115f, 200.562f)
                    curveTo(219.115f, 199.545f, 218.123f, 198.825f, 217.156f, 199.139f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFFFC7BB)), strokeLineMiter = 4.0f) {
                    moveTo(217.156f, 199.139f)
                    lineTo(212.248f, 200.734f)
                    curveTo(211.015f, 201.134f, 210.18f, 202.283f, 210.18f, 203.58f)
                    lineTo(210.18f, 205.639f)
                    lineTo(219.115f, 202.694f)
                    lineTo(219.115f, 200.562f)
                    curveTo(219.115f, 199.545f, 218.123f, 198.825f, 217.156f, 199.139f)
                    close()
                }
                // Stroke-only path with the same points as the filled shape above, so its
                // 1.07341-wide outline is centred on the fill's edge. The following path repeats
                // it exactly.
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 1.07341f) {
                    moveTo(217.156f, 199.139f)
                    lineTo(212.248f, 200.734f)
                    curveTo(211.015f, 201.134f, 210.18f, 202.283f, 210.18f, 203.58f)
                    lineTo(210.18f, 205.639f)
                    lineTo(219.115f, 202.694f)
                    lineTo(219.115f, 200.562f)
                    curveTo(219.115f, 199.545f, 218.123f, 198.825f, 217.156f, 199.139f)
                    close()
                }
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 1.07341f) {
                    moveTo(217.156f, 199.139f)
                    lineTo(212.248f, 200.734f)
                    curveTo(211.015f, 201.134f, 210.18f, 202.283f, 210.18f, 203.58f)
                    lineTo(210.18f, 205.639f)
                    lineTo(219.115f, 202.694f)
                    lineTo(219.115f, 200.562f)
                    curveTo(219.115f, 199.545f, 218.123f, 198.825f, 217.156f, 199.139f)
                    close()
                }
                // Second group, moved by (+12.033, -3.836) from the first. For example, its start
                // (231.035, 196.671) minus the first group's start (219.002, 200.507) gives that
                // offset.
                path(fill = SolidColor(Color(0xFFFFC7BB)),
                        stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 4.0f,
                        strokeLineWidth = 1.07341f) {
                    moveTo(231.035f, 196.671f)
                    curveTo(230.966f, 196.168f, 230.86f, 195.668f, 230.691f, 195.252f)
                    horizontalLineTo(237.52f)
                    verticalLineTo(198.39f)
                    lineTo(231.148f, 198.97f)
                    curveTo(231.163f, 198.282f, 231.14f, 197.442f, 231.035f, 196.671f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFFFC7BB)), strokeLineMiter = 4.0f) {
                    moveTo(229.189f, 195.307f)
                    lineTo(224.281f, 196.902f)
                    curveTo(223.048f, 197.302f, 222.213f, 198.451f, 222.213f, 199.748f)
                    lineTo(222.213f, 201.807f)
                    lineTo(231.148f, 198.862f)
                    lineTo(231.148f, 196.73f)
                    curveTo(231.148f, 195.713f, 230.156f, 194.993f, 229.189f, 195.307f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFFFC7BB)), strokeLineMiter = 4.0f) {
                    moveTo(229.189f, 195.307f)
                    lineTo(224.281f, 196.902f)
                    curveTo(223.048f, 197.302f, 222.213f, 198.451f, 222.213f, 199.748f)
                    lineTo(222.213f, 201.807f)
                    lineTo(231.148f, 198.862f)
                    lineTo(231.148f, 196.73f)
                    curveTo(231.148f, 195.713f, 230.156f, 194.993f, 229.189f, 195.307f)
                    close()
                }
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 1.07341f) {
                    moveTo(229.189f, 195.307f)
                    lineTo(224.281f, 196.902f)
                    curveTo(223.048f, 197.302f, 222.213f, 198.451f, 222.213f, 199.748f)
                    lineTo(222.213f, 201.807f)
                    lineTo(231.148f, 198.862f)
                    lineTo(231.148f, 196.73f)
                    curveTo(231.148f, 195.713f, 230.156f, 194.993f, 229.189f, 195.307f)
                    close()
                }
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 1.07341f) {
                    moveTo(229.189f, 195.307f)
                    lineTo(224.281f, 196.902f)
                    curveTo(223.048f, 197.302f, 222.213f, 198.451f, 222.213f, 199.748f)
                    lineTo(222.213f, 201.807f)
                    lineTo(231.148f, 198.862f)
                    lineTo(231.148f, 196.73f)
                    curveTo(231.148f, 195.713f, 230.156f, 194.993f, 229.189f, 195.307f)
                    close()
                }
                // Third group, moved by (+11.353, -3.672) from the second. Its five paths have the
                // same structure as the earlier groups.
                path(fill = SolidColor(Color(0xFFFFC7BB)),
                        stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 4.0f,
                        strokeLineWidth = 1.07341f) {
                    moveTo(242.388f, 192.999f)
                    curveTo(242.32f, 192.496f, 242.213f, 191.996f, 242.045f, 191.58f)
                    horizontalLineTo(248.873f)
                    verticalLineTo(194.718f)
                    lineTo(242.502f, 195.298f)
                    curveTo(242.517f, 194.61f, 242.494f, 193.77f, 242.388f, 192.999f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFFFC7BB)), strokeLineMiter = 4.0f) {
                    moveTo(240.543f, 191.617f)
                    lineTo(235.634f, 193.212f)
                    curveTo(234.401f, 193.613f, 233.566f, 194.762f, 233.566f, 196.058f)
                    lineTo(233.566f, 198.118f)
                    lineTo(242.502f, 195.172f)
                    lineTo(242.502f, 193.04f)
                    curveTo(242.502f, 192.024f, 241.51f, 191.303f, 240.543f, 191.617f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFFFC7BB)), strokeLineMiter = 4.0f) {
                    moveTo(240.543f, 191.617f)
                    lineTo(235.634f, 193.212f)
                    curveTo(234.401f, 193.613f, 233.566f, 194.762f, 233.566f, 196.058f)
                    lineTo(233.566f, 198.118f)
                    lineTo(242.502f, 195.172f)
                    lineTo(242.502f, 193.04f)
                    curveTo(242.502f, 192.024f, 241.51f, 191.303f, 240.543f, 191.617f)
                    close()
                }
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 1.07341f) {
                    moveTo(240.543f, 191.617f)
                    lineTo(235.634f, 193.212f)
                    curveTo(234.401f, 193.613f, 233.566f, 194.762f, 233.566f, 196.058f)
                    lineTo(233.566f, 198.118f)
                    lineTo(242.502f, 195.172f)
                    lineTo(242.502f, 193.04f)
                    curveTo(242.502f, 192.024f, 241.51f, 191.303f, 240.543f, 191.617f)
                    close()
                }
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 1.07341f) {
                    moveTo(240.543f, 191.617f)
                    lineTo(235.634f, 193.212f)
                    curveTo(234.401f, 193.613f, 233.566f, 194.762f, 233.566f, 196.058f)
                    lineTo(233.566f, 198.118f)
                    lineTo(242.502f, 195.172f)
                    lineTo(242.502f, 193.04f)
                    curveTo(242.502f, 192.024f, 241.51f, 191.303f, 240.543f, 191.617f)
                    close()
                }
                // Fourth group, moved by (+11.544, -3.65) from the third. Unlike the others, its
                // top edge uses lineTo to x 261.886 and is 8.297 units wide instead of 6.829, and
                // its right side ends lower, at y 191.656.
                path(fill = SolidColor(Color(0xFFFFC7BB)),
                        stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 4.0f,
                        strokeLineWidth = 1.07341f) {
                    moveTo(253.932f, 189.349f)
                    curveTo(253.864f, 188.846f, 253.757f, 188.345f, 253.589f, 187.929f)
                    lineTo(261.886f, 187.929f)
                    verticalLineTo(191.061f)
                    lineTo(254.045f, 191.656f)
                    curveTo(254.061f, 190.968f, 254.038f, 190.123f, 253.932f, 189.349f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFFFC7BB)), strokeLineMiter = 4.0f) {
                    moveTo(252.087f, 187.984f)
                    lineTo(247.178f, 189.579f)
                    curveTo(245.945f, 189.98f, 245.11f, 191.129f, 245.11f, 192.426f)
                    lineTo(245.11f, 194.485f)
                    lineTo(254.046f, 191.54f)
                    lineTo(254.046f, 189.408f)
                    curveTo(254.046f, 188.391f, 253.054f, 187.67f, 252.087f, 187.984f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFFFC7BB)), strokeLineMiter = 4.0f) {
                    moveTo(252.087f, 187.984f)
                    lineTo(247.178f, 189.579f)
                    curveTo(245.945f, 189.98f, 245.11f, 191.129f, 245.11f, 192.426f)
                    lineTo(245.11f, 194.485f)
                    lineTo(254.046f, 191.54f)
                    lineTo(254.046f, 189.408f)
                    curveTo(254.046f, 188.391f, 253.054f, 187.67f, 252.087f, 187.984f)
                    close()
                }
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 1.07341f) {
                    moveTo(252.087f, 187.984f)
                    lineTo(247.178f, 189.579f)
                    curveTo(245.945f, 189.98f, 245.11f, 191.129f, 245.11f, 192.426f)
                    lineTo(245.11f, 194.485f)
                    lineTo(254.046f, 191.54f)
                    lineTo(254.046f, 189.408f)
                    curveTo(254.046f, 188.391f, 253.054f, 187.67f, 252.087f, 187.984f)
                    close()
                }
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 1.07341f) {
                    moveTo(252.087f, 187.984f)
                    lineTo(247.178f, 189.579f)
                    curveTo(245.945f, 189.98f, 245.11f, 191.129f, 245.11f, 192.426f)
                    lineTo(245.11f, 194.485f)
                    lineTo(254.046f, 191.54f)
                    lineTo(254.046f, 189.408f)
                    curveTo(254.046f, 188.391f, 253.054f, 187.67f, 252.087f, 187.984f)
                    close()
                }
                // Large filled shape with no stroke of its own; its points span x 202.001 to
                // 312.597. The two width-2 strokes that follow trace parts of its edges.
                path(fill = SolidColor(Color(0xFFFFC7BB)), strokeLineMiter = 4.0f) {
                    moveTo(264.659f, 187.782f)
                    lineTo(204.847f, 207.579f)
                    curveTo(203.275f, 208.089f, 202.001f, 209.843f, 202.001f, 211.496f)
                    lineTo(202.001f, 214.524f)
                    curveTo(202.001f, 216.22f, 203.408f, 217.576f, 205.102f, 217.515f)
                    lineTo(258.264f, 213.848f)
                    lineTo(311.003f, 198.964f)
                    curveTo(312.235f, 198.563f, 312.453f, 196.381f, 312.453f, 195.086f)
                    curveTo(312.597f, 192.649f, 312.42f, 191.437f, 311.826f, 190.267f)
                    curveTo(311.548f, 189.72f, 311.142f, 189.218f, 310.543f, 189.084f)
                    // The last curve ends at the start point (264.659, 187.782), so close() adds
                    // no length.
                    curveTo(304.468f, 187.726f, 266.106f, 187.312f, 264.659f, 187.782f)
                    close()
                }
                // Thin slanted bar built with relative moves. From (232.223, 201.883) it goes
                // +10.413722 in x and -3.1477818 in y to (242.636722, 198.7352182), then straight
                // down 2 units, then back by the same vector to (232.223, 203.883), and close()
                // returns to the start. The result is a parallelogram 2 units tall whose long
                // sides change y by -0.302 per unit of x.
                path(fill = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 4.0f) {
                    moveTo(232.223f, 201.883f)
                    lineToRelative(10.413722f, -3.1477818f)
                    lineToRelative(0.0f, 2.0f)
                    lineToRelative(-10.413722f, 3.1477818f)
                    close()
                }
                // Same parallelogram as the bar above, started at (246.591, 197.627), which is
                // (+14.368, -4.256) from the first bar's start.
                path(fill = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 4.0f) {
                    moveTo(246.591f, 197.627f)
                    lineToRelative(10.413722f, -3.1477818f)
                    lineToRelative(0.0f, 2.0f)
                    lineToRelative(-10.413722f, 3.1477818f)
                    close()
                }
                // Open width-2 stroke. From (307.748, 189.018) it curves down to (309.422,
                // 199.421), then horizontalLineTo keeps y at 199.421 and moves left to x 264.532.
                // A last straight segment runs down to (202.913, 216.463).
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 2.0f) {
                    moveTo(307.748f, 189.018f)
                    curveTo(311.88f, 189.018f, 312.415f, 191.158f, 312.415f, 192.657f)
                    verticalLineTo(196.428f)
                    curveTo(312.415f, 198.081f, 311.075f, 199.421f, 309.422f, 199.421f)
                    horizontalLineTo(264.532f)
                    curveTo(263.586f, 199.421f, 262.644f, 199.549f, 261.732f, 199.801f)
                    lineTo(202.913f, 216.463f)
                }
                // Second open width-2 stroke for the same shape. From (204.847, 207.579) onward it
                // repeats points of the filled shape above, such as (202.001, 211.497) against the
                // fill's (202.001, 211.496).
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 2.0f) {
                    moveTo(263.468f, 197.501f)
                    verticalLineTo(191.525f)
                    curveTo(263.468f, 189.872f, 262.194f, 188.946f, 260.622f, 189.457f)
                    lineTo(204.847f, 207.579f)
                    curveTo(203.275f, 208.09f, 202.001f, 209.844f, 202.001f, 211.497f)
                    verticalLineTo(214.425f)
                    curveTo(202.001f, 216.158f, 203.468f, 217.528f, 205.197f, 217.411f)
                    lineTo(258.09f, 213.815f)
                    lineTo(310.014f, 199.327f)
                }
                // Closed shape of four straight edges joined by short curves. The stroked path
                // below repeats it except on the right edge, where the stroke's x values are 0.057
                // larger, for example 313.158 against 313.101.
                path(fill = SolidColor(Color(0xFFFFC7BB)), strokeLineMiter = 4.0f) {
                    moveTo(277.898f, 128.6f)
                    curveTo(278.448f, 126.907f, 280.4f, 125.849f, 282.085f, 126.332f)
                    lineTo(333.246f, 140.979f)
                    curveTo(334.832f, 141.434f, 335.54f, 143.076f, 334.815f, 144.62f)
                    lineTo(313.101f, 187.121f)
                    curveTo(312.535f, 188.326f, 311.24f, 189.146f, 309.9f, 189.146f)
                    // lineTo keeps y at 189.146 while x goes from 309.9 to 261.886, a straight
                    // bottom edge 48.014 units long.
                    lineTo(261.886f, 189.146f)
                    curveTo(259.977f, 189.146f, 258.754f, 187.52f, 259.33f, 185.748f)
                    lineTo(277.898f, 128.6f)
                    close()
                }
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 2.0f) {
                    moveTo(277.898f, 128.6f)
                    curveTo(278.448f, 126.907f, 280.4f, 125.849f, 282.085f, 126.332f)
                    lineTo(333.246f, 140.979f)
                    curveTo(334.832f, 141.434f, 335.54f, 143.076f, 334.815f, 144.62f)
                    lineTo(313.158f, 187.121f)
                    curveTo(312.592f, 188.326f, 311.296f, 189.146f, 309.957f, 189.146f)
                    lineTo(261.886f, 189.146f)
                    curveTo(259.977f, 189.146f, 258.754f, 187.52f, 259.33f, 185.748f)
                    lineTo(277.898f, 128.6f)
                    close()
                }
                // Thin stroke, width 0.715606, in two separate subpaths. The first ends at
                // (278.002, 140.269) and the second restarts at (265.094, 179.995), so the stretch
                // between them is not drawn.
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 0.715606f) {
                    moveTo(327.291f, 142.26f)
                    lineTo(284.548f, 130.74f)
                    curveTo(282.863f, 130.258f, 280.911f, 131.315f, 280.361f, 133.008f)
                    lineTo(278.002f, 140.269f)
                    moveTo(265.094f, 179.995f)
                    lineTo(275.689f, 147.386f)
                }
                // Stroke of width 0.767017 in three subpaths. The filled path after it repeats
                // these curves shifted by about (+0.82, +0.69), for example (302.698, 157.308)
                // here against (303.515, 157.996) there.
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 0.767017f) {
                    moveTo(302.698f, 157.308f)
                    curveTo(303.379f, 157.074f, 304.063f, 157.074f, 304.601f, 157.151f)
                    // The two straight segments here are each under 0.02 units long.
                    lineTo(304.604f, 157.148f)
                    lineTo(304.619f, 157.136f)
                    curveTo(307.289f, 157.517f, 308.146f, 160.808f, 306.615f, 164.446f)
                    curveTo(305.111f, 168.017f, 301.812f, 170.692f, 299.159f, 170.48f)
                    curveTo(296.07f, 170.233f, 295.827f, 166.551f, 296.381f, 164.584f)
                    curveTo(296.442f, 164.359f, 296.511f, 164.135f, 296.577f, 163.919f)
                    moveTo(310.811f, 149.865f)
                    curveTo(308.019f, 150.07f, 304.891f, 151.727f, 302.13f, 154.557f)
                    curveTo(300.783f, 155.936f, 299.644f, 157.421f, 298.696f, 159.04f)
                    curveTo(298.252f, 159.33f, 297.787f, 159.658f, 297.304f, 160.032f)
                    curveTo(294.414f, 162.259f, 288.886f, 168.881f, 289.013f, 176.132f)
                    moveTo(300.413f, 167.34f)
                    curveTo(299.022f, 167.209f, 298.502f, 165.564f, 299.269f, 163.658f)
                    curveTo(300.043f, 161.734f, 301.824f, 160.306f, 303.215f, 160.48f)
                    curveTo(304.606f, 160.655f, 305.062f, 162.332f, 304.278f, 164.212f)
                    curveTo(303.504f, 166.076f, 301.777f, 167.468f, 300.408f, 167.34f)
                    // horizontalLineTo moves x from 300.408 to 300.413 at y 167.34, a 0.005-unit
                    // step that lands on the subpath's start, so close() adds no length.
                    horizontalLineTo(300.413f)
                    close()
                }
                // Filled in one color with two subpaths under the default nonzero fill rule. Where
                // the smaller second loop, starting at (301.229, 168.027), overlaps the first, it
                // is left unfilled only if the two loops wind in opposite directions.
                path(fill = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 4.0f) {
                    moveTo(305.418f, 157.838f)
                    curveTo(304.879f, 157.762f, 304.196f, 157.762f, 303.515f, 157.996f)
                    curveTo(305.589f, 155.698f, 308.313f, 154.122f, 310.643f, 153.927f)
                    lineTo(311.627f, 150.553f)
                    curveTo(308.835f, 150.757f, 305.707f, 152.415f, 302.946f, 155.245f)
                    curveTo(301.599f, 156.624f, 300.46f, 158.109f, 299.512f, 159.727f)
                    curveTo(299.069f, 160.018f, 298.603f, 160.346f, 298.121f, 160.72f)
                    curveTo(295.23f, 162.946f, 289.702f, 169.569f, 289.829f, 176.82f)
                    lineTo(289.886f, 176.798f)
                    lineTo(292.681f, 175.623f)
                    curveTo(292.747f, 170.985f, 295.137f, 166.958f, 297.393f, 164.606f)
                    curveTo(297.327f, 164.823f, 297.259f, 165.047f, 297.197f, 165.271f)
                    curveTo(296.644f, 167.239f, 296.886f, 170.921f, 299.975f, 171.168f)
                    curveTo(302.628f, 171.379f, 305.927f, 168.705f, 307.431f, 165.133f)
                    curveTo(308.962f, 161.496f, 308.105f, 158.205f, 305.435f, 157.823f)
                    // Two segments of under 0.02 units each bring the outline back to (305.418,
                    // 157.838) before close().
                    lineTo(305.42f, 157.836f)
                    lineTo(305.418f, 157.838f)
                    close()
                    moveTo(301.229f, 168.027f)
                    curveTo(299.838f, 167.897f, 299.319f, 166.252f, 300.085f, 164.345f)
                    curveTo(300.859f, 162.422f, 302.64f, 160.993f, 304.031f, 161.168f)
                    curveTo(305.423f, 161.343f, 305.878f, 163.02f, 305.095f, 164.899f)
                    curveTo(304.321f, 166.764f, 302.594f, 168.155f, 301.224f, 168.027f)
                    horizontalLineTo(301.229f)
                    close()
                }
                // Small closed shape, filled and stroked in the same color. The 0.546825-wide
                // stroke extends about 0.273 units beyond the fill on each side, so the mark grows
                // by that much.
                path(fill = SolidColor(Color(0xFF2C3959)),
                        stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 0.546825f) {
                    moveTo(188.215f, 149.256f)
                    curveTo(187.788f, 149.826f, 187.234f, 150.238f, 186.65f, 150.406f)
                    curveTo(185.994f, 150.594f, 185.349f, 150.46f, 184.872f, 150.032f)
                    curveTo(183.947f, 149.195f, 183.959f, 147.547f, 184.905f, 146.274f)
                    curveTo(185.226f, 145.842f, 185.606f, 145.516f, 186.006f, 145.307f)
                    curveTo(186.785f, 144.901f, 187.634f, 144.942f, 188.245f, 145.493f)
                    curveTo(188.718f, 145.916f, 188.966f, 146.591f, 188.931f, 147.338f)
                    curveTo(188.894f, 148.001f, 188.643f, 148.679f, 188.219f, 149.254f)
                    // The final lineTo covers only about 0.0045 units to the subpath start
                    // (188.215, 149.256), so close() adds no length.
                    lineTo(188.215f, 149.256f)
                    close()
                }
                // Second small shape of the same kind, roughly 8.7 units left of and 2.5 units
                // higher than the first, judged by the middles of their point ranges.
                path(fill = SolidColor(Color(0xFF2C3959)),
                        stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 0.546825f) {
                    moveTo(180.082f, 144.803f)
                    curveTo(180.045f, 145.466f, 179.794f, 146.144f, 179.37f, 146.719f)
                    curveTo(178.943f, 147.289f, 178.389f, 147.7f, 177.806f, 147.869f)
                    curveTo(177.15f, 148.057f, 176.504f, 147.923f, 176.028f, 147.495f)
                    curveTo(175.555f, 147.072f, 175.307f, 146.396f, 175.345f, 145.655f)
                    curveTo(175.382f, 144.992f, 175.633f, 144.314f, 176.057f, 143.739f)
                    curveTo(176.367f, 143.319f, 176.748f, 142.986f, 177.157f, 142.773f)
                    curveTo(177.308f, 142.694f, 177.462f, 142.633f, 177.618f, 142.584f)
                    curveTo(178.274f, 142.396f, 178.92f, 142.53f, 179.396f, 142.958f)
                    curveTo(179.869f, 143.381f, 180.117f, 144.057f, 180.079f, 144.798f)
                    // The last lineTo moves about 0.006 units, back near the start, before
                    // close().
                    lineTo(180.082f, 144.803f)
                    close()
                }
                // Three short open strokes of width 2.1873 follow. Each starts with its first
                // control point equal to its start point, so the curve leaves along the direction
                // of its second control point.
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 2.1873f) {
                    moveTo(179.501f, 156.711f)
                    curveTo(179.501f, 156.711f, 180.075f, 160.117f, 177.516f, 164.245f)
                }
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 2.1873f) {
                    moveTo(169.186f, 158.195f)
                    curveTo(169.186f, 158.195f, 173.68f, 168.906f, 185.544f, 163.827f)
                }
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 2.1873f) {
                    moveTo(178.109f, 152.386f)
                    curveTo(178.109f, 152.386f, 177.638f, 156.167f, 179.718f, 156.679f)
                    // Here the second control point equals the end point (182.91, 154.15) instead,
                    // so the stroke arrives along the direction from the first control point.
                    curveTo(181.992f, 157.238f, 182.91f, 154.15f, 182.91f, 154.15f)
                }
                // Filled shape whose outline is the stroked path below. That stroke traces the
                // points in reverse order and sits 0.098 units to the right, for example (257.817,
                // 214.714) here against (257.915, 214.714).
                path(fill = SolidColor(Color(0xFF4BFF7E)), strokeLineMiter = 4.0f) {
                    moveTo(257.817f, 214.714f)
                    lineTo(251.974f, 218.888f)
                    curveTo(248.8f, 221.34f, 242.535f, 216.71f, 235.162f, 218.318f)
                    // verticalLineTo and horizontalLineTo give two straight edges: up from y
                    // 218.318 to 214.153 at x 235.162, then right to x 247.002.
                    verticalLineTo(214.153f)
                    horizontalLineTo(247.002f)
                    lineTo(255.961f, 209.382f)
                    verticalLineTo(208.077f)
                    curveTo(255.961f, 206.882f, 256.734f, 205.825f, 257.872f, 205.461f)
                    curveTo(259.288f, 205.01f, 260.851f, 205.773f, 260.962f, 207.255f)
                    curveTo(261.174f, 210.102f, 260.142f, 212.917f, 257.817f, 214.714f)
                    close()
                }
                // Open stroke that ends at y 209.382 without closing. The fill's straight edges
                // from (235.162, 214.153) through (247.002, 214.153) to (255.961, 209.382)
                // therefore get no outline.
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 3.10869f) {
                    moveTo(235.26f, 218.318f)
                    curveTo(242.633f, 216.71f, 248.897f, 221.34f, 252.071f, 218.888f)
                    lineTo(257.915f, 214.714f)
                    curveTo(260.24f, 212.917f, 261.271f, 210.102f, 261.059f, 207.255f)
                    curveTo(260.949f, 205.773f, 259.386f, 205.01f, 257.97f, 205.461f)
                    curveTo(256.831f, 205.825f, 256.059f, 206.882f, 256.059f, 208.077f)
                    verticalLineTo(209.382f)
                }
                // Filled shape paired with the open stroke below, which sits 0.748 units to the
                // right, for example (172.364, 255.496) here against (173.112, 255.496).
                path(fill = SolidColor(Color(0xFF4BFF7E)), strokeLineMiter = 4.0f) {
                    moveTo(172.364f, 255.496f)
                    lineTo(139.753f, 219.485f)
                    lineTo(120.854f, 247.818f)
                    curveTo(129.051f, 257.362f, 144.401f, 273.724f, 160.026f, 282.452f)
                    curveTo(170.0f, 288.023f, 182.49f, 284.604f, 188.582f, 274.939f)
                    lineTo(216.337f, 230.898f)
                    curveTo(219.649f, 225.643f, 224.666f, 221.697f, 230.542f, 219.683f)
                    curveTo(239.638f, 216.565f, 252.909f, 212.956f, 254.029f, 212.173f)
                    curveTo(257.382f, 209.589f, 255.48f, 207.635f, 255.357f, 206.596f)
                    lineTo(225.298f, 212.173f)
                    curveTo(225.504f, 210.447f, 225.709f, 209.067f, 227.019f, 207.209f)
                    curveTo(228.914f, 203.932f, 233.553f, 198.934f, 229.171f, 197.746f)
                    curveTo(226.236f, 198.113f, 221.834f, 203.799f, 216.514f, 207.209f)
                    curveTo(212.259f, 209.937f, 207.951f, 216.53f, 206.328f, 219.485f)
                    lineTo(172.364f, 255.496f)
                    close()
                }
                // The stroke starts at (140.501, 219.485) and ends at (121.602, 247.818) with no
                // close(), so the fill's straight edge between those two corners has no outline.
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f,
                        strokeLineWidth = 3.10869f) {
                    moveTo(140.501f, 219.485f)
                    lineTo(173.112f, 255.496f)
                    lineTo(207.076f, 219.485f)
                    curveTo(208.699f, 216.53f, 213.007f, 209.937f, 217.262f, 207.209f)
                    curveTo(222.582f, 203.799f, 226.984f, 198.113f, 229.919f, 197.746f)
                    curveTo(234.301f, 198.934f, 229.662f, 203.932f, 227.767f, 207.209f)
                    curveTo(226.457f, 209.067f, 226.252f, 210.447f, 226.046f, 212.173f)
                    lineTo(254.061f, 206.67f)
                    curveTo(255.219f, 206.408f, 256.589f, 207.186f, 256.544f, 208.373f)
                    curveTo(256.504f, 209.463f, 256.023f, 210.787f, 254.225f, 212.173f)
                    curveTo(253.104f, 212.956f, 240.386f, 216.565f, 231.29f, 219.683f)
                    curveTo(225.414f, 221.697f, 220.397f, 225.643f, 217.085f, 230.898f)
                    lineTo(189.33f, 274.939f)
                    curveTo(183.239f, 284.604f, 170.748f, 288.023f, 160.774f, 282.452f)
                    curveTo(145.149f, 273.724f, 129.799f, 257.362f, 121.602f, 247.818f)
                }
                // Width 1.64374 with miter limit 4 rather than 10, split into two separate open
                // subpaths that share no join.
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 4.0f,
                        strokeLineWidth = 1.64374f) {
                    moveTo(250.559f, 278.223f)
                    curveTo(256.243f, 273.177f, 261.349f, 267.413f, 265.821f, 260.997f)
                    moveTo(246.255f, 274.507f)
                    curveTo(249.251f, 269.267f, 250.608f, 266.458f, 253.112f, 260.072f)
                }
                // This path and the last two are single straight strokes with no strokeLineWidth,
                // so they use the library's default width, like the first path. This one runs
                // -13.332 in x and -17.9685 in y, about 22.4 units long.
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f) {
                    moveTo(281.349f, 96.6677f)
                    lineTo(268.017f, 78.6992f)
                }
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f) {
                    // Longest of the three: from (267.293, 120.696) to (206.037, 90.7773), about
                    // 68.2 units.
                    moveTo(267.293f, 120.696f)
                    lineTo(206.037f, 90.7773f)
                }
                path(stroke = SolidColor(Color(0xFF2C3959)), strokeLineMiter = 10.0f) {
                    // Runs 23.376 units left and 3.163 units up, about 23.6 units long.
                    moveTo(257.648f, 141.503f)
                    lineTo(234.272f, 138.34f)
                }
            }
            .build()
        // Returns the instance just stored, so the first caller and each later caller get the same
        // ImageVector object.
        return _illustrationFullScreenHelloLight!!
    }

// Built on first access and reused afterwards.
private var _illustrationFullScreenHelloLight: ImageVector? = null
