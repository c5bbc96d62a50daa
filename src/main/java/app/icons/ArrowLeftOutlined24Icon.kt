/*
 * Builds a 24 by 24 left-pointing arrow, a shaft with a V-shaped head, as a Compose ImageVector
 * exposed on IconsOutlined. The getter builds it once into the private field at the end of the
 * file and hands back that stored instance on each later read.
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
public val IconsOutlined.ArrowLeftOutlined24: ImageVector
  get() {
    // Returns the vector built by an earlier read instead of running the builder again.
    if (_arrowLeftOutlined24 != null) {
      return _arrowLeftOutlined24!!
    }
    // With a 24 by 24 viewport and 24 dp default size, path units map one to one onto dp.
    _arrowLeftOutlined24 = ImageVector.Builder(
      name = "ArrowLeftOutlined24",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // Stroke is null, so only the fill is drawn and the stroke width, cap, join and miter values
      // have no visible effect.
      path(
        fill = SolidColor(Color(0xFFCA3CEE)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.EvenOdd,
      ) {
        // The shaft starts at a rounded right end at x 21.85 and is a band from y 11.15 to 12.85,
        // so 1.7 units thick. It runs left to x 5.0522, where the head begins.
        moveTo(21.8501f, 12.0f)
        curveTo(21.8501f, 11.5305f, 21.4695f, 11.15f, 21.0001f, 11.15f)
        lineTo(5.0522f, 11.15f)
        lineTo(10.6011f, 5.601f)
        curveTo(10.9331f, 5.2691f, 10.9331f, 4.7309f, 10.6011f, 4.3989f)
        curveTo(10.2692f, 4.067f, 9.731f, 4.067f, 9.3991f, 4.3989f)
        // The upper head arm comes down from (10.6, 5.6) to a point near x 2.15, y 12, rounded by
        // the curve. It then runs out to (10.6, 18.4) as the lower arm, whose inner edge rejoins
        // the shaft at y 12.85.
        lineTo(2.3991f, 11.3989f)
        curveTo(2.0671f, 11.7309f, 2.0671f, 12.2691f, 2.3991f, 12.601f)
        lineTo(9.3991f, 19.601f)
        curveTo(9.731f, 19.933f, 10.2692f, 19.933f, 10.6011f, 19.601f)
        curveTo(10.9331f, 19.2691f, 10.9331f, 18.7309f, 10.6011f, 18.3989f)
        lineTo(5.0522f, 12.85f)
        lineTo(21.0001f, 12.85f)
        curveTo(21.4695f, 12.85f, 21.8501f, 12.4694f, 21.8501f, 12.0f)
        close()
      }
    }.build()
    // The `!!` is needed because the mutable top-level field cannot be smart-cast to non-null.
    return _arrowLeftOutlined24!!
  }

/**
 * Backing cache for GlobalOutlined24: null before the first read, the built vector afterwards.
 */
private var _arrowLeftOutlined24: ImageVector? = null
