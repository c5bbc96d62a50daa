/*
 * Draws a 48 by 48 illustration of a light blue rounded sheet carrying dark list rows, with a red
 * heart over its lower right corner, and hands out one cached ImageVector for it. The getter reads
 * the file-level icon field and builds the vector only when that field is still null. The paths
 * paint in declaration order, so the heart, declared last, sits on top of everything before it.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

// Built on first access and reused afterwards.
private var icon: ImageVector? = null

/**
 * Every IllustrationScope receiver gets the same cached instance, because the cache is a single
 * top-level field that ignores the receiver.
 */
val IllustrationScope.IllustrationIconOrderListKupicomLight: ImageVector
    get() {
        val cur = icon
        // Any later access returns here and skips the builder entirely.
        if (cur != null) return cur

        // The viewport matches the default size, so one path unit equals one dp when drawn at 48
        // dp.
        val new = ImageVector.Builder(
            name = "KpbTheme.IllustrationIconOrderListKupicomLight",
            defaultWidth = 48.dp,
            defaultHeight = 48.dp,
            viewportWidth = 48f,
            viewportHeight = 48f,
        ).apply {
            // Blue fill for the part of the sheet that lies inside the heart's left lobe; its
            // curves repeat the heart's outline, and the heart is painted over it later.
            path(
                fill = SolidColor(Color(0xFF91C4FF)),
            ) {
                moveTo(29.3721f, 28.676f)
                verticalLineTo(34.1923f)
                curveTo(29.3721f, 34.7234f, 28.9416f, 35.1538f, 28.4106f, 35.1538f)
                horizontalLineTo(25.8439f)
                lineTo(23.6221f, 32.7316f)
                curveTo(22.3147f, 31.306f, 22.3147f, 28.9948f, 23.6221f, 27.5692f)
                curveTo(24.9296f, 26.1437f, 27.0495f, 26.1437f, 28.357f, 27.5692f)
                lineTo(29.3721f, 28.676f)
                close()
            }

            // The main sheet, with corners of about one unit radius; its lower right edge curves
            // around the heart at an offset, leaving an unpainted band between the two.
            path(
                fill = SolidColor(Color(0xFF91C4FF)),
            ) {
                moveTo(29.3721f, 26.6845f)
                lineTo(29.3491f, 26.6593f)
                curveTo(27.5081f, 24.6521f, 24.4711f, 24.6521f, 22.6301f, 26.6593f)
                curveTo(20.8505f, 28.5996f, 20.8505f, 31.7012f, 22.6301f, 33.6415f)
                lineTo(24.0172f, 35.1538f)
                horizontalLineTo(14.6522f)
                curveTo(14.1212f, 35.1538f, 13.6907f, 34.7234f, 13.6907f, 34.1924f)
                lineTo(13.6895f, 14.9616f)
                curveTo(13.6894f, 14.4305f, 14.1199f, 14.0f, 14.651f, 14.0f)
                horizontalLineTo(28.4106f)
                curveTo(28.9416f, 14.0f, 29.3721f, 14.4305f, 29.3721f, 14.9615f)
                verticalLineTo(26.6845f)
                close()
            }

            // First list row: a plain 7.69 by 1.35 bar, from 17.834 to 25.5263 wide.
            path(
                fill = SolidColor(Color(0xFF001B3A)),
            ) {
                moveTo(17.834f, 20.9233f)
                horizontalLineTo(25.5263f)
                verticalLineTo(19.5771f)
                horizontalLineTo(17.834f)
                verticalLineTo(20.9233f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF001B3A)),
            ) {
                moveTo(25.5263f, 25.1786f)
                // The short curve trims this row's upper right corner where it meets the band
                // around the heart.
                curveTo(25.3739f, 25.1946f, 25.222f, 25.2184f, 25.0714f, 25.2502f)
                horizontalLineTo(17.834f)
                verticalLineTo(23.9041f)
                horizontalLineTo(25.5263f)
                verticalLineTo(25.1786f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF001B3A)),
            ) {
                // The third row is split into two pieces, this one and the next, with a gap
                // between x 21.49 and 22.64 where the row meets the band around the heart.
                moveTo(22.912f, 28.7118f)
                horizontalLineTo(25.5263f)
                verticalLineTo(30.0579f)
                horizontalLineTo(22.6428f)
                curveTo(22.6535f, 29.5986f, 22.7432f, 29.1412f, 22.912f, 28.7118f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF001B3A)),
            ) {
                moveTo(21.4934f, 28.7118f)
                curveTo(21.37f, 29.1505f, 21.3043f, 29.6037f, 21.2964f, 30.0579f)
                horizontalLineTo(17.834f)
                verticalLineTo(28.7118f)
                horizontalLineTo(21.4934f)
                close()
            }

            // Heart outline: two lobes meeting at about 29.37, 28.68, with the point at 29.3717,
            // 39.0; it is opaque and covers every earlier path beneath it.
            path(
                fill = SolidColor(Color(0xFFE41749)),
            ) {
                moveTo(23.6222f, 27.5692f)
                curveTo(22.3147f, 28.9947f, 22.3147f, 31.3059f, 23.6222f, 32.7315f)
                lineTo(29.3717f, 39.0f)
                lineTo(35.1225f, 32.7317f)
                curveTo(36.43f, 31.3062f, 36.43f, 28.995f, 35.1225f, 27.5694f)
                curveTo(33.815f, 26.1439f, 31.6951f, 26.1439f, 30.3877f, 27.5694f)
                lineTo(29.3725f, 28.6762f)
                lineTo(28.3571f, 27.5692f)
                curveTo(27.0496f, 26.1436f, 24.9297f, 26.1436f, 23.6222f, 27.5692f)
                close()
            }
        }.build()

        // Stored before returning so the next access takes the cached branch.
        icon = new
        return new
    }
