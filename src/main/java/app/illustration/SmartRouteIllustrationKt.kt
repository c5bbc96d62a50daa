/*
 * Provides a vector illustration as an extension property on IllustrationScope, and builds it at
 * most once per cached instance. The getter checks a private nullable backing field. On the first
 * call it runs an ImageVector.Builder, adds every path in declaration order, calls build(), and
 * stores the result; later calls return that stored instance. The paths are painted in the order
 * they are added, so each one covers whatever earlier paths it overlaps. Many shapes are drawn as
 * a fill-only path followed by a stroke-only path on the same coordinates, so the outline sits
 * exactly on the filled edge.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

/**
 * The getter never reads its IllustrationScope receiver, which is why UnusedReceiverParameter is
 * suppressed. The receiver only limits where the property can be reached from.
 */
@Suppress("UnusedReceiverParameter", "ClassName", "ConstPropertyName")
public val IllustrationScope.SmartRouteIllustration: ImageVector
    get() {
        // A cached vector is returned at once, so the Builder work and every path below run only
        // while the backing field is still null.
        if (_SmartRouteIllustration != null) {
            // The backing field is a mutable top-level var, and Kotlin does not smart-cast such a
            // property after a null check. The non-null assertion is therefore needed even though
            // the check above just passed.
            return _SmartRouteIllustration!!
        }
        // Both the default size and the viewport are 360, so at default size one path unit equals
        // one dp. If the vector is drawn at 180 dp, each unit becomes 0.5 dp, and a coordinate
        // such as 440.397 maps proportionally beyond the right edge. The name string is only a
        // label passed to the Builder.
        _SmartRouteIllustration = Builder(name = "ExaTheme.IllustrationFullScreenSmartRouteExampliaLight", defaultWidth =
                360.0.dp, defaultHeight = 360.0.dp, viewportWidth = 360.0f, viewportHeight =
                360.0f).apply {
            // The Butt cap and Miter join set here repeat on nearly every path. A butt cap ends an
            // open stroke flush at its endpoint with no extension. A miter limit of 4 means a
            // corner whose miter length exceeds four times the stroke width is drawn beveled
            // instead. Here the width is 0, so the line is as thin as the renderer draws.
            path(fill = null, stroke = SolidColor(Color(0xFF00924C)), strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The start x of 440.397 already lies past the 360-unit viewport width, so part of
                // this curve is placed outside the declared viewport.
                moveTo(440.397f, 104.82f)
                // The first control point equals the current point (440.397, 104.82). That makes
                // the curve leave along the direction of the second control point.
                curveTo(440.397f, 104.82f, 395.824f, 118.671f, 374.038f, 123.667f)
                curveTo(352.251f, 128.664f, 373.899f, 116.277f, 382.675f, 115.146f)
                // This segment ends at (262.094, 141.233), back inside the viewport. Without
                // close() the path stays open, and with fill = null only its stroke is drawn.
                curveTo(393.635f, 113.734f, 350.405f, 129.852f, 262.094f, 141.233f)
            }
            // This path is the previous path moved by exactly (−361.045, +193): 440.397 − 361.045
            // = 79.352 and 104.82 + 193 = 297.82. Every other point matches by the same offset, so
            // editing one copy without the other breaks the match.
            path(fill = null, stroke = SolidColor(Color(0xFF00924C)), strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(79.3522f, 297.82f)
                curveTo(79.3522f, 297.82f, 34.7791f, 311.671f, 12.9927f, 316.667f)
                curveTo(-8.79374f, 321.664f, 12.8538f, 309.277f, 21.6306f, 308.146f)
                // The end x of −98.9514 lies left of the viewport origin, mirroring how the
                // previous copy started past the right edge.
                curveTo(32.59f, 306.734f, -10.6397f, 322.852f, -98.9514f, 334.233f)
            }
            // This is an open stroke-only path with a 3.10869 width and a miter limit of 10. Its
            // two free ends, at (133.283, 332.087) and (214.809, 320.377), are cut flat by the
            // butt cap.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 3.10869f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 10.0f,
                    pathFillType = NonZero) {
                moveTo(133.283f, 332.087f)
                // The curve starts and ends at the same x, 133.283, and climbs from y 332.087 to
                // 240.451. Its control points at 145.311 and 141.202 bow it rightward on the way
                // up.
                curveTo(145.311f, 307.423f, 141.202f, 283.559f, 133.283f, 240.451f)
                // horizontalLineTo keeps the current y of 240.451 and moves x from 133.283 to
                // 221.004, giving a straight run of 87.721 units.
                horizontalLineTo(221.004f)
                // The path ends at y 320.377, not at its starting y of 332.087, so the two sides
                // rising from the bottom have different lengths.
                curveTo(223.365f, 274.325f, 219.078f, 295.754f, 214.809f, 320.377f)
            }
            // Fill and stroke are set in one path here, so the 3-unit outline is centered on the
            // fill edge and covers 1.5 units on each side of it.
            path(fill = SolidColor(Color(0xFF4BFF7E)), stroke = SolidColor(Color(0xFF2C3959)),
                    strokeLineWidth = 3.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 10.0f, pathFillType = NonZero) {
                // This closed shape is the exact horizontal mirror of the next one about x =
                // 185.761: 273.358 + 98.1642 = 371.522 and 286.851 + 84.6718 = 371.523, while
                // every y value is identical. A change to one needs the reflected change to the
                // other.
                moveTo(273.358f, 284.34f)
                curveTo(279.598f, 281.787f, 287.223f, 264.482f, 286.851f, 255.415f)
                curveTo(269.975f, 248.041f, 248.068f, 276.894f, 241.627f, 286.467f)
                curveTo(249.604f, 286.822f, 267.118f, 286.892f, 273.358f, 284.34f)
                // close() draws the final edge back to (273.358, 284.34). Here the last curve
                // already ends there, so the closing edge has zero length but still forms a joined
                // corner for the stroke.
                close()
            }
            path(fill = SolidColor(Color(0xFF4BFF7E)), stroke = SolidColor(Color(0xFF2C3959)),
                    strokeLineWidth = 3.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 10.0f, pathFillType = NonZero) {
                // This is the mirrored partner of the previous shape. Each x equals 371.522 minus
                // the partner's x, and each y is unchanged.
                moveTo(98.1642f, 284.34f)
                curveTo(91.9243f, 281.787f, 84.2992f, 264.482f, 84.6718f, 255.415f)
                curveTo(101.548f, 248.041f, 123.455f, 276.894f, 129.896f, 286.467f)
                curveTo(121.918f, 286.822f, 104.404f, 286.892f, 98.1642f, 284.34f)
                close()
            }
            // This large fill has no stroke of its own. Its outline is supplied later by two
            // separate stroke paths that trace parts of the same boundary.
            path(fill = SolidColor(Color(0xFF4BFF7E)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The path starts and ends at (157.149, 174.028), so close() adds no visible edge.
                // NonZero filling treats the whole loop as one region.
                moveTo(157.149f, 174.028f)
                curveTo(152.576f, 176.298f, 147.878f, 178.48f, 144.039f, 181.847f)
                curveTo(120.784f, 202.24f, 113.203f, 215.865f, 98.1021f, 238.587f)
                // This curve runs from (98.1021, 238.587) to (231.805, 230.53) and forms the lower
                // boundary of the fill. No stroke path retraces it, so this edge has color but no
                // outline.
                curveTo(162.143f, 243.065f, 206.561f, 270.798f, 231.805f, 230.53f)
                // This edge, from (231.805, 230.53) to (203.9, 183.727), is retraced in reverse by
                // the stroke path that starts at (203.913, 183.912) and ends at (232.104,
                // 230.644).
                curveTo(226.403f, 206.147f, 216.144f, 192.036f, 203.9f, 183.727f)
                curveTo(219.65f, 164.252f, 220.154f, 152.351f, 213.841f, 134.208f)
                // This curve reaches y 29.1199, the highest point of this fill.
                curveTo(251.251f, 84.0523f, 270.646f, 34.0902f, 262.125f, 29.1199f)
                curveTo(252.894f, 26.9896f, 227.673f, 52.9804f, 203.9f, 129.238f)
                // horizontalLineTo keeps y at 129.238 and moves x from 203.9 to 193.959, a
                // straight step of 9.941 units to the left between two tall curved lobes.
                horizontalLineTo(193.959f)
                curveTo(150.116f, 63.7674f, 122.244f, 46.1612f, 106.622f, 50.4216f)
                curveTo(91.4688f, 65.1633f, 139.647f, 98.1655f, 185.439f, 136.338f)
                curveTo(177.341f, 156.092f, 169.429f, 167.933f, 157.149f, 174.028f)
                // close() joins the last curve end (157.149, 174.028) to the start point. They
                // already coincide, so the loop is sealed without an extra visible edge.
                close()
            }
            // This is the first of three thin strokes of width 1.76687 that sit above the large
            // fill. They are drawn after it, so they appear on top.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.76687f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 10.0f,
                    pathFillType = NonZero) {
                // The first control point equals the start point, so the curve leaves toward
                // (204.726, 156.17). It ends about 7.4 units lower, at y 160.663.
                moveTo(203.363f, 153.252f)
                curveTo(203.363f, 153.252f, 204.726f, 156.17f, 203.827f, 160.663f)
            }
            // This stroke spans from x 190.703 to 209.917 and dips through a control point at y
            // 164.161. That sag makes it bow downward between its two ends.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.76687f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 10.0f,
                    pathFillType = NonZero) {
                moveTo(190.703f, 153.592f)
                curveTo(190.703f, 153.592f, 195.971f, 164.161f, 209.917f, 159.782f)
            }
            // This stroke is made of two curves meeting at (203.366, 153.251). That point is
            // within 0.003 units of where the first thin stroke starts, so the two strokes appear
            // joined.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.76687f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 10.0f,
                    pathFillType = NonZero) {
                moveTo(200.793f, 149.826f)
                // The first curve uses its own start as the first control point. It ends at the
                // shared point (203.366, 153.251), and the second curve then rises back to y
                // 149.862.
                curveTo(200.793f, 149.826f, 201.415f, 153.468f, 203.366f, 153.251f)
                curveTo(205.499f, 153.014f, 205.456f, 149.862f, 205.456f, 149.862f)
            }
            // This single-curve stroke retraces one edge of the large fill in reverse, from
            // (203.913, 183.912) to (232.104, 230.644). It uses a miter limit of 4 instead of the
            // 10 used by the neighboring outline.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 3.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(203.913f, 183.912f)
                curveTo(220.84f, 195.52f, 227.245f, 214.887f, 232.104f, 230.644f)
            }
            // This is the main outline for the large fill, drawn as one open stroke of width 3. It
            // starts near the fill's lower-left corner at (99.002, 236.165) and ends at (199.793,
            // 189.138), leaving the fill's lower edge unstroked.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 3.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 10.0f,
                    pathFillType = NonZero) {
                moveTo(99.002f, 236.165f)
                curveTo(111.685f, 222.014f, 126.384f, 195.085f, 141.956f, 183.626f)
                // The curve ends at (185.227, 136.549). That is within about 0.3 units of the fill
                // vertex at (185.439, 136.338), which keeps the outline close to the fill edge.
                curveTo(161.011f, 168.18f, 175.438f, 169.159f, 185.227f, 136.549f)
                curveTo(178.427f, 131.647f, 158.543f, 115.787f, 141.956f, 102.226f)
                curveTo(130.077f, 92.5146f, 118.712f, 83.106f, 110.013f, 70.2764f)
                curveTo(100.264f, 55.8989f, 103.551f, 50.6187f, 107.538f, 49.8449f)
                curveTo(125.524f, 41.1712f, 179.763f, 102.035f, 194.41f, 129.567f)
                // This short segment crosses from (194.41, 129.567) to (204.59, 129.956). It
                // follows the fill's flat 9.941-unit step with a slight curve instead of a
                // straight line.
                curveTo(197.12f, 128.857f, 203.824f, 129.723f, 204.59f, 129.956f)
                curveTo(210.398f, 90.2498f, 247.394f, 23.9899f, 262.292f, 29.3732f)
                curveTo(265.649f, 30.8863f, 263.811f, 39.1973f, 261.059f, 48.9864f)
                curveTo(251.871f, 81.6721f, 232.394f, 109.014f, 213.492f, 136.601f)
                // The stroke ends at (199.793, 189.138) without close(). With a butt cap, that end
                // stops flat inside the fill instead of rejoining the start.
                curveTo(224.657f, 154.774f, 212.348f, 173.821f, 199.793f, 189.138f)
            }
            // Fill and stroke share the same color here, and the 0.434519 stroke is centered on
            // the edge. The shape therefore looks about 0.217 units larger on every side than its
            // path.
            path(fill = SolidColor(Color(0xFF2C3959)), stroke = SolidColor(Color(0xFF2C3959)),
                    strokeLineWidth = 0.434519f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 10.0f, pathFillType = NonZero) {
                // The loop starts at (204.66, 145.916) and runs through eight curves around a
                // small closed region roughly 5 units wide.
                moveTo(204.66f, 145.916f)
                curveTo(205.258f, 146.284f, 205.912f, 146.484f, 206.502f, 146.472f)
                curveTo(207.165f, 146.456f, 207.7f, 146.173f, 207.971f, 145.686f)
                curveTo(208.497f, 144.734f, 207.874f, 143.347f, 206.545f, 142.524f)
                curveTo(206.094f, 142.245f, 205.63f, 142.071f, 205.19f, 142.001f)
                curveTo(204.334f, 141.864f, 203.581f, 142.123f, 203.233f, 142.75f)
                curveTo(202.962f, 143.232f, 202.99f, 143.867f, 203.299f, 144.487f)
                curveTo(203.579f, 145.037f, 204.057f, 145.542f, 204.655f, 145.915f)
                // This lineTo moves 0.005 units from (204.655, 145.915) back to the exact start.
                // That lets close() finish with a zero-length edge.
                lineTo(204.66f, 145.916f)
                close()
            }
            // This is a second small shape with the same style as the previous one. It lies about
            // 8.6 units to its left, at x near 195 to 200 instead of 203 to 208.
            path(fill = SolidColor(Color(0xFF2C3959)), stroke = SolidColor(Color(0xFF2C3959)),
                    strokeLineWidth = 0.434519f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 10.0f, pathFillType = NonZero) {
                moveTo(195.017f, 143.712f)
                curveTo(195.297f, 144.262f, 195.776f, 144.768f, 196.373f, 145.14f)
                curveTo(196.971f, 145.508f, 197.625f, 145.708f, 198.216f, 145.696f)
                curveTo(198.879f, 145.681f, 199.413f, 145.397f, 199.685f, 144.91f)
                curveTo(199.956f, 144.428f, 199.929f, 143.793f, 199.619f, 143.178f)
                curveTo(199.339f, 142.628f, 198.86f, 142.122f, 198.263f, 141.75f)
                curveTo(197.826f, 141.478f, 197.357f, 141.297f, 196.908f, 141.226f)
                curveTo(196.743f, 141.199f, 196.58f, 141.189f, 196.421f, 141.189f)
                curveTo(195.758f, 141.204f, 195.223f, 141.488f, 194.952f, 141.975f)
                curveTo(194.681f, 142.457f, 194.708f, 143.093f, 195.018f, 143.707f)
                // As in the previous small shape, a tiny lineTo moves from (195.018, 143.707) back
                // to (195.017, 143.712) before close(). The loop then ends on its start point.
                lineTo(195.017f, 143.712f)
                close()
            }
            // This fill has no stroke. Its lower boundary is outlined by the next stroke path,
            // which reuses the same coordinates from (188.553, 274.093) to (280.87, 264.592).
            path(fill = SolidColor(Color(0xFFFFC7BB)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(280.776f, 264.911f)
                curveTo(280.776f, 264.911f, 280.776f, 264.916f, 280.776f, 264.92f)
                curveTo(280.731f, 265.015f, 280.672f, 265.109f, 280.605f, 265.195f)
                curveTo(280.596f, 265.204f, 280.587f, 265.217f, 280.578f, 265.226f)
                curveTo(280.51f, 265.307f, 280.429f, 265.379f, 280.339f, 265.447f)
                curveTo(280.321f, 265.46f, 280.308f, 265.469f, 280.29f, 265.483f)
                curveTo(280.191f, 265.55f, 280.078f, 265.613f, 279.957f, 265.662f)
                // This straight edge runs 75.186 units left and 30.38 units down, from (279.957,
                // 265.662) to (204.771, 296.042).
                lineTo(204.771f, 296.042f)
                curveTo(204.667f, 296.082f, 204.564f, 296.114f, 204.46f, 296.136f)
                curveTo(204.424f, 296.145f, 204.393f, 296.145f, 204.357f, 296.154f)
                curveTo(203.588f, 296.285f, 202.737f, 295.974f, 202.333f, 295.367f)
                lineTo(188.769f, 274.961f)
                curveTo(188.585f, 274.682f, 188.517f, 274.376f, 188.553f, 274.093f)
                // This step moves by (−0.711, +5.286). The matching step at the other end moves by
                // (+0.711, −5.286), so the two long edges of this band stay about 5.3 units apart.
                lineTo(187.842f, 279.379f)
                curveTo(187.802f, 279.667f, 187.869f, 279.968f, 188.058f, 280.247f)
                lineTo(201.622f, 300.653f)
                curveTo(201.622f, 300.653f, 201.644f, 300.685f, 201.653f, 300.698f)
                curveTo(202.036f, 301.233f, 202.746f, 301.508f, 203.426f, 301.467f)
                curveTo(203.498f, 301.463f, 203.57f, 301.454f, 203.646f, 301.44f)
                curveTo(203.682f, 301.436f, 203.718f, 301.431f, 203.75f, 301.422f)
                curveTo(203.858f, 301.4f, 203.961f, 301.368f, 204.06f, 301.328f)
                // This long edge runs parallel to the upper one, offset by the same 5.286 units in
                // y and 0.711 units in x. For example, 279.957 − 0.711 = 279.246 and 265.662 +
                // 5.286 = 270.948.
                lineTo(279.246f, 270.948f)
                curveTo(279.246f, 270.948f, 279.269f, 270.939f, 279.282f, 270.935f)
                curveTo(279.372f, 270.899f, 279.453f, 270.854f, 279.53f, 270.804f)
                curveTo(279.548f, 270.791f, 279.566f, 270.777f, 279.584f, 270.768f)
                curveTo(279.602f, 270.755f, 279.615f, 270.746f, 279.633f, 270.732f)
                curveTo(279.66f, 270.714f, 279.687f, 270.696f, 279.71f, 270.678f)
                curveTo(279.759f, 270.634f, 279.809f, 270.589f, 279.854f, 270.539f)
                curveTo(279.863f, 270.53f, 279.867f, 270.521f, 279.871f, 270.512f)
                curveTo(279.88f, 270.503f, 279.889f, 270.49f, 279.898f, 270.481f)
                curveTo(279.925f, 270.449f, 279.948f, 270.418f, 279.97f, 270.386f)
                curveTo(280.006f, 270.328f, 280.042f, 270.269f, 280.069f, 270.206f)
                curveTo(280.069f, 270.206f, 280.069f, 270.202f, 280.069f, 270.197f)
                curveTo(280.101f, 270.125f, 280.123f, 270.053f, 280.141f, 269.981f)
                curveTo(280.15f, 269.945f, 280.155f, 269.914f, 280.159f, 269.878f)
                // This closes the band's thickness at its right end by moving (+0.711, −5.286),
                // back to the band's upper edge.
                lineTo(280.87f, 264.592f)
                curveTo(280.857f, 264.7f, 280.825f, 264.808f, 280.78f, 264.911f)
                // horizontalLineTo moves only 0.004 units, from x 280.78 to 280.776, onto the
                // start point. close() then seals the fill.
                horizontalLineTo(280.776f)
                close()
            }
            // This open stroke of width 2 traces only the band's lower edge. The upper edge is
            // left to the stroke that outlines the surface above it.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 2.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 10.0f,
                    pathFillType = NonZero) {
                // The start point (188.553, 274.093) is the same vertex the preceding fill reaches
                // at its lower-left corner. This keeps the outline exactly on the fill edge.
                moveTo(188.553f, 274.093f)
                lineTo(187.842f, 279.379f)
                curveTo(187.802f, 279.667f, 187.869f, 279.968f, 188.058f, 280.247f)
                lineTo(201.6f, 300.62f)
                curveTo(201.614f, 300.642f, 201.629f, 300.664f, 201.645f, 300.685f)
                curveTo(201.648f, 300.69f, 201.651f, 300.695f, 201.653f, 300.698f)
                curveTo(202.036f, 301.233f, 202.746f, 301.508f, 203.426f, 301.467f)
                curveTo(203.498f, 301.463f, 203.57f, 301.454f, 203.646f, 301.44f)
                curveTo(203.682f, 301.436f, 203.718f, 301.431f, 203.75f, 301.422f)
                curveTo(203.858f, 301.4f, 203.961f, 301.368f, 204.06f, 301.328f)
                lineTo(279.246f, 270.948f)
                curveTo(279.693f, 270.77f, 280.098f, 270.372f, 280.159f, 269.878f)
                // The stroke stops at (280.87, 264.592) without close(). The butt cap leaves this
                // end flat at the band's right corner.
                lineTo(280.87f, 264.592f)
            }
            // This fill has no stroke of its own. The next stroke path outlines its visible rim,
            // starting at (194.883, 271.606), a vertex taken from this shape.
            path(fill = SolidColor(Color(0xFFFFC7BB)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(177.703f, 258.173f)
                curveTo(177.914f, 258.115f, 178.13f, 258.056f, 178.346f, 258.011f)
                curveTo(178.467f, 257.984f, 178.589f, 257.962f, 178.71f, 257.939f)
                curveTo(178.913f, 257.903f, 179.115f, 257.867f, 179.318f, 257.84f)
                curveTo(181.544f, 257.535f, 183.771f, 257.822f, 185.742f, 258.56f)
                curveTo(186.016f, 258.664f, 186.291f, 258.772f, 186.556f, 258.893f)
                curveTo(186.565f, 258.898f, 186.578f, 258.902f, 186.587f, 258.907f)
                curveTo(190.956f, 260.909f, 191.743f, 264.089f, 193.587f, 266.374f)
                curveTo(194.712f, 268.066f, 195.112f, 269.888f, 194.883f, 271.606f)
                // This lineTo steps by (+0.711, −5.286), the same offset used for the band edges
                // in the earlier fill. Both shapes keep the same thickness this way.
                lineTo(195.594f, 266.32f)
                curveTo(195.823f, 264.602f, 195.423f, 262.78f, 194.298f, 261.089f)
                curveTo(192.314f, 258.425f, 191.666f, 256.153f, 188.495f, 254.251f)
                curveTo(188.427f, 254.21f, 188.36f, 254.174f, 188.297f, 254.138f)
                curveTo(188.234f, 254.102f, 188.166f, 254.066f, 188.103f, 254.03f)
                curveTo(186.43f, 253.112f, 184.469f, 252.537f, 182.363f, 252.447f)
                curveTo(182.269f, 252.447f, 182.174f, 252.447f, 182.08f, 252.447f)
                curveTo(180.321f, 252.411f, 178.634f, 252.726f, 177.194f, 253.306f)
                curveTo(176.16f, 253.711f, 175.341f, 254.039f, 174.306f, 253.144f)
                curveTo(174.23f, 253.067f, 174.158f, 252.982f, 174.099f, 252.892f)
                lineTo(160.536f, 232.486f)
                curveTo(160.347f, 232.203f, 160.279f, 231.901f, 160.32f, 231.613f)
                // The matching step of (−0.711, +5.286) on this side closes the shape's thickness
                // at its left end.
                lineTo(159.609f, 236.899f)
                curveTo(159.568f, 237.187f, 159.636f, 237.489f, 159.825f, 237.772f)
                lineTo(173.388f, 258.178f)
                curveTo(173.388f, 258.178f, 173.411f, 258.209f, 173.42f, 258.223f)
                curveTo(173.492f, 258.322f, 173.537f, 258.362f, 173.595f, 258.425f)
                curveTo(173.672f, 258.488f, 173.631f, 258.475f, 173.825f, 258.614f)
                curveTo(174.423f, 259.033f, 175.228f, 259.096f, 175.831f, 258.853f)
                lineTo(176.488f, 258.587f)
                curveTo(176.789f, 258.466f, 177.1f, 258.358f, 177.41f, 258.263f)
                curveTo(177.509f, 258.232f, 177.613f, 258.209f, 177.716f, 258.178f)
                lineTo(177.703f, 258.173f)
                close()
            }
            // The stroke width of 1.95155 is slightly under the 2.0 used on nearby outlines. It
            // traces the rim from (194.883, 271.606) down to (160.32, 231.613).
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.95155f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 10.0f,
                    pathFillType = NonZero) {
                moveTo(194.883f, 271.606f)
                // This curve runs straight from (194.883, 271.606) to (186.587, 258.907). It skips
                // the many small intermediate curves the fill uses between those two points.
                curveTo(195.518f, 266.848f, 190.578f, 260.736f, 186.587f, 258.907f)
                curveTo(184.4f, 257.813f, 181.72f, 257.511f, 179.318f, 257.84f)
                curveTo(178.078f, 258.006f, 176.996f, 258.382f, 175.831f, 258.853f)
                curveTo(174.99f, 259.192f, 173.92f, 258.922f, 173.388f, 258.178f)
                lineTo(159.825f, 237.772f)
                curveTo(159.636f, 237.489f, 159.568f, 237.187f, 159.609f, 236.899f)
                lineTo(160.32f, 231.613f)
            }
            // This fill and the next stroke path share every coordinate. The stroke is drawn after
            // the fill, so it lies on top of the fill edge.
            path(fill = SolidColor(Color(0xFFFFC7BB)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The loop starts at (236.406, 200.153). Its final lineTo returns to that same
                // point before close(), so the closing edge has zero length.
                moveTo(236.406f, 200.153f)
                curveTo(237.275f, 199.802f, 238.368f, 200.108f, 238.849f, 200.833f)
                lineTo(280.655f, 263.724f)
                curveTo(281.136f, 264.448f, 280.826f, 265.316f, 279.958f, 265.667f)
                lineTo(204.772f, 296.047f)
                curveTo(203.903f, 296.398f, 202.81f, 296.092f, 202.329f, 295.372f)
                lineTo(188.765f, 274.966f)
                curveTo(188.284f, 274.242f, 188.594f, 273.374f, 189.463f, 273.023f)
                // This lineTo moves 0.657 units along the edge, from x 189.463 to 190.12, before
                // the inner curve.
                lineTo(190.12f, 272.757f)
                curveTo(195.311f, 270.661f, 197.182f, 265.433f, 194.294f, 261.088f)
                // This straight run from (194.294, 261.088) to (191.825, 257.372) sits between two
                // curves that bend in opposite directions around a notch in the edge.
                lineTo(191.825f, 257.372f)
                curveTo(188.936f, 253.026f, 182.382f, 251.204f, 177.19f, 253.301f)
                lineTo(176.534f, 253.566f)
                curveTo(175.665f, 253.917f, 174.572f, 253.611f, 174.091f, 252.891f)
                lineTo(160.527f, 232.485f)
                curveTo(160.046f, 231.761f, 160.356f, 230.888f, 161.225f, 230.537f)
                lineTo(236.406f, 200.153f)
                close()
            }
            // The stroke starts at (214.66, 292.052) and ends at (222.953, 288.701). Both points
            // lie on the same long edge of the previous fill, so a gap of about 8.9 units (dx
            // 8.293, dy 3.351) on that edge is left unstroked.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 2.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 10.0f,
                    pathFillType = NonZero) {
                // The first segment runs along the long edge from its partial start point to
                // (204.772, 296.047). From there the stroke follows the fill's coordinates
                // exactly.
                moveTo(214.66f, 292.052f)
                lineTo(204.772f, 296.047f)
                curveTo(203.903f, 296.398f, 202.81f, 296.092f, 202.329f, 295.372f)
                lineTo(188.765f, 274.966f)
                curveTo(188.284f, 274.242f, 188.594f, 273.374f, 189.463f, 273.023f)
                lineTo(190.12f, 272.757f)
                curveTo(195.311f, 270.661f, 197.182f, 265.433f, 194.294f, 261.088f)
                lineTo(191.825f, 257.372f)
                curveTo(188.936f, 253.026f, 182.382f, 251.204f, 177.19f, 253.301f)
                lineTo(176.534f, 253.566f)
                curveTo(175.665f, 253.917f, 174.572f, 253.611f, 174.091f, 252.891f)
                lineTo(160.527f, 232.485f)
                curveTo(160.046f, 231.761f, 160.356f, 230.888f, 161.225f, 230.537f)
                lineTo(236.406f, 200.153f)
                curveTo(237.275f, 199.802f, 238.368f, 200.108f, 238.849f, 200.833f)
                lineTo(280.655f, 263.724f)
                curveTo(281.136f, 264.448f, 280.826f, 265.316f, 279.958f, 265.667f)
                // The stroke ends here instead of at the start point. With no close() and a butt
                // cap, the unstroked gap on the long edge stays open.
                lineTo(222.953f, 288.701f)
            }
            // The four lineTo calls form a parallelogram. The first side moves by (5.826, 2.384)
            // and the third by (−5.826, −2.384), so opposite sides are equal and parallel.
            path(fill = SolidColor(Color(0xFF2C3959)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(244.873f, 255.973f)
                lineTo(250.699f, 258.357f)
                lineTo(245.121f, 260.611f)
                lineTo(239.295f, 258.227f)
                lineTo(244.873f, 255.973f)
                close()
            }
            // This one path holds four subpaths. Under NonZero filling, the three inner subpaths
            // wind opposite to the outer outline, so each cuts a hole through the fill.
            path(fill = SolidColor(Color(0xFF2C3959)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The outer outline runs clockwise on screen: from the top point, down the right
                // side to (243.717, 247.866), across the bottom, and up the left side. The inner
                // subpaths run the other way.
                moveTo(228.116f, 226.444f)
                curveTo(228.961f, 226.381f, 229.717f, 226.799f, 230.131f, 227.424f)
                lineTo(243.717f, 247.866f)
                curveTo(244.824f, 249.531f, 244.482f, 251.528f, 242.867f, 252.761f)
                lineTo(233.487f, 259.927f)
                curveTo(233.15f, 260.188f, 232.767f, 260.404f, 232.353f, 260.571f)
                curveTo(231.939f, 260.737f, 231.494f, 260.854f, 231.026f, 260.922f)
                lineTo(218.106f, 262.766f)
                curveTo(215.893f, 263.081f, 213.594f, 262.15f, 212.487f, 260.485f)
                lineTo(198.901f, 240.043f)
                curveTo(198.487f, 239.422f, 198.496f, 238.694f, 199.05f, 238.19f)
                curveTo(200.111f, 237.245f, 202.415f, 235.522f, 207.143f, 233.268f)
                curveTo(205.487f, 230.708f, 206.607f, 227.645f, 209.658f, 226.412f)
                curveTo(212.703f, 225.18f, 216.558f, 226.232f, 218.295f, 228.761f)
                curveTo(223.374f, 227.051f, 226.514f, 226.574f, 228.12f, 226.444f)
                // horizontalLineTo moves 0.004 units, from 228.12 to 228.116, back onto the start
                // x. close() then seals the outer outline.
                horizontalLineTo(228.116f)
                close()
                // This subpath has no close(). Filling treats it as closed anyway, and the gap
                // between its end (232.142, 240.021) and its start (232.142, 240.016) is only
                // 0.005 units.
                moveTo(232.142f, 240.016f)
                curveTo(232.052f, 238.833f, 231.229f, 237.591f, 229.573f, 235.104f)
                curveTo(228.916f, 234.114f, 228.579f, 233.61f, 228.107f, 233.322f)
                curveTo(227.639f, 233.025f, 227.063f, 232.872f, 226.492f, 232.868f)
                curveTo(225.907f, 232.868f, 225.308f, 233.115f, 224.121f, 233.592f)
                // This straight edge runs 15.3 units left, from (224.121, 233.592) to (208.821,
                // 239.773). It is the upper long side of the counterclockwise inner loop.
                lineTo(208.821f, 239.773f)
                curveTo(207.638f, 240.25f, 207.035f, 240.493f, 206.706f, 240.862f)
                curveTo(206.374f, 241.235f, 206.212f, 241.685f, 206.243f, 242.158f)
                curveTo(206.275f, 242.625f, 206.612f, 243.129f, 207.269f, 244.115f)
                curveTo(208.924f, 246.602f, 209.748f, 247.844f, 210.935f, 248.586f)
                curveTo(212.114f, 249.319f, 213.549f, 249.715f, 214.993f, 249.715f)
                curveTo(216.442f, 249.715f, 217.935f, 249.113f, 220.909f, 247.911f)
                lineTo(225.682f, 245.981f)
                curveTo(228.664f, 244.776f, 230.149f, 244.177f, 230.986f, 243.255f)
                curveTo(231.822f, 242.338f, 232.232f, 241.195f, 232.142f, 240.021f)
                // A new moveTo starts a closed-looking loop of four curves around a region about 7
                // units across. Its counterclockwise direction subtracts it from the outer fill.
                moveTo(228.876f, 255.339f)
                curveTo(230.72f, 254.592f, 231.386f, 252.738f, 230.356f, 251.191f)
                curveTo(229.326f, 249.643f, 227.004f, 249.0f, 225.16f, 249.747f)
                curveTo(223.315f, 250.494f, 222.645f, 252.347f, 223.675f, 253.89f)
                curveTo(224.706f, 255.433f, 227.031f, 256.081f, 228.88f, 255.334f)
                // This last inner loop also runs counterclockwise, down the left side and back
                // along the top. It is the only subpath here followed by close().
                moveTo(211.52f, 229.215f)
                curveTo(210.287f, 229.714f, 209.846f, 230.951f, 210.53f, 231.982f)
                curveTo(211.214f, 233.012f, 212.766f, 233.444f, 213.999f, 232.944f)
                curveTo(215.231f, 232.445f, 215.668f, 231.208f, 214.984f, 230.182f)
                curveTo(214.3f, 229.156f, 212.748f, 228.72f, 211.52f, 229.215f)
                close()
            }
            // This quadrilateral is nearly a parallelogram. Its sides move by (−0.863, 5.088) and
            // (0.868, −5.088), and by (−5.574, 2.254) and (5.569, −2.254), so opposite sides
            // differ by about 0.005.
            path(fill = SolidColor(Color(0xFF2C3959)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(225.906f, 263.635f)
                lineTo(225.043f, 268.723f)
                lineTo(219.469f, 270.977f)
                lineTo(220.337f, 265.889f)
                lineTo(225.906f, 263.635f)
                close()
            }
            // This fill has no stroke. The stroke path two steps later starts at its vertex
            // (104.205, 192.984) and reuses its next corner (99.1803, 197.42), so the outline
            // follows this shape.
            path(fill = SolidColor(Color(0xFFF9B9FF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(175.086f, 297.299f)
                curveTo(175.028f, 297.29f, 174.969f, 297.277f, 174.906f, 297.259f)
                lineTo(102.617f, 274.707f)
                curveTo(102.5f, 274.671f, 102.383f, 274.622f, 102.271f, 274.563f)
                curveTo(101.457f, 274.127f, 101.065f, 273.286f, 100.98f, 272.705f)
                curveTo(100.962f, 272.579f, 100.953f, 272.449f, 100.957f, 272.323f)
                lineTo(103.904f, 193.686f)
                curveTo(103.904f, 193.61f, 103.917f, 193.538f, 103.931f, 193.47f)
                curveTo(103.934f, 193.46f, 103.937f, 193.448f, 103.94f, 193.436f)
                curveTo(103.95f, 193.398f, 103.963f, 193.35f, 103.994f, 193.281f)
                curveTo(104.021f, 193.223f, 104.048f, 193.169f, 104.084f, 193.119f)
                curveTo(104.12f, 193.07f, 104.16f, 193.025f, 104.205f, 192.984f)
                // This lineTo runs from (104.205, 192.984) to (99.1803, 197.42), moving 5.02 units
                // left and 4.44 units down. The later stroke path repeats this exact segment.
                lineTo(99.1803f, 197.42f)
                lineTo(99.1668f, 197.434f)
                curveTo(99.1564f, 197.445f, 99.1465f, 197.456f, 99.1367f, 197.466f)
                curveTo(99.117f, 197.487f, 99.0979f, 197.507f, 99.0768f, 197.537f)
                curveTo(99.0215f, 197.62f, 99.0148f, 197.634f, 98.9926f, 197.678f)
                lineTo(98.9824f, 197.699f)
                curveTo(98.9509f, 197.775f, 98.9329f, 197.82f, 98.9104f, 197.928f)
                curveTo(98.9014f, 197.982f, 98.8924f, 198.045f, 98.8924f, 198.072f)
                verticalLineTo(198.086f)
                // This long straight side runs from y 198.086 down to 275.926. That is about 77.8
                // units, on a slight slant from x 98.89 to 95.36.
                lineTo(95.3564f, 275.926f)
                lineTo(95.3565f, 276.214f)
                curveTo(95.3609f, 276.25f, 95.3609f, 276.25f, 95.3654f, 276.282f)
                horizontalLineTo(95.3744f)
                curveTo(95.376f, 276.285f, 95.378f, 276.298f, 95.3813f, 276.319f)
                curveTo(95.4162f, 276.543f, 95.5926f, 277.671f, 96.8185f, 278.189f)
                curveTo(96.823f, 278.189f, 96.832f, 278.194f, 96.8365f, 278.198f)
                lineTo(96.8545f, 278.207f)
                curveTo(96.8545f, 278.207f, 96.868f, 278.212f, 96.8725f, 278.212f)
                horizontalLineTo(96.8905f)
                curveTo(96.8905f, 278.212f, 96.904f, 278.221f, 96.9085f, 278.225f)
                curveTo(96.913f, 278.225f, 96.922f, 278.225f, 96.9265f, 278.23f)
                curveTo(96.931f, 278.23f, 96.94f, 278.23f, 96.9445f, 278.234f)
                curveTo(96.949f, 278.234f, 96.958f, 278.234f, 96.9625f, 278.239f)
                curveTo(96.967f, 278.239f, 96.976f, 278.239f, 96.9805f, 278.243f)
                // This straight edge runs from (96.9805, 278.243) to (168.842, 300.017), forming
                // the shape's long lower side.
                lineTo(168.842f, 300.017f)
                horizontalLineTo(168.856f)
                curveTo(168.868f, 300.021f, 168.877f, 300.025f, 168.884f, 300.027f)
                curveTo(168.897f, 300.031f, 168.908f, 300.033f, 168.936f, 300.039f)
                curveTo(169.219f, 300.103f, 169.482f, 300.004f, 169.467f, 300.003f)
                curveTo(169.469f, 300.002f, 169.472f, 300.001f, 169.472f, 299.999f)
                curveTo(169.472f, 299.999f, 169.481f, 299.999f, 169.481f, 299.994f)
                curveTo(169.481f, 299.994f, 169.49f, 299.994f, 169.49f, 299.99f)
                // This step moves from (169.49, 299.99) to (175.545, 297.209). The same endpoint,
                // (175.545, 297.209), ends the first subpath of the later stroke path.
                lineTo(175.545f, 297.209f)
                curveTo(175.397f, 297.277f, 175.235f, 297.295f, 175.068f, 297.272f)
                lineTo(175.086f, 297.299f)
                close()
            }
            // This straight-sided quadrilateral has no stroke. The next stroke path outlines a
            // rounded version of it, with corners near (179.043, 270.645) and (171.618, 271.379).
            path(fill = SolidColor(Color(0xFFF9B9FF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(179.855f, 270.262f)
                lineTo(172.749f, 273.994f)
                lineTo(170.883f, 269.05f)
                lineTo(178.316f, 267.02f)
                lineTo(179.855f, 270.262f)
                close()
            }
            // This stroke has two subpaths. The first is open and ends at (175.545, 297.209). The
            // second starts with a new moveTo and is closed.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 2.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 10.0f,
                    pathFillType = NonZero) {
                moveTo(104.205f, 192.984f)
                lineTo(99.1803f, 197.42f)
                curveTo(99.0085f, 197.592f, 98.8924f, 197.842f, 98.8924f, 198.086f)
                lineTo(95.3564f, 275.926f)
                curveTo(95.3565f, 277.24f, 96.2443f, 278.02f, 97.3977f, 278.369f)
                lineTo(112.104f, 282.825f)
                lineTo(168.549f, 299.928f)
                curveTo(168.772f, 299.995f, 168.991f, 300.078f, 169.228f, 300.057f)
                curveTo(169.383f, 300.043f, 169.47f, 299.999f, 169.599f, 299.939f)
                lineTo(175.545f, 297.209f)
                // The moveTo lifts the pen, so no line joins (175.545, 297.209) to this second
                // loop.
                moveTo(179.043f, 270.645f)
                lineTo(175.216f, 273.032f)
                curveTo(173.914f, 273.843f, 172.197f, 273.209f, 171.735f, 271.747f)
                lineTo(171.618f, 271.379f)
                curveTo(171.217f, 270.108f, 171.953f, 268.758f, 173.238f, 268.406f)
                lineTo(175.89f, 267.682f)
                curveTo(177.202f, 267.324f, 178.543f, 268.152f, 178.81f, 269.485f)
                lineTo(179.043f, 270.645f)
                // close() seals the rounded loop back at (179.043, 270.645). The final lineTo
                // already reaches that point, so the corner gets a proper miter join.
                close()
            }
            // This open stroke is a single straight segment about 3.73 units long, from (99.4051,
            // 275.203) to (96.0137, 276.76).
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 2.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 10.0f,
                    pathFillType = NonZero) {
                moveTo(99.4051f, 275.203f)
                lineTo(96.0137f, 276.76f)
            }
            // This fill and the next stroke share their coordinates. Many corners are built from
            // four short curves, each moving about 0.1 to 0.2 units, which gives rounded
            // transitions between the straight edges.
            path(fill = SolidColor(Color(0xFFF9B9FF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(169.971f, 222.184f)
                curveTo(170.137f, 222.26f, 170.295f, 222.368f, 170.443f, 222.503f)
                curveTo(170.592f, 222.638f, 170.727f, 222.791f, 170.844f, 222.962f)
                curveTo(170.961f, 223.133f, 171.055f, 223.317f, 171.127f, 223.506f)
                curveTo(171.199f, 223.695f, 171.244f, 223.889f, 171.258f, 224.073f)
                // This straight edge runs from y 224.073 to 245.793, a drop of 21.72 units with
                // only 1.466 units of sideways shift.
                lineTo(172.724f, 245.793f)
                curveTo(172.738f, 245.991f, 172.787f, 246.198f, 172.859f, 246.396f)
                curveTo(172.931f, 246.594f, 173.035f, 246.787f, 173.152f, 246.962f)
                curveTo(173.269f, 247.138f, 173.412f, 247.3f, 173.561f, 247.43f)
                curveTo(173.709f, 247.561f, 173.876f, 247.669f, 174.047f, 247.736f)
                lineTo(174.56f, 247.943f)
                curveTo(175.572f, 248.357f, 176.548f, 248.987f, 177.452f, 249.783f)
                curveTo(178.357f, 250.579f, 179.18f, 251.524f, 179.895f, 252.572f)
                curveTo(180.61f, 253.62f, 181.209f, 254.768f, 181.659f, 255.955f)
                curveTo(182.108f, 257.143f, 182.401f, 258.376f, 182.5f, 259.59f)
                lineTo(182.837f, 263.778f)
                curveTo(182.936f, 265.011f, 182.828f, 266.113f, 182.545f, 267.049f)
                curveTo(182.261f, 267.985f, 181.798f, 268.767f, 181.2f, 269.339f)
                curveTo(180.601f, 269.91f, 179.846f, 270.293f, 178.991f, 270.427f)
                curveTo(178.136f, 270.562f, 177.16f, 270.463f, 176.121f, 270.081f)
                lineTo(175.594f, 269.888f)
                curveTo(175.419f, 269.825f, 175.257f, 269.807f, 175.113f, 269.829f)
                curveTo(174.969f, 269.852f, 174.839f, 269.915f, 174.735f, 270.014f)
                curveTo(174.632f, 270.113f, 174.551f, 270.243f, 174.497f, 270.405f)
                curveTo(174.443f, 270.567f, 174.425f, 270.76f, 174.438f, 270.972f)
                // This straight edge runs 25.017 units down, from (174.438, 270.972) to (176.13,
                // 295.989), before the curve into the bottom corner.
                lineTo(176.13f, 295.989f)
                curveTo(176.188f, 296.875f, 175.675f, 297.478f, 174.924f, 297.244f)
                lineTo(102.617f, 274.706f)
                curveTo(101.677f, 274.413f, 100.921f, 273.352f, 100.962f, 272.317f)
                lineTo(103.904f, 193.685f)
                curveTo(103.926f, 193.095f, 104.318f, 192.74f, 104.88f, 192.767f)
                curveTo(105.064f, 192.776f, 105.267f, 192.826f, 105.474f, 192.92f)
                lineTo(169.971f, 222.184f)
                close()
            }
            // This stroke retraces the previous fill. It starts at (102.992, 218.038) and ends at
            // (103.427, 206.435), both on the fill's left edge, leaving about 11.6 units of that
            // edge unstroked.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 2.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 10.0f,
                    pathFillType = NonZero) {
                moveTo(102.992f, 218.038f)
                lineTo(100.962f, 272.317f)
                curveTo(100.921f, 273.352f, 101.677f, 274.413f, 102.617f, 274.706f)
                // This edge is split into three collinear lineTo calls through (153.469, 290.556)
                // and (161.134, 292.946). The stroke renders it as one straight run ending at
                // (174.924, 297.244).
                lineTo(153.469f, 290.556f)
                lineTo(161.134f, 292.946f)
                lineTo(174.924f, 297.244f)
                curveTo(175.675f, 297.478f, 176.188f, 296.875f, 176.13f, 295.989f)
                lineTo(174.438f, 270.972f)
                curveTo(174.425f, 270.76f, 174.443f, 270.567f, 174.497f, 270.405f)
                curveTo(174.551f, 270.243f, 174.632f, 270.113f, 174.735f, 270.014f)
                curveTo(174.839f, 269.915f, 174.969f, 269.852f, 175.113f, 269.829f)
                curveTo(175.257f, 269.807f, 175.419f, 269.825f, 175.594f, 269.888f)
                lineTo(176.121f, 270.081f)
                curveTo(177.16f, 270.463f, 178.136f, 270.562f, 178.991f, 270.427f)
                curveTo(179.846f, 270.293f, 180.601f, 269.91f, 181.2f, 269.339f)
                curveTo(181.798f, 268.767f, 182.261f, 267.985f, 182.545f, 267.049f)
                curveTo(182.828f, 266.113f, 182.936f, 265.011f, 182.837f, 263.778f)
                lineTo(182.5f, 259.59f)
                curveTo(182.401f, 258.376f, 182.108f, 257.143f, 181.659f, 255.955f)
                curveTo(181.209f, 254.768f, 180.61f, 253.62f, 179.895f, 252.572f)
                curveTo(179.18f, 251.524f, 178.357f, 250.579f, 177.452f, 249.783f)
                curveTo(176.548f, 248.987f, 175.572f, 248.357f, 174.56f, 247.943f)
                lineTo(174.047f, 247.736f)
                curveTo(173.876f, 247.669f, 173.709f, 247.561f, 173.561f, 247.43f)
                curveTo(173.412f, 247.3f, 173.269f, 247.138f, 173.152f, 246.962f)
                curveTo(173.035f, 246.787f, 172.931f, 246.594f, 172.859f, 246.396f)
                curveTo(172.787f, 246.198f, 172.738f, 245.991f, 172.724f, 245.793f)
                lineTo(171.258f, 224.073f)
                curveTo(171.244f, 223.889f, 171.199f, 223.695f, 171.127f, 223.506f)
                curveTo(171.055f, 223.317f, 170.961f, 223.133f, 170.844f, 222.962f)
                curveTo(170.727f, 222.791f, 170.592f, 222.638f, 170.443f, 222.503f)
                curveTo(170.295f, 222.368f, 170.137f, 222.26f, 169.971f, 222.184f)
                lineTo(105.474f, 192.92f)
                curveTo(105.267f, 192.826f, 105.064f, 192.776f, 104.88f, 192.767f)
                curveTo(104.318f, 192.74f, 103.926f, 193.095f, 103.904f, 193.685f)
                // The stroke ends at (103.427, 206.435) without close(). The butt cap leaves this
                // end flat, keeping the gap on the left edge open.
                lineTo(103.427f, 206.435f)
            }
            // This fill has no stroke. Its one closed outline mixes smooth curves with straight
            // lineTo segments, which create sharp points at places such as (158.219, 270.666) and
            // (121.38, 258.682).
            path(fill = SolidColor(Color(0xFF2C3959)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(157.868f, 228.711f)
                curveTo(157.999f, 228.765f, 158.125f, 228.828f, 158.246f, 228.9f)
                curveTo(158.368f, 228.972f, 158.485f, 229.053f, 158.597f, 229.148f)
                curveTo(158.71f, 229.242f, 158.818f, 229.341f, 158.921f, 229.454f)
                curveTo(159.024f, 229.566f, 159.123f, 229.688f, 159.213f, 229.823f)
                curveTo(159.744f, 230.583f, 159.915f, 231.393f, 159.785f, 232.261f)
                curveTo(159.654f, 233.129f, 159.222f, 234.056f, 158.539f, 235.046f)
                curveTo(157.855f, 236.035f, 156.91f, 237.092f, 155.763f, 238.213f)
                curveTo(154.616f, 239.333f, 153.244f, 240.538f, 151.723f, 241.803f)
                // These two lineTo calls form a spike. The path goes out to (158.219, 270.666),
                // steps to (155.525, 273.131), then comes back to (144.476, 247.579).
                lineTo(158.219f, 270.666f)
                lineTo(155.525f, 273.131f)
                lineTo(144.476f, 247.579f)
                curveTo(142.757f, 248.915f, 141.039f, 250.17f, 139.356f, 251.322f)
                curveTo(137.674f, 252.473f, 135.996f, 253.544f, 134.412f, 254.475f)
                curveTo(132.815f, 255.416f, 131.299f, 256.221f, 129.909f, 256.869f)
                curveTo(128.519f, 257.516f, 127.237f, 258.02f, 126.139f, 258.331f)
                lineTo(126.027f, 269.019f)
                lineTo(124.398f, 270.423f)
                lineTo(121.38f, 258.682f)
                lineTo(111.496f, 252.145f)
                lineTo(113.278f, 250.953f)
                lineTo(123.134f, 254.07f)
                curveTo(123.75f, 253.072f, 124.587f, 251.961f, 125.613f, 250.768f)
                curveTo(126.639f, 249.576f, 127.822f, 248.321f, 129.167f, 247.021f)
                curveTo(130.512f, 245.721f, 131.97f, 244.398f, 133.549f, 243.062f)
                curveTo(135.128f, 241.726f, 136.783f, 240.412f, 138.529f, 239.108f)
                lineTo(118.384f, 220.254f)
                lineTo(121.474f, 218.311f)
                lineTo(146.014f, 233.651f)
                curveTo(147.346f, 232.72f, 148.606f, 231.883f, 149.78f, 231.168f)
                curveTo(150.954f, 230.452f, 152.034f, 229.863f, 153.028f, 229.413f)
                curveTo(154.022f, 228.963f, 154.922f, 228.671f, 155.731f, 228.545f)
                curveTo(156.541f, 228.419f, 157.252f, 228.469f, 157.864f, 228.72f)
                // The last curve ends at (157.864, 228.72). This lineTo moves 0.01 units to the
                // start point (157.868, 228.711) before close().
                lineTo(157.868f, 228.711f)
                close()
            }
            // This rounded shape is filled and outlined with a 3-unit stroke. It mirrors the shape
            // that starts at (106.011, 243.341) about x ≈ 184.08: 262.154 + 106.011 = 368.165 and
            // 280.174 + 87.9906 = 368.165. The y values differ by about 0.16.
            path(fill = SolidColor(Color(0xFF4BFF7E)), stroke = SolidColor(Color(0xFF2C3959)),
                    strokeLineWidth = 3.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 10.0f, pathFillType = NonZero) {
                // The first curve starts at (262.154, 243.183). The final curve returns exactly to
                // this point before close(), so the stroke corner is joined and not capped.
                moveTo(262.154f, 243.183f)
                curveTo(262.225f, 241.334f, 263.531f, 239.758f, 265.352f, 239.444f)
                curveTo(270.658f, 238.527f, 273.966f, 238.685f, 277.523f, 239.834f)
                curveTo(279.216f, 240.382f, 280.243f, 242.062f, 280.174f, 243.836f)
                curveTo(280.084f, 246.19f, 278.104f, 248.008f, 275.752f, 247.898f)
                lineTo(266.068f, 247.445f)
                curveTo(263.82f, 247.34f, 262.068f, 245.432f, 262.154f, 243.183f)
                close()
            }
            // This second rounded shape sits about 10 units below the previous one. It is only
            // roughly reflected by its partner starting at (103.603, 250.345); the x sums are
            // 370.87 and 371.13, not one constant.
            path(fill = SolidColor(Color(0xFF4BFF7E)), stroke = SolidColor(Color(0xFF2C3959)),
                    strokeLineWidth = 3.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 10.0f, pathFillType = NonZero) {
                moveTo(267.266f, 253.56f)
                curveTo(267.213f, 251.646f, 268.559f, 249.977f, 270.45f, 249.692f)
                curveTo(275.081f, 248.996f, 278.684f, 248.836f, 283.626f, 249.403f)
                curveTo(285.519f, 249.62f, 286.931f, 251.238f, 286.984f, 253.141f)
                curveTo(287.044f, 255.307f, 285.336f, 257.098f, 283.17f, 257.14f)
                lineTo(271.264f, 257.372f)
                curveTo(269.116f, 257.414f, 267.326f, 255.707f, 267.266f, 253.56f)
                close()
            }
            // This fill has no stroke. The next open stroke outlines only part of its edge, so one
            // side keeps a plain filled border.
            path(fill = SolidColor(Color(0xFF4BFF7E)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(266.64f, 261.719f)
                curveTo(266.161f, 263.98f, 267.875f, 266.068f, 270.186f, 265.909f)
                curveTo(273.44f, 265.685f, 276.613f, 265.383f, 279.702f, 265.8f)
                curveTo(281.973f, 266.108f, 284.407f, 264.846f, 284.881f, 262.606f)
                curveTo(285.222f, 260.996f, 284.445f, 259.323f, 282.863f, 258.874f)
                curveTo(278.823f, 257.727f, 274.568f, 258.277f, 269.95f, 258.766f)
                curveTo(268.327f, 258.937f, 266.977f, 260.126f, 266.64f, 261.719f)
                close()
            }
            // This open stroke ends at (281.265, 266.076) without closing. It starts at (285.414,
            // 258.683), slightly right of the fill, so its end lies past the fill's right edge.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 3.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 10.0f,
                    pathFillType = NonZero) {
                // Every point here equals 371.522 minus the x of the matching point in the
                // mirrored stroke that starts at (86.1082, 258.685). For example, 285.414 +
                // 86.1082 = 371.522, with y shifted by only 0.002.
                moveTo(285.414f, 258.683f)
                curveTo(283.931f, 258.367f, 278.108f, 258.375f, 276.765f, 258.302f)
                curveTo(274.742f, 258.19f, 272.742f, 258.374f, 270.36f, 258.916f)
                curveTo(268.77f, 259.277f, 267.693f, 260.739f, 267.687f, 262.367f)
                curveTo(267.678f, 264.678f, 269.785f, 266.371f, 272.083f, 266.099f)
                curveTo(274.586f, 265.802f, 278.787f, 265.802f, 281.265f, 266.076f)
            }
            // This shape and the previous rounded one are reflections of each other. Each x is
            // about 368.165 minus the partner's x, so edits should be mirrored.
            path(fill = SolidColor(Color(0xFF4BFF7E)), stroke = SolidColor(Color(0xFF2C3959)),
                    strokeLineWidth = 3.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 10.0f, pathFillType = NonZero) {
                moveTo(106.011f, 243.341f)
                curveTo(105.94f, 241.492f, 104.634f, 239.917f, 102.813f, 239.602f)
                curveTo(97.5069f, 238.685f, 94.1993f, 238.843f, 90.6418f, 239.993f)
                curveTo(88.9487f, 240.54f, 87.9224f, 242.22f, 87.9906f, 243.995f)
                curveTo(88.0809f, 246.348f, 90.0612f, 248.166f, 92.4135f, 248.056f)
                lineTo(102.097f, 247.603f)
                curveTo(104.345f, 247.498f, 106.097f, 245.59f, 106.011f, 243.341f)
                close()
            }
            path(fill = SolidColor(Color(0xFF4BFF7E)), stroke = SolidColor(Color(0xFF2C3959)),
                    strokeLineWidth = 3.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 10.0f, pathFillType = NonZero) {
                moveTo(103.603f, 250.345f)
                curveTo(103.301f, 248.455f, 101.669f, 247.064f, 99.7578f, 247.135f)
                curveTo(95.0781f, 247.31f, 91.5081f, 247.82f, 86.757f, 249.293f)
                curveTo(84.9368f, 249.857f, 83.8493f, 251.708f, 84.1499f, 253.588f)
                curveTo(84.4921f, 255.728f, 86.502f, 257.171f, 88.6391f, 256.811f)
                lineTo(100.382f, 254.833f)
                curveTo(102.5f, 254.476f, 103.943f, 252.467f, 103.603f, 250.345f)
                close()
            }
            // This is the mirror of the unstroked fill that starts at (266.64, 261.719): 266.64 +
            // 104.883 = 371.523, and each y is 0.002 greater.
            path(fill = SolidColor(Color(0xFF4BFF7E)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(104.883f, 261.721f)
                curveTo(105.362f, 263.982f, 103.648f, 266.07f, 101.336f, 265.911f)
                curveTo(98.0826f, 265.687f, 94.9091f, 265.384f, 91.82f, 265.802f)
                curveTo(89.5495f, 266.11f, 87.1157f, 264.848f, 86.6413f, 262.608f)
                curveTo(86.3004f, 260.998f, 87.0776f, 259.325f, 88.6591f, 258.876f)
                curveTo(92.6998f, 257.729f, 96.954f, 258.279f, 101.573f, 258.768f)
                curveTo(103.196f, 258.939f, 104.546f, 260.128f, 104.883f, 261.721f)
                close()
            }
            // This open stroke is the reflection about x ≈ 185.76 of the earlier open stroke over
            // the mirrored fill. Its end at (90.2571, 266.078) likewise stays unjoined.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 3.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 10.0f,
                    pathFillType = NonZero) {
                moveTo(86.1082f, 258.685f)
                curveTo(87.5915f, 258.369f, 93.4143f, 258.377f, 94.7579f, 258.303f)
                curveTo(96.7807f, 258.192f, 98.78f, 258.376f, 101.163f, 258.918f)
                curveTo(102.753f, 259.279f, 103.829f, 260.741f, 103.835f, 262.369f)
                curveTo(103.844f, 264.68f, 101.738f, 266.373f, 99.4397f, 266.101f)
                curveTo(96.9365f, 265.804f, 92.7351f, 265.804f, 90.2571f, 266.078f)
            }
            // This one stroke path holds four separate open curves. The moveTo calls lift the pen
            // between them, so no connecting lines appear.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.3395f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The first pair of curves lies on the right, between x 259.152 and 269.773.
                moveTo(269.773f, 211.424f)
                curveTo(269.262f, 205.228f, 267.999f, 199.058f, 265.996f, 192.982f)
                moveTo(265.229f, 212.416f)
                curveTo(263.271f, 207.884f, 262.1f, 205.617f, 259.152f, 200.844f)
                // The second pair lies on the left, between x 73.832 and 83.3555. It mirrors the
                // right pair only loosely, since the x sums are 347.967 and 343.461.
                moveTo(78.1942f, 213.357f)
                curveTo(76.0413f, 207.525f, 74.5821f, 201.399f, 73.832f, 195.046f)
                moveTo(82.7323f, 212.34f)
                curveTo(82.5935f, 207.405f, 82.6983f, 204.856f, 83.3555f, 199.284f)
            }
        }.build()
        // The field was assigned just above, so the assertion cannot fail on this path. It is
        // still required because a mutable top-level property is not smart-cast to non-null.
        return _SmartRouteIllustration!!
    }

// Built on first access and reused afterwards.
private var _SmartRouteIllustration: ImageVector? = null
