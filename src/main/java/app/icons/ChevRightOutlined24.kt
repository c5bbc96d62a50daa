/*
 * Builds a 24-by-24 dp right-pointing chevron as a filled ImageVector on IconsOutlined, made on
 * the first read of the property and afterwards returned from the file-private field.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.IconsOutlined

public val IconsOutlined.ChevRightOutlined24: ImageVector
    get() {
        if (_chevRightOutlined24 != null) {
            return _chevRightOutlined24!!
        }
        // The 24-unit viewport equals the 24 dp default size, so one path unit is one dp when
        // drawn at default size.
        _chevRightOutlined24 = ImageVector.Builder(
            name = "ChevRightOutlined24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                name = "",
                fill = SolidColor(Color(0xFFCA3CEE)),
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(10.1399f, 7.8682f)
                curveTo(10.4724f, 7.5367f, 11.0106f, 7.5375f, 11.342f, 7.8699f)
                lineTo(14.862f, 11.3999f)
                curveTo(15.1928f, 11.7317f, 15.1928f, 12.2686f, 14.862f, 12.6003f)
                lineTo(11.342f, 16.1303f)
                curveTo(11.0106f, 16.4627f, 10.4724f, 16.4635f, 10.1399f, 16.132f)
                curveTo(9.8075f, 15.8005f, 9.8068f, 15.2623f, 10.1382f, 14.9299f)
                // Inner notch at (13.0598, 12.0001), left of the rounded tip near x 15.11, so the
                // chevron points right.
                lineTo(13.0598f, 12.0001f)
                lineTo(10.1382f, 9.0703f)
                curveTo(9.8068f, 8.7379f, 9.8075f, 8.1997f, 10.1399f, 7.8682f)
                close()
            }
        }.build()
        // The non-null assertion holds because the field was assigned just above.
        return _chevRightOutlined24!!
    }

private var _chevRightOutlined24: ImageVector? = null
