/*
 * Builds a 24 by 24 information sign as a Compose ImageVector on IconsOutlined, drawn from three
 * filled paths: a letter-shaped stem, a round dot above it and a surrounding ring. The getter
 * fills the private field at the end of the file on the first read and returns the stored instance
 * from then on.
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
public val IconsOutlined.InfoCircleOutlined24: ImageVector
  get() {
    // A set field short-circuits the builder so the vector is constructed once.
    if (_infoCircleOutlined24 != null) {
      return _infoCircleOutlined24!!
    }
    // The viewport equals the 24 dp default size, one unit per dp.
    _infoCircleOutlined24 = ImageVector.Builder(
      name = "InfoCircleOutlined24",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // The stem is 1.7 wide, from x 11.15 to 12.85, matching the ring's thickness. A rounded
      // serif reaches left to x 9.95 at the top and a foot reaches right to x 13.55 at the bottom.
      // It is a single non-crossing outline, so NonZero simply fills its inside.
      path(
        fill = SolidColor(Color(0xFFCA3CEE)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(13.55f, 17.0f)
        curveTo(13.55f, 17.4694f, 13.1694f, 17.85f, 12.7f, 17.85f)
        horizontalLineTo(12.6f)
        curveTo(11.7991f, 17.85f, 11.15f, 17.2008f, 11.15f, 16.4f)
        verticalLineTo(11.85f)
        horizontalLineTo(10.8f)
        curveTo(10.3306f, 11.85f, 9.95f, 11.4694f, 9.95f, 11.0f)
        curveTo(9.95f, 10.5306f, 10.3306f, 10.15f, 10.8f, 10.15f)
        horizontalLineTo(11.4f)
        curveTo(12.2008f, 10.15f, 12.85f, 10.7992f, 12.85f, 11.6f)
        verticalLineTo(16.1632f)
        curveTo(13.2479f, 16.234f, 13.55f, 16.5817f, 13.55f, 17.0f)
        close()
      }
      // The dot is a circle centred at (12, 7.7) with radius 1.2 (13.2 minus 12), drawn as four
      // curves.
      path(
        fill = SolidColor(Color(0xFFCA3CEE)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(12.0f, 8.9f)
        curveTo(12.6628f, 8.9f, 13.2f, 8.3627f, 13.2f, 7.7f)
        curveTo(13.2f, 7.0373f, 12.6628f, 6.5f, 12.0f, 6.5f)
        curveTo(11.3373f, 6.5f, 10.8f, 7.0373f, 10.8f, 7.7f)
        curveTo(10.8f, 8.3627f, 11.3373f, 8.9f, 12.0f, 8.9f)
        close()
      }
      // The ring is an outer circle of radius 10 and an inner circle of radius 8.3 (20.3 minus
      // 12), both centred at (12, 12). EvenOdd leaves the inner disk empty, so only a band 1.7
      // wide is filled.
      path(
        fill = SolidColor(Color(0xFFCA3CEE)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.EvenOdd,
      ) {
        moveTo(22.0f, 12.0f)
        curveTo(22.0f, 17.5f, 17.5f, 22.0f, 12.0f, 22.0f)
        curveTo(6.5f, 22.0f, 2.0f, 17.5f, 2.0f, 12.0f)
        curveTo(2.0f, 6.5f, 6.5f, 2.0f, 12.0f, 2.0f)
        curveTo(17.5f, 2.0f, 22.0f, 6.5f, 22.0f, 12.0f)
        close()
        moveTo(12.0f, 20.3f)
        curveTo(16.5611f, 20.3f, 20.3f, 16.5611f, 20.3f, 12.0f)
        curveTo(20.3f, 7.4389f, 16.5611f, 3.7f, 12.0f, 3.7f)
        curveTo(7.4389f, 3.7f, 3.7f, 7.4389f, 3.7f, 12.0f)
        curveTo(3.7f, 16.5611f, 7.4389f, 20.3f, 12.0f, 20.3f)
        close()
      }
    }.build()
    // `!!` is required since the mutable top-level field is not smart-cast.
    return _infoCircleOutlined24!!
  }

/**
 * Null until InfoCircleOutlined24 is first read, then the cached vector.
 */
private var _infoCircleOutlined24: ImageVector? = null
