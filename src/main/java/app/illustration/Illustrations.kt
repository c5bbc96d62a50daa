/*
 * Defines a lazily built vector illustration as an extension property on IllustrationScope. The
 * first read builds the ImageVector and stores it in a file-level variable, and every later read
 * returns that stored instance. The picture has a filled disk and four coloured wedges along its
 * rim, with a pin shape drawn over them. Paths are painted in the order they are added, so each
 * one covers the ones before it.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

/**
 * Shared by every IllustrationScope receiver, since the getter never uses its receiver; null only
 * until the first read.
 */
private var cachedIllustration: ImageVector? = null

public val IllustrationScope.IllustrationFullScreenGeolocationKupicomLight: ImageVector
  get() {
    // Once the cache is set, the getter skips the whole builder below.
    if (cachedIllustration != null) {
      return cachedIllustration!!
    }
    // Viewport size equals the dp size, so one path unit maps to one dp.
    cachedIllustration = ImageVector.Builder(
      name = "KpbTheme.IllustrationFullScreenGeolocationKupicomLight",
      defaultWidth = 360.dp,
      defaultHeight = 519.dp,
      viewportWidth = 360f,
      viewportHeight = 519f,
    ).apply {
      // Base disk from four cubic curves: the end points span x 63.80–295.53 and y 215.63–447.37,
      // giving a centre near (179.7, 331.5) and a radius near 116.7.
      path(
        fill = SolidColor(Color(0xffffffff)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(295.531f, 345.133f)
        curveTo(288.001f, 409.125f, 230.022f, 454.896f, 166.031f, 447.367f)
        curveTo(102.039f, 439.838f, 56.2674f, 381.859f, 63.7967f, 317.867f)
        curveTo(71.326f, 253.875f, 129.305f, 208.104f, 193.297f, 215.633f)
        curveTo(257.288f, 223.162f, 303.06f, 281.141f, 295.531f, 345.133f)
        close()
      }
      // Wedge whose arc ends at (193.297, 215.633), the same point the base disk's outline passes
      // through, so its curved edge lies on the disk's rim.
      path(
        fill = SolidColor(Color(0xff91c4ff)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(155.279f, 217.378f)
        lineTo(212.457f, 289.807f)
        lineTo(263.032f, 249.88f)
        curveTo(245.034f, 231.474f, 220.855f, 218.875f, 193.297f, 215.633f)
        curveTo(180.248f, 214.097f, 167.45f, 214.778f, 155.279f, 217.378f)
        close()
      }
      // Its arc returns through (63.7968, 317.867), the disk's leftmost point, so this wedge also
      // follows the rim.
      path(
        fill = SolidColor(Color(0xff91c4ff)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(140.145f, 221.703f)
        lineTo(201.03f, 298.828f)
        lineTo(80.9232f, 393.647f)
        curveTo(67.1971f, 371.868f, 60.5543f, 345.425f, 63.7968f, 317.867f)
        curveTo(69.1391f, 272.463f, 99.8793f, 236.231f, 140.145f, 221.703f)
        close()
      }
      // Bottom wedge: the arc runs through (166.031, 447.367), the disk's lowest point, then two
      // straight edges close it back to its start.
      path(
        fill = SolidColor(Color(0xff91c4ff)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(96.165f, 412.985f)
        curveTo(114.177f, 431.464f, 138.406f, 444.116f, 166.031f, 447.367f)
        curveTo(217.012f, 453.365f, 264.177f, 425.533f, 285.055f, 381.61f)
        lineTo(185.911f, 342.135f)
        lineTo(96.165f, 412.985f)
        close()
      }
      // Right wedge; its arc touches (295.53, 345.133), where the base disk's path begins.
      path(
        fill = SolidColor(Color(0xffd3e7ff)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4f,
        pathFillType = DefaultFillType,
      ) {
        moveTo(290.312f, 368.559f)
        curveTo(292.804f, 361.092f, 294.574f, 353.26f, 295.53f, 345.133f)
        curveTo(298.781f, 317.509f, 292.098f, 291.004f, 278.304f, 269.195f)
        lineTo(198.663f, 332.068f)
        lineTo(290.312f, 368.559f)
        close()
      }
      // EvenOdd fill turns the second closed loop below into a hole in the first instead of
      // filling it.
      path(
        fill = SolidColor(Color(0xffe41749)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.EvenOdd,
      ) {
        // Outer pin outline: a point at (94.3185, 329.84) widening up to a rounded top at y
        // 209.387.
        moveTo(59.5462f, 269.616f)
        lineTo(94.3185f, 329.84f)
        lineTo(129.091f, 269.616f)
        curveTo(144.546f, 242.848f, 125.228f, 209.387f, 94.3185f, 209.387f)
        curveTo(63.409f, 209.387f, 44.0908f, 242.848f, 59.5462f, 269.616f)
        close()
        // Inner oval centred near (94.32, 248.10), about 17.9 units half-width and 18.6
        // half-height, cut out of the pin.
        moveTo(94.3187f, 266.745f)
        curveTo(104.218f, 266.745f, 112.243f, 258.399f, 112.243f, 248.103f)
        curveTo(112.243f, 237.808f, 104.218f, 229.462f, 94.3187f, 229.462f)
        curveTo(84.4192f, 229.462f, 76.3941f, 237.808f, 76.3941f, 248.103f)
        curveTo(76.3941f, 258.399f, 84.4192f, 266.745f, 94.3187f, 266.745f)
        close()
      }
    }.build()
    // The non-null assertion holds because the assignment just above always sets the cache.
    return cachedIllustration!!
  }
