/*
 * Builds a 16-by-16 dp down-pointing chevron as a filled ImageVector on the IconsOutlined
 * receiver. The getter reads the private field first and runs the builder only while that field is
 * null, so the vector is made on the first read and each later read returns that same instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.IconsOutlined

public val IconsOutlined.ChevDownOutlined16: ImageVector
    get() {
        if (_chevDownOutlined16 != null) {
            return _chevDownOutlined16!!
        }
        _chevDownOutlined16 = ImageVector.Builder(
            name = "ChevDownOutlined16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                name = "",
                fill = SolidColor(Color(0xFFCA3CEE)),
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(5.1511f, 6.599f)
                curveTo(5.4241f, 6.3253f, 5.8673f, 6.3247f, 6.141f, 6.5976f)
                // Inner notch at (8.0001, 8.4514); the outer tip lies lower, near y 10.1, so with
                // y growing downward the point faces down.
                lineTo(8.0001f, 8.4514f)
                lineTo(9.8592f, 6.5976f)
                curveTo(10.1329f, 6.3247f, 10.5762f, 6.3253f, 10.8491f, 6.599f)
                curveTo(11.1221f, 6.8728f, 11.1215f, 7.316f, 10.8477f, 7.589f)
                lineTo(8.4944f, 9.9357f)
                curveTo(8.2212f, 10.2081f, 7.779f, 10.2081f, 7.5058f, 9.9357f)
                lineTo(5.1525f, 7.589f)
                curveTo(4.8787f, 7.316f, 4.8781f, 6.8728f, 5.1511f, 6.599f)
                close()
            }
        }.build()
        return _chevDownOutlined16!!
    }

/**
 * Null until the first read of the property fills it.
 */
private var _chevDownOutlined16: ImageVector? = null
