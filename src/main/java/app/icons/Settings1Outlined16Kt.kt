/*
 * Builds a 16 by 16 slider-style settings icon as a Compose ImageVector on first access and caches
 * it in a file-private variable. The icon has two horizontal bars, each 1.4 units tall with ends
 * rounded at radius 0.7. Each bar carries a ring-shaped knob: one near the upper left and one near
 * the lower right. Each bar is split by a small gap beside its knob, so four EvenOdd paths make up
 * the icon, and all of them share one colour with no stroke.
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
 * Null until the getter first builds the icon; every read after that returns this instance.
 */
private var cache: ImageVector? = null

val IconsOutlined.Settings1Outlined16: ImageVector
  get() {
    val retVal = cache
    // A non-null snapshot means the vector is already built, so the getter returns it immediately.
    if (retVal != null) return retVal
    // The 16-unit viewport at 16 dp makes every coordinate below a dp value.
    cache = ImageVector.Builder(
        name = "Settings1Outlined16",
        defaultWidth = 16.0.dp,
        defaultHeight = 16.0.dp,
        viewportWidth = 16.0f,
        viewportHeight = 16.0f
    ).apply {
      // The first subpath joins the left stub of the upper bar (from about 0.63 to 3.7145, at y
      // 3.6334 to 5.0334) to a knob centred at (6.6666, 4.3334). The knob has radius about 3.03,
      // reaching x 9.7. The second subpath is a circle of radius about 1.63 on the same centre.
      // Under EvenOdd it becomes a hole whichever way it winds.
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
        moveTo(1.3333f, 5.0334f)
        horizontalLineTo(3.7145f)
        curveTo(4.0305f, 6.3712f, 5.2323f, 7.3667f, 6.6666f, 7.3667f)
        curveTo(8.3419f, 7.3667f, 9.7f, 6.0086f, 9.7f, 4.3334f)
        curveTo(9.7f, 2.6581f, 8.3419f, 1.3001f, 6.6666f, 1.3001f)
        curveTo(5.2323f, 1.3001f, 4.0305f, 2.2956f, 3.7145f, 3.6334f)
        horizontalLineTo(1.3333f)
        curveTo(0.9467f, 3.6334f, 0.6333f, 3.9468f, 0.6333f, 4.3334f)
        curveTo(0.6333f, 4.72f, 0.9467f, 5.0334f, 1.3333f, 5.0334f)
        close()
        moveTo(6.6666f, 2.7001f)
        curveTo(5.7646f, 2.7001f, 5.0333f, 3.4313f, 5.0333f, 4.3334f)
        curveTo(5.0333f, 5.2354f, 5.7646f, 5.9667f, 6.6666f, 5.9667f)
        curveTo(7.5687f, 5.9667f, 8.3f, 5.2354f, 8.3f, 4.3334f)
        curveTo(8.3f, 3.4313f, 7.5687f, 2.7001f, 6.6666f, 2.7001f)
        close()
      }
      // The right part of the upper bar starts at 9.9666. The knob's edge is at 9.7, so a gap of
      // 0.2666 keeps the two apart. The bar runs to a rounded end at 15.3666.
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
        moveTo(10.6666f, 3.6334f)
        curveTo(10.28f, 3.6334f, 9.9666f, 3.9468f, 9.9666f, 4.3334f)
        curveTo(9.9666f, 4.72f, 10.28f, 5.0334f, 10.6666f, 5.0334f)
        horizontalLineTo(14.6666f)
        curveTo(15.0532f, 5.0334f, 15.3666f, 4.72f, 15.3666f, 4.3334f)
        curveTo(15.3666f, 3.9468f, 15.0532f, 3.6334f, 14.6666f, 3.6334f)
        horizontalLineTo(10.6666f)
        close()
      }
      // This path is the lower knob, centred at (9.3333, 11.6667) with radius about 3.03. It joins
      // the right part of the lower bar, which runs from 12.2855 to a rounded end at 15.3666.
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
        moveTo(12.2855f, 12.3667f)
        curveTo(11.9695f, 13.7045f, 10.7676f, 14.7f, 9.3333f, 14.7f)
        curveTo(7.658f, 14.7f, 6.3f, 13.342f, 6.3f, 11.6667f)
        curveTo(6.3f, 9.9915f, 7.658f, 8.6334f, 9.3333f, 8.6334f)
        curveTo(10.7676f, 8.6334f, 11.9695f, 9.6289f, 12.2855f, 10.9667f)
        horizontalLineTo(14.6666f)
        curveTo(15.0532f, 10.9667f, 15.3666f, 11.2801f, 15.3666f, 11.6667f)
        curveTo(15.3666f, 12.0533f, 15.0532f, 12.3667f, 14.6666f, 12.3667f)
        horizontalLineTo(12.2855f)
        close()
        // This is the knob's inner circle, with radius about 1.63. EvenOdd leaves it unfilled,
        // just like the upper knob's hole.
        moveTo(7.7f, 11.6667f)
        curveTo(7.7f, 10.7647f, 8.4312f, 10.0334f, 9.3333f, 10.0334f)
        curveTo(10.2354f, 10.0334f, 10.9666f, 10.7647f, 10.9666f, 11.6667f)
        curveTo(10.9666f, 12.5688f, 10.2354f, 13.3f, 9.3333f, 13.3f)
        curveTo(8.4312f, 13.3f, 7.7f, 12.5688f, 7.7f, 11.6667f)
        close()
      }
      // The left part of the lower bar ends at 6.0333, which is 0.2667 short of the lower knob's
      // edge at 6.3. This mirrors the gap on the upper bar.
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
        moveTo(0.6333f, 11.6667f)
        curveTo(0.6333f, 11.2801f, 0.9467f, 10.9667f, 1.3333f, 10.9667f)
        horizontalLineTo(5.3333f)
        curveTo(5.7199f, 10.9667f, 6.0333f, 11.2801f, 6.0333f, 11.6667f)
        curveTo(6.0333f, 12.0533f, 5.7199f, 12.3667f, 5.3333f, 12.3667f)
        horizontalLineTo(1.3333f)
        curveTo(0.9467f, 12.3667f, 0.6333f, 12.0533f, 0.6333f, 11.6667f)
        close()
      }
    }.build()
    // The assertion cannot fail, because cache was set earlier in this call.
    return cache!!
  }
