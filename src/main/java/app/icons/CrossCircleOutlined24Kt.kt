/*
 * Builds a 24 by 24 crossed-circle icon as a Compose ImageVector on the first read and caches it
 * in a file-private variable for every later read. The icon is centred at (12, 12). One path draws
 * the X, and a second path made of two circles draws a ring around it. Both use the same solid
 * fill with no stroke.
 */
package app.icons

import androidx.compose.ui.unit.dp
import app.icons.IconsOutlined
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Round
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path

/**
 * Stays null until the first read builds the vector, then holds it for the lifetime of the file's
 * class.
 */
private var cache: ImageVector? = null

val IconsOutlined.CrossCircleOutlined24: ImageVector
  get() {
    val retVal = cache
    // Returns the cached vector when one exists, which skips all path construction.
    if (retVal != null) return retVal
    // The viewport matches the 24 dp size, so coordinates map one to one onto dp.
    cache = ImageVector.Builder(
        name = "CrossCircleOutlined24",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
      // The X is a single non-intersecting closed outline, so EvenOdd and NonZero give the same
      // fill here.
      path(
          fill = SolidColor(Color(0xFFCA3CEE)),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = Butt,
          strokeLineJoin = Round,
          strokeLineMiter = 4.0f,
          pathFillType = EvenOdd
      ) {
        // The arms span roughly 8.57 to 15.43 on each axis, and each tip is rounded with two
        // curves. The inner notches sit about 1.2 units from the centre, for example (13.202, 12)
        // and (12, 10.7979).
        moveTo(8.8989f, 8.899f)
        curveTo(9.2308f, 8.567f, 9.769f, 8.567f, 10.1009f, 8.899f)
        lineTo(11.9999f, 10.7979f)
        lineTo(13.8989f, 8.899f)
        curveTo(14.2308f, 8.567f, 14.769f, 8.567f, 15.1009f, 8.899f)
        curveTo(15.4329f, 9.2309f, 15.4329f, 9.7691f, 15.1009f, 10.101f)
        lineTo(13.202f, 12.0f)
        lineTo(15.1009f, 13.899f)
        curveTo(15.4329f, 14.2309f, 15.4329f, 14.7691f, 15.1009f, 15.101f)
        curveTo(14.769f, 15.433f, 14.2308f, 15.433f, 13.8989f, 15.101f)
        lineTo(11.9999f, 13.2021f)
        lineTo(10.1009f, 15.101f)
        curveTo(9.769f, 15.433f, 9.2308f, 15.433f, 8.8989f, 15.101f)
        curveTo(8.5669f, 14.7691f, 8.5669f, 14.2309f, 8.8989f, 13.899f)
        lineTo(10.7978f, 12.0f)
        lineTo(8.8989f, 10.101f)
        curveTo(8.5669f, 9.7691f, 8.5669f, 9.2309f, 8.8989f, 8.899f)
        close()
      }
      // The outer circle has radius 10 and spans 2 to 22. The inner circle has radius 8.3 and
      // spans 3.7 to 20.3, so the ring is 1.7 units thick.
      path(
          fill = SolidColor(Color(0xFFCA3CEE)),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = Butt,
          strokeLineJoin = Round,
          strokeLineMiter = 4.0f,
          pathFillType = NonZero
      ) {
        moveTo(12.0f, 22.0f)
        curveTo(17.5f, 22.0f, 22.0f, 17.5f, 22.0f, 12.0f)
        curveTo(22.0f, 6.5f, 17.5f, 2.0f, 12.0f, 2.0f)
        curveTo(6.5f, 2.0f, 2.0f, 6.5f, 2.0f, 12.0f)
        curveTo(2.0f, 17.5f, 6.5f, 22.0f, 12.0f, 22.0f)
        close()
        // This circle winds opposite to the outer one (right, bottom, left, top versus bottom,
        // right, top, left), which is what makes NonZero cut it out as a hole.
        moveTo(20.3f, 12.0f)
        curveTo(20.3f, 16.5611f, 16.5611f, 20.3f, 12.0f, 20.3f)
        curveTo(7.4389f, 20.3f, 3.7f, 16.5611f, 3.7f, 12.0f)
        curveTo(3.7f, 7.4389f, 7.4389f, 3.7f, 12.0f, 3.7f)
        curveTo(16.5611f, 3.7f, 20.3f, 7.4389f, 20.3f, 12.0f)
        close()
      }
    }.build()
    // This cannot be null here, because the assignment above always runs before this line is
    // reached.
    return cache!!
  }
