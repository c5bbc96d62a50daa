/*
 * Builds a 48 by 48 dp icon from two filled paths that share one solid color, and stores it in a
 * file-private variable so the path data runs only on the first read. The getter extends
 * IllustrationScope but never reads its receiver, so every scope gets the same cached instance.
 * Neither path has a stroke. Every visible edge is fill geometry, drawn in a 48-unit viewport that
 * maps one unit to one dp at the default size.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

public val IllustrationScope.IllustrationIconCareResponseAcmeLight: ImageVector
    get() {
        // A non-null cache means the builder has already run, so the stored vector is returned and
        // no paths are rebuilt.
        if (_illustration_icon_care_response_acme_light != null) {
            return _illustration_icon_care_response_acme_light!!
        }
        // The viewport matches the default size, so each coordinate below is one dp when the icon
        // is drawn at 48 dp.
        _illustration_icon_care_response_acme_light = Builder(name =
                "KpbTheme.IllustrationIconCareResponseAcmeLight", defaultWidth = 48.0.dp,
                defaultHeight = 48.0.dp, viewportWidth = 48.0f, viewportHeight = 48.0f).apply {
            // This is a single subpath that runs along an outer edge and comes back along an inner
            // edge about 1.41 units inside it, which leaves a filled band of that width. For
            // example, it starts at x 9.66797 and returns at x 11.0797 on the same y 22.3179, a
            // difference of 1.41173.
            path(fill = SolidColor(Color(4281088345L)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(9.66797f, 22.3179f)
                curveTo(9.66797f, 15.0034f, 16.5904f, 9.25806f, 24.875f, 9.25806f)
                curveTo(30.2599f, 9.25806f, 35.392f, 12.3339f, 38.0861f, 16.5204f)
                curveTo(39.439f, 18.6226f, 40.1952f, 21.0331f, 40.0324f, 23.5006f)
                curveTo(39.8692f, 25.9759f, 38.7845f, 28.4505f, 36.5568f, 30.671f)
                curveTo(33.7556f, 33.5597f, 29.5489f, 35.3777f, 24.8672f, 35.3777f)
                curveTo(24.2983f, 35.3777f, 23.4761f, 35.3361f, 22.8473f, 35.2531f)
                curveTo(21.2651f, 37.1848f, 18.0139f, 38.9845f, 12.2623f, 38.7144f)
                lineTo(12.1603f, 37.3198f)
                curveTo(12.1596f, 37.3166f, 12.1596f, 37.3166f, 12.1595f, 37.3166f)
                lineTo(12.169f, 37.3147f)
                curveTo(12.1779f, 37.3128f, 12.1926f, 37.3097f, 12.2124f, 37.3052f)
                curveTo(12.2521f, 37.2962f, 12.3124f, 37.282f, 12.3893f, 37.2619f)
                curveTo(12.5436f, 37.2215f, 12.7623f, 37.1582f, 13.0136f, 37.0679f)
                curveTo(13.5254f, 36.884f, 14.1308f, 36.6026f, 14.6086f, 36.2055f)
                curveTo(15.0795f, 35.8141f, 15.3811f, 35.3517f, 15.4175f, 34.7841f)
                curveTo(15.4547f, 34.2031f, 15.2246f, 33.3573f, 14.2914f, 32.1859f)
                // These straight steps cross the band to begin the return edge. The crossing from
                // (13.8516, 31.6338) to (14.9558, 30.7541) is about 1.41 long, which is the band
                // width.
                lineTo(13.8516f, 31.6338f)
                lineTo(14.9558f, 30.7541f)
                lineTo(15.3957f, 31.3062f)
                curveTo(16.4495f, 32.6292f, 16.8943f, 33.8134f, 16.8264f, 34.8744f)
                curveTo(16.7611f, 35.8925f, 16.2335f, 36.6566f, 15.6145f, 37.2026f)
                curveTo(19.1903f, 36.7701f, 21.0899f, 35.3142f, 21.969f, 34.0788f)
                lineTo(22.2374f, 33.7016f)
                lineTo(22.6904f, 33.7975f)
                curveTo(23.1721f, 33.8995f, 24.1799f, 33.966f, 24.8672f, 33.966f)
                curveTo(29.1917f, 33.966f, 33.0272f, 32.2852f, 35.5473f, 29.6841f)
                lineTo(35.5516f, 29.6796f)
                lineTo(35.5561f, 29.6751f)
                curveTo(37.5657f, 27.6737f, 38.4849f, 25.5121f, 38.6237f, 23.4076f)
                curveTo(38.7632f, 21.2937f, 38.1184f, 19.1792f, 36.899f, 17.2844f)
                curveTo(34.4486f, 13.4767f, 29.7508f, 10.6698f, 24.875f, 10.6698f)
                curveTo(17.1492f, 10.6698f, 11.0797f, 15.987f, 11.0797f, 22.3179f)
                // The return edge stops at (13.8946, 29.3963) and crosses back out to (12.7943,
                // 30.2808), again about 1.41. Between this crossing and the earlier one the band
                // is left open, so the outline has a gap on its lower left.
                curveTo(11.0797f, 24.7325f, 11.9485f, 26.9754f, 13.4524f, 28.8461f)
                lineTo(13.8946f, 29.3963f)
                lineTo(12.7943f, 30.2808f)
                lineTo(12.3521f, 29.7307f)
                // This final curve ends on the starting point (9.66797, 22.3179), and close()
                // joins there with no extra visible edge.
                curveTo(10.6663f, 27.6338f, 9.66797f, 25.0845f, 9.66797f, 22.3179f)
                close()
            }
            // This path has three subpaths under even-odd fill. The first contour is the inner
            // edge and the second is the outer edge, so only the band between them is filled. The
            // third is a small quadrilateral around the bottom point, where the outer contour
            // starts and ends.
            path(fill = SolidColor(Color(4281088345L)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // The inner contour is mirror-symmetric about x 24.8608. For example, 24.8608 -
                // 19.8197 = 5.0411 on the left and 29.9018 - 24.8608 = 5.041 on the right.
                moveTo(19.8197f, 18.7849f)
                curveTo(19.4546f, 19.219f, 19.1881f, 19.8704f, 19.1881f, 20.7923f)
                curveTo(19.1881f, 22.589f, 20.5628f, 24.355f, 22.1405f, 25.7574f)
                curveTo(22.9067f, 26.4385f, 23.6762f, 26.9946f, 24.2557f, 27.3809f)
                curveTo(24.4959f, 27.5411f, 24.7023f, 27.6713f, 24.8608f, 27.7684f)
                curveTo(25.0192f, 27.6713f, 25.2256f, 27.5411f, 25.4658f, 27.3809f)
                curveTo(26.0453f, 26.9946f, 26.8148f, 26.4385f, 27.581f, 25.7574f)
                curveTo(29.1587f, 24.355f, 30.5334f, 22.589f, 30.5334f, 20.7923f)
                curveTo(30.5334f, 19.8704f, 30.2669f, 19.219f, 29.9018f, 18.7849f)
                curveTo(29.5346f, 18.3485f, 29.0317f, 18.0882f, 28.4809f, 18.0089f)
                curveTo(27.3726f, 17.8492f, 26.0905f, 18.4272f, 25.5102f, 19.7893f)
                // Both sides meet in a downward notch at (24.8608, 21.3136).
                lineTo(24.8608f, 21.3136f)
                lineTo(24.2114f, 19.7893f)
                curveTo(23.6311f, 18.4272f, 22.3489f, 17.8492f, 21.2406f, 18.0089f)
                curveTo(20.6898f, 18.0882f, 20.1869f, 18.3485f, 19.8197f, 18.7849f)
                close()
                // The outer contour starts and ends at (24.8608, 28.5884). Its first and last
                // curves leave a V-shaped cut between them at the bottom.
                moveTo(24.8608f, 28.5884f)
                curveTo(24.5179f, 29.2054f, 24.5178f, 29.2053f, 24.5176f, 29.2052f)
                lineTo(24.5108f, 29.2015f)
                lineTo(24.4946f, 29.1923f)
                curveTo(24.4808f, 29.1845f, 24.4611f, 29.1733f, 24.436f, 29.1588f)
                curveTo(24.3856f, 29.1297f, 24.3133f, 29.0873f, 24.2221f, 29.0323f)
                curveTo(24.0397f, 28.9223f, 23.7815f, 28.7615f, 23.4726f, 28.5556f)
                curveTo(22.8561f, 28.1446f, 22.0309f, 27.549f, 21.2025f, 26.8126f)
                curveTo(19.591f, 25.38f, 17.7764f, 23.248f, 17.7764f, 20.7923f)
                curveTo(17.7764f, 19.588f, 18.13f, 18.6005f, 18.7394f, 17.8761f)
                curveTo(19.3467f, 17.1542f, 20.1726f, 16.7364f, 21.0393f, 16.6115f)
                curveTo(22.4071f, 16.4144f, 23.8881f, 16.9434f, 24.8608f, 18.1486f)
                curveTo(25.8334f, 16.9434f, 27.3144f, 16.4144f, 28.6822f, 16.6115f)
                curveTo(29.5489f, 16.7364f, 30.3748f, 17.1542f, 30.9821f, 17.8761f)
                curveTo(31.5915f, 18.6005f, 31.9451f, 19.588f, 31.9451f, 20.7923f)
                curveTo(31.9451f, 23.248f, 30.1305f, 25.38f, 28.519f, 26.8126f)
                curveTo(27.6906f, 27.549f, 26.8654f, 28.1446f, 26.249f, 28.5556f)
                curveTo(25.94f, 28.7615f, 25.6818f, 28.9223f, 25.4994f, 29.0323f)
                curveTo(25.4082f, 29.0873f, 25.3359f, 29.1297f, 25.2855f, 29.1588f)
                curveTo(25.2604f, 29.1733f, 25.2407f, 29.1845f, 25.2269f, 29.1923f)
                lineTo(25.2107f, 29.2015f)
                lineTo(25.2045f, 29.2049f)
                curveTo(25.2043f, 29.2051f, 25.2036f, 29.2054f, 24.8608f, 28.5884f)
                close()
                // This quadrilateral spans y 28.5884 to 29.3959 and x 24.5176 to 25.2036. It
                // covers the V cut left by the outer contour, so the bottom tip is filled.
                moveTo(24.8608f, 28.5884f)
                lineTo(25.2036f, 29.2054f)
                lineTo(24.8608f, 29.3959f)
                lineTo(24.5176f, 29.2052f)
                lineTo(24.8608f, 28.5884f)
                close()
            }
        }
        .build()
        // The non-null assertion holds because the assignment above has just stored the built
        // vector.
        return _illustration_icon_care_response_acme_light!!
    }

// Cached after the first build.
private var _illustration_icon_care_response_acme_light: ImageVector? = null
