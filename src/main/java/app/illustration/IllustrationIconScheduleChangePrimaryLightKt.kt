/*
 * Builds a 48×48 vector icon from seven filled shapes, all in one solid color. The shapes are an
 * open frame with a header bar and two tabs above it, an L-shaped band offset to its lower left,
 * four text-like bars, and a pointer shape in the frame's bottom gap. Every edge leans by the same
 * slope of about 0.0745 x per unit of y. For example, a bar edge moves from x 17.4473 to 17.5521
 * over 1.4078 in y. The vector is built on first read and kept in a file-level variable, and later
 * reads return that same instance.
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
 * The getter never reads its `IllustrationScope` receiver, so every scope shares the one cached
 * vector.
 */
@Suppress("ObjectPropertyNaming", "MagicNumber", "UnusedPrivateMember", "UnusedPrivateProperty")
internal val IllustrationScope.IllustrationIconScheduleChangePrimaryLight: ImageVector
    get() {
        // Nothing locks this check, so concurrent first reads can each build an equal vector and
        // store it; the last write stays.
        val cachedValue: ImageVector? = _IllustrationIconScheduleChangePrimaryLight

        if (cachedValue != null) {
            return cachedValue
        }

        // The viewport is 48 units and the default size is 48dp, so one path unit is one dp at
        // default size, and other sizes scale the drawing uniformly.
        val newValue = ImageVector.Builder(
            name = "AppTheme.IllustrationIconScheduleChangePrimaryLight",
            defaultWidth = 48.0.dp,
            defaultHeight = 48.0.dp,
            viewportWidth = 48.0f,
            viewportHeight = 48.0f,
        ).apply {
            // The stroke is null here and in every later path, so the stroke alpha, width and
            // miter have no visible effect; only the fill draws.
            path(
                fill = SolidColor(Color(4281088345L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This single contour traces the frame's outer edge clockwise and then its inner
                // edge back the other way. The band it encloses is 1.4078 thick, from the outer
                // top at y 11.4175 to the inner top at y 12.8253.
                moveTo(12.9721f, 14.9371f)
                curveTo(12.8273f, 12.9933f, 14.2901f, 11.4175f, 16.2394f, 11.4175f)
                horizontalLineTo(32.0384f)
                curveTo(33.9876f, 11.4175f, 35.6852f, 12.9933f, 35.83f, 14.9371f)
                lineTo(37.0648f, 31.5151f)
                curveTo(37.2096f, 33.4589f, 35.7468f, 35.0347f, 33.7976f, 35.0347f)
                // The outer bottom edge stops at x 28.4939 and steps up to the inner edge. The
                // inner bottom later returns at x 22.8869. This leaves the bottom of the frame
                // open between about x 23 and x 28.4, where the pointer shape sits.
                horizontalLineTo(28.4939f)
                lineTo(28.389f, 33.6269f)
                horizontalLineTo(33.6927f)
                curveTo(34.8623f, 33.6269f, 35.7399f, 32.6814f, 35.6531f, 31.5151f)
                lineTo(34.4182f, 14.9371f)
                curveTo(34.3313f, 13.7708f, 33.3128f, 12.8253f, 32.1433f, 12.8253f)
                horizontalLineTo(16.3442f)
                curveTo(15.1747f, 12.8253f, 14.297f, 13.7708f, 14.3839f, 14.9371f)
                lineTo(15.6188f, 31.5151f)
                curveTo(15.7056f, 32.6814f, 16.7242f, 33.6269f, 17.8937f, 33.6269f)
                horizontalLineTo(22.8869f)
                lineTo(22.9917f, 35.0347f)
                horizontalLineTo(17.9986f)
                curveTo(16.0493f, 35.0347f, 14.3518f, 33.4589f, 14.207f, 31.5151f)
                lineTo(12.9721f, 14.9371f)
                close()
            }
            path(
                fill = SolidColor(Color(4281088345L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The L-shaped band is 1.4117 wide (12.0836 − 10.6719). It runs down the left from
                // y 17.14, curves, and ends at about x 20.7 on the bottom, below and left of the
                // frame.
                moveTo(12.0836f, 17.1406f)
                lineTo(13.1798f, 31.8568f)
                curveTo(13.356f, 34.2219f, 15.4213f, 36.1391f, 17.7929f, 36.1391f)
                horizontalLineTo(20.6096f)
                lineTo(20.7145f, 37.547f)
                horizontalLineTo(17.8978f)
                curveTo(14.7465f, 37.547f, 12.0021f, 34.9994f, 11.7681f, 31.8568f)
                lineTo(10.6719f, 17.1406f)
                horizontalLineTo(12.0836f)
                close()
            }
            path(
                fill = SolidColor(Color(4281088345L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The header bar is 1.41 tall and spans the inner width just below the frame's top
                // edge.
                moveTo(13.4297f, 15.5303f)
                horizontalLineTo(35.4627f)
                lineTo(35.5675f, 16.9381f)
                horizontalLineTo(13.5346f)
                lineTo(13.4297f, 15.5303f)
                close()
            }
            path(
                fill = SolidColor(Color(4281088345L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This tab and the next are 1.41 wide and run from y 8.95 to 12.0, crossing the
                // frame's top edge at y 11.42. Each is a parallelogram on the shared slant: 0.2274
                // in x over 3.053 in y.
                moveTo(18.0631f, 8.94971f)
                lineTo(18.2905f, 12.0027f)
                lineTo(16.8788f, 12.0027f)
                lineTo(16.6514f, 8.94971f)
                lineTo(18.0631f, 8.94971f)
                close()
            }
            path(
                fill = SolidColor(Color(4281088345L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(32.0856f, 8.94971f)
                lineTo(32.313f, 12.0027f)
                lineTo(30.9012f, 12.0027f)
                lineTo(30.6738f, 8.94971f)
                lineTo(32.0856f, 8.94971f)
                close()
            }
            path(
                fill = SolidColor(Color(4281088345L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Four separate subpaths share one fill. The third bar (x 27.8–34.3, y from 25.57)
                // sits to the right of the fourth (x 17.9–25.2, y from 26.22), nearly on the same
                // row.
                moveTo(17.4473f, 19.6431f)
                horizontalLineTo(27.9324f)
                lineTo(28.0372f, 21.0509f)
                horizontalLineTo(17.5521f)
                lineTo(17.4473f, 19.6431f)
                close()
                moveTo(17.6924f, 22.9333f)
                horizontalLineTo(28.1775f)
                lineTo(28.2823f, 24.3412f)
                horizontalLineTo(17.7972f)
                lineTo(17.6924f, 22.9333f)
                close()
                moveTo(27.7866f, 25.5656f)
                horizontalLineTo(34.1475f)
                lineTo(34.2523f, 26.9734f)
                horizontalLineTo(27.8915f)
                lineTo(27.7866f, 25.5656f)
                close()
                moveTo(17.9374f, 26.2236f)
                horizontalLineTo(25.1231f)
                lineTo(25.228f, 27.6315f)
                horizontalLineTo(18.0423f)
                lineTo(17.9374f, 26.2236f)
                close()
            }
            path(
                fill = SolidColor(Color(4281088345L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This path has two contours: a small pointer whose tip is near (28.8, 31.8), and
                // an outline about 1.3 units larger around it. Under the NonZero rule, the region
                // between them is left empty only if the two contours wind in opposite directions;
                // otherwise the whole pointer is solid.
                moveTo(28.7121f, 31.741f)
                curveTo(28.7946f, 31.7063f, 28.8777f, 31.7893f, 28.843f, 31.8718f)
                lineTo(26.627f, 37.1545f)
                curveTo(26.5964f, 37.2276f, 26.497f, 37.2377f, 26.4523f, 37.1723f)
                lineTo(25.5258f, 35.8176f)
                curveTo(25.4907f, 35.7663f, 25.4177f, 35.7591f, 25.3733f, 35.8026f)
                lineTo(23.7786f, 37.3624f)
                curveTo(23.7633f, 37.3774f, 23.7442f, 37.3865f, 23.7244f, 37.3897f)
                curveTo(23.6961f, 37.3942f, 23.6661f, 37.3865f, 23.6429f, 37.3663f)
                lineTo(23.0707f, 36.8668f)
                curveTo(23.0267f, 36.8284f, 23.0262f, 36.7594f, 23.0679f, 36.7186f)
                lineTo(24.0015f, 35.8054f)
                lineTo(24.6351f, 35.1856f)
                curveTo(24.668f, 35.1534f, 24.6735f, 35.1056f, 24.655f, 35.0683f)
                curveTo(24.6462f, 35.0505f, 24.6319f, 35.035f, 24.6125f, 35.0248f)
                curveTo(24.6122f, 35.0247f, 24.6119f, 35.0245f, 24.6116f, 35.0244f)
                lineTo(23.1304f, 34.2644f)
                curveTo(23.0548f, 34.2256f, 23.059f, 34.1161f, 23.1373f, 34.0832f)
                lineTo(28.7121f, 31.741f)
                close()
                // The outer contour has rounded corners that follow the pointer's notched tail,
                // including the step at (25.243, 37.9049) to (24.7658, 38.3717).
                moveTo(22.3524f, 35.4437f)
                curveTo(21.3499f, 34.8012f, 21.4542f, 33.259f, 22.5905f, 32.7816f)
                lineTo(28.1652f, 30.4394f)
                curveTo(29.4133f, 29.915f, 30.6686f, 31.1695f, 30.1449f, 32.4179f)
                lineTo(27.9289f, 37.7006f)
                curveTo(27.4656f, 38.8051f, 25.9631f, 38.9579f, 25.287f, 37.9693f)
                lineTo(25.243f, 37.9049f)
                lineTo(24.7658f, 38.3717f)
                curveTo(24.2019f, 38.9232f, 23.3088f, 38.9485f, 22.7146f, 38.4299f)
                lineTo(22.1423f, 37.9304f)
                curveTo(21.4504f, 37.3264f, 21.4768f, 36.3001f, 22.0807f, 35.7094f)
                lineTo(22.3524f, 35.4437f)
                close()
            }
        }.build()

        // The stored value is never cleared, so one build serves the whole process.
        _IllustrationIconScheduleChangePrimaryLight = newValue

        return newValue
    }

/**
 * The value is null until the first read, and the icon getter above is the only code that reads or
 * writes it.
 */
@Suppress("ObjectPropertyName")
private var _IllustrationIconScheduleChangePrimaryLight: ImageVector? = null
