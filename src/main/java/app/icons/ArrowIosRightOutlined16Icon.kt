/*
 * Builds a 16 by 16 right-pointing chevron as a Compose ImageVector and exposes it as an extension
 * property on IconsOutlined. Reading it is cheap after the first time. The getter checks the
 * private backing field at the bottom of the file. It builds the vector only when that field is
 * null, stores the result there and returns it.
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
public val IconsOutlined.ArrowIosRightOutlined16: ImageVector
  get() {
    // A non-null field means an earlier read already built the vector, so the same instance is
    // returned without rebuilding.
    if (_arrowIosRightOutlined16 != null) {
      return _arrowIosRightOutlined16!!
    }
    // The viewport matches the default size, so one path unit is one dp when the icon is drawn at
    // 16 dp.
    _arrowIosRightOutlined16 = ImageVector.Builder(
      name = "ArrowIosRightOutlined16",
      defaultWidth = 16.0.dp,
      defaultHeight = 16.0.dp,
      viewportWidth = 16.0f,
      viewportHeight = 16.0f,
    ).apply {
      path(
        fill = SolidColor(Color(0xFFCA3CEE)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.EvenOdd,
      ) {
        // The upper arm runs from the rounded end near (5.5, 3.75) to a rounded tip near x 10.77,
        // y 8. The lower arm runs from that tip to the rounded end near (5.5, 12.24).
        moveTo(5.7552f, 12.2449f)
        curveTo(5.4819f, 11.9716f, 5.4819f, 11.5283f, 5.7552f, 11.255f)
        lineTo(9.0103f, 7.9999f)
        lineTo(5.7552f, 4.7449f)
        curveTo(5.4819f, 4.4716f, 5.4819f, 4.0283f, 5.7552f, 3.755f)
        curveTo(6.0286f, 3.4816f, 6.4718f, 3.4816f, 6.7452f, 3.755f)
        lineTo(10.4952f, 7.505f)
        curveTo(10.7685f, 7.7783f, 10.7685f, 8.2216f, 10.4952f, 8.4949f)
        lineTo(6.7452f, 12.2449f)
        curveTo(6.4718f, 12.5183f, 6.0286f, 12.5183f, 5.7552f, 12.2449f)
        close()
      }
    }.build()
    // The `!!` is required because Kotlin cannot smart-cast a mutable top-level property, even
    // right after assigning it.
    return _arrowIosRightOutlined16!!
  }

/**
 * Null until the first read of ArrowIosRightOutlined16, then holds the built vector; nothing in
 * this file resets it.
 */
private var _arrowIosRightOutlined16: ImageVector? = null
