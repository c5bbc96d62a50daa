/*
 * Builds a 362 by 204 outline-only vector image from one stroked path and caches it in a
 * file-private variable, so only the first call runs the builder and later calls return the same
 * object.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

// Built on first use and reused on later calls.
private var cachedImage: ImageVector? = null

public fun IllustrationScope.getFullScreenFlightDelay(): ImageVector {
  val cached = cachedImage
  if (cached != null) return cached

  val builder = ImageVector.Builder(
    name = "KpbTheme.IllustrationFullScreenFlightDelayNorthwindLight",
    defaultWidth = 362.0.dp,
    defaultHeight = 204.0.dp,
    viewportWidth = 362.0f,
    viewportHeight = 204.0f,
  ).apply {
    // With fill = null, only the stroke paints, so the shape has no filled area.
    path(
      fill = null,
      stroke = SolidColor(Color(0xFF1DA857)),
      fillAlpha = 1.0f,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = DefaultStrokeLineCap,
      strokeLineJoin = DefaultStrokeLineJoin,
      strokeLineMiter = 4.0f,
      pathFillType = DefaultFillType,
    ) {
      // The line starts at x = 361 and its last curve ends at x = 1, each 1 unit inside the
      // 362-wide viewport.
      moveTo(361.000f, 21.8832f)
      curveTo(361.000f, 21.8832f, 278.339f, 63.5943f, 235.197f, 69.6123f)
      curveTo(212.392f, 72.7934f, 210.416f, 55.8211f, 216.390f, 39.8097f)
      // Each subpath restarts at (216.39, 39.8097), so all three pieces meet at one point. close()
      // only joins the middle loop back to that point.
      moveTo(216.390f, 39.8097f)
      curveTo(221.718f, 25.531f, 233.367f, 12.0166f, 242.201f, 14.2414f)
      curveTo(252.241f, 16.7696f, 243.983f, 29.661f, 216.390f, 39.8097f)
      close()
      moveTo(216.390f, 39.8097f)
      curveTo(179.663f, 53.3182f, 108.681f, 61.9675f, 1.000f, 34.8509f)
    }
  }.build()

  cachedImage = builder
  return builder
}
