/*
 * Builds a 16 by 16 filled thumbs-up as a Compose ImageVector on IconsOutlined. It has two
 * separate solid shapes: a hand with a raised thumb and a rounded cuff to its left. As with the
 * other icons, the first read of the property builds the vector into the private field at the end
 * of the file and later reads return that same instance.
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
public val IconsOutlined.LikeFilled16: ImageVector
  get() {
    // A non-null field is returned directly, so only the first read pays for building the paths.
    if (_likeFilled16 != null) {
      return _likeFilled16!!
    }
    // The 16-unit viewport matches the 16 dp default size, so coordinates are dp at default size.
    _likeFilled16 = ImageVector.Builder(
      name = "LikeFilled16",
      defaultWidth = 16.0.dp,
      defaultHeight = 16.0.dp,
      viewportWidth = 16.0f,
      viewportHeight = 16.0f,
    ).apply {
      // The hand outline runs from x 5.3165 to about 14.76 and from y about 1.35 at the thumb tip
      // down to y 14.5 at the base. Every segment is a line or curve of one closed subpath filled
      // NonZero.
      path(
        fill = SolidColor(Color(0xFFCA3CEE)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(5.3165f, 5.5527f)
        verticalLineTo(12.3417f)
        curveTo(5.3165f, 12.756f, 5.5124f, 13.1502f, 5.8434f, 13.3975f)
        lineTo(6.7079f, 14.059f)
        curveTo(6.9984f, 14.3463f, 7.6333f, 14.5f, 8.0858f, 14.5f)
        horizontalLineTo(10.7201f)
        curveTo(11.6252f, 14.5f, 12.537f, 13.8251f, 12.7464f, 12.9965f)
        lineTo(14.408f, 7.9917f)
        curveTo(14.7612f, 6.9993f, 14.0553f, 6.1006f, 13.0098f, 6.1006f)
        horizontalLineTo(10.2338f)
        curveTo(9.8383f, 6.1006f, 9.5755f, 5.7461f, 9.6258f, 5.3723f)
        lineTo(9.9771f, 3.1873f)
        curveTo(10.1189f, 2.5324f, 9.6799f, 1.7974f, 9.018f, 1.5769f)
        curveTo(8.4033f, 1.3497f, 7.6806f, 1.6571f, 7.3901f, 2.0914f)
        lineTo(5.5462f, 4.8043f)
        curveTo(5.3976f, 5.0248f, 5.3165f, 5.2854f, 5.3165f, 5.5527f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFFCA3CEE)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero,
      ) {
        // The cuff is a rounded rectangle from x 1.0 to 4.6406 and y 4.2485 to 13.7504, with
        // corners about 1.47 units across. The 0.6759 gap to the hand's left edge at x 5.3165
        // keeps the two shapes apart.
        moveTo(2.4725f, 4.2485f)
        horizontalLineTo(3.1682f)
        curveTo(4.2151f, 4.2485f, 4.6406f, 4.6494f, 4.6406f, 5.6384f)
        verticalLineTo(12.3605f)
        curveTo(4.6406f, 13.3495f, 4.2151f, 13.7504f, 3.1682f, 13.7504f)
        horizontalLineTo(2.4725f)
        curveTo(1.4255f, 13.7504f, 1.0f, 13.3495f, 1.0f, 12.3605f)
        verticalLineTo(5.6384f)
        curveTo(1.0f, 4.6494f, 1.4255f, 4.2485f, 2.4725f, 4.2485f)
        close()
      }
    }.build()
    // `!!` is required because the mutable top-level field cannot be smart-cast.
    return _likeFilled16!!
  }

/**
 * Stores the built like vector after the first read; null before that.
 */
private var _likeFilled16: ImageVector? = null
