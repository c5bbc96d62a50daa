/*
 * Builds a 48-by-48 vector image from three filled paths and keeps the result in a file-private
 * variable, so later reads of the property return the stored ImageVector. The getter never reads
 * its IllustrationScope receiver, so every scope gets the same copy.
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
public val IllustrationScope.IllustrationIconPriceChangeFarewayLight: ImageVector
    get() {
        // Copying the field into a local allows the smart cast to non-null, which Kotlin does not
        // apply to a mutable top-level var.
        val current = cachedIcon
        if (current != null) return current
        // Size and viewport are both 48, so at default size one path unit is one dp.
        return ImageVector.Builder(
            name = "SkyTheme.IllustrationIconPriceChangeFarewayLight",
            defaultWidth = 48.dp,
            defaultHeight = 48.dp,
            viewportWidth = 48f,
            viewportHeight = 48f
        ).apply {
            // Uses the default nonzero fill; the outline runs along the top, left and bottom, then
            // cuts inward through (21.6638, 20.2353) before returning up the edge at x 28.8939.
            path(
                fill = SolidColor(Color(0xFF91C4FF))
            ) {
                moveTo(28.8939f, 12.5486f)
                horizontalLineTo(10f)
                verticalLineTo(30.4978f)
                horizontalLineTo(22.5526f)
                lineTo(21.6638f, 20.2353f)
                lineTo(28.8939f, 25.2884f)
                verticalLineTo(12.5486f)
                close()
            }
            // Paths paint in order, so this band lies over the first shape between x 10 and
            // 28.8939.
            path(
                fill = SolidColor(Color(0xFF001B3A)),
                pathFillType = EvenOdd
            ) {
                moveTo(23.0519f, 15.0671f)
                lineTo(28.8924f, 22.2819f)
                lineTo(28.8939f, 24.3572f)
                lineTo(23.0229f, 17.1333f)
                lineTo(16.2729f, 25.0082f)
                lineTo(12.4721f, 21.2074f)
                lineTo(10f, 23.8443f)
                verticalLineTo(21.9106f)
                lineTo(12.4415f, 19.3063f)
                lineTo(16.1982f, 23.0631f)
                lineTo(23.0519f, 15.0671f)
                close()
            }
            // Drawn last, so it sits on top; its point (23.2256, 22.9402) falls inside the notch
            // cut by the first path.
            path(
                fill = SolidColor(Color(0xFFE41749)),
                pathFillType = EvenOdd
            ) {
                moveTo(34.9999f, 31.1692f)
                lineTo(23.2256f, 22.9402f)
                lineTo(24.465f, 37.2515f)
                lineTo(27.9434f, 35.2433f)
                lineTo(30.1122f, 38.9999f)
                lineTo(33.6901f, 36.9342f)
                lineTo(31.5212f, 33.1776f)
                lineTo(34.9999f, 31.1692f)
                close()
            }
        }.build().also { cachedIcon = it }
    }

/**
 * Null until the first read; only the getter's also block writes it.
 */
private var cachedIcon: ImageVector? = null
