/*
 * Builds a 48×48 dp illustration from seven filled paths in one color and caches it in a
 * file-private variable, so only the first read runs the builder and later reads return the same
 * ImageVector. Most shapes share one tilt: long edges rise 1.8957 units per 9.7526 across, a slope
 * of about 0.194. Most bands are about 1.41 units thick, measured perpendicular to that slope. The
 * two cover outlines end at matching spine coordinates, for example x 24.4998 and 24.5001 at y
 * 16.5269, so separate fills join without a seam.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

/**
 * Private at top level, so this cache is local to this file and shared by every IllustrationScope
 * receiver, since the getter ignores its receiver.
 */
private var cachedIcon: ImageVector? = null

/**
 * Notebook illustration icon (light), built on first access and cached.
 */
internal val IllustrationScope.NotebookIconLight: ImageVector
    get() {
        // A local copy allows the smart cast that a mutable top-level var doesn't get.
        val existing = cachedIcon
        if (existing != null) {
            return existing
        }
        return ImageVector.Builder(
            name = "KpbTheme.IllustrationIconNotebookSkylaneLight",
            defaultWidth = 48.0.dp,
            defaultHeight = 48.0.dp,
            viewportWidth = 48f,
            viewportHeight = 48f
        ).apply {
            // Left cover outline as one contour: it runs along the outer edge with rounded
            // corners, steps 1.41 inward at the spine stub (from 25.8856,16.7963 to
            // 24.4998,16.5269), and returns along the inner edge. The step vector (−0.2694,
            // 1.3858) is perpendicular to the slope 0.194, because −0.2694 + 1.3858 × 0.194 ≈ 0.
            // The right side is left open between y 16.8 and 29.0. Stroke width is 0 with no
            // stroke brush, so only the fill draws in every path.
            path(
                fill = SolidColor(Color(0xFF2C3959)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(9.97206f, 13.8000f)
                curveTo(10.344f, 11.8866f, 12.1966f, 10.6370f, 14.1101f, 11.0089f)
                lineTo(23.8627f, 12.9046f)
                curveTo(25.3418f, 13.1921f, 26.3078f, 14.6242f, 26.0203f, 16.1034f)
                lineTo(25.8856f, 16.7963f)
                lineTo(24.4998f, 16.5269f)
                lineTo(24.6345f, 15.8340f)
                curveTo(24.7732f, 15.1202f, 24.3071f, 14.4292f, 23.5934f, 14.2904f)
                lineTo(13.8407f, 12.3947f)
                curveTo(12.6926f, 12.1716f, 11.5810f, 12.9213f, 11.3579f, 14.0694f)
                lineTo(8.82522f, 27.0988f)
                curveTo(8.60206f, 28.2469f, 9.35184f, 29.3585f, 10.4999f, 29.5816f)
                lineTo(19.5198f, 31.3349f)
                curveTo(20.6382f, 31.5523f, 21.7211f, 30.8219f, 21.9385f, 29.7035f)
                lineTo(22.0732f, 29.0106f)
                lineTo(23.4590f, 29.2800f)
                lineTo(23.3243f, 29.9729f)
                curveTo(22.9582f, 31.8567f, 21.1342f, 33.0869f, 19.2505f, 32.7208f)
                lineTo(10.2305f, 30.9675f)
                curveTo(8.31709f, 30.5955f, 7.06746f, 28.7429f, 7.4394f, 26.8295f)
                lineTo(9.97206f, 13.8000f)
                close()
            }
            // Right cover outline, built like the left one but split into two subpaths. This first
            // one covers the top edge and ends its right side at y 20.67 on the inner edge and
            // 20.94 on the outer.
            path(
                fill = SolidColor(Color(0xFF2C3959)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(40.3773f, 19.7102f)
                curveTo(40.7493f, 17.7967f, 39.4996f, 15.9441f, 37.5862f, 15.5722f)
                lineTo(27.8336f, 13.6764f)
                curveTo(26.3544f, 13.3889f, 24.9223f, 14.3549f, 24.6348f, 15.8340f)
                lineTo(24.5001f, 16.5269f)
                lineTo(25.8860f, 16.7963f)
                lineTo(26.0206f, 16.1034f)
                curveTo(26.1594f, 15.3897f, 26.8504f, 14.9235f, 27.5642f, 15.0623f)
                lineTo(37.3168f, 16.9580f)
                curveTo(38.4649f, 17.1811f, 39.2147f, 18.2927f, 38.9915f, 19.4408f)
                lineTo(38.7517f, 20.6747f)
                lineTo(40.1375f, 20.9441f)
                lineTo(40.3773f, 19.7102f)
                close()
                // Lower part of the right cover. It restarts at y 29.72, leaving the right edge
                // open between about 20.9 and 29.7, and meets the left cover at the bottom spine
                // stub, 29.0106 to 29.2800.
                moveTo(36.9943f, 29.7155f)
                lineTo(36.4588f, 32.4702f)
                curveTo(36.2357f, 33.6183f, 35.1241f, 34.3681f, 33.9760f, 34.1449f)
                lineTo(24.9561f, 32.3916f)
                curveTo(23.8377f, 32.1742f, 23.1073f, 31.0913f, 23.3247f, 29.9729f)
                lineTo(23.4594f, 29.2800f)
                lineTo(22.0735f, 29.0106f)
                lineTo(21.9389f, 29.7036f)
                curveTo(21.5727f, 31.5873f, 22.8029f, 33.4113f, 24.6867f, 33.7774f)
                lineTo(33.7067f, 35.5307f)
                curveTo(35.6201f, 35.9027f, 37.4727f, 34.6530f, 37.8447f, 32.7396f)
                lineTo(38.3801f, 29.9849f)
                lineTo(36.9943f, 29.7155f)
                close()
            }
            // Three parallelogram bars inside the left cover, each about 7.14 long, running along
            // the cover slope (1.3629 up per 7.0115 across). Each is 1.41 thick. Successive bars
            // are offset by (−0.6659, 3.4259), which is 3.49 units apart.
            path(
                fill = SolidColor(Color(0xFF2C3959)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(14.1826f, 15.8518f)
                lineTo(21.1941f, 17.2147f)
                lineTo(20.9248f, 18.6005f)
                lineTo(13.9132f, 17.2376f)
                lineTo(14.1826f, 15.8518f)
                close()
                moveTo(13.5167f, 19.2777f)
                lineTo(20.5282f, 20.6406f)
                lineTo(20.2588f, 22.0264f)
                lineTo(13.2473f, 20.6635f)
                lineTo(13.5167f, 19.2777f)
                close()
                moveTo(12.8508f, 22.7035f)
                lineTo(19.8623f, 24.0664f)
                lineTo(19.5929f, 25.4523f)
                lineTo(12.5814f, 24.0894f)
                lineTo(12.8508f, 22.7035f)
                close()
            }
            // The same three bars moved by (14.5098, 2.8203), about 14.78 units along the shared
            // slope, so they sit inside the right cover.
            path(
                fill = SolidColor(Color(0xFF2C3959)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(28.6924f, 18.6721f)
                lineTo(35.7039f, 20.0350f)
                lineTo(35.4345f, 21.4208f)
                lineTo(28.4230f, 20.0579f)
                lineTo(28.6924f, 18.6721f)
                close()
                moveTo(28.0265f, 22.0980f)
                lineTo(35.0380f, 23.4609f)
                lineTo(34.7686f, 24.8467f)
                lineTo(27.7571f, 23.4838f)
                lineTo(28.0265f, 22.0980f)
                close()
                moveTo(27.3605f, 25.5239f)
                lineTo(34.3721f, 26.8868f)
                lineTo(34.1027f, 28.2726f)
                lineTo(27.0912f, 26.9097f)
                lineTo(27.3605f, 25.5239f)
                close()
            }
            // Two parallel bars about 1.46 thick, measured at the cap from 42.2421,22.2883 to
            // 41.4179,21.0792. They slope down-left and join at a rounded point near 35.3,26.8,
            // enclosing a small gap that ends at 36.9992,26.5031. The upper-right end is open,
            // with the bars stopping at x 42.2 and 43.6. The shape lies over the right cover's
            // open edge between y 20.9 and 29.7.
            path(
                fill = SolidColor(Color(0xFF2C3959)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(37.3974f, 25.5969f)
                lineTo(42.2421f, 22.2883f)
                lineTo(41.4179f, 21.0792f)
                lineTo(36.4438f, 24.4762f)
                curveTo(36.3311f, 24.5531f, 36.2423f, 24.6608f, 36.1863f, 24.7883f)
                lineTo(35.3157f, 26.7695f)
                curveTo(35.0726f, 27.3227f, 35.5176f, 27.9824f, 36.1216f, 27.9642f)
                lineTo(38.2844f, 27.8992f)
                curveTo(38.4250f, 27.8950f, 38.5594f, 27.8522f, 38.6737f, 27.7751f)
                lineTo(43.6099f, 24.4455f)
                lineTo(42.7917f, 23.2324f)
                lineTo(37.9867f, 26.4734f)
                lineTo(36.9992f, 26.5031f)
                lineTo(37.3974f, 25.5969f)
                close()
            }
            // Two dashes, each 3.26 tall, drawn across the slope inside the spine gap the covers
            // leave open. The first spans y 18.54 to 22.07 and the second 24.17 to 27.70, with a
            // 2.37 break between them.
            path(
                fill = SolidColor(Color(0xFF2C3959)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(25.5948f, 18.8053f)
                lineTo(24.9604f, 22.0692f)
                lineTo(23.5745f, 21.7998f)
                lineTo(24.2090f, 18.5359f)
                lineTo(25.5948f, 18.8053f)
                close()
                moveTo(24.4996f, 24.4396f)
                lineTo(23.8652f, 27.7036f)
                lineTo(22.4793f, 27.4342f)
                lineTo(23.1138f, 24.1702f)
                lineTo(24.4996f, 24.4396f)
                close()
            }
            // Band, 1.41 thick, under both covers. Its upper edge rises to a peak at the spine,
            // between x 21.1382 and 22.5240, while its lower edge dips to 21.4306,33.8458, giving
            // a V where the two halves meet.
            path(
                fill = SolidColor(Color(0xFF2C3959)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(9.00668f, 31.3936f)
                lineTo(18.7195f, 33.2815f)
                curveTo(19.8379f, 33.4989f, 20.9208f, 32.7685f, 21.1382f, 31.6501f)
                lineTo(22.5240f, 31.9195f)
                curveTo(22.3067f, 33.0378f, 23.0373f, 34.1209f, 24.1559f, 34.3383f)
                lineTo(33.1758f, 36.0916f)
                curveTo(34.3239f, 36.3148f, 35.4355f, 35.5650f, 35.6586f, 34.4169f)
                lineTo(35.7933f, 33.7240f)
                lineTo(37.1791f, 33.9934f)
                lineTo(37.0445f, 34.6863f)
                curveTo(36.6725f, 36.5997f, 34.8199f, 37.8494f, 32.9064f, 37.4774f)
                lineTo(23.8865f, 35.7241f)
                curveTo(22.7771f, 35.5085f, 21.8942f, 34.7872f, 21.4306f, 33.8458f)
                curveTo(20.6482f, 34.5450f, 19.5596f, 34.8830f, 18.4502f, 34.6674f)
                lineTo(8.7373f, 32.7794f)
                lineTo(9.00668f, 31.3936f)
                close()
            }
        }.build().also { cachedIcon = it }
    }
