/*
 * Returns a 16 dp icon from the file-private cachedIcon. On the first call it builds the icon from
 * two paths in a 16 by 16 viewport, a tick and a ring around it, both with the same solid fill.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.IconsOutlined

/**
 * Private to this file, so each icon file keeps its own cache under this name.
 */
private var cachedIcon: ImageVector? = null

/**
 * 16 dp outlined check-in-circle icon, built on first access and cached afterwards.
 */
public val IconsOutlined.CheckCircleOutlined16: ImageVector
    get() {
        cachedIcon?.let { return it }
        cachedIcon = ImageVector.Builder(
            name = "CheckCircleOutlined16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Check mark
            path(
                fill = SolidColor(Color(0xFFCA3CEE)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(10.995f, 6.995f)
                // This is the rounded cap of the tick's long arm: its ends are 0.99 apart on each
                // axis, about 1.4 across, which is also the ring's width.
                curveTo(11.2683f, 6.7216f, 11.2683f, 6.2784f, 10.995f, 6.005f)
                curveTo(10.7216f, 5.7317f, 10.2784f, 5.7317f, 10.005f, 6.005f)
                lineTo(7.0f, 9.01f)
                lineTo(5.995f, 8.005f)
                curveTo(5.7216f, 7.7317f, 5.2784f, 7.7317f, 5.005f, 8.005f)
                curveTo(4.7317f, 8.2784f, 4.7317f, 8.7216f, 5.005f, 8.995f)
                lineTo(6.505f, 10.495f)
                curveTo(6.7784f, 10.7683f, 7.2216f, 10.7683f, 7.495f, 10.495f)
                lineTo(10.995f, 6.995f)
                close()
            }
            // Circular ring
            path(
                fill = SolidColor(Color(0xFFCA3CEE)),
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(8.0f, 15.0f)
                // Outer circle: radius 7 about (8, 8).
                curveTo(11.85f, 15.0f, 15.0f, 11.85f, 15.0f, 8.0f)
                curveTo(15.0f, 4.15f, 11.85f, 1.0f, 8.0f, 1.0f)
                curveTo(4.15f, 1.0f, 1.0f, 4.15f, 1.0f, 8.0f)
                curveTo(1.0f, 11.85f, 4.15f, 15.0f, 8.0f, 15.0f)
                close()
                // The inner circle has radius 5.6 and winds opposite to the outer one, so under
                // NonZero its interior stays empty and a 1.4-wide ring remains.
                moveTo(13.6f, 8.0f)
                curveTo(13.6f, 11.0768f, 11.0768f, 13.6f, 8.0f, 13.6f)
                curveTo(4.9232f, 13.6f, 2.4f, 11.0768f, 2.4f, 8.0f)
                curveTo(2.4f, 4.9232f, 4.9232f, 2.4f, 8.0f, 2.4f)
                curveTo(11.0768f, 2.4f, 13.6f, 4.9232f, 13.6f, 8.0f)
                close()
            }
        }.build()

        // The mutable var cannot be smart-cast after assignment, so checkNotNull supplies the
        // non-null return type.
        return checkNotNull(cachedIcon)
    }
