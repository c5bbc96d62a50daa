/*
 * Draws the same tick-in-ring icon at 24 dp. The getter returns the file-private cachedIcon or
 * builds both paths in a 24 by 24 viewport, caches them and returns them, with strokes widened
 * from 1.4 to 1.7 units.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.IconsOutlined

private var cachedIcon: ImageVector? = null

/**
 * 24 dp outlined check-in-circle icon, built on first access and cached afterwards.
 */
public val IconsOutlined.CheckCircleOutlined24: ImageVector
    get() {
        // Once a vector is cached, each later call returns it here and skips the builder.
        cachedIcon?.let { return it }
        cachedIcon = ImageVector.Builder(
            name = "CheckCircleOutlined24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Check mark
            path(
                fill = SolidColor(Color(0xFFCA3CEE)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(16.6009f, 10.101f)
                // Rounded cap at the right end of the tick: its endpoints differ by 1.202 on each
                // axis, about 1.7 across, the same as the ring's thickness.
                curveTo(16.9329f, 9.7691f, 16.9329f, 9.2309f, 16.6009f, 8.899f)
                curveTo(16.269f, 8.567f, 15.7308f, 8.567f, 15.3989f, 8.899f)
                lineTo(10.4999f, 13.7979f)
                lineTo(8.6009f, 11.899f)
                curveTo(8.269f, 11.567f, 7.7308f, 11.567f, 7.3989f, 11.899f)
                curveTo(7.0669f, 12.2309f, 7.0669f, 12.7691f, 7.3989f, 13.101f)
                lineTo(9.8989f, 15.601f)
                curveTo(10.2308f, 15.933f, 10.769f, 15.933f, 11.1009f, 15.601f)
                lineTo(16.6009f, 10.101f)
                close()
            }
            // Circular ring
            path(
                fill = SolidColor(Color(0xFFCA3CEE)),
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(12.0f, 22.0f)
                // Outer circle of radius 10 about (12, 12), spanning 2 to 22.
                curveTo(17.5f, 22.0f, 22.0f, 17.5f, 22.0f, 12.0f)
                curveTo(22.0f, 6.5f, 17.5f, 2.0f, 12.0f, 2.0f)
                curveTo(6.5f, 2.0f, 2.0f, 6.5f, 2.0f, 12.0f)
                curveTo(2.0f, 17.5f, 6.5f, 22.0f, 12.0f, 22.0f)
                close()
                // The inner circle has radius 8.3 (3.7 to 20.3) and winds opposite to the outer
                // one, so NonZero leaves its interior empty and fills a 1.7-wide ring.
                moveTo(20.3f, 12.0f)
                curveTo(20.3f, 16.5611f, 16.5611f, 20.3f, 12.0f, 20.3f)
                curveTo(7.4389f, 20.3f, 3.7f, 16.5611f, 3.7f, 12.0f)
                curveTo(3.7f, 7.4389f, 7.4389f, 3.7f, 12.0f, 3.7f)
                curveTo(16.5611f, 3.7f, 20.3f, 7.4389f, 20.3f, 12.0f)
                close()
            }
        }.build()

        // checkNotNull turns the mutable var, which cannot be smart-cast, into the non-null
        // ImageVector the getter returns.
        return checkNotNull(cachedIcon)
    }
