/*
 * Builds the 16-unit outlined plus sign as an ImageVector the first time
 * IconsOutlined.PlusOutlined16 is read, caches it in a file-private variable and returns the
 * cached instance from then on. The sign is one closed contour, filled with NonZero and not
 * stroked.
 */
package app.icons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import app.icons.IconsOutlined
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder

private var icon: ImageVector? = null

// Built on first access and cached afterwards.
val IconsOutlined.PlusOutlined16: ImageVector
    get() {
        // !! follows the check because a mutable top-level property is not smart-cast.
        if (icon != null) return icon!!
        icon = ImageVector.Builder(
            "PlusOutlined16",
            Dp(16.0f),
            Dp(16.0f),
            16.0f,
            16.0f
        ).apply {
            addPath(
                PathBuilder().apply {
                    // Starts at the top arm's right edge and goes over its cap; each arm is 1.4
                    // wide (7.3333 to 8.7333) and ends in a half-round cap of radius 0.7 built
                    // from two curves.
                    moveTo(8.7333f, 2.7f)
                    curveTo(8.7333f, 2.3134f, 8.4199f, 2.0f, 8.0333f, 2.0f)
                    curveTo(7.6467f, 2.0f, 7.3333f, 2.3134f, 7.3333f, 2.7f)
                    verticalLineTo(7.3333f)
                    horizontalLineTo(2.7f)
                    curveTo(2.3134f, 7.3333f, 2.0f, 7.6467f, 2.0f, 8.0333f)
                    curveTo(2.0f, 8.4199f, 2.3134f, 8.7333f, 2.7f, 8.7333f)
                    horizontalLineTo(7.3333f)
                    // Both arms span 2 to 14.0667, so the cross centres on (8.0333, 8.0333),
                    // 0.0333 right of and below the viewport centre.
                    verticalLineTo(13.3667f)
                    curveTo(7.3333f, 13.7533f, 7.6467f, 14.0667f, 8.0333f, 14.0667f)
                    curveTo(8.4199f, 14.0667f, 8.7333f, 13.7533f, 8.7333f, 13.3667f)
                    verticalLineTo(8.7333f)
                    horizontalLineTo(13.3667f)
                    curveTo(13.7533f, 8.7333f, 14.0667f, 8.4199f, 14.0667f, 8.0333f)
                    curveTo(14.0667f, 7.6467f, 13.7533f, 7.3333f, 13.3667f, 7.3333f)
                    horizontalLineTo(8.7333f)
                    verticalLineTo(2.7f)
                    close()
                }.nodes,
                PathFillType.NonZero,
                "",
                SolidColor(Color(4291443950L)),
                1.0f,
                null,
                1.0f,
                0.0f,
                StrokeCap.Butt,
                StrokeJoin.Miter,
                4.0f
            )
        }.build()
        return icon!!
    }
