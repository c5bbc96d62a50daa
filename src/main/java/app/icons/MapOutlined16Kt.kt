/*
 * Builds a 16 dp folded-map icon. The getter returns the file-private cachedIcon if set; otherwise
 * it draws one EvenOdd path made of an outer outline and three inner panels, caches the vector and
 * returns it. Under EvenOdd each inner panel is cut out of the outline whatever its winding
 * direction, leaving the panels as holes separated by 1.4-wide bands.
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
 * 16 dp outlined map icon, built on first access and cached afterwards.
 */
public val IconsOutlined.MapOutlined16: ImageVector
    get() {
        cachedIcon?.let { return it }
        cachedIcon = ImageVector.Builder(
            name = "MapOutlined16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).path(
            fill = SolidColor(Color(0xFFCA3CEE)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            // Outer outline of the map, spanning x from 1.0 to 15.0.
            moveTo(1.6858f, 3.6191f)
            curveTo(1.2625f, 3.8542f, 1.0f, 4.3004f, 1.0f, 4.7846f)
            verticalLineTo(12.4613f)
            curveTo(1.0f, 13.1850f, 1.7449f, 13.6690f, 2.4061f, 13.3751f)
            lineTo(4.9858f, 12.2286f)
            curveTo(5.3145f, 12.0825f, 5.6884f, 12.0754f, 6.0225f, 12.2091f)
            lineTo(9.9775f, 13.7911f)
            curveTo(10.3116f, 13.9247f, 10.6855f, 13.9177f, 11.0142f, 13.7715f)
            lineTo(14.2082f, 12.3520f)
            curveTo(14.6897f, 12.1380f, 15.0f, 11.6605f, 15.0f, 11.1336f)
            verticalLineTo(3.3117f)
            curveTo(15.0f, 2.5619f, 14.2053f, 2.0788f, 13.5397f, 2.4239f)
            lineTo(11.1028f, 3.6875f)
            curveTo(10.7241f, 3.8839f, 10.2743f, 3.8872f, 9.8927f, 3.6964f)
            lineTo(6.129f, 1.8146f)
            curveTo(5.7354f, 1.6178f, 5.27f, 1.6279f, 4.8852f, 1.8416f)
            lineTo(1.6858f, 3.6191f)
            close()
            // Left panel, x 2.4 to 4.8: the 1.4 gap to the outer edge at x 1.0 forms the left
            // border.
            moveTo(2.4f, 11.8458f)
            lineTo(4.4172f, 10.9493f)
            curveTo(4.542f, 10.8938f, 4.67f, 10.8481f, 4.8f, 10.8122f)
            verticalLineTo(3.4905f)
            lineTo(2.4f, 4.8238f)
            verticalLineTo(11.8458f)
            close()
            // Middle panel, x 6.2 to 9.8, leaving a 1.4-wide fold between it and the left panel.
            moveTo(6.2f, 3.4153f)
            verticalLineTo(10.7978f)
            curveTo(6.3158f, 10.8272f, 6.4302f, 10.8643f, 6.5424f, 10.9092f)
            lineTo(9.8f, 12.2122f)
            verticalLineTo(5.1490f)
            curveTo(9.6175f, 5.1014f, 9.4387f, 5.0346f, 9.2666f, 4.9486f)
            lineTo(6.2f, 3.4153f)
            close()
            // Right panel, x 11.2 to 13.6, so both the fold before it and the right border at x
            // 15.0 are 1.4 wide.
            moveTo(11.2f, 5.1431f)
            verticalLineTo(12.1569f)
            lineTo(13.6f, 11.0903f)
            verticalLineTo(3.9697f)
            lineTo(11.7472f, 4.9304f)
            curveTo(11.5712f, 5.0217f, 11.3877f, 5.0926f, 11.2f, 5.1431f)
            close()
        }.build()

        // checkNotNull gives the non-null return type that the mutable var cannot provide by smart
        // cast.
        return checkNotNull(cachedIcon)
    }
