/*
 * Lazily builds a 48 by 48 vector image from five dark even-odd paths and caches it in the private
 * file-level variable declared at the end, so every IllustrationScope receiver gets the same
 * instance. The first three paths are one row shape repeated at three heights. The fourth is a
 * frame with a gap in its right side. The fifth is a slanted outline that sits across that gap.
 * All paths share one opaque colour, so draw order does not change the result.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

val IllustrationScope.IllustrationIconOrderListZenvinexLight: ImageVector
    get() {
        // The image is built on the first read only, and later reads return the stored instance.
        if (_orderListIcon !== null) {
            return _orderListIcon!!
        }
        _orderListIcon = Builder(name = "ExampleTheme.IllustrationIconOrderListExampleLight", defaultWidth =
                48.0.dp, defaultHeight = 48.0.dp, viewportWidth = 48.0f, viewportHeight = 48.0f).apply {
            // The first row has two sub-shapes: a bent polyline outline between x 15.87 and 20.66,
            // and a rectangle from x 22.4922 to 30.2569 that is 1.4118 tall. They do not overlap,
            // so even-odd fills both fully.
            path(fill = SolidColor(Color(0xFF2C3959)), pathFillType = EvenOdd) {
                moveTo(20.6628f, 15.5246f)
                lineTo(18.4462f, 18.1846f)
                curveTo(18.2153f, 18.4617f, 17.8125f, 18.5201f, 17.5124f, 18.32f)
                lineTo(15.8662f, 17.2226f)
                lineTo(16.6493f, 16.0479f)
                lineTo(17.7677f, 16.7935f)
                lineTo(19.5782f, 14.6208f)
                lineTo(20.6628f, 15.5246f)
                close()
                moveTo(22.4922f, 16.3209f)
                horizontalLineTo(30.2569f)
                verticalLineTo(17.7327f)
                horizontalLineTo(22.4922f)
                verticalLineTo(16.3209f)
                close()
            }
            // The same row shape moved down 5.1238 units (15.5246 to 20.6484 at the start point).
            // To keep the rows evenly spaced, shift every y in a row by the same amount.
            path(fill = SolidColor(Color(0xFF2C3959)), pathFillType = EvenOdd) {
                moveTo(20.6628f, 20.6484f)
                lineTo(18.4462f, 23.3083f)
                curveTo(18.2153f, 23.5855f, 17.8125f, 23.6439f, 17.5124f, 23.4438f)
                lineTo(15.8662f, 22.3463f)
                lineTo(16.6493f, 21.1717f)
                lineTo(17.7677f, 21.9173f)
                lineTo(19.5782f, 19.7446f)
                lineTo(20.6628f, 20.6484f)
                close()
                moveTo(22.4922f, 21.4447f)
                horizontalLineTo(30.2569f)
                verticalLineTo(22.8564f)
                horizontalLineTo(22.4922f)
                verticalLineTo(21.4447f)
                close()
            }
            // The third row, again shifted by 5.1238 (20.6484 to 25.7722), so the rows start at
            // 15.5246, 20.6484 and 25.7722.
            path(fill = SolidColor(Color(0xFF2C3959)), pathFillType = EvenOdd) {
                moveTo(20.6628f, 25.7722f)
                lineTo(18.4462f, 28.4321f)
                curveTo(18.2153f, 28.7092f, 17.8125f, 28.7677f, 17.5124f, 28.5676f)
                lineTo(15.8662f, 27.4701f)
                lineTo(16.6493f, 26.2955f)
                lineTo(17.7677f, 27.0411f)
                lineTo(19.5782f, 24.8684f)
                lineTo(20.6628f, 25.7722f)
                close()
                moveTo(22.4922f, 26.5685f)
                horizontalLineTo(30.2569f)
                verticalLineTo(27.9802f)
                horizontalLineTo(22.4922f)
                verticalLineTo(26.5685f)
                close()
            }
            // A single contour that runs along the outer rounded edge (x 12.5361 to 35.1244) and
            // back along an inner edge 1.4118 inward. On the right side it steps inward at y
            // 22.5294 and back out at y 32.5294. This leaves a frame that is open on the right
            // between those heights, rather than a closed ring.
            path(fill = SolidColor(Color(0xFF2C3959)), pathFillType = EvenOdd) {
                moveTo(12.5361f, 13.3529f)
                curveTo(12.5361f, 11.4037f, 14.1163f, 9.82349f, 16.0655f, 9.82349f)
                horizontalLineTo(31.595f)
                curveTo(33.5442f, 9.82349f, 35.1244f, 11.4037f, 35.1244f, 13.3529f)
                verticalLineTo(22.5294f)
                horizontalLineTo(33.7126f)
                verticalLineTo(13.3529f)
                curveTo(33.7126f, 12.1834f, 32.7645f, 11.2353f, 31.595f, 11.2353f)
                horizontalLineTo(16.0655f)
                curveTo(14.896f, 11.2353f, 13.9479f, 12.1834f, 13.9479f, 13.3529f)
                verticalLineTo(34.647f)
                curveTo(13.9479f, 35.8166f, 14.896f, 36.7647f, 16.0655f, 36.7647f)
                horizontalLineTo(31.595f)
                curveTo(32.7645f, 36.7647f, 33.7126f, 35.8166f, 33.7126f, 34.647f)
                verticalLineTo(32.5294f)
                horizontalLineTo(35.1244f)
                verticalLineTo(34.647f)
                curveTo(35.1244f, 36.5963f, 33.5442f, 38.1764f, 31.595f, 38.1764f)
                horizontalLineTo(16.0655f)
                curveTo(14.1163f, 38.1764f, 12.5361f, 36.5963f, 12.5361f, 34.647f)
                verticalLineTo(13.3529f)
                close()
            }
            // The outline reaches from (42.06, 21.81) down to about (31.97, 29.24) and lies partly
            // in the frame's open gap, x 33.71 to 35.12 and y 22.53 to 32.53. It is one contour
            // with no inner sub-path, so nothing is cut out of it.
            path(fill = SolidColor(Color(0xFF2C3959)), pathFillType = EvenOdd) {
                moveTo(41.1323f, 22.8103f)
                lineTo(39.9241f, 21.6887f)
                lineTo(40.8482f, 20.6932f)
                lineTo(42.0564f, 21.8148f)
                curveTo(42.6487f, 22.3646f, 42.7151f, 23.256f, 42.2047f, 23.8058f)
                lineTo(36.7567f, 29.6747f)
                curveTo(36.3459f, 30.1172f, 35.8154f, 30.4338f, 35.2199f, 30.5917f)
                lineTo(33.8246f, 30.9617f)
                curveTo(32.8014f, 31.233f, 31.7798f, 30.2847f, 31.9744f, 29.2441f)
                lineTo(32.2397f, 27.8252f)
                curveTo(32.3529f, 27.2196f, 32.6292f, 26.6671f, 33.04f, 26.2245f)
                lineTo(38.3671f, 20.4858f)
                lineTo(39.4396f, 21.4813f)
                lineTo(34.1124f, 27.22f)
                curveTo(33.8659f, 27.4856f, 33.7002f, 27.8171f, 33.6322f, 28.1805f)
                lineTo(33.3669f, 29.5994f)
                lineTo(34.7622f, 29.2294f)
                curveTo(35.1195f, 29.1346f, 35.4378f, 28.9447f, 35.6843f, 28.6792f)
                lineTo(41.1323f, 22.8103f)
                close()
            }
        }
        .build()
        return _orderListIcon!!
    }

// Built on first access and reused afterwards.
@Suppress("ObjectPropertyName")
private var _orderListIcon: ImageVector? = null
