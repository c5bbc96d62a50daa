/*
 * Builds a 48 by 48 vector image from five filled paths on first read, then keeps it in a
 * file-private cache so later reads return the same ImageVector. The getter checks the cache and
 * runs ImageVector.Builder only when the cache is empty. It then adds the paths in order and
 * stores the built result before returning it. Where paths overlap, later ones paint over earlier
 * ones.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

/**
 * The getter body never reads its IllustrationScope receiver, so the receiver only limits where
 * the property can be called, and every scope instance gets the same cached object.
 */
public val IllustrationScope.IllustrationIconCareResponseExamplecomLight: ImageVector
    get() {
        // A mutable top-level var cannot be smart-cast after a null check, so the non-null
        // assertion is needed even though the value was just checked.
        if (cachedIcon != null) return cachedIcon!!
        // The 48 dp default size matches the 48-unit viewport, so at default size one path unit
        // draws as one dp.
        cachedIcon = ImageVector.Builder(
            name = "ExampleTheme.IllustrationIconCareResponseExamplecomLight",
            defaultWidth = 48.dp,
            defaultHeight = 48.dp,
            viewportWidth = 48f,
            viewportHeight = 48f,
        ).apply {
            // Two rounded lobes meet at a notch at (24.0002, 21.8243) and taper to a point at
            // (23.9995, 31.3042), mirrored about x ≈ 24.
            addPath(
                pathData = PathData {
                    moveTo(18.6514f, 20.8077f)
                    curveTo(17.4352f, 22.1167f, 17.4352f, 24.239f, 18.6514f, 25.548f)
                    lineTo(23.9995f, 31.3042f)
                    lineTo(29.3488f, 25.5483f)
                    curveTo(30.5651f, 24.2393f, 30.5651f, 22.1169f, 29.3488f, 20.8079f)
                    curveTo(28.1326f, 19.4989f, 26.1607f, 19.4989f, 24.9445f, 20.8079f)
                    lineTo(24.0002f, 21.8243f)
                    lineTo(23.0557f, 20.8077f)
                    curveTo(21.8395f, 19.4987f, 19.8676f, 19.4987f, 18.6514f, 20.8077f)
                    close()
                },
                fill = SolidColor(Color(0xFFE41749)),
                strokeLineMiter = 4.0f,
            )
            // Traced: up from (32.6913, 34.7782) to y 26.0869, right to 34.0913, down to 36.1782,
            // left to 24.0, then back, giving an L-shaped band 1.4 units thick.
            addPath(
                pathData = PathData {
                    moveTo(32.6913f, 34.7782f)
                    verticalLineTo(26.0869f)
                    horizontalLineTo(34.0913f)
                    verticalLineTo(36.1782f)
                    horizontalLineTo(24.0f)
                    verticalLineTo(34.7782f)
                    horizontalLineTo(32.6913f)
                    close()
                },
                fill = SolidColor(Color(0xFF001B3A)),
                pathFillType = PathFillType.EvenOdd,
                strokeLineMiter = 4.0f,
            )
            // Outer arc radius is 24.0002 − 14.6523 ≈ 9.348 and inner is 31.348 − 24.0002 ≈ 7.348,
            // centred at (24.0002, 19.8261), so this is a 2-unit-wide arch whose legs end at y
            // 25.0435.
            addPath(
                pathData = PathData {
                    moveTo(14.6523f, 19.8261f)
                    curveTo(14.6523f, 14.6634f, 18.8375f, 10.4783f, 24.0002f, 10.4783f)
                    curveTo(29.1628f, 10.4783f, 33.348f, 14.6634f, 33.348f, 19.8261f)
                    verticalLineTo(25.0435f)
                    horizontalLineTo(31.348f)
                    verticalLineTo(19.8261f)
                    curveTo(31.348f, 15.768f, 28.0583f, 12.4783f, 24.0002f, 12.4783f)
                    curveTo(19.9421f, 12.4783f, 16.6523f, 15.768f, 16.6523f, 19.8261f)
                    verticalLineTo(25.0435f)
                    horizontalLineTo(14.6523f)
                    verticalLineTo(19.8261f)
                    close()
                },
                fill = SolidColor(Color(0xFF91C4FF)),
                pathFillType = PathFillType.EvenOdd,
                strokeLineMiter = 4.0f,
            )
            addPath(
                pathData = PathData {
                    moveTo(9.3916f, 22.8262f)
                    curveTo(9.3916f, 21.1693f, 10.7347f, 19.8262f, 12.3916f, 19.8262f)
                    horizontalLineTo(16.6959f)
                    verticalLineTo(31.3044f)
                    horizontalLineTo(12.3916f)
                    curveTo(10.7347f, 31.3044f, 9.3916f, 29.9613f, 9.3916f, 28.3044f)
                    verticalLineTo(22.8262f)
                    close()
                },
                fill = SolidColor(Color(0xFF91C4FF)),
                strokeLineMiter = 4.0f,
            )
            // This is the mirror of the previous path: 9.3916 + 38.6089 ≈ 48, with the same 3-unit
            // corner radius. It is drawn after the L band, so it covers that band's upright
            // between y 26.0869 and 31.3044.
            addPath(
                pathData = PathData {
                    moveTo(38.6089f, 22.8262f)
                    curveTo(38.6089f, 21.1693f, 37.2657f, 19.8262f, 35.6089f, 19.8262f)
                    horizontalLineTo(31.3045f)
                    verticalLineTo(31.3044f)
                    horizontalLineTo(35.6089f)
                    curveTo(37.2657f, 31.3044f, 38.6089f, 29.9613f, 38.6089f, 28.3044f)
                    verticalLineTo(22.8262f)
                    close()
                },
                fill = SolidColor(Color(0xFF91C4FF)),
                strokeLineMiter = 4.0f,
            )
        }.build()
        // Returns the instance stored just above, or on later reads the one stored by the first
        // read.
        return cachedIcon!!
    }
