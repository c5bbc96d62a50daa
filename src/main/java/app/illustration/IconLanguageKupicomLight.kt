/*
 * Builds and caches a 48 by 48 vector illustration with these layers: a light shape with a notch
 * at its lower left, a dark glyph on it, and in front a red box with a point at its lower-left
 * corner. The red box holds a white peaked outline with a triangular hole. The getter returns the
 * file-private cachedIcon when set. Otherwise it builds the vector once and stores it through
 * also. Paths paint in the order written, each over the ones before.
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
 * The receiver is never read and only restricts where the property resolves, hence the suppressed
 * warning.
 */
@Suppress("UnusedReceiverParameter")
val IllustrationScope.IllustrationIconLanguageKupicomLight: ImageVector
        get() {
            val current = cachedIcon
            if (current != null) {
                return current
            }
            // A 48-unit viewport at 48 dp maps one unit to one dp.
            return ImageVector.Builder(
                name = "KpbTheme.IllustrationIconLanguageNorthwindLight",
                defaultWidth = 48.0.dp,
                defaultHeight = 48.0.dp,
                viewportWidth = 48.0f,
                viewportHeight = 48.0f,
            ).apply {
                // A rectangle from (20, 10) to (37, 25) with its lower-left corner removed: the
                // outline steps in to x = 27.4 and up to y = 18.6001, leaving x 20 to 27.4, y 18.6
                // to 25 unfilled.
                path(
                    fill = SolidColor(Color(0xFF91C4FF)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f,
                ) {
                    moveTo(20.0f, 10.0f)
                    horizontalLineTo(37.0f)
                    verticalLineTo(25.0f)
                    horizontalLineTo(27.4f)
                    verticalLineTo(18.6001f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(10.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF91C4FF)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f,
                ) {
                    moveTo(26.0f, 25.0f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(20.0001f)
                    horizontalLineTo(26.0f)
                    verticalLineTo(25.0f)
                    close()
                }
                // Default nonzero fill. The outline runs along x = 27.4 from y 18.6001 to 20.9185,
                // bulging out by under 0.05 once. That is the same edge and corner as the first
                // shape's notch, so the glyph ends flush with the cut instead of crossing into it.
                path(
                    fill = SolidColor(Color(0xFF001B3A)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f,
                ) {
                    moveTo(27.8f, 13.0f)
                    verticalLineTo(13.9f)
                    horizontalLineTo(25.0f)
                    verticalLineTo(15.3f)
                    horizontalLineTo(29.5841f)
                    curveTo(29.3028f, 16.0796f, 28.8958f, 16.9834f, 28.3743f, 17.81f)
                    lineTo(27.584f, 16.6141f)
                    lineTo(26.3788f, 17.3226f)
                    curveTo(26.5975f, 17.7437f, 26.8509f, 18.1772f, 27.139f, 18.6001f)
                    horizontalLineTo(27.4f)
                    verticalLineTo(18.9669f)
                    curveTo(27.416f, 18.9884f, 27.432f, 19.0099f, 27.4482f, 19.0313f)
                    curveTo(27.4322f, 19.0485f, 27.4161f, 19.0656f, 27.4f, 19.0825f)
                    verticalLineTo(20.9185f)
                    curveTo(27.7524f, 20.6779f, 28.078f, 20.3943f, 28.3765f, 20.0856f)
                    curveTo(29.3271f, 21.0006f, 30.5392f, 21.7f, 32.0f, 21.7f)
                    verticalLineTo(20.3f)
                    curveTo(30.9819f, 20.3f, 30.0649f, 19.7954f, 29.2658f, 18.9974f)
                    curveTo(30.1129f, 17.7862f, 30.715f, 16.3827f, 31.0632f, 15.3f)
                    horizontalLineTo(32.0f)
                    verticalLineTo(13.9f)
                    horizontalLineTo(29.2f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(27.8f)
                    close()
                }
                // A red box from x 10 to 26 and y 20 to 32.8964. Its last corner drops from
                // (14.3898, 32.8964) to (10, 37), adding a point that reaches 4.1036 below the
                // box.
                path(
                    fill = SolidColor(Color(0xFFE41749)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f,
                ) {
                    moveTo(10.0f, 20.0f)
                    lineTo(26.0f, 20.0f)
                    lineTo(26.0f, 32.8964f)
                    lineTo(14.3898f, 32.8964f)
                    lineTo(10.0f, 37.0f)
                    lineTo(10.0f, 20.0f)
                    close()
                }
                // Two subpaths under even-odd. The first is a triangle at (17.1114, 26.8499),
                // (18.8883, 26.8499) and (17.9998, 24.7769). The second is a peaked outline with
                // two legs and a bar at y = 28.2499. The triangle lies inside the outline, so it
                // is crossed twice, stays unpainted, and the red shows through as a hole.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    pathFillType = PathFillType.EvenOdd,
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f,
                ) {
                    moveTo(17.1114f, 26.8499f)
                    horizontalLineTo(18.8883f)
                    lineTo(17.9998f, 24.7769f)
                    lineTo(17.1114f, 26.8499f)
                    close()
                    moveTo(19.4883f, 28.2499f)
                    lineTo(20.3564f, 30.2756f)
                    lineTo(21.6432f, 29.7241f)
                    lineTo(18.6432f, 22.7241f)
                    horizontalLineTo(17.3564f)
                    lineTo(14.3564f, 29.7241f)
                    lineTo(15.6432f, 30.2756f)
                    lineTo(16.5114f, 28.2499f)
                    horizontalLineTo(19.4883f)
                    close()
                }
            }.build().also { cachedIcon = it }
        }

/**
 * File-private cache for this getter only: null until the first build, then returned on every
 * later access.
 */
private var cachedIcon: ImageVector? = null
