/*
 * Builds and caches a 48 by 48 vector illustration in one dark color. In front is a
 * rounded-rectangle outline with a tail at its lower left, holding a peaked outline with a
 * triangular hole. Behind it, to the upper right, is a second rounded frame that stops short of
 * the front one, with two strokes inside. The getter returns the file-private cachedIcon when
 * present; otherwise it builds once and stores the result through also. Every path has stroke set
 * to null, so outline thickness comes from even-odd holes and open filled bands.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

/**
 * The receiver is never read; it only scopes where the property resolves, so the unused-receiver
 * warning is silenced.
 */
@Suppress("UnusedReceiverParameter")
val IllustrationScope.IllustrationIconLanguageZenvinexLight: ImageVector
        get() {
            val current = cachedIcon
            if (current != null) {
                return current
            }
            // A 48-unit viewport at 48 dp maps one unit to one dp.
            return ImageVector.Builder(
                name = "KpbTheme.IllustrationIconLanguageSouthwindLight",
                defaultWidth = 48.0.dp,
                defaultHeight = 48.0.dp,
                viewportWidth = 48.0f,
                viewportHeight = 48.0f,
            ).apply {
                // The triangle (19.0589, 25.0142), (18.138, 27.0607), (19.9799, 27.0607) sits
                // inside the larger peaked outline, so even-odd leaves it unpainted. The bar runs
                // along y = 28.4725 from x 17.5027 to 20.6152.
                path(
                    fill = SolidColor(Color(0xFF2C3959)),
                    pathFillType = PathFillType.EvenOdd,
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f,
                ) {
                    moveTo(19.0589f, 25.0142f)
                    lineTo(18.138f, 27.0607f)
                    horizontalLineTo(19.9799f)
                    lineTo(19.0589f, 25.0142f)
                    close()
                    moveTo(20.6152f, 28.4725f)
                    lineTo(21.5917f, 30.6426f)
                    lineTo(22.8791f, 30.0632f)
                    lineTo(19.7027f, 23.0044f)
                    lineTo(18.4152f, 23.0044f)
                    lineTo(15.2388f, 30.0632f)
                    lineTo(16.5262f, 30.6426f)
                    lineTo(17.5027f, 28.4725f)
                    horizontalLineTo(20.6152f)
                    close()
                }
                // The outer subpath is a rounded rectangle from x 9.88232 to 27.5294 and y 18.353
                // to 34.5883, with corner radius 4.2353. Its control points sit 2.3391 in, about
                // 0.552 of that radius. Its bottom edge curves down to a point at (10.8695,
                // 38.8611). The inner subpath runs 1.4118 further in with radius 2.8235, and
                // even-odd removes it, leaving a band about 1.41 thick.
                path(
                    fill = SolidColor(Color(0xFF2C3959)),
                    pathFillType = PathFillType.EvenOdd,
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f,
                ) {
                    moveTo(9.88232f, 22.5883f)
                    curveTo(9.88232f, 20.2492f, 11.7785f, 18.353f, 14.1176f, 18.353f)
                    horizontalLineTo(23.2941f)
                    curveTo(25.6332f, 18.353f, 27.5294f, 20.2492f, 27.5294f, 22.5883f)
                    verticalLineTo(30.353f)
                    curveTo(27.5294f, 32.6921f, 25.6332f, 34.5883f, 23.2941f, 34.5883f)
                    horizontalLineTo(21.3289f)
                    curveTo(18.0836f, 37.0159f, 15.2299f, 38.1906f, 10.8695f, 38.8611f)
                    lineTo(10.3969f, 37.5594f)
                    curveTo(12.2249f, 36.4541f, 13.5102f, 35.5556f, 14.4964f, 34.5883f)
                    horizontalLineTo(14.1176f)
                    curveTo(11.7785f, 34.5883f, 9.88232f, 32.6921f, 9.88232f, 30.353f)
                    verticalLineTo(22.5883f)
                    close()
                    moveTo(14.1176f, 19.7648f)
                    curveTo(12.5582f, 19.7648f, 11.2941f, 21.0289f, 11.2941f, 22.5883f)
                    verticalLineTo(30.353f)
                    curveTo(11.2941f, 31.9124f, 12.5582f, 33.1766f, 14.1176f, 33.1766f)
                    horizontalLineTo(17.4706f)
                    lineTo(16.6194f, 34.307f)
                    curveTo(15.9564f, 35.1875f, 15.1785f, 35.9479f, 14.2209f, 36.6943f)
                    curveTo(16.5888f, 35.9926f, 18.5162f, 34.9528f, 20.6657f, 33.3203f)
                    lineTo(20.855f, 33.1766f)
                    horizontalLineTo(23.2941f)
                    curveTo(24.8535f, 33.1766f, 26.1176f, 31.9124f, 26.1176f, 30.353f)
                    verticalLineTo(22.5883f)
                    curveTo(26.1176f, 21.0289f, 24.8535f, 19.7648f, 23.2941f, 19.7648f)
                    horizontalLineTo(14.1176f)
                    close()
                }
                // A single closed outline forming an open frame 1.4118 thick. The outer edge runs
                // from the left side over the top and right to x = 28.9413 on the bottom, then the
                // inner edge runs back to x = 21.8825 and down to y = 16.9412. The frame therefore
                // ends 28.9413 − 27.5294 = 1.4119 right of, and 18.353 − 16.9412 = 1.4118 above,
                // the front outline, a gap equal to the band width.
                path(
                    fill = SolidColor(Color(0xFF2C3959)),
                    pathFillType = PathFillType.EvenOdd,
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f,
                ) {
                    moveTo(20.4707f, 13.5338f)
                    curveTo(20.4707f, 11.1501f, 22.3445f, 9.17651f, 24.706f, 9.17651f)
                    horizontalLineTo(33.8825f)
                    curveTo(36.244f, 9.17651f, 38.1178f, 11.1501f, 38.1178f, 13.5338f)
                    verticalLineTo(21.5668f)
                    curveTo(38.1178f, 23.9505f, 36.244f, 25.9241f, 33.8825f, 25.9241f)
                    horizontalLineTo(28.9413f)
                    verticalLineTo(24.5123f)
                    horizontalLineTo(33.8825f)
                    curveTo(35.4194f, 24.5123f, 36.706f, 23.2164f, 36.706f, 21.5668f)
                    verticalLineTo(13.5338f)
                    curveTo(36.706f, 11.8842f, 35.4194f, 10.5883f, 33.8825f, 10.5883f)
                    horizontalLineTo(24.706f)
                    curveTo(23.169f, 10.5883f, 21.8825f, 11.8842f, 21.8825f, 13.5338f)
                    verticalLineTo(16.9412f)
                    horizontalLineTo(20.4707f)
                    verticalLineTo(13.5338f)
                    close()
                }
                // A horizontal bar from y 14.5413 to 15.953, with a short post from x 28.5881 to
                // 29.9999 rising to y 13.4119. A curved stroke hangs from near the bar's right end
                // down to (27.1014, 21.4724), all inside the frame's inner edge.
                path(
                    fill = SolidColor(Color(0xFF2C3959)),
                    pathFillType = PathFillType.EvenOdd,
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f,
                ) {
                    moveTo(28.5881f, 14.5413f)
                    verticalLineTo(13.4119f)
                    horizontalLineTo(29.9999f)
                    verticalLineTo(14.5413f)
                    horizontalLineTo(33.1763f)
                    verticalLineTo(15.953f)
                    horizontalLineTo(32.0804f)
                    curveTo(31.3684f, 18.0095f, 29.5915f, 20.4053f, 27.1014f, 21.4724f)
                    lineTo(26.5453f, 20.1748f)
                    curveTo(28.4301f, 19.3671f, 29.8736f, 17.5824f, 30.5682f, 15.953f)
                    horizontalLineTo(25.4116f)
                    verticalLineTo(14.5413f)
                    horizontalLineTo(28.5881f)
                    close()
                }
                // A curved band sweeping from (33.1763, 20.1178) to the upper left and back,
                // 1.4117 thick at its right end. As its own path, any overlap with the previous
                // stroke is painted rather than cancelled by even-odd.
                path(
                    fill = SolidColor(Color(0xFF2C3959)),
                    pathFillType = PathFillType.EvenOdd,
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f,
                ) {
                    moveTo(33.1763f, 20.1178f)
                    curveTo(31.0988f, 20.1178f, 29.8547f, 18.9826f, 28.1036f, 16.531f)
                    lineTo(26.9548f, 17.3516f)
                    curveTo(28.7331f, 19.8412f, 30.3482f, 21.5295f, 33.1763f, 21.5295f)
                    verticalLineTo(20.1178f)
                    close()
                }
            }.build().also { cachedIcon = it }
        }

/**
 * File-private, so this cache serves only this getter. It is null until first use and then holds
 * the built vector.
 */
private var cachedIcon: ImageVector? = null
