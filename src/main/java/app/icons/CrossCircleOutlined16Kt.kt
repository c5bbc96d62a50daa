/*
 * Builds a 16 by 16 crossed-circle icon as a Compose ImageVector the first time the property is
 * read, and hands back that same instance on every later read. The first path draws an X centred
 * at (8, 8), and the second draws a ring around it. Both paths use the same solid colour and no
 * stroke. The built vector lives in a file-private variable, so nothing is rebuilt after the first
 * read.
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
 * Holds the built vector; it stays null until the getter first runs.
 */
private var cache: ImageVector? = null

val IconsOutlined.CrossCircleOutlined16: ImageVector
  get() {
    val retVal = cache
    // Fast path: once the vector is built, the getter returns it without touching the builder.
    if (retVal != null) return retVal
    // A 16 dp size over a 16-unit viewport maps one path unit to one dp, so every coordinate below
    // is in dp.
    cache = ImageVector.Builder(
        name = "CrossCircleOutlined16",
        defaultWidth = 16.0.dp,
        defaultHeight = 16.0.dp,
        viewportWidth = 16.0f,
        viewportHeight = 16.0f
    ).apply {
      // The X is one closed outline that never crosses itself, so the EvenOdd rule fills it the
      // same as NonZero would.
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
        // The outline starts at the upper-right arm tip, and each tip is rounded by two curves.
        // The straight edges meet at notches about one unit from the centre, for example (8.99,
        // 8).
        moveTo(9.995f, 6.005f)
        curveTo(10.2684f, 6.2784f, 10.2684f, 6.7216f, 9.995f, 6.995f)
        lineTo(8.99f, 8.0f)
        lineTo(9.995f, 9.005f)
        curveTo(10.2684f, 9.2784f, 10.2684f, 9.7216f, 9.995f, 9.995f)
        curveTo(9.7217f, 10.2683f, 9.2784f, 10.2683f, 9.0051f, 9.995f)
        lineTo(8.0f, 8.99f)
        lineTo(6.995f, 9.995f)
        curveTo(6.7217f, 10.2683f, 6.2784f, 10.2683f, 6.0051f, 9.995f)
        curveTo(5.7317f, 9.7216f, 5.7317f, 9.2784f, 6.0051f, 9.005f)
        lineTo(7.0101f, 8.0f)
        lineTo(6.0051f, 6.995f)
        curveTo(5.7317f, 6.7216f, 5.7317f, 6.2784f, 6.0051f, 6.005f)
        curveTo(6.2784f, 5.7317f, 6.7217f, 5.7317f, 6.995f, 6.005f)
        lineTo(8.0f, 7.01f)
        lineTo(9.0051f, 6.005f)
        curveTo(9.2784f, 5.7317f, 9.7217f, 5.7317f, 9.995f, 6.005f)
        close()
      }
      // The outer subpath is a circle of radius 7 around (8, 8), spanning 1 to 15. The inner one
      // has radius 5.6, spanning 2.4 to 13.6, which leaves a ring 1.4 units wide.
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
        moveTo(8.0f, 15.0f)
        curveTo(11.85f, 15.0f, 15.0f, 11.85f, 15.0f, 8.0f)
        curveTo(15.0f, 4.15f, 11.85f, 1.0f, 8.0f, 1.0f)
        curveTo(4.15f, 1.0f, 1.0f, 4.15f, 1.0f, 8.0f)
        curveTo(1.0f, 11.85f, 4.15f, 15.0f, 8.0f, 15.0f)
        close()
        // The inner circle runs right, bottom, left, top, while the outer one runs bottom, right,
        // top, left. Because they wind in opposite directions, NonZero leaves the inner disc
        // unfilled, and reversing either circle would fill it solid.
        moveTo(13.6f, 8.0f)
        curveTo(13.6f, 11.0768f, 11.0768f, 13.6f, 8.0f, 13.6f)
        curveTo(4.9232f, 13.6f, 2.4f, 11.0768f, 2.4f, 8.0f)
        curveTo(2.4f, 4.9232f, 4.9232f, 2.4f, 8.0f, 2.4f)
        curveTo(11.0768f, 2.4f, 13.6f, 4.9232f, 13.6f, 8.0f)
        close()
      }
    }.build()
    // The non-null assertion holds because cache was assigned just above in this same call.
    return cache!!
  }
