/*
 * Builds a 24-by-24 dp paperclip-shaped outline as an ImageVector on IconsOutlined, created on
 * first read and cached in a file-private field. A single closed contour traces both edges of a
 * thick wire that bends through three rounded turns, with flat cuts at its two ends.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.IconsOutlined

public val IconsOutlined.PapperclipOutlined24: ImageVector
    get() {
        if (_papperclipOutlined24 != null) {
            return _papperclipOutlined24!!
        }
        _papperclipOutlined24 = ImageVector.Builder(
            name = "PapperclipOutlined24",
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
                moveTo(4.9258f, 10.9356f)
                // Outer edge of the large bottom-left turn, sweeping from (4.9258, 10.9356) round
                // to (13.1706, 19.1803).
                curveTo(2.6491f, 13.2123f, 2.6491f, 16.9036f, 4.9258f, 19.1803f)
                curveTo(7.2025f, 21.457f, 10.8938f, 21.457f, 13.1706f, 19.1803f)
                lineTo(17.7276f, 14.6233f)
                // Flat cut at one wire end: the step from (17.7276, 14.6233) is 1.2021 units on
                // each axis, about 1.7 units long, which is the wire's width throughout.
                lineTo(16.5255f, 13.4212f)
                lineTo(11.9685f, 17.9782f)
                curveTo(10.3556f, 19.5911f, 7.7407f, 19.5911f, 6.1279f, 17.9782f)
                curveTo(4.515f, 16.3654f, 4.515f, 13.7505f, 6.1279f, 12.1376f)
                lineTo(13.075f, 5.1906f)
                curveTo(14.0894f, 4.1761f, 15.7341f, 4.1761f, 16.7486f, 5.1906f)
                curveTo(17.763f, 6.205f, 17.763f, 7.8497f, 16.7486f, 8.8642f)
                lineTo(9.9768f, 15.636f)
                curveTo(9.5607f, 16.052f, 8.8862f, 16.052f, 8.4701f, 15.636f)
                curveTo(8.0541f, 15.2199f, 8.0541f, 14.5454f, 8.4701f, 14.1294f)
                lineTo(12.3897f, 10.2097f)
                // Second flat end, from (12.3897, 10.2097) to (11.1877, 9.0077), again about 1.7
                // units across.
                lineTo(11.1877f, 9.0077f)
                lineTo(7.268f, 12.9273f)
                curveTo(6.1881f, 14.0072f, 6.1881f, 15.7581f, 7.268f, 16.8381f)
                curveTo(8.348f, 17.918f, 10.0989f, 17.918f, 11.1788f, 16.8381f)
                lineTo(17.9507f, 10.0663f)
                // Outer edge of the top turn, swinging from (17.9507, 10.0663) over to (11.8729,
                // 3.9885) before the last line returns to the start point.
                curveTo(19.629f, 8.3879f, 19.629f, 5.6668f, 17.9507f, 3.9885f)
                curveTo(16.2723f, 2.3101f, 13.5512f, 2.3101f, 11.8729f, 3.9885f)
                lineTo(4.9258f, 10.9356f)
                close()
            }
        }.build()
        return _papperclipOutlined24!!
    }

private var _papperclipOutlined24: ImageVector? = null
