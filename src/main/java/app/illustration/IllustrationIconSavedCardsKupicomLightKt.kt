/*
 * Builds a 48 dp vector of two overlapping rounded rectangles on the first read and caches it in a
 * file-private var, so every later read returns the same ImageVector. The getter returns the
 * cached value if there is one. Otherwise it runs ImageVector.Builder, adds six filled paths and
 * stores the result through also. Paths paint in the order they are added, so each later shape
 * covers the ones before it.
 */
package app.illustration

import app.theme.IllustrationScope
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
/**
 * Starts null and is written only by the also at the end of the getter below; nothing in this file
 * resets it.
 */
private var cachedKupicomIcon: ImageVector? = null

/**
 * The getter never reads its IllustrationScope receiver, so every receiver gets the same cached
 * instance.
 */
val IllustrationScope.IllustrationIconSavedCardsKupicomLight: ImageVector
    get() {
        // Reading the var into a local lets the null check smart-cast it; Kotlin refuses that cast
        // on a mutable top-level property.
        val current = cachedKupicomIcon
        if (current != null) {
            return current
        }
        // 48 x 48 icon on a 48 x 48 viewport
        return ImageVector.Builder(
            "KpbTheme.IllustrationIconSavedCardsKupicomLight",
            48.0f.dp,
            48.0f.dp,
            48.0f,
            48.0f,
        ).apply {
            // Each path: nodes, fill type, name, solid fill, fill alpha, no stroke,
            // stroke alpha, stroke width, line cap, line join, miter limit, trims, default mask
            addPath(
                PathBuilder().apply {
                    // Rear rounded rectangle, x 16.37 to 36.26 and y 15 to 29.37, with its
                    // lower-left quarter cut away. The cut edges at x 31.18 and y 21.19 sit 1.55
                    // beyond the front rectangle's edges at 29.63 and 22.74, which leaves a
                    // visible gap between the two shapes. Each corner curve spans about 1.105
                    // units, e.g. 16.3682 to 17.4734.
                    moveTo(17.4734f, 15.0f)
                    curveTo(16.863f, 15.0f, 16.3682f, 15.4948f, 16.3682f, 16.1053f)
                    verticalLineTo(21.1897f)
                    horizontalLineTo(28.5262f)
                    curveTo(29.9912f, 21.1897f, 31.1789f, 22.3773f, 31.1789f, 23.8423f)
                    verticalLineTo(29.3686f)
                    horizontalLineTo(35.1579f)
                    curveTo(35.7683f, 29.3686f, 36.2632f, 28.8738f, 36.2632f, 28.2633f)
                    verticalLineTo(16.1053f)
                    curveTo(36.2632f, 15.4948f, 35.7683f, 15.0f, 35.1579f, 15.0f)
                    horizontalLineTo(17.4734f)
                    close()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFFE41749)),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
            )
            // Fills x 16.37 to 29.63 and y 22.74 to 29.37 in the rear color, inside the bounds of
            // the fourth path.
            addPath(
                PathBuilder().apply {
                    moveTo(29.6315f, 29.3686f)
                    verticalLineTo(23.8423f)
                    curveTo(29.6315f, 23.2319f, 29.1366f, 22.737f, 28.5262f, 22.737f)
                    horizontalLineTo(16.3682f)
                    verticalLineTo(28.2633f)
                    curveTo(16.3682f, 28.8738f, 16.863f, 29.3686f, 17.4734f, 29.3686f)
                    horizontalLineTo(29.6315f)
                    close()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFFE41749)),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
            )
            // A band 1.547 tall (19.0894 minus 17.542) across the rear's full width, painted over
            // path one. Even-odd and nonzero fill a single simple rectangle the same way.
            addPath(
                PathBuilder().apply {
                    moveTo(36.2632f, 19.0894f)
                    lineTo(16.3682f, 19.0894f)
                    lineTo(16.3682f, 17.542f)
                    lineTo(36.2632f, 17.542f)
                    lineTo(36.2632f, 19.0894f)
                    close()
                }.nodes,
                PathFillType.EvenOdd,
                "",
                SolidColor(Color(0xFFFFFFFF)),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
            )
            // Front rounded rectangle, x 9.74 to 29.63 and y 22.74 to 36. It is added after the
            // rear paths so it covers their overlap, and its corners use the same 1.105 span.
            addPath(
                PathBuilder().apply {
                    moveTo(9.73633f, 23.8421f)
                    curveTo(9.73633f, 23.2317f, 10.2312f, 22.7368f, 10.8416f, 22.7368f)
                    horizontalLineTo(28.526f)
                    curveTo(29.1365f, 22.7368f, 29.6313f, 23.2317f, 29.6313f, 23.8421f)
                    verticalLineTo(34.8949f)
                    curveTo(29.6313f, 35.5053f, 29.1365f, 36.0001f, 28.526f, 36.0001f)
                    horizontalLineTo(10.8416f)
                    curveTo(10.2312f, 36.0001f, 9.73633f, 35.5053f, 9.73633f, 34.8949f)
                    verticalLineTo(23.8421f)
                    close()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFF91C4FF)),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
            )
            // Band across the front's full width at y 25.28 to 26.83, the same 1.547 height as the
            // rear band.
            addPath(
                PathBuilder().apply {
                    moveTo(29.6313f, 26.8262f)
                    horizontalLineTo(9.73633f)
                    verticalLineTo(25.2788f)
                    horizontalLineTo(29.6313f)
                    verticalLineTo(26.8262f)
                    close()
                }.nodes,
                PathFillType.EvenOdd,
                "",
                SolidColor(Color(0xFF001B3A)),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
            )
            // A 3.32 by 2.21 rectangle near the front's lower left, added last so nothing paints
            // over it.
            addPath(
                PathBuilder().apply {
                    moveTo(11.9473f, 29.3691f)
                    horizontalLineTo(15.2631f)
                    verticalLineTo(31.5797f)
                    horizontalLineTo(11.9473f)
                    verticalLineTo(29.3691f)
                    close()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFFFFFFFF)),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
            )
        }.build().also { cachedKupicomIcon = it }
    }
