package app.illustration

import app.theme.IllustrationScope
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
/**
 * Holds the icon after the first read and stays null until then. The getter below fills it, and
 * later reads return that same instance.
 */
private var cachedKupicomIcon: ImageVector? = null

val IllustrationScope.IllustrationIconSavedCardsKupicomLight: ImageVector
    get() {
        // Read into a local once, so the null check and the return use the same value.
        val current = cachedKupicomIcon
        if (current != null) {
            return current
        }
        // 48 x 48 icon on a 48 x 48 viewport
        return ImageVector.Builder(
            "KpbTheme.IllustrationIconSavedCardsKupicomLight",
            Dp.h(48.0f),
            Dp.h(48.0f),
            48.0f,
            48.0f,
            0L,
            0,
            false,
            224,
            null
        ).apply {
            // Each path: nodes, fill type, name, solid fill, fill alpha, no stroke,
            // stroke alpha, stroke width, line cap, line join, miter limit, trims, default mask
            ImageVector.Builder.d(
                this,
                PathBuilder().apply {
                    // Outline spanning x 16.3682 to 36.2632 and y 15 to 29.3686. Each corner steps
                    // 1.1052 units (17.4734 - 16.3682), a value reused by the later shapes.
                    k(17.4734f, 15.0f)
                    d(16.863f, 15.0f, 16.3682f, 15.4948f, 16.3682f, 16.1053f)
                    o(21.1897f)
                    g(28.5262f)
                    d(29.9912f, 21.1897f, 31.1789f, 22.3773f, 31.1789f, 23.8423f)
                    o(29.3686f)
                    g(35.1579f)
                    d(35.7683f, 29.3686f, 36.2632f, 28.8738f, 36.2632f, 28.2633f)
                    o(16.1053f)
                    d(36.2632f, 15.4948f, 35.7683f, 15.0f, 35.1579f, 15.0f)
                    g(17.4734f)
                    c()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFFE41749), null),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
                0.0f,
                0.0f,
                0.0f,
                14336,
                null
            )
            ImageVector.Builder.d(
                this,
                PathBuilder().apply {
                    // Shares the edge y = 29.3686 and the values 16.3682 and 17.4734 with the
                    // first path. Edits to either path need matching edits in the other.
                    k(29.6315f, 29.3686f)
                    o(23.8423f)
                    d(29.6315f, 23.2319f, 29.1366f, 22.737f, 28.5262f, 22.737f)
                    g(16.3682f)
                    o(28.2633f)
                    d(16.3682f, 28.8738f, 16.863f, 29.3686f, 17.4734f, 29.3686f)
                    g(29.6315f)
                    c()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFFE41749), null),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
                0.0f,
                0.0f,
                0.0f,
                14336,
                null
            )
            // A strip 1.5474 units tall (19.0894 - 17.542) across the full width of the first
            // shape. Because it overlaps that shape, its place in this sequence matters.
            ImageVector.Builder.d(
                this,
                PathBuilder().apply {
                    k(36.2632f, 19.0894f)
                    i(16.3682f, 19.0894f)
                    i(16.3682f, 17.542f)
                    i(36.2632f, 17.542f)
                    i(36.2632f, 19.0894f)
                    c()
                }.nodes,
                PathFillType.EvenOdd,
                "",
                SolidColor(Color(0xFFFFFFFF), null),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
                0.0f,
                0.0f,
                0.0f,
                14336,
                null
            )
            ImageVector.Builder.d(
                this,
                PathBuilder().apply {
                    // Covers x 9.73633 to 29.6313 and y 22.7368 to 36.0001, overlapping the first
                    // two shapes. Its corner step of 1.10527 matches theirs.
                    k(9.73633f, 23.8421f)
                    d(9.73633f, 23.2317f, 10.2312f, 22.7368f, 10.8416f, 22.7368f)
                    g(28.526f)
                    d(29.1365f, 22.7368f, 29.6313f, 23.2317f, 29.6313f, 23.8421f)
                    o(34.8949f)
                    d(29.6313f, 35.5053f, 29.1365f, 36.0001f, 28.526f, 36.0001f)
                    g(10.8416f)
                    d(10.2312f, 36.0001f, 9.73633f, 35.5053f, 9.73633f, 34.8949f)
                    o(23.8421f)
                    c()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFF91C4FF), null),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
                0.0f,
                0.0f,
                0.0f,
                14336,
                null
            )
            ImageVector.Builder.d(
                this,
                PathBuilder().apply {
                    // Same 1.5474 height (26.8262 - 25.2788) as the strip at the top, spanning the
                    // full width of the shape before it.
                    k(29.6313f, 26.8262f)
                    g(9.73633f)
                    o(25.2788f)
                    g(29.6313f)
                    o(26.8262f)
                    c()
                }.nodes,
                PathFillType.EvenOdd,
                "",
                SolidColor(Color(0xFF001B3A), null),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
                0.0f,
                0.0f,
                0.0f,
                14336,
                null
            )
            ImageVector.Builder.d(
                this,
                PathBuilder().apply {
                    // A small block measuring 3.3158 by 2.2106 (15.2631 - 11.9473 and 31.5797 -
                    // 29.3691). It sits inside the shape at 358.
                    k(11.9473f, 29.3691f)
                    g(15.2631f)
                    o(31.5797f)
                    g(11.9473f)
                    o(29.3691f)
                    c()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFFFFFFFF), null),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
                0.0f,
                0.0f,
                0.0f,
                14336,
                null
            )
        }.f().also { cachedKupicomIcon = it }
    }
