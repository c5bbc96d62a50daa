/*
 * Draws the 24 dp folded-map icon the same way as the 16 dp one. The getter returns the
 * file-private cachedIcon when present; otherwise it builds one EvenOdd path, an outer outline
 * minus three panels, then caches and returns it. Here the outline spans x 2 to 22 and every
 * border and fold is 1.7 units wide.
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
 * 24 dp outlined map icon, built on first access and cached afterwards.
 */
public val IconsOutlined.MapOutlined24: ImageVector
    get() {
        // Later calls return the cached vector here without rebuilding.
        cachedIcon?.let { return it }
        cachedIcon = ImageVector.Builder(
            name = "MapOutlined24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).path(
            fill = SolidColor(Color(0xFFCA3CEE)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            // The outer outline starts on the left edge at x 2.0, runs down, goes right along the
            // bottom, climbs the right side at x 22.0 and comes back along the top.
            moveTo(2.0f, 7.1944f)
            verticalLineTo(18.6555f)
            curveTo(2.0f, 19.7502f, 3.1347f, 20.4761f, 4.1286f, 20.0174f)
            lineTo(7.7184f, 18.3606f)
            curveTo(8.2173f, 18.1303f, 8.7891f, 18.1155f, 9.2993f, 18.3195f)
            lineTo(15.1661f, 20.6663f)
            curveTo(15.6965f, 20.8784f, 16.2923f, 20.8537f, 16.8033f, 20.5982f)
            lineTo(20.8944f, 18.5526f)
            curveTo(21.5720f, 18.2138f, 22.0f, 17.5213f, 22.0f, 16.7638f)
            verticalLineTo(5.1114f)
            curveTo(22.0f, 3.9537f, 20.7442f, 3.2324f, 19.7442f, 3.8157f)
            lineTo(16.9046f, 5.4722f)
            curveTo(16.3380f, 5.8027f, 15.6454f, 5.8344f, 15.0510f, 5.5570f)
            lineTo(9.4099f, 2.9244f)
            curveTo(8.8373f, 2.6573f, 8.1722f, 2.6763f, 7.6159f, 2.9759f)
            lineTo(3.0518f, 5.4335f)
            curveTo(2.4040f, 5.7823f, 2.0f, 6.4587f, 2.0f, 7.1944f)
            close()
            // Left panel, x 3.7 to 7.65: its 1.7 distance from x 2.0 is the left border.
            moveTo(3.7f, 7.1944f)
            verticalLineTo(18.3429f)
            lineTo(7.006f, 16.817f)
            curveTo(7.2147f, 16.7207f, 7.4304f, 16.6447f, 7.65f, 16.5892f)
            verticalLineTo(4.8883f)
            lineTo(3.8578f, 6.9303f)
            curveTo(3.7606f, 6.9826f, 3.7f, 7.0841f, 3.7f, 7.1944f)
            close()
            // Middle panel, x 9.35 to 15.15, starting 1.7 past the left panel's right edge.
            moveTo(9.35f, 4.7725f)
            verticalLineTo(16.5626f)
            curveTo(9.5468f, 16.6058f, 9.741f, 16.6653f, 9.9306f, 16.7411f)
            lineTo(15.15f, 18.8289f)
            verticalLineTo(7.3685f)
            curveTo(14.8707f, 7.311f, 14.5962f, 7.2207f, 14.3321f, 7.0975f)
            lineTo(9.35f, 4.7725f)
            close()
            // Right panel, x 16.85 to 20.3, leaving 1.7 before it and 1.7 before the outer edge at
            // x 22.0.
            moveTo(16.85f, 7.3198f)
            verticalLineTo(18.6742f)
            lineTo(20.1342f, 17.0321f)
            curveTo(20.2358f, 16.9813f, 20.3f, 16.8774f, 20.3f, 16.7638f)
            verticalLineTo(5.4596f)
            lineTo(17.7611f, 6.9406f)
            curveTo(17.4722f, 7.1091f, 17.1656f, 7.2357f, 16.85f, 7.3198f)
            close()
        }.build()

        // checkNotNull supplies the non-null type that the mutable var cannot get by smart cast.
        return checkNotNull(cachedIcon)
    }
