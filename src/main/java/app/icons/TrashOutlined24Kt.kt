/*
 * Builds a 24 dp outlined trash-can icon on the first call and caches it in a file-level variable.
 * It draws three filled paths on a 24 by 24 viewport: two vertical slots inside the can, and an
 * EvenOdd outline whose inner subpaths cut out the handle opening and the can's interior.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.IconsOutlined

/**
 * Null until the first call; afterwards every call returns this same instance.
 */
private var trashOutlined24Icon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
internal fun IconsOutlined.getTrashOutlined24(): ImageVector {
    val cachedVector = trashOutlined24Icon
    if (cachedVector != null) {
        return cachedVector
    }

    val imageVector: ImageVector = ImageVector.Builder(
        name = "TrashOutlined24",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0F,
        viewportHeight = 24.0F
    ).apply {
        // Left slot: a stadium 1.7 wide centred on x 10.1569, from y 9.3066 to 17.4583, with
        // rounded ends of radius 0.85.
        path(
            name = "",
            pathFillType = PathFillType.NonZero,
            fillAlpha = 1.0F,
            stroke = null,
            strokeAlpha = 1.0F,
            strokeLineWidth = 0.0F,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0F,
            fill = SolidColor(Color(4291443950))
        ) {
            moveTo(10.1569F, 9.3066F)
            curveTo(10.6263F, 9.3066F, 11.0069F, 9.6872F, 11.0069F, 10.1566F)
            verticalLineTo(16.6083F)
            curveTo(11.0069F, 17.0777F, 10.6263F, 17.4583F, 10.1569F, 17.4583F)
            curveTo(9.6874F, 17.4583F, 9.3069F, 17.0777F, 9.3069F, 16.6083F)
            verticalLineTo(10.1566F)
            curveTo(9.3069F, 9.6872F, 9.6874F, 9.3066F, 10.1569F, 9.3066F)
            close()
        }
        // Right slot: same width, centred on x 13.8435, but shorter, running from y 9.7675 to
        // 15.1541.
        path(
            name = "",
            pathFillType = PathFillType.NonZero,
            fillAlpha = 1.0F,
            stroke = null,
            strokeAlpha = 1.0F,
            strokeLineWidth = 0.0F,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0F,
            fill = SolidColor(Color(4291443950))
        ) {
            moveTo(13.8435F, 9.7675F)
            curveTo(14.313F, 9.7675F, 14.6935F, 10.148F, 14.6935F, 10.6175F)
            verticalLineTo(14.3041F)
            curveTo(14.6935F, 14.7736F, 14.313F, 15.1541F, 13.8435F, 15.1541F)
            curveTo(13.3741F, 15.1541F, 12.9935F, 14.7736F, 12.9935F, 14.3041F)
            verticalLineTo(10.6175F)
            curveTo(12.9935F, 10.148F, 13.3741F, 9.7675F, 13.8435F, 9.7675F)
            close()
        }
        // EvenOdd turns the second and third subpaths into holes inside the first, leaving a lid
        // bar, a handle loop and the can's walls.
        path(
            name = "",
            pathFillType = PathFillType.EvenOdd,
            fillAlpha = 1.0F,
            stroke = null,
            strokeAlpha = 1.0F,
            strokeLineWidth = 0.0F,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0F,
            fill = SolidColor(Color(4291443950))
        ) {
            // Outer contour: the handle top is at y 1.9333 and the lid bar runs from x 1.9336 to
            // 22.0668 between y 4.6983 and 6.3983; the sides then taper inward from x 3.8254 and
            // 20.175 down to a rounded base at y 22.0666.
            moveTo(10.1569F, 1.9333F)
            curveTo(8.6327F, 1.9333F, 7.4636F, 3.2045F, 7.4636F, 4.6983F)
            horizontalLineTo(2.7836F)
            curveTo(2.3142F, 4.6983F, 1.9336F, 5.0789F, 1.9336F, 5.5483F)
            curveTo(1.9336F, 6.0178F, 2.3142F, 6.3983F, 2.7836F, 6.3983F)
            horizontalLineTo(3.8254F)
            lineTo(4.4959F, 17.7964F)
            curveTo(4.637F, 20.1942F, 6.6227F, 22.0666F, 9.0247F, 22.0666F)
            horizontalLineTo(14.9757F)
            curveTo(17.3777F, 22.0666F, 19.3634F, 20.1942F, 19.5045F, 17.7964F)
            lineTo(20.175F, 6.3983F)
            horizontalLineTo(21.2168F)
            curveTo(21.6863F, 6.3983F, 22.0668F, 6.0178F, 22.0668F, 5.5483F)
            curveTo(22.0668F, 5.0789F, 21.6863F, 4.6983F, 21.2168F, 4.6983F)
            horizontalLineTo(16.5368F)
            curveTo(16.5368F, 3.2045F, 15.3677F, 1.9333F, 13.8435F, 1.9333F)
            horizontalLineTo(10.1569F)
            close()
            // Handle opening: x 9.1636 to 14.8368 and y 3.6333 to 4.6983, which leaves the handle
            // band 1.7 thick (3.6333 minus 1.9333).
            moveTo(14.8368F, 4.6983F)
            curveTo(14.8368F, 4.1325F, 14.4405F, 3.6333F, 13.8435F, 3.6333F)
            horizontalLineTo(10.1569F)
            curveTo(9.5599F, 3.6333F, 9.1636F, 4.1325F, 9.1636F, 4.6983F)
            horizontalLineTo(14.8368F)
            close()
            // Interior hole: its top edge lies on the lid's lower edge at y 6.3983 and spans x
            // 5.5284 to 18.472. This leaves side walls about 1.7 thick (5.5284 minus 3.8254) and a
            // base 1.7 thick (22.0666 minus 20.3666).
            moveTo(5.5284F, 6.3983F)
            lineTo(6.193F, 17.6965F)
            curveTo(6.2812F, 19.1959F, 7.5228F, 20.3666F, 9.0247F, 20.3666F)
            horizontalLineTo(14.9757F)
            curveTo(16.4776F, 20.3666F, 17.7192F, 19.1959F, 17.8074F, 17.6965F)
            lineTo(18.472F, 6.3983F)
            horizontalLineTo(5.5284F)
            close()
        }
    }.build()
    // The cache is written only after build() returns, so a partly built vector is never stored.
    trashOutlined24Icon = imageVector

    return imageVector
}
