/*
 * Builds a 24 by 24 globe as a Compose ImageVector on IconsOutlined, cached in the private field
 * at the end of the file. A single filled path draws a solid disk and then cuts holes in it: four
 * side pieces, four corner pieces and a centre piece. The strips of fill left between the holes
 * form the outer rim and the globe's grid lines. The getter builds this once and returns the
 * stored instance on later reads.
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

/** @noinspection ALL */
@Suppress(
  "ObjectPropertyName",
  "UnusedReceiverParameter",
  "MemberVisibilityCanBePrivate",
)
public val IconsOutlined.GlobalOutlined24: ImageVector
  get() {
    // Once the field is set, reads skip the builder and share one ImageVector.
    if (_globalOutlined24 != null) {
      return _globalOutlined24!!
    }
    // A viewport equal to the 24 dp default size keeps path coordinates in dp at default size.
    _globalOutlined24 = ImageVector.Builder(
      name = "GlobalOutlined24",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // With EvenOdd, each later subpath lies inside the first disk, so its area is covered twice
      // and left empty. This is what turns them into holes no matter which way each one is traced.
      path(
        fill = SolidColor(Color(0xFFCA3CEE)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.EvenOdd,
      ) {
        // A disk of radius 10 centred at (12, 12), drawn as four quarter curves. Each control
        // point sits 5.5 from its end point, 0.55 of the radius, the usual cubic approximation of
        // a circular arc.
        moveTo(12.0f, 22.0f)
        curveTo(17.5f, 22.0f, 22.0f, 17.5f, 22.0f, 12.0f)
        curveTo(22.0f, 6.5f, 17.5f, 2.0f, 12.0f, 2.0f)
        curveTo(6.5f, 2.0f, 2.0f, 6.5f, 2.0f, 12.0f)
        curveTo(2.0f, 17.5f, 6.5f, 22.0f, 12.0f, 22.0f)
        close()
        // The bottom hole's lower edge follows an arc at y 20.3, 8.3 from the centre, which leaves
        // a 1.7-wide rim. Its top edge at y about 16.73 and its slanted sides leave strips that
        // read as meridian and parallel lines.
        moveTo(14.15f, 20.0152f)
        curveTo(13.4635f, 20.2009f, 12.7427f, 20.3f, 12.0f, 20.3f)
        curveTo(11.2573f, 20.3f, 10.5364f, 20.2009f, 9.8499f, 20.0152f)
        curveTo(9.8513f, 19.9396f, 9.8426f, 19.8634f, 9.8233f, 19.7885f)
        curveTo(9.5655f, 18.7846f, 9.3589f, 17.7641f, 9.2035f, 16.7336f)
        curveTo(11.0624f, 16.8888f, 12.9378f, 16.8888f, 14.7966f, 16.7336f)
        curveTo(14.6413f, 17.7641f, 14.4346f, 18.7846f, 14.1768f, 19.7885f)
        curveTo(14.1573f, 19.8644f, 14.1487f, 19.9405f, 14.15f, 20.0152f)
        close()
        // The bottom-right corner hole sits between the rim arc and the grid strips near x and y
        // 16.54.
        moveTo(16.0586f, 19.2311f)
        curveTo(17.3818f, 18.4827f, 18.4828f, 17.3817f, 19.2312f, 16.0586f)
        curveTo(18.3437f, 16.2569f, 17.446f, 16.4179f, 16.5417f, 16.5416f)
        curveTo(16.4179f, 17.4459f, 16.2569f, 18.3437f, 16.0586f, 19.2311f)
        close()
        // The right hole mirrors the bottom one across the diagonal, with x and y swapped, for
        // example (14.15, 20.0152) becoming (20.0152, 14.1501).
        moveTo(20.0152f, 14.1501f)
        curveTo(20.2009f, 13.4636f, 20.3f, 12.7427f, 20.3f, 12.0f)
        curveTo(20.3f, 11.2574f, 20.2009f, 10.5365f, 20.0152f, 9.8501f)
        curveTo(19.9406f, 9.8514f, 19.8645f, 9.8428f, 19.7886f, 9.8233f)
        curveTo(18.7847f, 9.5654f, 17.7642f, 9.3588f, 16.7337f, 9.2034f)
        curveTo(16.8888f, 11.0623f, 16.8888f, 12.9377f, 16.7337f, 14.7966f)
        curveTo(17.7642f, 14.6412f, 18.7847f, 14.4346f, 19.7886f, 14.1767f)
        curveTo(19.8634f, 14.1575f, 19.9396f, 14.1488f, 20.0152f, 14.1501f)
        close()
        // Top-right corner hole, the mirror of the bottom-right one across the horizontal centre
        // line.
        moveTo(19.2312f, 7.9414f)
        curveTo(18.4828f, 6.6183f, 17.3818f, 5.5173f, 16.0586f, 4.7689f)
        curveTo(16.2569f, 5.6563f, 16.4179f, 6.5541f, 16.5417f, 7.4584f)
        curveTo(17.446f, 7.5821f, 18.3437f, 7.7431f, 19.2312f, 7.9414f)
        close()
        // The top hole mirrors the bottom hole vertically; its outer edge is the arc at y 3.7,
        // again 8.3 from the centre.
        moveTo(14.15f, 3.9848f)
        curveTo(14.1487f, 4.0595f, 14.1573f, 4.1356f, 14.1768f, 4.2115f)
        curveTo(14.4346f, 5.2154f, 14.6413f, 6.2359f, 14.7966f, 7.2663f)
        curveTo(12.9378f, 7.1112f, 11.0624f, 7.1112f, 9.2035f, 7.2663f)
        curveTo(9.3589f, 6.2359f, 9.5655f, 5.2154f, 9.8233f, 4.2115f)
        curveTo(9.8426f, 4.1366f, 9.8513f, 4.0604f, 9.8499f, 3.9848f)
        curveTo(10.5364f, 3.7991f, 11.2573f, 3.7f, 12.0f, 3.7f)
        curveTo(12.7427f, 3.7f, 13.4635f, 3.7991f, 14.15f, 3.9848f)
        close()
        // Top-left corner hole, bounded by the rim and by grid strips near x and y 7.46.
        moveTo(7.9415f, 4.7688f)
        curveTo(6.6183f, 5.5172f, 5.5172f, 6.6182f, 4.7688f, 7.9414f)
        curveTo(5.6563f, 7.7432f, 6.5541f, 7.5821f, 7.4584f, 7.4584f)
        curveTo(7.5822f, 6.5541f, 7.7432f, 5.6562f, 7.9415f, 4.7688f)
        close()
        // The left hole mirrors the right one across x 12; its outer arc reaches x 3.7.
        moveTo(3.9848f, 9.8501f)
        curveTo(3.7991f, 10.5365f, 3.7f, 11.2574f, 3.7f, 12.0f)
        curveTo(3.7f, 12.7427f, 3.7991f, 13.4636f, 3.9848f, 14.1501f)
        curveTo(4.0604f, 14.1488f, 4.1367f, 14.1575f, 4.2115f, 14.1767f)
        curveTo(5.2154f, 14.4346f, 6.2359f, 14.6412f, 7.2664f, 14.7966f)
        curveTo(7.1113f, 12.9377f, 7.1113f, 11.0623f, 7.2664f, 9.2034f)
        curveTo(6.2359f, 9.3588f, 5.2154f, 9.5654f, 4.2115f, 9.8233f)
        curveTo(4.1356f, 9.8428f, 4.0595f, 9.8514f, 3.9848f, 9.8501f)
        close()
        // Bottom-left corner hole, which completes the four corners around the centre.
        moveTo(4.7688f, 16.0586f)
        curveTo(5.5172f, 17.3818f, 6.6183f, 18.4828f, 7.9415f, 19.2312f)
        curveTo(7.7432f, 18.3438f, 7.5822f, 17.4459f, 7.4584f, 16.5416f)
        curveTo(6.5541f, 16.4179f, 5.6563f, 16.2568f, 4.7688f, 16.0586f)
        close()
        // The centre hole spans about 8.99 to 15.01 with slightly bulging sides. The gap to the
        // side holes, for example 8.99 minus 7.27, is about 1.72 and forms the inner grid lines.
        moveTo(8.992f, 8.9919f)
        curveTo(10.9896f, 8.8027f, 13.0106f, 8.8027f, 15.0082f, 8.9919f)
        curveTo(15.1974f, 10.9895f, 15.1974f, 13.0105f, 15.0082f, 15.0081f)
        curveTo(13.0106f, 15.1973f, 10.9896f, 15.1973f, 8.992f, 15.0081f)
        curveTo(8.8028f, 13.0105f, 8.8028f, 10.9895f, 8.992f, 8.9919f)
        close()
      }
    }.build()
    return _globalOutlined24!!
  }

/**
 * Holds the built globe vector after the first read; it is null until then.
 */
private var _globalOutlined24: ImageVector? = null
