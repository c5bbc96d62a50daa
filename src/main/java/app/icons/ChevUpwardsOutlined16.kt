/*
 * Builds a 16-by-16 dp up-pointing chevron as a filled ImageVector on IconsOutlined, created on
 * first read and then cached in the file-private field.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.IconsOutlined

public val IconsOutlined.ChevUpwardsOutlined16: ImageVector
    get() {
        if (_chevUpwardsOutlined16 != null) {
            return _chevUpwardsOutlined16!!
        }
        _chevUpwardsOutlined16 = ImageVector.Builder(
            name = "ChevUpwardsOutlined16",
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
                // The outline is the down chevron's path mirrored about y ≈ 8.03: each y value
                // sums to about 16.0666 with its counterpart there, e.g. the notch 7.6152 against
                // 8.4514.
                moveTo(7.5058f, 6.131f)
                curveTo(7.779f, 5.8585f, 8.2212f, 5.8585f, 8.4944f, 6.131f)
                lineTo(10.8477f, 8.4776f)
                curveTo(11.1215f, 8.7506f, 11.1221f, 9.1938f, 10.8491f, 9.4676f)
                curveTo(10.5762f, 9.7413f, 10.1329f, 9.742f, 9.8592f, 9.469f)
                // Inner notch sits below the rounded tip near y 5.93, so the point faces up.
                lineTo(8.0001f, 7.6152f)
                lineTo(6.141f, 9.469f)
                curveTo(5.8673f, 9.742f, 5.4241f, 9.7413f, 5.1511f, 9.4676f)
                curveTo(4.8781f, 9.1938f, 4.8787f, 8.7506f, 5.1525f, 8.4776f)
                lineTo(7.5058f, 6.131f)
                close()
            }
        }.build()
        return _chevUpwardsOutlined16!!
    }

/**
 * Stays null until the getter builds the vector.
 */
private var _chevUpwardsOutlined16: ImageVector? = null
