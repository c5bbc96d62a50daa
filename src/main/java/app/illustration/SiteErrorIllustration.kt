/*
 * Builds a 210 by 192 vector image from nineteen filled paths and stores the first result in a
 * file-level variable, so every later call returns that same instance without rebuilding. The
 * paths are painted in the order they are declared, and each one covers whatever earlier paths lie
 * under it. That order therefore decides which shape shows where shapes overlap. The image holds a
 * large stepped blue outline with a dark top band, two overlapping red circles each carrying a
 * white X, and several flat rectangles and polygons.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

/**
 * Null until the first call finishes building; after that it holds the built image for the rest of
 * the process.
 */
@Suppress("ObjectPropertyNaming")
private var cachedImage: ImageVector? = null

/**
 * Site error illustration (210 x 192), built on first use and cached afterwards.
 */
fun createSiteErrorIllustration(scope: IllustrationScope): ImageVector {
    // Returns the stored image at once when one exists, so the builder below runs only while the
    // variable is still null.
    cachedImage?.let { return it }
    // The viewport matches the default size in both axes, so one path unit equals one dp; the
    // coordinate (210, 192) is the bottom-right corner.
    return ImageVector.Builder(
        name = "KpbTheme.IllustrationUniqueSiteErrorExampleLight",
        defaultWidth = 210.dp,
        defaultHeight = 192.dp,
        viewportWidth = 210f,
        viewportHeight = 192f,
    ).apply {
        // EvenOdd matters here: the two rectangle subpaths after the outer outline lie fully
        // inside it, so they are cut out as holes instead of being filled twice.
        path(
            fill = SolidColor(Color(0xFF679DE2)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // The outer outline starts at the top edge (y = 0) and uses one curve at each top
            // corner to round it. Its sides slant outward as they go down.
            moveTo(5.83694f, 0.0f)
            horizontalLineTo(166.931f)
            curveTo(170.155f, 0.0f, 173.356f, 2.54623f, 174.081f, 5.68716f)
            // Cuts a notch into the right side: the edge steps in to x = 170 between y = 22 and y
            // = 40, then steps back out.
            lineTo(177.847f, 22.0f)
            horizontalLineTo(170.0f)
            verticalLineTo(40.0f)
            horizontalLineTo(182.003f)
            lineTo(187.736f, 64.8336f)
            // From here the bottom edge runs leftward as a staircase of vertical and horizontal
            // steps at differing heights, for example down to 102.876 between x = 104.764 and
            // 134.966.
            horizontalLineTo(172.853f)
            verticalLineTo(72.2019f)
            horizontalLineTo(158.561f)
            verticalLineTo(46.2469f)
            horizontalLineTo(134.966f)
            verticalLineTo(102.876f)
            horizontalLineTo(104.764f)
            verticalLineTo(87.7748f)
            horizontalLineTo(84.9436f)
            verticalLineTo(116.561f)
            horizontalLineTo(65.1234f)
            // Keeps the same x, so this segment is a straight vertical line up to y = 69.8423.
            lineTo(65.1234f, 69.8423f)
            horizontalLineTo(45.7752f)
            verticalLineTo(97.2504f)
            horizontalLineTo(22.4522f)
            // The left side slants back up, and then a notch steps inward to x = 32.3986 between y
            // = 51.061 and 63.061 before the edge continues to the top-left corner.
            lineTo(14.559f, 63.061f)
            horizontalLineTo(32.3986f)
            verticalLineTo(51.061f)
            horizontalLineTo(11.7886f)
            lineTo(1.31317f, 5.68715f)
            curveTo(0.588027f, 2.54622f, 2.61339f, 0.0f, 5.83694f, 0.0f)
            close()
            // Hole of 16 by 16 units from (91, 61) to (107, 77).
            moveTo(91.0002f, 61.0f)
            horizontalLineTo(107.0f)
            verticalLineTo(77.0f)
            horizontalLineTo(91.0002f)
            verticalLineTo(61.0f)
            close()
            // Hole of 16 by 33 units, from (107, 28) to (123, 61), sharing its left edge with the
            // previous hole's right edge.
            moveTo(107.0f, 61.0f)
            verticalLineTo(28.0f)
            horizontalLineTo(123.0f)
            verticalLineTo(61.0f)
            horizontalLineTo(107.0f)
            close()
        }
        // Circle centered at (181.5, 136.5) with radius 28.5, drawn as four cubic quarter arcs;
        // each control point sits 15.74 units, about 0.552 of the radius, from its arc end.
        path(
            fill = SolidColor(Color(0xFFE41749)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(210.0f, 136.500f)
            curveTo(210.0f, 152.240f, 197.240f, 165.0f, 181.500f, 165.0f)
            curveTo(165.760f, 165.0f, 153.0f, 152.240f, 153.0f, 136.500f)
            curveTo(153.0f, 120.760f, 165.760f, 108.0f, 181.500f, 108.0f)
            curveTo(197.240f, 108.0f, 210.0f, 120.760f, 210.0f, 136.500f)
            close()
        }
        // Diagonal bar from the upper left to the lower right of the first circle; every corner is
        // offset 4.605 units from the line between (164, 119) and (199, 154).
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(164.0f, 123.605f)
            lineTo(168.605f, 119.0f)
            lineTo(199.0f, 149.395f)
            lineTo(194.395f, 154.0f)
            lineTo(164.0f, 123.605f)
            close()
        }
        // Mirror-image bar that crosses the previous one, so together they form an X centered on
        // (181.5, 136.5).
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(194.395f, 119.0f)
            lineTo(199.0f, 123.605f)
            lineTo(168.605f, 154.0f)
            lineTo(164.0f, 149.395f)
            lineTo(194.395f, 119.0f)
            close()
        }
        // One outer outline of the whole X, followed by five inner subpaths: a central diamond and
        // four thin strips along the arms. Under EvenOdd those become holes. Because it is painted
        // over the two bars in the same color, the bars still show through the holes.
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.EvenOdd
        ) {
            moveTo(168.605f, 119.0f)
            lineTo(164.0f, 123.605f)
            lineTo(176.895f, 136.5f)
            lineTo(164.0f, 149.395f)
            lineTo(168.605f, 154.0f)
            lineTo(181.5f, 141.105f)
            lineTo(194.395f, 154.0f)
            lineTo(199.0f, 149.395f)
            lineTo(186.105f, 136.5f)
            lineTo(199.0f, 123.605f)
            lineTo(194.395f, 119.0f)
            lineTo(181.5f, 131.895f)
            lineTo(168.605f, 119.0f)
            close()
            moveTo(180.162f, 131.895f)
            lineTo(168.605f, 120.338f)
            lineTo(165.338f, 123.605f)
            lineTo(176.895f, 135.162f)
            lineTo(180.162f, 131.895f)
            close()
            moveTo(178.233f, 136.5f)
            lineTo(181.5f, 133.232f)
            lineTo(184.767f, 136.5f)
            lineTo(181.5f, 139.767f)
            lineTo(178.233f, 136.5f)
            close()
            moveTo(176.895f, 137.838f)
            lineTo(165.338f, 149.395f)
            lineTo(168.605f, 152.662f)
            lineTo(180.162f, 141.105f)
            lineTo(176.895f, 137.838f)
            close()
            moveTo(182.838f, 141.105f)
            lineTo(194.395f, 152.662f)
            lineTo(197.662f, 149.395f)
            lineTo(186.105f, 137.838f)
            lineTo(182.838f, 141.105f)
            close()
            moveTo(186.105f, 135.162f)
            lineTo(182.838f, 131.895f)
            lineTo(194.395f, 120.338f)
            lineTo(197.662f, 123.605f)
            lineTo(186.105f, 135.162f)
            close()
        }
        // Second red circle, radius 28.5 centered at (168, 163.5). Its centers lie about 30.2
        // units from the first circle's, so it overlaps that circle and paints over the lower part
        // of the first X.
        path(
            fill = SolidColor(Color(0xFFE41749)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.EvenOdd
        ) {
            moveTo(168.0f, 192.0f)
            curveTo(183.74f, 192.0f, 196.5f, 179.24f, 196.5f, 163.5f)
            curveTo(196.5f, 147.76f, 183.74f, 135.0f, 168.0f, 135.0f)
            // The arc stops on the left side at y = 156. A rectangular bite reaching in to x = 150
            // down to y = 163 follows, and then a tiny curve rejoins the arc at (139.5, 163.5).
            curveTo(154.856f, 135.0f, 143.789f, 143.898f, 140.497f, 156.0f)
            horizontalLineTo(150.0f)
            verticalLineTo(163.0f)
            horizontalLineTo(139.504f)
            curveTo(139.501f, 163.166f, 139.5f, 163.333f, 139.5f, 163.5f)
            curveTo(139.5f, 179.24f, 152.26f, 192.0f, 168.0f, 192.0f)
            close()
        }
        // The second X repeats the first one's geometry shifted by (-13.5, +27). For example, the
        // first X's corner (164, 123.605) becomes (150.5, 150.605).
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(150.5f, 150.605f)
            lineTo(155.105f, 146.0f)
            lineTo(185.5f, 176.395f)
            lineTo(180.895f, 181.0f)
            lineTo(150.5f, 150.605f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(180.895f, 146.0f)
            lineTo(185.5f, 150.605f)
            lineTo(155.105f, 181.0f)
            lineTo(150.5f, 176.395f)
            lineTo(180.895f, 146.0f)
            close()
        }
        // Same outline-with-holes pattern as the first X, translated by the same offset.
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.EvenOdd
        ) {
            moveTo(155.105f, 146.0f)
            lineTo(150.5f, 150.605f)
            lineTo(163.395f, 163.5f)
            lineTo(150.5f, 176.395f)
            lineTo(155.105f, 181.0f)
            lineTo(168.0f, 168.105f)
            lineTo(180.895f, 181.0f)
            lineTo(185.5f, 176.395f)
            lineTo(172.605f, 163.5f)
            lineTo(185.5f, 150.605f)
            lineTo(180.895f, 146.0f)
            lineTo(168.0f, 158.895f)
            lineTo(155.105f, 146.0f)
            close()
            moveTo(166.662f, 158.895f)
            lineTo(155.105f, 147.338f)
            lineTo(151.838f, 150.605f)
            lineTo(163.395f, 162.162f)
            lineTo(166.662f, 158.895f)
            close()
            moveTo(164.733f, 163.5f)
            lineTo(168.0f, 160.232f)
            lineTo(171.267f, 163.5f)
            lineTo(168.0f, 166.767f)
            lineTo(164.733f, 163.5f)
            close()
            moveTo(163.395f, 164.838f)
            lineTo(151.838f, 176.395f)
            lineTo(155.105f, 179.662f)
            lineTo(166.662f, 168.105f)
            lineTo(163.395f, 164.838f)
            close()
            moveTo(169.338f, 168.105f)
            lineTo(180.895f, 179.662f)
            lineTo(184.162f, 176.395f)
            lineTo(172.605f, 164.838f)
            lineTo(169.338f, 168.105f)
            close()
            moveTo(172.605f, 162.162f)
            lineTo(169.338f, 158.895f)
            lineTo(180.895f, 147.338f)
            lineTo(184.162f, 150.605f)
            lineTo(172.605f, 162.162f)
            close()
        }
        // Dark band across the top, from y = 0 to 13.6492. It has rounded top corners and is
        // painted over the top strip of the large blue outline.
        path(
            fill = SolidColor(Color(0xFF001B3A)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(0.849249f, 3.67850f)
            curveTo(0.380221f, 1.64692f, 1.69024f, 0.000000f, 3.77526f, 0.000000f)
            horizontalLineTo(168.993f)
            curveTo(171.078f, 0.000000f, 173.148f, 1.64692f, 173.617f, 3.67850f)
            lineTo(175.919f, 13.6492f)
            horizontalLineTo(3.15116f)
            lineTo(0.849249f, 3.67850f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Small closed shape around (11.5, 6.8) built from four curves, sitting inside the
            // dark band.
            moveTo(8.07068f, 5.11854f)
            curveTo(7.48051f, 6.75034f, 8.53604f, 8.83692f, 10.4283f, 9.77904f)
            curveTo(12.3205f, 10.7212f, 14.3329f, 10.1621f, 14.9231f, 8.53026f)
            curveTo(15.5132f, 6.89846f, 14.4577f, 4.81188f, 12.5655f, 3.86976f)
            curveTo(10.6732f, 2.92764f, 8.66086f, 3.48674f, 8.07068f, 5.11854f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF91C4FF)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Same shape as the previous one, shifted 11.6758 units to the right, in a lighter
            // blue.
            moveTo(19.7465f, 5.11854f)
            curveTo(19.1563f, 6.75034f, 20.2118f, 8.83692f, 22.1041f, 9.77904f)
            curveTo(23.9963f, 10.7212f, 26.0087f, 10.1621f, 26.5988f, 8.53026f)
            curveTo(27.1890f, 6.89846f, 26.1335f, 4.81188f, 24.2413f, 3.86976f)
            curveTo(22.349f, 2.92764f, 20.3366f, 3.48674f, 19.7465f, 5.11854f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF679DE2)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // L-shaped polygon: a wide low part from x = 18 to 61 below y = 149.916, plus a taller
            // column from x = 44.0263 to 61 that reaches up to y = 125.
            moveTo(44.0263f, 149.916f)
            horizontalLineTo(18.0f)
            verticalLineTo(172.0f)
            horizontalLineTo(61.0f)
            verticalLineTo(125.0f)
            horizontalLineTo(44.0263f)
            verticalLineTo(149.916f)
            close()
        }
        // Rectangle of 23 by 28 units with its top-left corner at (103, 120).
        path(
            fill = SolidColor(Color(0xFF679DE2)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(103.0f, 120.0f)
            horizontalLineTo(126.0f)
            verticalLineTo(148.0f)
            horizontalLineTo(103.0f)
            verticalLineTo(120.0f)
            close()
        }
        // Rectangle of 39 by 11 units from (125, 75); its lower-right corner (164, 86) is the
        // upper-left corner of the next rectangle, so the two form a step.
        path(
            fill = SolidColor(Color(0xFFD3E7FF)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(125.0f, 75.0000f)
            horizontalLineTo(164.0f)
            verticalLineTo(86.0000f)
            horizontalLineTo(125.0f)
            verticalLineTo(75.0000f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFFD3E7FF)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(164.0f, 86.0000f)
            horizontalLineTo(202.0f)
            verticalLineTo(98.0000f)
            horizontalLineTo(164.0f)
            verticalLineTo(86.0000f)
            close()
        }
        // Rectangle from (53, 132) to (91, 149). Its left part overlaps the L shape's column and,
        // being painted later, covers it.
        path(
            fill = SolidColor(Color(0xFF91C4FF)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(53.0f, 132.0f)
            horizontalLineTo(91.0f)
            verticalLineTo(149.0f)
            horizontalLineTo(53.0f)
            verticalLineTo(132.0f)
            close()
        }
        // Polygon with a flat base at y = 100. Its top rises from (28, 83) to (36, 68) and then
        // slopes slightly down to (46, 69).
        path(
            fill = SolidColor(Color(0xFF679DE2)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(10.0f, 83.0f)
            horizontalLineTo(28.0f)
            lineTo(36.0f, 68.0f)
            lineTo(46.0f, 69.0f)
            verticalLineTo(100.0f)
            horizontalLineTo(10.0f)
            verticalLineTo(83.0f)
            close()
        }
        // Red rectangle of 22 by 14 units, from (126, 163) to (148, 177). It is the last path, so
        // it paints over anything beneath it, including the left edge of the second circle.
        path(
            fill = SolidColor(Color(0xFFE41749)),
            fillAlpha = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(126.0f, 163.0f)
            horizontalLineTo(148.0f)
            verticalLineTo(177.0f)
            horizontalLineTo(126.0f)
            verticalLineTo(163.0f)
            close()
        }
    }.build().also { cachedImage = it }
}
