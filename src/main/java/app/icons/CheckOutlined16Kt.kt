/*
 * Builds a 16 dp tick without a ring as one path added straight to the builder, and caches the
 * result in the file-private cachedIcon for later calls.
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
 * 16 dp outlined check mark icon, built on first access and cached afterwards.
 */
public val IconsOutlined.CheckOutlined16: ImageVector
    get() {
        cachedIcon?.let { return it }
        cachedIcon = ImageVector.Builder(
            name = "CheckOutlined16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).path(
            fill = SolidColor(Color(0xFFCA3CEE)),
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(13.8003f, 3.4785f)
            curveTo(14.0884f, 3.7363f, 14.1129f, 4.1789f, 13.855f, 4.4669f)
            lineTo(7.2909f, 11.8003f)
            curveTo(7.1629f, 11.9433f, 6.9818f, 12.0274f, 6.7899f, 12.0331f)
            curveTo(6.5981f, 12.0387f, 6.4123f, 11.9653f, 6.2761f, 11.8301f)
            // Left end of the short arm: the cap from (2.1735, 7.756) to (3.16, 6.7626) is about
            // 1.4 wide, the stroke width of the whole tick.
            lineTo(2.1735f, 7.756f)
            curveTo(1.8992f, 7.4836f, 1.8977f, 7.0404f, 2.1701f, 6.7661f)
            curveTo(2.4425f, 6.4917f, 2.8857f, 6.4902f, 3.16f, 6.7626f)
            // Inner corner of the tick, where the short arm meets the long arm running back up to
            // the right.
            lineTo(6.7395f, 10.3172f)
            lineTo(12.8119f, 3.5332f)
            curveTo(13.0697f, 3.2451f, 13.5123f, 3.2206f, 13.8003f, 3.4785f)
            close()
        }.build()

        // checkNotNull yields the non-null type from the mutable var, which cannot be smart-cast.
        return checkNotNull(cachedIcon)
    }
