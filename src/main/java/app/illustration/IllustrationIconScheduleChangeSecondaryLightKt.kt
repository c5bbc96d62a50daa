/*
 * Builds a 48×48 vector icon that is cached on first read, the same way as the primary icon. The
 * icon is a rounded page with a diagonal notch cut from its right side, a filled top-right corner,
 * three dark text bars, a white glyph of straight segments, and a 45° band drawn last through the
 * notch. The seven paths use four fill values. The first two share one, the next three share
 * another, and the last two each have their own. No fill type is given, so each path uses the
 * builder's default NonZero rule.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

/**
 * The receiver is never read, so every `IllustrationScope` gets the same cached instance.
 */
@Suppress("ObjectPropertyNaming", "MagicNumber", "UnusedPrivateMember", "UnusedPrivateProperty")
internal val IllustrationScope.IllustrationIconScheduleChangeSecondaryLight: ImageVector
    get() {
        val cachedValue: ImageVector? = _IllustrationIconScheduleChangeSecondaryLight

        if (cachedValue != null) {
            return cachedValue
        }

        val newValue = ImageVector.Builder(
            name = "AppTheme.IllustrationIconScheduleChangeSecondaryLight",
            defaultWidth = 48.0.dp,
            defaultHeight = 48.0.dp,
            viewportWidth = 48.0f,
            viewportHeight = 48.0f,
        ).apply {
            path(
                fill = SolidColor(Color(4287743231L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                // The page outline starts at the notch's lower left and runs right to x 25.125. It
                // climbs at 45° to the right edge at y 21.89 (4.6796 across and 4.6796 up), goes
                // around corners of radius 0.9324, and runs along the top to x 27.104. It then
                // drops at 45° back to (20.1081, 21.5516).
                moveTo(20.1081f, 26.5685f)
                lineTo(25.125f, 26.5685f)
                lineTo(29.8046f, 21.8889f)
                verticalLineTo(35.0678f)
                curveTo(29.8046f, 35.5827f, 29.3872f, 36.0002f, 28.8723f, 36.0002f)
                horizontalLineTo(12.0896f)
                curveTo(11.5747f, 36.0002f, 11.1572f, 35.5827f, 11.1572f, 35.0678f)
                verticalLineTo(15.488f)
                curveTo(11.1572f, 14.9731f, 11.5747f, 14.5557f, 12.0896f, 14.5557f)
                horizontalLineTo(27.104f)
                lineTo(20.1081f, 21.5516f)
                lineTo(20.1081f, 26.5685f)
                close()
            }
            path(
                fill = SolidColor(Color(4287743231L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                // This shape fills the page's top-right corner above the notch. Its corner points
                // (21.4134, 22.0922) to (24.5844, 25.2632) coincide with the band's lower-left
                // end, so the band covers that seam.
                moveTo(28.947f, 14.5586f)
                lineTo(21.4134f, 22.0922f)
                lineTo(21.4134f, 25.2632f)
                lineTo(24.5844f, 25.2632f)
                lineTo(29.8046f, 20.0429f)
                verticalLineTo(15.488f)
                curveTo(29.8046f, 14.9983f, 29.427f, 14.5967f, 28.947f, 14.5586f)
                close()
            }
            path(
                fill = SolidColor(Color(4278197050L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                // The first bar ends in a 45° cut, from (21.9397, 19.7201) to (23.245, 18.4148).
                // The cut is parallel to the notch edge.
                moveTo(21.9397f, 19.7201f)
                lineTo(23.245f, 18.4148f)
                horizontalLineTo(13.9551f)
                verticalLineTo(19.7201f)
                horizontalLineTo(21.9397f)
                close()
            }
            path(
                fill = SolidColor(Color(4278197050L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                // This row is split. The left bar stops at x 20.1088 and the next segment starts
                // at x 21.4141. The gap of 1.3053 equals the space between the notch edge
                // (20.1081) and the band's left edge (21.4131).
                moveTo(20.1088f, 22.1443f)
                horizontalLineTo(13.9551f)
                verticalLineTo(23.4496f)
                horizontalLineTo(20.1088f)
                lineTo(20.1088f, 22.1443f)
                close()
            }
            path(
                fill = SolidColor(Color(4278197050L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(21.4141f, 22.1443f)
                lineTo(21.4141f, 23.4496f)
                horizontalLineTo(22.3464f)
                verticalLineTo(22.1443f)
                horizontalLineTo(21.4141f)
                close()
            }
            path(
                fill = SolidColor(Color(4294967295L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                // The white glyph centres on a horizontal bar 1.3735 tall (y 28.9568 to 30.3303)
                // ending at x 22.0292. Pairs of short diagonal arms meet that bar on its left
                // side.
                moveTo(17.9325f, 28.9568f)
                horizontalLineTo(15.9215f)
                lineTo(15.1407f, 27.6276f)
                lineTo(13.9564f, 28.3232f)
                lineTo(14.7287f, 29.638f)
                lineTo(13.9551f, 30.9668f)
                lineTo(15.1421f, 31.6579f)
                lineTo(15.9149f, 30.3303f)
                horizontalLineTo(17.9183f)
                lineTo(16.3644f, 32.9994f)
                lineTo(17.5514f, 33.6905f)
                lineTo(19.5076f, 30.3303f)
                horizontalLineTo(22.0292f)
                verticalLineTo(28.9568f)
                horizontalLineTo(19.5255f)
                lineTo(17.5501f, 25.5938f)
                lineTo(16.3657f, 26.2894f)
                lineTo(17.9325f, 28.9568f)
                close()
            }
            path(
                fill = SolidColor(Color(4293138249L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                // The band is drawn last, so it paints over every earlier shape. Its square end,
                // from (32.8285, 10.6768) to (35.9995, 13.8477), is 3.171 on each axis, which
                // makes the band about 4.48 units wide.
                moveTo(24.584f, 25.2632f)
                lineTo(21.4131f, 25.2632f)
                lineTo(21.4131f, 22.0922f)
                lineTo(32.8285f, 10.6768f)
                lineTo(35.9995f, 13.8477f)
                lineTo(24.584f, 25.2632f)
                close()
            }
        }.build()

        // The stored vector is never cleared.
        _IllustrationIconScheduleChangeSecondaryLight = newValue

        return newValue
    }

@Suppress("ObjectPropertyName")
private var _IllustrationIconScheduleChangeSecondaryLight: ImageVector? = null
