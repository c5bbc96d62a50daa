/*
 * Builds a 24-by-24 dp ImageVector on IconsOutlined from two filled outline paths: an arrow
 * running from near the centre out to the top-right corner, and a rounded square frame left open
 * across its top-right quarter so the arrow's corner sits in that gap. Both paths are drawn as
 * thick closed outlines rather than stroked lines, each 1.7 units wide. As with the other icons,
 * the vector is built on the first read of the property and then served from the file-private
 * field.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.IconsOutlined

public val IconsOutlined.NewTabOutlined24: ImageVector
    get() {
        if (_newTabOutlined24 != null) {
            return _newTabOutlined24!!
        }
        _newTabOutlined24 = ImageVector.Builder(
            name = "NewTabOutlined24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Arrow outline traced as one closed contour; its bands are 1.7 units thick, e.g. the
            // top edge runs at y 2 and y 3.7 and the right edge at x 20.3 and x 22.
            path(
                name = "",
                fill = SolidColor(Color(0xFFCA3CEE)),
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(14.3f, 2.85f)
                curveTo(14.3f, 3.3194f, 14.6806f, 3.7f, 15.15f, 3.7f)
                horizontalLineTo(19.0979f)
                // Diagonal shaft down-left to (11.549, 11.249); the two curves after it round off
                // the shaft's end, bulging to about (12.15, 12.7), before the outline climbs back
                // to the corner at (20.3, 4.9021).
                lineTo(11.549f, 11.249f)
                curveTo(11.217f, 11.5809f, 11.217f, 12.1191f, 11.549f, 12.451f)
                curveTo(11.8809f, 12.783f, 12.4191f, 12.783f, 12.751f, 12.451f)
                lineTo(20.3f, 4.9021f)
                verticalLineTo(8.85f)
                curveTo(20.3f, 9.3194f, 20.6806f, 9.7f, 21.15f, 9.7f)
                curveTo(21.6194f, 9.7f, 22f, 9.3194f, 22f, 8.85f)
                verticalLineTo(2.85f)
                curveTo(22f, 2.3806f, 21.6194f, 2f, 21.15f, 2f)
                horizontalLineTo(15.15f)
                curveTo(14.6806f, 2f, 14.3f, 2.3806f, 14.3f, 2.85f)
                close()
            }
            // Frame outline: the outer edge spans 2 to 22 with rounded corners and the inner edge
            // is inset to 3.7 and 20.3. It starts at the top gap end (12, 2.8501), runs the long
            // way round through left, bottom and right, and returns along the inner edge, so the
            // top-right quarter stays open.
            path(
                name = "",
                fill = SolidColor(Color(0xFFCA3CEE)),
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(12f, 2.8501f)
                curveTo(12f, 2.3806f, 11.6188f, 1.9998f, 11.1494f, 2.0005f)
                curveTo(8.2828f, 2.005f, 6.4475f, 2.0571f, 5.2761f, 2.654f)
                curveTo(4.1471f, 3.2293f, 3.2292f, 4.1471f, 2.654f, 5.2761f)
                curveTo(2f, 6.5596f, 2f, 8.6397f, 2f, 12.0001f)
                curveTo(2f, 15.3604f, 2f, 17.4405f, 2.654f, 18.724f)
                curveTo(3.2292f, 19.853f, 4.1471f, 20.7709f, 5.2761f, 21.3461f)
                curveTo(6.5595f, 22.0001f, 8.6397f, 22.0001f, 12f, 22.0001f)
                curveTo(15.3603f, 22.0001f, 17.4405f, 22.0001f, 18.7239f, 21.3461f)
                curveTo(19.8529f, 20.7709f, 20.7708f, 19.853f, 21.346f, 18.724f)
                curveTo(21.9429f, 17.5525f, 21.995f, 15.7173f, 21.9996f, 12.8507f)
                // Rounded cap at the right-side gap end, crossing from the outer edge at x 22 to
                // the inner edge at x 20.3 through (21.15, 12.0001).
                curveTo(22.0003f, 12.3812f, 21.6194f, 12.0001f, 21.15f, 12.0001f)
                curveTo(20.6806f, 12.0001f, 20.3003f, 12.3808f, 20.2995f, 12.8502f)
                curveTo(20.2975f, 14.2216f, 20.2861f, 15.4414f, 20.2239f, 16.2024f)
                curveTo(20.1507f, 17.0978f, 20.0158f, 17.5901f, 19.8313f, 17.9522f)
                curveTo(19.4191f, 18.7613f, 18.7613f, 19.4191f, 17.9522f, 19.8314f)
                curveTo(17.59f, 20.0159f, 17.0977f, 20.1508f, 16.2024f, 20.224f)
                curveTo(15.2871f, 20.2987f, 13.7082f, 20.3001f, 12f, 20.3001f)
                curveTo(10.2918f, 20.3001f, 8.7129f, 20.2987f, 7.7976f, 20.224f)
                curveTo(6.9023f, 20.1508f, 6.41f, 20.0159f, 6.0478f, 19.8314f)
                curveTo(5.2387f, 19.4191f, 4.5809f, 18.7613f, 4.1687f, 17.9522f)
                curveTo(3.9841f, 17.5901f, 3.8493f, 17.0978f, 3.7761f, 16.2024f)
                curveTo(3.7013f, 15.2872f, 3.7f, 13.7083f, 3.7f, 12.0001f)
                curveTo(3.7f, 10.2918f, 3.7013f, 8.7129f, 3.7761f, 7.7977f)
                curveTo(3.8493f, 6.9023f, 3.9841f, 6.41f, 4.1687f, 6.0479f)
                curveTo(4.5809f, 5.2388f, 5.2387f, 4.581f, 6.0478f, 4.1687f)
                curveTo(6.41f, 3.9842f, 6.9023f, 3.8493f, 7.7976f, 3.7761f)
                curveTo(8.5586f, 3.714f, 9.7784f, 3.7026f, 11.1498f, 3.7005f)
                // Matching cap at the top gap end, closing back on the start point (12, 2.8501).
                curveTo(11.6193f, 3.6998f, 12f, 3.3195f, 12f, 2.8501f)
                close()
            }
        }.build()
        return _newTabOutlined24!!
    }

private var _newTabOutlined24: ImageVector? = null
