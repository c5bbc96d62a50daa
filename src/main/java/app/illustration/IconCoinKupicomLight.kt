/*
 * Builds a 48 by 48 vector illustration on first access and then reuses it: a crescent cut from
 * one circle sits behind a second filled circle, and a dark S-shaped band with two short bars is
 * drawn over the front circle. The getter returns the file-private cachedIcon once it is set.
 * Otherwise it runs ImageVector.Builder and stores the result through also. Paths paint in order,
 * so each later path covers the earlier ones.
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
 * The getter never reads its IllustrationScope receiver, which only limits where the property can
 * be reached, so this annotation silences that warning.
 */
@Suppress("UnusedReceiverParameter")
val IllustrationScope.IllustrationIconCoinKupicomLight: ImageVector
        get() {
            val current = cachedIcon
            if (current != null) {
                return current
            }
            // Viewport and default size are both 48, so at default size one path unit equals one
            // dp.
            return ImageVector.Builder(
                name = "KpbTheme.IllustrationIconCoinNorthwindLight",
                defaultWidth = 48.0.dp,
                defaultHeight = 48.0.dp,
                viewportWidth = 48.0f,
                viewportHeight = 48.0f,
            ).apply {
                // The outer edge is an arc about (27.1306, 20.8696) with radius 10.4347. The inner
                // edge is a concave arc about (19.8269, 26.087) with radius 11.8348, which is 1.4
                // more than the next circle's radius, leaving a 1.4-unit gap between crescent and
                // circle.
                path(
                    fill = SolidColor(Color(0xFFE41749)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f,
                ) {
                    moveTo(30.7453f, 30.6613f)
                    curveTo(34.7267f, 29.191f, 37.5653f, 25.3618f, 37.5653f, 20.8696f)
                    curveTo(37.5653f, 15.1066f, 32.8935f, 10.4348f, 27.1306f, 10.4348f)
                    curveTo(23.8676f, 10.4348f, 20.9545f, 11.9325f, 19.041f, 14.2779f)
                    curveTo(19.3008f, 14.2608f, 19.5629f, 14.2522f, 19.8269f, 14.2522f)
                    curveTo(26.3631f, 14.2522f, 31.6617f, 19.5508f, 31.6617f, 26.087f)
                    curveTo(31.6617f, 27.7086f, 31.3356f, 29.2541f, 30.7453f, 30.6613f)
                    close()
                }
                // A circle at (19.8264, 26.0871) with radius 10.4348, made of four cubic quarter
                // arcs whose control points sit 5.763 out, about 0.552 of the radius.
                path(
                    fill = SolidColor(Color(0xFF91C4FF)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f,
                ) {
                    moveTo(30.2612f, 26.0871f)
                    curveTo(30.2612f, 31.8501f, 25.5894f, 36.5219f, 19.8264f, 36.5219f)
                    curveTo(14.0634f, 36.5219f, 9.3916f, 31.8501f, 9.3916f, 26.0871f)
                    curveTo(9.3916f, 20.3242f, 14.0634f, 15.6523f, 19.8264f, 15.6523f)
                    curveTo(25.5894f, 15.6523f, 30.2612f, 20.3242f, 30.2612f, 26.0871f)
                    close()
                }
                // One closed outline of an S-shaped band 1.4 wide (17.0391 to 18.4391 at its
                // tail), centered on x = 19.826. With a single subpath, even-odd fills the same
                // area the default rule would.
                path(
                    fill = SolidColor(Color(0xFF001B3A)),
                    pathFillType = PathFillType.EvenOdd,
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f,
                ) {
                    moveTo(19.826f, 22.6131f)
                    curveTo(19.06f, 22.6131f, 18.4391f, 23.2341f, 18.4391f, 24.0001f)
                    curveTo(18.4391f, 24.7661f, 19.06f, 25.387f, 19.826f, 25.387f)
                    curveTo(21.3652f, 25.387f, 22.613f, 26.6348f, 22.613f, 28.174f)
                    curveTo(22.613f, 29.7132f, 21.3652f, 30.961f, 19.826f, 30.961f)
                    curveTo(18.2868f, 30.961f, 17.0391f, 29.7132f, 17.0391f, 28.174f)
                    horizontalLineTo(18.4391f)
                    curveTo(18.4391f, 28.94f, 19.06f, 29.561f, 19.826f, 29.561f)
                    curveTo(20.592f, 29.561f, 21.213f, 28.94f, 21.213f, 28.174f)
                    curveTo(21.213f, 27.408f, 20.592f, 26.787f, 19.826f, 26.787f)
                    curveTo(18.2868f, 26.787f, 17.0391f, 25.5393f, 17.0391f, 24.0001f)
                    curveTo(17.0391f, 22.4609f, 18.2868f, 21.2131f, 19.826f, 21.2131f)
                    curveTo(21.3652f, 21.2131f, 22.613f, 22.4609f, 22.613f, 24.0001f)
                    horizontalLineTo(21.213f)
                    curveTo(21.213f, 23.2341f, 20.592f, 22.6131f, 19.826f, 22.6131f)
                    close()
                }
                // Two separate 1.4-wide rectangles on the S's center line, each overlapping its
                // top or bottom by 0.7. Because they are a different path from the S, the overlap
                // is painted rather than cut out.
                path(
                    fill = SolidColor(Color(0xFF001B3A)),
                    pathFillType = PathFillType.EvenOdd,
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f,
                ) {
                    moveTo(19.126f, 21.9131f)
                    verticalLineTo(20.3479f)
                    horizontalLineTo(20.526f)
                    verticalLineTo(21.9131f)
                    horizontalLineTo(19.126f)
                    close()
                    moveTo(19.126f, 31.8262f)
                    verticalLineTo(30.2609f)
                    horizontalLineTo(20.526f)
                    verticalLineTo(31.8262f)
                    horizontalLineTo(19.126f)
                    close()
                }
            }.build().also { cachedIcon = it }
        }

/**
 * File-private, so each file keeps its own cache. It is null until the first getter call and
 * afterwards holds the built vector.
 */
private var cachedIcon: ImageVector? = null
