/*
 * Lazily builds a 48 by 48 vector image from five dark filled paths, caches it in the private
 * variable at the end of the file, and returns the cached instance on every later read. Because
 * the cache is a file-level variable rather than state on the receiver, all IllustrationScope
 * instances get the same ImageVector. The builder is configured, filled with paths inside apply,
 * then built, and only the built result is stored. Paths draw in the order added, all with the
 * same opaque fill colour, so their order does not change how the image looks.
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

val IllustrationScope.IllustrationIconNotificationsZenvinexLight: ImageVector
    get() {
        // This is a plain null check with no locking. After the first build, the stored image is
        // reused as is.
        if (_notificationsIcon !== null) {
            return _notificationsIcon!!
        }
        // Default size and viewport are both 48, so coordinates below are in dp at the default
        // size.
        _notificationsIcon = Builder(name = "ExampleTheme.IllustrationIconNotificationsExampleLight", defaultWidth =
                48.0.dp, defaultHeight = 48.0.dp, viewportWidth = 48.0f, viewportHeight = 48.0f).apply {
            // A short capsule: two pairs of curves round its ends at (12.72, 19.20) and (16.48,
            // 18.55), and straight lines join them.
            path(fill = SolidColor(Color(0xFF2C3959))) {
                moveTo(12.7221f, 19.2045f)
                curveTo(12.4081f, 19.3858f, 12.3005f, 19.7873f, 12.4818f, 20.1013f)
                curveTo(12.6631f, 20.4153f, 13.0646f, 20.5229f, 13.3786f, 20.3416f)
                lineTo(16.4799f, 18.551f)
                curveTo(16.7939f, 18.3698f, 16.9015f, 17.9682f, 16.7202f, 17.6542f)
                curveTo(16.5389f, 17.3402f, 16.1374f, 17.2327f, 15.8234f, 17.4139f)
                lineTo(12.7221f, 19.2045f)
                close()
            }
            // Even-odd fill matters here. The first contour traces a large outer outline and the
            // second, starting at the moveTo further down, traces a smaller outline inside it, so
            // the inner area becomes a hole and only the band between the two outlines is painted.
            path(fill = SolidColor(Color(0xFF2C3959)), pathFillType = EvenOdd) {
                moveTo(23.8895f, 8.51611f)
                curveTo(20.6455f, 8.51611f, 17.9694f, 10.9476f, 17.5842f, 14.0875f)
                curveTo(17.115f, 14.1699f, 16.6522f, 14.3343f, 16.2167f, 14.5858f)
                lineTo(10.3136f, 17.9939f)
                curveTo(8.31223f, 19.1494f, 7.62651f, 21.7086f, 8.78201f, 23.7099f)
                lineTo(16.5976f, 37.247f)
                curveTo(17.7531f, 39.2483f, 20.3122f, 39.934f, 22.3136f, 38.7785f)
                lineTo(28.2167f, 35.3704f)
                curveTo(30.218f, 34.2149f, 30.9038f, 31.6558f, 29.7483f, 29.6544f)
                lineTo(28.3087f, 27.161f)
                curveTo(29.2097f, 26.5763f, 30.1179f, 25.9002f, 31.0776f, 25.1157f)
                horizontalLineTo(33.066f)
                curveTo(36.5746f, 25.1157f, 39.4189f, 22.2714f, 39.4189f, 18.7628f)
                verticalLineTo(14.8691f)
                curveTo(39.4189f, 11.3604f, 36.5746f, 8.51611f, 33.066f, 8.51611f)
                horizontalLineTo(23.8895f)
                close()
                // This inner contour starts 1.41177 units below the outer one (9.92788 versus
                // 8.51611) at the same x, which sets the band's thickness along that edge. Moving
                // any point here outside the outer contour would paint it instead of cutting it
                // out.
                moveTo(23.8895f, 9.92788f)
                curveTo(21.1606f, 9.92788f, 18.9484f, 12.1401f, 18.9484f, 14.8691f)
                verticalLineTo(18.7628f)
                curveTo(18.9484f, 19.7298f, 19.2254f, 20.63f, 19.7042f, 21.3907f)
                lineTo(18.5094f, 22.1427f)
                curveTo(17.893f, 21.1634f, 17.5366f, 20.0036f, 17.5366f, 18.7628f)
                verticalLineTo(15.5458f)
                curveTo(17.3268f, 15.6069f, 17.1207f, 15.694f, 16.9226f, 15.8084f)
                lineTo(11.0195f, 19.2166f)
                curveTo(9.69335f, 19.9822f, 9.23899f, 21.6779f, 10.0046f, 23.0041f)
                lineTo(17.8202f, 36.5411f)
                curveTo(18.5859f, 37.8672f, 20.2816f, 38.3216f, 21.6077f, 37.5559f)
                lineTo(27.5108f, 34.1478f)
                curveTo(28.8369f, 33.3821f, 29.2913f, 31.6864f, 28.5256f, 30.3603f)
                lineTo(27.1005f, 27.8919f)
                curveTo(24.828f, 29.1654f, 22.4761f, 29.9083f, 19.3404f, 30.3904f)
                lineTo(18.8679f, 29.0887f)
                curveTo(21.2969f, 27.62f, 22.7762f, 26.5116f, 23.8642f, 25.1157f)
                curveTo(22.5039f, 25.1104f, 21.2427f, 24.6768f, 20.2108f, 23.9428f)
                lineTo(21.0291f, 22.7924f)
                curveTo(21.8362f, 23.3665f, 22.8224f, 23.704f, 23.8895f, 23.704f)
                horizontalLineTo(26.4353f)
                lineTo(25.8032f, 24.7699f)
                curveTo(24.9941f, 26.1343f, 24.0167f, 27.1911f, 22.6918f, 28.2237f)
                curveTo(25.4958f, 27.3928f, 27.691f, 26.0846f, 30.3749f, 23.8658f)
                lineTo(30.5707f, 23.704f)
                horizontalLineTo(33.066f)
                curveTo(35.7949f, 23.704f, 38.0072f, 21.4917f, 38.0072f, 18.7628f)
                verticalLineTo(14.8691f)
                curveTo(38.0072f, 12.1401f, 35.7949f, 9.92788f, 33.066f, 9.92788f)
                horizontalLineTo(23.8895f)
                close()
            }
            // A thin closed band: one edge runs from (36.89, 30.87) to (36.73, 27.87) and the
            // other back through (37.95, 27.39) and (37.07, 34.47), so its width is about 1.2
            // units.
            path(fill = SolidColor(Color(0xFF2C3959))) {
                moveTo(36.8855f, 30.8709f)
                curveTo(37.0367f, 29.6502f, 36.9779f, 28.4968f, 36.7306f, 27.8658f)
                lineTo(37.9532f, 27.3868f)
                curveTo(38.3215f, 28.327f, 38.348f, 29.7456f, 38.1885f, 31.0324f)
                curveTo(38.0295f, 32.3159f, 37.6597f, 33.6768f, 37.0724f, 34.4729f)
                lineTo(36.0157f, 33.6935f)
                curveTo(36.3969f, 33.1768f, 36.7338f, 32.0949f, 36.8855f, 30.8709f)
                close()
            }
            // A second, longer band nearer the centre, spanning x 32.2 to 35.5 against 36.0 to
            // 38.3 for the one above. The two bands do not overlap.
            path(fill = SolidColor(Color(0xFF2C3959))) {
                moveTo(33.7431f, 32.5886f)
                curveTo(34.102f, 31.0122f, 34.1857f, 29.4657f, 33.9335f, 28.5642f)
                lineTo(35.1979f, 28.2104f)
                curveTo(35.5396f, 29.4315f, 35.397f, 31.2388f, 35.0233f, 32.8801f)
                curveTo(34.6504f, 34.5182f, 34.0007f, 36.1963f, 33.1688f, 37.1146f)
                lineTo(32.1957f, 36.2331f)
                curveTo(32.7944f, 35.5722f, 33.3834f, 34.1683f, 33.7431f, 32.5886f)
                close()
            }
        }
        .build()
        return _notificationsIcon!!
    }

// Built on first access and reused afterwards.
@Suppress("ObjectPropertyName")
private var _notificationsIcon: ImageVector? = null
