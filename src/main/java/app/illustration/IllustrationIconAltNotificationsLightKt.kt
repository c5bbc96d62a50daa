/*
 * Builds a 48 by 48 vector image of four filled paths the first time the property is read, keeps
 * it in the private variable at the end of the file, and returns that same instance on later
 * reads. The cache is file-level, so every IllustrationScope receiver shares one image. Later
 * paths paint over earlier ones where they overlap.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

val IllustrationScope.IllustrationIconNotificationsKupicomLight: ImageVector
    get() {
        // Nothing in this file resets the variable, so once the image is built, reads return here
        // without rebuilding it.
        if (_altNotificationsIcon !== null) {
            return _altNotificationsIcon!!
        }
        // The viewport matches the 48dp default size, so at that size one path unit is one dp.
        _altNotificationsIcon = Builder(name = "ExampleTheme.IllustrationIconNotificationsSampleLight", defaultWidth =
                48.0.dp, defaultHeight = 48.0.dp, viewportWidth = 48.0f, viewportHeight = 48.0f).apply {
            path(fill = SolidColor(Color(0xFFE41749))) {
                moveTo(16.8818f, 15.6523f)
                horizontalLineTo(12.5215f)
                verticalLineTo(38.6089f)
                horizontalLineTo(25.0432f)
                verticalLineTo(24.3587f)
                horizontalLineTo(21.6143f)
                lineTo(16.8818f, 29.0915f)
                verticalLineTo(15.6523f)
                close()
            }
            // At y 35 to 36 the red shape spans x 12.52 to 25.04, so this white bar from x 14 to
            // 24 lies inside it and, being drawn later, shows on top.
            path(fill = SolidColor(Color(0xFFFFFFFF))) {
                moveTo(14.0f, 35.0f)
                horizontalLineToRelative(10.0f)
                verticalLineToRelative(1.0f)
                horizontalLineToRelative(-10.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF91C4FF))) {
                moveTo(18.2813f, 10.4348f)
                lineTo(36.5212f, 10.4348f)
                lineTo(36.5212f, 22.9586f)
                lineTo(21.0338f, 22.9586f)
                lineTo(18.2812f, 25.7113f)
                lineTo(18.2813f, 10.4348f)
                close()
            }
            // Three non-overlapping 1.92 by 1.4388 rectangles with 1.92 gaps between them, so
            // even-odd fills all three; they lie inside the blue shape and cover it.
            path(fill = SolidColor(Color(0xFF001B3A)), pathFillType = EvenOdd) {
                moveTo(24.877f, 17.4151f)
                horizontalLineTo(22.957f)
                verticalLineTo(15.9763f)
                horizontalLineTo(24.877f)
                verticalLineTo(17.4151f)
                close()
                moveTo(28.717f, 17.4151f)
                horizontalLineTo(26.797f)
                verticalLineTo(15.9763f)
                horizontalLineTo(28.717f)
                verticalLineTo(17.4151f)
                close()
                moveTo(32.557f, 17.4151f)
                horizontalLineTo(30.637f)
                verticalLineTo(15.9763f)
                horizontalLineTo(32.557f)
                verticalLineTo(17.4151f)
                close()
            }
        }
        .build()
        return _altNotificationsIcon!!
    }

// Built on first access and reused afterwards.
@Suppress("ObjectPropertyName")
private var _altNotificationsIcon: ImageVector? = null
