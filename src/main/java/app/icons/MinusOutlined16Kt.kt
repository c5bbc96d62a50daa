/*
 * Builds a 16 dp minus bar as one path and caches it in the file-private cachedIcon.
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
 * 16 dp minus glyph: a single filled horizontal bar with rounded ends, built on first access
 * and cached afterwards.
 */
public val IconsOutlined.MinusOutlined16: ImageVector
    get() {
        cachedIcon?.let { return it }
        cachedIcon = ImageVector.Builder(
            name = "MinusOutlined16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).path(
            fill = SolidColor(Color(0xFFCA3CEE)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            // The bar spans y 7.3 to 8.7001, about 1.4 high. Its caps have radius 0.7 and are
            // centred at x 3.9998 and 11.9998, so it runs from x 3.2998 to 12.6998.
            moveTo(3.2998f, 8.0f)
            curveTo(3.2998f, 7.6135f, 3.6132f, 7.3f, 3.9998f, 7.3f)
            horizontalLineTo(11.9998f)
            curveTo(12.3864f, 7.3f, 12.6998f, 7.6135f, 12.6998f, 8.0f)
            curveTo(12.6998f, 8.3867f, 12.3864f, 8.7001f, 11.9998f, 8.7001f)
            horizontalLineTo(3.9998f)
            curveTo(3.6132f, 8.7001f, 3.2998f, 8.3867f, 3.2998f, 8.0f)
            close()
        }.build()

        // checkNotNull turns the mutable var into the non-null return type.
        return checkNotNull(cachedIcon)
    }
