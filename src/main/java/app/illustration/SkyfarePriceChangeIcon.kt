/*
 * Assembles a 48-by-48 vector image from five even-odd paths that all share one fill color, then
 * keeps it in a variable private to this file so later reads return the stored instance. Because
 * every path has the same color, their drawing order changes nothing visible where they overlap.
 * The getter does not read its IllustrationScope receiver, so one cached copy serves every scope.
 * Most shapes are thin bands about 1.41 units wide, built as closed outlines whose two edges run
 * alongside each other.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

/**
 * Light price change illustration icon, built on first access and cached.
 */
public val IllustrationScope.IllustrationIconPriceChangeSkyfareLight: ImageVector
    get() {
        // Reading the field once into a local lets the null check smart-cast it; a top-level var
        // could change between check and use, so Kotlin will not smart-cast it directly.
        val current = cachedIcon
        if (current != null) return current
        // The name string only labels the vector; width, height and viewport all being 48 means
        // the coordinates below are dp at default size, e.g. x 40.353 lands 40.353 dp from the
        // left edge.
        return ImageVector.Builder(
            name = "SkyTheme.IllustrationIconPriceChangeSkyfareLight",
            defaultWidth = 48.dp,
            defaultHeight = 48.dp,
            viewportWidth = 48f,
            viewportHeight = 48f
        ).apply {
            // Holds two closed subpaths, each started by its own moveTo; under the even-odd rule a
            // point is filled only when a ray from it crosses an odd number of edges, so any
            // overlap between subpaths would be left empty.
            path(
                fill = SolidColor(Color(0xFF2C3959)),
                pathFillType = EvenOdd
            ) {
                // First subpath is a curved strip; its end edge from (13.9104, 23.4507) to
                // (13.2294, 24.6873) spans sqrt(0.681² + 1.2366²) ≈ 1.41 units, which sets the
                // strip's width.
                moveTo(11.9752f, 21.684f)
                curveTo(11.9698f, 21.7039f, 11.9446f, 21.8845f, 12.2922f, 22.2689f)
                curveTo(12.6179f, 22.629f, 13.1631f, 23.0391f, 13.9104f, 23.4507f)
                lineTo(13.2294f, 24.6873f)
                curveTo(12.4095f, 24.2358f, 11.7161f, 23.7366f, 11.2452f, 23.2158f)
                curveTo(10.7962f, 22.7194f, 10.4162f, 22.0476f, 10.6115f, 21.3186f)
                // This curveTo has its first control point on its start and its second almost
                // there, so it draws what is effectively a straight edge; with the following line
                // it closes the strip's other end, again about 1.41 units across.
                lineTo(11.3141f, 18.6974f)
                curveTo(11.3141f, 18.6974f, 11.3142f, 18.697f, 11.996f, 18.8798f)
                lineTo(12.6778f, 19.0626f)
                lineTo(11.9752f, 21.684f)
                close()
                // Second subpath is another strip of the same width: the line from (24.9332,
                // 22.3463) to (26.2969, 22.7117) spans sqrt(1.3637² + 0.3654²) ≈ 1.41.
                moveTo(24.9332f, 22.3463f)
                lineTo(26.2969f, 22.7117f)
                lineTo(25.5944f, 25.3332f)
                curveTo(25.4305f, 25.9451f, 24.9307f, 26.3197f, 24.4193f, 26.5393f)
                curveTo(23.8985f, 26.763f, 23.2448f, 26.8829f, 22.5303f, 26.9258f)
                curveTo(21.0937f, 27.0121f, 19.2454f, 26.7957f, 17.3121f, 26.2777f)
                curveTo(16.3937f, 26.0316f, 15.5294f, 25.7371f, 14.7479f, 25.4124f)
                lineTo(15.2896f, 24.1087f)
                curveTo(16.011f, 24.4084f, 16.8161f, 24.6832f, 17.6774f, 24.914f)
                curveTo(19.505f, 25.4037f, 21.1976f, 25.5915f, 22.4457f, 25.5166f)
                curveTo(23.0737f, 25.4789f, 23.5482f, 25.3769f, 23.8622f, 25.2421f)
                curveTo(24.1854f, 25.1033f, 24.2268f, 24.9828f, 24.2308f, 24.9679f)
                lineTo(24.9332f, 22.3463f)
                close()
            }
            // A single closed outline whose inner and outer curves run back alongside each other,
            // so the filled area is a thin curved band rather than a solid region.
            path(
                fill = SolidColor(Color(0xFF2C3959)),
                pathFillType = EvenOdd
            ) {
                moveTo(16.9134f, 17.216f)
                curveTo(15.9872f, 17.0967f, 15.1267f, 17.0594f, 14.3779f, 17.1044f)
                curveTo(13.6635f, 17.1473f, 13.0098f, 17.2672f, 12.489f, 17.4909f)
                curveTo(11.9775f, 17.7105f, 11.4778f, 18.0851f, 11.3138f, 18.6969f)
                curveTo(11.118f, 19.4279f, 11.5004f, 20.1013f, 11.9515f, 20.5986f)
                curveTo(12.4248f, 21.1204f, 13.1216f, 21.6208f, 13.9454f, 22.0732f)
                curveTo(14.2397f, 22.2348f, 14.5536f, 22.3922f, 14.8846f, 22.5439f)
                // These short segments, each well under 0.1 units, follow the band's edge where it
                // bends near x 15, keeping the outline continuous between the two curves.
                lineTo(14.893f, 22.5476f)
                lineTo(14.9163f, 22.5579f)
                lineTo(14.9789f, 22.5855f)
                curveTo(15.0317f, 22.6087f, 15.105f, 22.6407f, 15.187f, 22.6763f)
                curveTo(15.3484f, 22.7462f, 15.5523f, 22.8335f, 15.6984f, 22.8917f)
                curveTo(16.4132f, 23.1765f, 17.192f, 23.4357f, 18.0144f, 23.656f)
                curveTo(19.9477f, 24.174f, 21.796f, 24.3904f, 23.2326f, 24.3042f)
                curveTo(23.9471f, 24.2613f, 24.6008f, 24.1413f, 25.1216f, 23.9177f)
                curveTo(25.6331f, 23.698f, 26.1328f, 23.3235f, 26.2967f, 22.7116f)
                curveTo(26.4607f, 22.0997f, 26.2152f, 21.5255f, 25.8821f, 21.0795f)
                curveTo(25.5429f, 20.6254f, 25.0367f, 20.1947f, 24.4394f, 19.8003f)
                curveTo(24.1531f, 19.6113f, 23.8378f, 19.4254f, 23.4976f, 19.2449f)
                // Here the outline turns from the outer curve back to the inner one, closing the
                // band's right end between about (23.5, 19.2) and (20.5, 19.5).
                curveTo(22.3885f, 19.4253f, 21.3568f, 19.5049f, 20.461f, 19.4875f)
                curveTo(21.7569f, 19.9246f, 22.8612f, 20.45f, 23.6616f, 20.9785f)
                curveTo(24.1865f, 21.3251f, 24.5465f, 21.6507f, 24.751f, 21.9244f)
                curveTo(24.9615f, 22.2062f, 24.9371f, 22.3312f, 24.9331f, 22.3462f)
                curveTo(24.9291f, 22.3612f, 24.8877f, 22.4816f, 24.5645f, 22.6205f)
                curveTo(24.2506f, 22.7553f, 23.776f, 22.8572f, 23.1481f, 22.8949f)
                curveTo(21.9f, 22.9698f, 20.2073f, 22.782f, 18.3798f, 22.2923f)
                curveTo(17.6087f, 22.0857f, 16.8825f, 21.8438f, 16.221f, 21.5802f)
                curveTo(16.0965f, 21.5306f, 15.9099f, 21.4509f, 15.7485f, 21.381f)
                curveTo(15.6691f, 21.3465f, 15.5979f, 21.3154f, 15.5466f, 21.2929f)
                lineTo(15.4861f, 21.2663f)
                lineTo(15.4687f, 21.2586f)
                curveTo(15.1678f, 21.1205f, 14.8858f, 20.979f, 14.625f, 20.8357f)
                curveTo(13.8737f, 20.4232f, 13.3251f, 20.0117f, 12.9972f, 19.6501f)
                curveTo(12.6469f, 19.2639f, 12.6721f, 19.0824f, 12.6775f, 19.0623f)
                curveTo(12.6815f, 19.0474f, 12.7229f, 18.9269f, 13.0461f, 18.7881f)
                curveTo(13.36f, 18.6532f, 13.8346f, 18.5513f, 14.4625f, 18.5136f)
                curveTo(15.3073f, 18.4629f, 16.3558f, 18.5325f, 17.5119f, 18.7347f)
                // The final line returns exactly to the start point (16.9134, 17.216), so close()
                // adds no visible edge.
                curveTo(17.3463f, 18.5852f, 17.2343f, 18.414f, 17.1827f, 18.2214f)
                lineTo(16.9134f, 17.216f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF2C3959)),
                pathFillType = EvenOdd
            ) {
                moveTo(17.8629f, 18.0343f)
                curveTo(17.8809f, 18.1013f, 17.9672f, 18.2629f, 18.3597f, 18.4315f)
                curveTo(18.7429f, 18.5961f, 19.3112f, 18.7164f, 20.0506f, 18.7608f)
                curveTo(21.5216f, 18.8491f, 23.5083f, 18.6277f, 25.6481f, 18.0544f)
                curveTo(27.7879f, 17.481f, 29.6191f, 16.6794f, 30.8489f, 15.8674f)
                curveTo(31.467f, 15.4593f, 31.899f, 15.0709f, 32.1486f, 14.7368f)
                curveTo(32.4042f, 14.3945f, 32.3982f, 14.2114f, 32.3802f, 14.1444f)
                // A straight end cap: the following line from (31.5612, 11.0878) to (32.9248,
                // 10.7221) spans sqrt(1.3636² + 0.3657²) ≈ 1.41, matching the width used
                // throughout.
                lineTo(31.5612f, 11.0878f)
                lineTo(32.9248f, 10.7221f)
                lineTo(33.7439f, 13.779f)
                curveTo(33.9218f, 14.4429f, 33.6579f, 15.0752f, 33.2796f, 15.5816f)
                curveTo(32.8953f, 16.0961f, 32.3172f, 16.5897f, 31.6268f, 17.0456f)
                curveTo(30.2394f, 17.9616f, 28.2591f, 18.8163f, 26.0135f, 19.418f)
                curveTo(23.7679f, 20.0198f, 21.6256f, 20.2697f, 19.966f, 20.1701f)
                curveTo(19.1401f, 20.1205f, 18.3927f, 19.9821f, 17.8026f, 19.7287f)
                curveTo(17.2218f, 19.4792f, 16.6772f, 19.0636f, 16.4993f, 18.3997f)
                lineTo(15.6806f, 15.3431f)
                // As in the first path, a curveTo with control points at or next to its start acts
                // as a straight edge, here closing the band's left end.
                curveTo(15.6806f, 15.3431f, 15.6804f, 15.3426f, 16.3623f, 15.16f)
                lineTo(17.0441f, 14.9774f)
                lineTo(17.8629f, 18.0343f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF2C3959)),
                pathFillType = EvenOdd
            ) {
                // The outline follows an inner curve, steps out from (28.5379, 13.6457) to
                // (29.1514, 14.9172), runs round an outer curve to (30.8394, 13.9671) and steps
                // back in, so the fill is a curved band with a gap between those two steps.
                moveTo(17.2753f, 14.3846f)
                curveTo(17.0196f, 14.7269f, 17.0257f, 14.91f, 17.0437f, 14.977f)
                curveTo(17.0616f, 15.044f, 17.1479f, 15.2056f, 17.5405f, 15.3742f)
                curveTo(17.9237f, 15.5387f, 18.492f, 15.6591f, 19.2313f, 15.7035f)
                curveTo(20.7024f, 15.7918f, 22.689f, 15.5704f, 24.8288f, 14.9971f)
                curveTo(25.8596f, 14.7209f, 26.8222f, 14.3908f, 27.6821f, 14.0304f)
                curveTo(27.9806f, 13.9053f, 28.2663f, 13.7767f, 28.5379f, 13.6457f)
                // The step outward is dx 0.6135, dy 1.2715, about 1.41 long, so this band is as
                // wide as the others.
                lineTo(29.1514f, 14.9172f)
                curveTo(28.8564f, 15.0595f, 28.548f, 15.1982f, 28.2278f, 15.3324f)
                curveTo(27.3062f, 15.7186f, 26.2832f, 16.0689f, 25.1942f, 16.3607f)
                curveTo(22.9486f, 16.9624f, 20.8063f, 17.2124f, 19.1468f, 17.1127f)
                curveTo(18.3209f, 17.0632f, 17.5734f, 16.9248f, 16.9834f, 16.6714f)
                curveTo(16.4026f, 16.4219f, 15.8579f, 16.0063f, 15.68f, 15.3424f)
                curveTo(15.5021f, 14.6785f, 15.766f, 14.0462f, 16.1442f, 13.5398f)
                curveTo(16.5286f, 13.0252f, 17.1067f, 12.5317f, 17.7971f, 12.0758f)
                curveTo(19.1845f, 11.1598f, 21.1648f, 10.305f, 23.4104f, 9.70333f)
                curveTo(25.656f, 9.10163f, 27.7983f, 8.85171f, 29.4579f, 8.95133f)
                curveTo(30.2838f, 9.0009f, 31.0312f, 9.13929f, 31.6213f, 9.39271f)
                curveTo(32.202f, 9.64213f, 32.7467f, 10.0578f, 32.9246f, 10.7217f)
                curveTo(33.1012f, 11.3805f, 32.8425f, 12.0084f, 32.4693f, 12.5123f)
                curveTo(32.0905f, 13.0237f, 31.5204f, 13.514f, 30.8394f, 13.9671f)
                lineTo(30.0574f, 12.7917f)
                curveTo(30.666f, 12.3868f, 31.0902f, 12.0023f, 31.3348f, 11.672f)
                curveTo(31.585f, 11.3342f, 31.5788f, 11.1536f, 31.561f, 11.0871f)
                curveTo(31.543f, 11.0201f, 31.4567f, 10.8585f, 31.0642f, 10.6899f)
                curveTo(30.6809f, 10.5253f, 30.1127f, 10.4049f, 29.3733f, 10.3606f)
                curveTo(27.9023f, 10.2723f, 25.9156f, 10.4936f, 23.7758f, 11.067f)
                curveTo(21.636f, 11.6404f, 19.8048f, 12.442f, 18.575f, 13.2539f)
                curveTo(17.9568f, 13.6621f, 17.5249f, 14.0505f, 17.2753f, 14.3846f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF2C3959)),
                pathFillType = EvenOdd
            ) {
                // Straight edges meet at curves whose control points sit a quarter turn away, e.g.
                // from (39.6472, 23.283) to (40.353, 23.9889), rounding each corner with a radius
                // of about 0.706.
                moveTo(33.2942f, 23.283f)
                lineTo(39.6472f, 23.283f)
                curveTo(40.037f, 23.283f, 40.353f, 23.599f, 40.353f, 23.9889f)
                lineTo(40.353f, 30.3418f)
                curveTo(40.353f, 30.7316f, 40.037f, 31.0477f, 39.6472f, 31.0477f)
                curveTo(39.2573f, 31.0477f, 38.9413f, 30.7316f, 38.9413f, 30.3418f)
                // From the corner at x 38.9413 a diagonal runs to (25.8071, 38.8271); the parallel
                // edge from (24.8088, 37.8289) to (37.943, 24.6947) is offset by 0.998 in both x
                // and y, about 1.41 units apart, so the band keeps that width.
                lineTo(38.9413f, 25.693f)
                lineTo(25.8071f, 38.8271f)
                curveTo(24.7504f, 39.8839f, 23.0371f, 39.8839f, 21.9804f, 38.8271f)
                lineTo(15.3769f, 32.2237f)
                curveTo(14.8716f, 31.7183f, 14.0522f, 31.7183f, 13.5468f, 32.2237f)
                // The band's lower-left end is cut square: the step from (8.35277, 37.4178) to
                // (7.35449, 36.4195) runs across the direction of travel and is about 1.41 long.
                lineTo(8.35277f, 37.4178f)
                lineTo(7.35449f, 36.4195f)
                lineTo(12.5485f, 31.2254f)
                curveTo(13.6052f, 30.1687f, 15.3185f, 30.1687f, 16.3752f, 31.2254f)
                lineTo(22.9787f, 37.8289f)
                curveTo(23.4841f, 38.3343f, 24.3034f, 38.3343f, 24.8088f, 37.8289f)
                lineTo(37.943f, 24.6947f)
                lineTo(33.2942f, 24.6947f)
                curveTo(32.9044f, 24.6947f, 32.5883f, 24.3787f, 32.5883f, 23.9888f)
                curveTo(32.5883f, 23.599f, 32.9044f, 23.283f, 33.2942f, 23.283f)
                close()
            }
        }.build().also { cachedIcon = it }
    }

/**
 * Null until the first read of the property; the getter assigns it through also and never clears
 * it.
 */
private var cachedIcon: ImageVector? = null
