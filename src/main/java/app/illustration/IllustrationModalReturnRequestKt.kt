/*
 * Builds a 624 by 136 dp illustration from nine filled paths, painted in order so that each path
 * covers the ones before it. The result is stored in a file-private variable, so the geometry is
 * built only on the first read. The IllustrationScope receiver is never read, so all scopes share
 * one instance. A full-viewport rectangle sets the background. The other shapes lie between x 218
 * and 406, and several of their edges follow a ring of radius about 43 around the circle's center,
 * which leaves a gap of about 4 units around the circle.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

public val IllustrationScope.IllustrationModalReturnRequestGlobexLight: ImageVector
    get() {
        // Once the cache is filled, each read returns the same ImageVector without rebuilding it.
        if (_illustration_modal_return_request_globex_light != null) {
            return _illustration_modal_return_request_globex_light!!
        }
        _illustration_modal_return_request_globex_light = Builder(name =
                "KpbTheme.IllustrationModalReturnRequestGlobexLight", defaultWidth = 624.0.dp,
                defaultHeight = 136.0.dp, viewportWidth = 624.0f, viewportHeight = 136.0f).apply {
            // The first path covers the whole 624 by 136 viewport with relative moves, so
            // everything drawn later sits on this background.
            path(fill = SolidColor(Color(4293850879L)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(624.0f)
                verticalLineToRelative(136.0f)
                horizontalLineToRelative(-624.0f)
                close()
            }
            path(fill = SolidColor(Color(4287743231L)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The right edge of this shape is an arc around the circle's center (367.017,
                // 32.9828). For example, its lowest point at y 75.9656 is 42.9828 below the
                // center, while the circle's radius is 38.9828, leaving a 4-unit gap.
                moveTo(324.6f, 25.9935f)
                lineTo(306.068f, 10.6192f)
                curveTo(304.048f, 8.94368f, 301.122f, 8.94368f, 299.103f, 10.6192f)
                lineTo(218.0f, 77.9042f)
                verticalLineTo(77.9318f)
                lineTo(303.316f, 120.237f)
                lineTo(386.672f, 77.4903f)
                lineTo(381.722f, 73.3842f)
                curveTo(377.135f, 75.0545f, 372.182f, 75.9656f, 367.017f, 75.9656f)
                curveTo(343.278f, 75.9656f, 324.034f, 56.7215f, 324.034f, 32.9828f)
                curveTo(324.034f, 30.6029f, 324.228f, 28.2682f, 324.6f, 25.9935f)
                close()
            }
            // This shape reaches y 176.9, which is beyond the 136-unit viewport height, so it
            // extends below the visible area.
            path(fill = SolidColor(Color(4287743231L)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(303.326f, 121.764f)
                lineTo(387.171f, 78.7669f)
                verticalLineTo(176.9f)
                horizontalLineTo(218.0f)
                verticalLineTo(79.4538f)
                lineTo(303.326f, 121.764f)
                close()
            }
            path(fill = SolidColor(Color(4294967295L)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The ending curve keeps this shape off the circle. Its start at x 324.051 lies
                // about 4 units left of the circle's leftmost point at 328.034.
                moveTo(324.051f, 34.2085f)
                horizontalLineTo(248.785f)
                curveTo(248.031f, 34.2085f, 247.421f, 34.819f, 247.421f, 35.5721f)
                verticalLineTo(93.9862f)
                lineTo(303.5f, 121.486f)
                lineTo(356.278f, 94.4862f)
                verticalLineTo(74.6133f)
                curveTo(338.116f, 69.9418f, 324.597f, 53.6975f, 324.051f, 34.2085f)
                close()
            }
            path(fill = SolidColor(Color(4293138249L)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The circle is built from four cubic curves around (367.017, 32.9828) with radius
                // 38.9828. Each control point is offset by about 21.53, which is 0.552 times the
                // radius, for example 54.5124 - 32.9828. The top of the circle reaches y -6, so it
                // extends above the viewport.
                moveTo(406.0f, 32.9828f)
                curveTo(406.0f, 54.5124f, 388.547f, 71.9656f, 367.017f, 71.9656f)
                curveTo(345.487f, 71.9656f, 328.034f, 54.5124f, 328.034f, 32.9828f)
                curveTo(328.034f, 11.4532f, 345.487f, -6.0f, 367.017f, -6.0f)
                curveTo(388.547f, -6.0f, 406.0f, 11.4532f, 406.0f, 32.9828f)
                close()
            }
            path(fill = SolidColor(Color(4289910527L)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // This bar is 7.5514 tall (59.8048 - 52.2534), the same as the next two bars. Its
                // right end is curved along the radius-43 ring, since (328.586, 52.2534) lies
                // about 42.99 from the circle's center.
                moveTo(328.586f, 52.2534f)
                horizontalLineTo(262.229f)
                verticalLineTo(59.8048f)
                horizontalLineTo(333.428f)
                curveTo(331.564f, 57.4737f, 329.938f, 54.9444f, 328.586f, 52.2534f)
                close()
            }
            path(fill = SolidColor(Color(4289910527L)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The right corner (343.137, 68.7272) also lies about 42.99 from the circle's
                // center, so this bar stops at the same ring.
                moveTo(338.562f, 65.1987f)
                horizontalLineTo(262.229f)
                verticalLineTo(72.75f)
                horizontalLineTo(343.137f)
                verticalLineTo(68.7272f)
                curveTo(341.532f, 67.6529f, 340.004f, 66.4735f, 338.562f, 65.1987f)
                close()
            }
            path(fill = SolidColor(Color(4289910527L)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // This third bar is a plain rectangle of 80.908 by 7.5514, because its right edge
                // at x 343.137 already lies clear of the ring.
                moveTo(343.137f, 78.1439f)
                horizontalLineTo(262.229f)
                verticalLineTo(85.6953f)
                horizontalLineTo(343.137f)
                verticalLineTo(78.1439f)
                close()
            }
            // This is a bent band through six points, drawn last so that it sits on top of the
            // circle. Each parallel pair of edges is about 6 units apart in x and y, for example
            // 391.999 - 386.001 = 5.998.
            path(fill = SolidColor(Color(4294967295L)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(391.999f, 19.9992f)
                lineTo(359.79f, 52.2083f)
                lineTo(342.001f, 34.4193f)
                lineTo(347.999f, 28.4211f)
                lineTo(359.79f, 40.212f)
                lineTo(386.001f, 14.001f)
                lineTo(391.999f, 19.9992f)
                close()
            }
        }
        .build()
        // The non-null assertion relies on the assignment just made above it.
        return _illustration_modal_return_request_globex_light!!
    }

// Cached after the first build.
private var _illustration_modal_return_request_globex_light: ImageVector? = null
