/*
 * Builds a 24-by-24 dp bell-shaped outline as an ImageVector on IconsOutlined, cached in a
 * file-private field after the first read. The single path holds two closed contours, an outer
 * silhouette and an inner one nested inside it, and the even-odd fill rule paints only the band
 * between them plus the parts of the outer shape the inner one does not reach.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.IconsOutlined

public val IconsOutlined.NotificationOutlined24: ImageVector
    get() {
        if (_notificationOutlined24 != null) {
            return _notificationOutlined24!!
        }
        _notificationOutlined24 = ImageVector.Builder(
            name = "NotificationOutlined24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                name = "",
                fill = SolidColor(Color(0xFFCA3CEE)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer contour: from the right side at (18.8702, 8.91) it rises over the knob
                // peaking at y 1.19, runs down the left side and flare, passes the clapper
                // bottoming at y 22.06, and returns up the right side.
                moveTo(18.8702f, 8.91f)
                curveTo(18.8702f, 5.9517f, 16.9729f, 3.4178f, 14.3342f, 2.4642f)
                curveTo(13.8489f, 1.6969f, 12.993f, 1.19f, 12.0201f, 1.19f)
                curveTo(11.0485f, 1.19f, 10.1935f, 1.6955f, 9.7078f, 2.4611f)
                curveTo(7.0641f, 3.4108f, 5.1702f, 5.9418f, 5.1702f, 8.91f)
                verticalLineTo(11.8f)
                curveTo(5.1702f, 12.3373f, 4.9954f, 12.9617f, 4.721f, 13.4233f)
                lineTo(4.7201f, 13.4247f)
                lineTo(3.572f, 15.3316f)
                curveTo(2.6089f, 16.9323f, 3.3408f, 18.9071f, 5.1077f, 19.5051f)
                lineTo(5.1109f, 19.5062f)
                curveTo(6.5048f, 19.9719f, 7.933f, 20.2929f, 9.3742f, 20.4691f)
                curveTo(9.8803f, 21.418f, 10.8851f, 22.06f, 12.0202f, 22.06f)
                curveTo(13.1622f, 22.06f, 14.1606f, 21.4132f, 14.667f, 20.4678f)
                curveTo(16.1041f, 20.2914f, 17.5282f, 19.971f, 18.9183f, 19.5066f)
                curveTo(20.6476f, 18.9341f, 21.3974f, 16.8965f, 20.4591f, 15.3327f)
                lineTo(19.313f, 13.4291f)
                curveTo(19.0458f, 12.9608f, 18.8702f, 12.3401f, 18.8702f, 11.8f)
                verticalLineTo(8.91f)
                close()
                // Inner contour, inset 1.7 units from the outer one (x 6.8702 against 5.1702 on
                // the left side), which sets the outline's thickness; it stays below the knob and
                // above the clapper, so both remain solid.
                moveTo(12.0202f, 3.76f)
                curveTo(9.1797f, 3.76f, 6.8702f, 6.0694f, 6.8702f, 8.91f)
                verticalLineTo(11.8f)
                curveTo(6.8702f, 12.6413f, 6.611f, 13.5728f, 6.1803f, 14.2953f)
                lineTo(6.1784f, 14.2984f)
                lineTo(5.0285f, 16.2082f)
                curveTo(4.6163f, 16.8936f, 4.8963f, 17.6382f, 5.6514f, 17.8944f)
                // Bottom rim of the inner contour, sagging to about y 18.93 between (5.6514,
                // 17.8944) and (18.3809, 17.8938).
                curveTo(9.786f, 19.2754f, 14.2463f, 19.2752f, 18.3809f, 17.8938f)
                lineTo(18.3834f, 17.893f)
                curveTo(19.0731f, 17.665f, 19.3828f, 16.8433f, 19.0015f, 16.2075f)
                lineTo(17.8479f, 14.2916f)
                lineTo(17.844f, 14.2848f)
                curveTo(17.426f, 13.5604f, 17.1702f, 12.637f, 17.1702f, 11.8f)
                verticalLineTo(8.91f)
                curveTo(17.1702f, 6.0795f, 14.8508f, 3.76f, 12.0202f, 3.76f)
                close()
            }
        }.build()
        return _notificationOutlined24!!
    }

private var _notificationOutlined24: ImageVector? = null
