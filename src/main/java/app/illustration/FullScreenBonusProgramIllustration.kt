/*
 * Builds a 360 by 251 vector image from eleven filled paths and keeps it in a file-private
 * variable, so only the first call runs the builder and later calls return the same ImageVector
 * object. Paths paint in the order they are added, so a later shape covers an earlier one where
 * they overlap. Every path has stroke = null, so thin lines are drawn as narrow filled strips
 * rather than strokes. The variable is written only after build() has finished, so a reader never
 * sees a half-built image.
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

/**
 * Returns the stored image when there is one; otherwise it builds, stores and returns a new one.
 * Being an extension on IllustrationScope, it can only be called where such a receiver is
 * available.
 */
public fun IllustrationScope.getFullScreenBonusProgram(): ImageVector {
  // Reading the mutable top-level var into a local lets the null check smart-cast it to a non-null
  // ImageVector, which Kotlin does not allow on the var itself.
  val cached = cachedImage
  if (cached != null) return cached

  // The viewport equals the default size, so one viewport unit maps to 1 dp; for example the
  // corner point (298, 236.5) lands at 298 dp by 236.5 dp when the image is drawn at its default
  // size.
  val builder = ImageVector.Builder(
    name = "KpbTheme.IllustrationFullScreenBonusProgramContosoLight",
    defaultWidth = 360.0.dp,
    defaultHeight = 251.0.dp,
    viewportWidth = 360.0f,
    viewportHeight = 251.0f,
  ).apply {
    // Each path uses an opaque solid fill at alpha 1 and no stroke, so the stroke width, cap, join
    // and miter values have no visible effect. DefaultFillType is the non-zero winding rule.
    path(
      fill = SolidColor(Color(0xFF679DE2)),
      stroke = null,
      fillAlpha = 1.0f,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = DefaultStrokeLineCap,
      strokeLineJoin = DefaultStrokeLineJoin,
      strokeLineMiter = 4.0f,
      pathFillType = DefaultFillType,
    ) {
      // The two curves round off the top-left end near (219, 144.8) before the edge runs down to
      // (235.333, 171.212).
      moveTo(235.769f, 141.917f)
      curveTo(230.33f, 138.097f, 222.825f, 139.409f, 219.005f, 144.848f)
      curveTo(215.21f, 150.25f, 216.477f, 157.701f, 221.843f, 161.546f)
      lineTo(235.333f, 171.212f)
      lineTo(239.318f, 173.985f)
      horizontalLineTo(238.708f)
      // This curve goes out to (272, 201.3), drops 1.4 units to y = 202.7 and curves back, so the
      // arc shows as a filled strip 1.4 units wide.
      curveTo(241.428f, 189.482f, 255.287f, 201.300f, 272.000f, 201.300f)
      verticalLineTo(202.700f)
      curveTo(254.583f, 202.700f, 240.104f, 190.353f, 237.310f, 174.119f)
      lineTo(238.088f, 173.985f)
      horizontalLineTo(167.360f)
      // These two curves form a half-round left cap with radius (192.748 - 173.985) / 2 ≈ 9.38,
      // centred at (167.36, 183.366).
      curveTo(162.178f, 173.985f, 157.978f, 178.185f, 157.978f, 183.366f)
      curveTo(157.978f, 188.548f, 162.178f, 192.748f, 167.360f, 192.748f)
      // The strip between x = 217.3 and x = 218.7 is also 1.4 units wide. It runs from y = 188 to
      // y = 240.5.
      horizontalLineTo(217.300f)
      verticalLineTo(188.000f)
      horizontalLineTo(218.700f)
      verticalLineTo(240.500f)
      horizontalLineTo(217.300f)
      verticalLineTo(233.000f)
      horizontalLineTo(177.252f)
      // This cap has radius (251.505 - 233) / 2 ≈ 9.25, centred at (177.252, 242.252).
      curveTo(172.142f, 233.000f, 168.000f, 237.143f, 168.000f, 242.252f)
      curveTo(168.000f, 247.362f, 172.142f, 251.505f, 177.252f, 251.505f)
      horizontalLineTo(247.188f)
      lineTo(247.183f, 251.500f)
      horizontalLineTo(283.000f)
      // The curve from (283, 251.5) to (298, 236.5) rounds the bottom-right corner with radius 15.
      curveTo(291.284f, 251.500f, 298.000f, 244.784f, 298.000f, 236.500f)
      verticalLineTo(174.000f)
      horizontalLineTo(281.338f)
      curveTo(280.892f, 173.637f, 280.430f, 173.287f, 279.952f, 172.951f)
      lineTo(235.769f, 141.917f)
      close()
    }
    path(
      fill = SolidColor(Color(0xFF679DE2)),
      stroke = null,
      fillAlpha = 1.0f,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = DefaultStrokeLineCap,
      strokeLineJoin = DefaultStrokeLineJoin,
      strokeLineMiter = 4.0f,
      pathFillType = DefaultFillType,
    ) {
      // The bar's right edge sits at x = 217.3, the same x as the left edge of the strip in the
      // first path. Its height is 231.521 - 213.443 = 18.078, which gives a round left cap of
      // radius about 9.04.
      moveTo(217.300f, 231.521f)
      verticalLineTo(213.443f)
      horizontalLineTo(157.311f)
      curveTo(152.319f, 213.443f, 148.271f, 217.490f, 148.271f, 222.482f)
      curveTo(148.271f, 227.474f, 152.319f, 231.521f, 157.311f, 231.521f)
      horizontalLineTo(217.300f)
      close()
    }
    path(
      fill = SolidColor(Color(0xFF679DE2)),
      stroke = null,
      fillAlpha = 1.0f,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = DefaultStrokeLineCap,
      strokeLineJoin = DefaultStrokeLineJoin,
      strokeLineMiter = 4.0f,
      pathFillType = DefaultFillType,
    ) {
      // This bar is 211.746 - 194.727 = 17.019 units tall. It leaves a 1.697-unit gap above the
      // bar drawn before it, which starts at y = 213.443.
      moveTo(217.300f, 211.746f)
      verticalLineTo(194.727f)
      horizontalLineTo(156.781f)
      curveTo(152.081f, 194.727f, 148.271f, 198.537f, 148.271f, 203.236f)
      curveTo(148.271f, 207.936f, 152.081f, 211.746f, 156.781f, 211.746f)
      horizontalLineTo(217.300f)
      close()
    }
    path(
      fill = SolidColor(Color(0xFF679DE2)),
      stroke = null,
      fillAlpha = 1.0f,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = DefaultStrokeLineCap,
      strokeLineJoin = DefaultStrokeLineJoin,
      strokeLineMiter = 4.0f,
      pathFillType = DefaultFillType,
    ) {
      // The outline's bottom-left corner runs from (62, 125) to (77, 140), a radius of 15 that
      // matches the corner in the first path.
      moveTo(149.187f, 45.7511f)
      curveTo(145.863f, 39.9933f, 138.500f, 38.0205f, 132.743f, 41.3448f)
      lineTo(95.2346f, 63.000f)
      horizontalLineTo(62.000f)
      verticalLineTo(125.000f)
      curveTo(62.000f, 133.284f, 68.7157f, 140.000f, 77.000f, 140.000f)
      horizontalLineTo(166.155f)
      curveTo(172.572f, 138.537f, 177.361f, 132.795f, 177.361f, 125.935f)
      curveTo(177.361f, 117.967f, 170.902f, 111.509f, 162.935f, 111.509f)
      horizontalLineTo(139.501f)
      curveTo(134.599f, 111.509f, 130.625f, 115.482f, 130.625f, 120.384f)
      curveTo(130.625f, 125.286f, 134.599f, 129.260f, 139.501f, 129.260f)
      // The steps from y = 129.26 to 130.538 and back to x = 139.501 leave a filled strip about
      // 1.28 units thick.
      horizontalLineTo(159.070f)
      verticalLineTo(130.538f)
      horizontalLineTo(139.501f)
      curveTo(133.893f, 130.538f, 129.347f, 125.992f, 129.347f, 120.384f)
      curveTo(129.347f, 117.526f, 130.528f, 114.944f, 132.428f, 113.099f)
      curveTo(129.910f, 111.249f, 128.273f, 108.257f, 128.273f, 104.881f)
      curveTo(128.273f, 101.575f, 129.843f, 98.6358f, 132.275f, 96.7774f)
      curveTo(129.849f, 94.9934f, 128.273f, 92.1673f, 128.273f, 88.9778f)
      curveTo(128.273f, 83.5493f, 132.826f, 79.1869f, 138.394f, 79.1869f)
      horizontalLineTo(162.987f)
      curveTo(166.006f, 79.1869f, 168.829f, 80.0147f, 171.224f, 81.4501f)
      horizontalLineTo(192.195f)
      curveTo(197.376f, 81.4501f, 201.576f, 77.250f, 201.576f, 72.0688f)
      curveTo(201.576f, 66.8877f, 197.376f, 62.6875f, 192.195f, 62.6875f)
      horizontalLineTo(146.958f)
      lineTo(124.454f, 75.5469f)
      // The curve out to (98.1188, 97.6897), the short step to (97.8812, 96.31) and the curve back
      // make a thin filled sliver, not a stroke.
      curveTo(120.185f, 87.0097f, 110.235f, 95.604f, 98.1188f, 97.6897f)
      lineTo(97.8812f, 96.310f)
      curveTo(109.759f, 94.2653f, 119.720f, 85.8017f, 123.653f, 74.3921f)
      lineTo(144.136f, 62.6875f)
      horizontalLineTo(143.950f)
      lineTo(144.886f, 62.1341f)
      curveTo(150.569f, 58.7759f, 152.488f, 51.4677f, 149.187f, 45.7511f)
      close()
    }
    path(
      fill = SolidColor(Color(0xFF679DE2)),
      stroke = null,
      fillAlpha = 1.0f,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = DefaultStrokeLineCap,
      strokeLineJoin = DefaultStrokeLineJoin,
      strokeLineMiter = 4.0f,
      pathFillType = DefaultFillType,
    ) {
      // This closed shape sits inside the bounds of the outline above, between y ≈ 80.47 and y ≈
      // 101.05, and is painted over it in the same colour.
      moveTo(133.422f, 96.0184f)
      curveTo(134.890f, 95.1846f, 136.586f, 94.7086f, 138.394f, 94.7086f)
      horizontalLineTo(162.987f)
      curveTo(168.132f, 94.7086f, 172.695f, 97.2035f, 175.548f, 101.054f)
      curveTo(176.703f, 99.0593f, 177.360f, 96.7621f, 177.360f, 94.3163f)
      curveTo(177.360f, 86.6877f, 170.946f, 80.4652f, 162.987f, 80.4652f)
      horizontalLineTo(138.394f)
      curveTo(133.489f, 80.4652f, 129.551f, 84.2975f, 129.551f, 88.9778f)
      curveTo(129.551f, 91.8972f, 131.079f, 94.4815f, 133.422f, 96.0184f)
      close()
    }
    path(
      fill = SolidColor(Color(0xFF679DE2)),
      stroke = null,
      fillAlpha = 1.0f,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = DefaultStrokeLineCap,
      strokeLineJoin = DefaultStrokeLineJoin,
      strokeLineMiter = 4.0f,
      pathFillType = DefaultFillType,
    ) {
      // This shape's top edge at y = 95.9869 sits 1.28 units below the previous shape's lower edge
      // at 94.7086.
      moveTo(177.360f, 110.442f)
      curveTo(177.360f, 112.786f, 176.805f, 114.999f, 175.821f, 116.956f)
      curveTo(172.983f, 112.890f, 168.269f, 110.230f, 162.935f, 110.230f)
      horizontalLineTo(139.501f)
      curveTo(137.225f, 110.230f, 135.124f, 110.979f, 133.431f, 112.243f)
      curveTo(131.089f, 110.643f, 129.551f, 107.943f, 129.551f, 104.881f)
      curveTo(129.551f, 99.9656f, 133.513f, 95.9869f, 138.394f, 95.9869f)
      horizontalLineTo(162.987f)
      curveTo(170.921f, 95.9869f, 177.360f, 102.455f, 177.360f, 110.442f)
      close()
    }
    // This is a four-pointed star centred at (164, 39) with tips 38 units out along each axis. Its
    // inner corners are offset 11.017 on both axes, for example (175.017, 27.9833).
    path(
      fill = SolidColor(Color(0xFFE41749)),
      stroke = null,
      fillAlpha = 1.0f,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = DefaultStrokeLineCap,
      strokeLineJoin = DefaultStrokeLineJoin,
      strokeLineMiter = 4.0f,
      pathFillType = DefaultFillType,
    ) {
      moveTo(164.000f, 1.000f)
      lineTo(175.017f, 27.9833f)
      lineTo(202.000f, 39.000f)
      lineTo(175.017f, 50.0167f)
      lineTo(164.000f, 77.000f)
      lineTo(152.983f, 50.0167f)
      lineTo(126.000f, 39.000f)
      lineTo(152.983f, 27.9833f)
      lineTo(164.000f, 1.000f)
      close()
    }
    // These are the same commands as the path starting at (149.187, 45.7511) above. Because this
    // copy is added after the star, it paints over the star where the two overlap.
    path(
      fill = SolidColor(Color(0xFF679DE2)),
      stroke = null,
      fillAlpha = 1.0f,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = DefaultStrokeLineCap,
      strokeLineJoin = DefaultStrokeLineJoin,
      strokeLineMiter = 4.0f,
      pathFillType = DefaultFillType,
    ) {
      moveTo(149.187f, 45.7511f)
      curveTo(145.863f, 39.9933f, 138.500f, 38.0205f, 132.743f, 41.3448f)
      lineTo(95.2346f, 63.000f)
      horizontalLineTo(62.000f)
      verticalLineTo(125.000f)
      curveTo(62.000f, 133.284f, 68.7157f, 140.000f, 77.000f, 140.000f)
      horizontalLineTo(166.155f)
      curveTo(172.572f, 138.537f, 177.361f, 132.795f, 177.361f, 125.935f)
      curveTo(177.361f, 117.967f, 170.902f, 111.509f, 162.935f, 111.509f)
      horizontalLineTo(139.501f)
      curveTo(134.599f, 111.509f, 130.625f, 115.482f, 130.625f, 120.384f)
      curveTo(130.625f, 125.286f, 134.599f, 129.260f, 139.501f, 129.260f)
      horizontalLineTo(159.070f)
      verticalLineTo(130.538f)
      horizontalLineTo(139.501f)
      curveTo(133.893f, 130.538f, 129.347f, 125.992f, 129.347f, 120.384f)
      curveTo(129.347f, 117.526f, 130.528f, 114.944f, 132.428f, 113.099f)
      curveTo(129.910f, 111.249f, 128.273f, 108.257f, 128.273f, 104.881f)
      curveTo(128.273f, 101.575f, 129.843f, 98.6358f, 132.275f, 96.7774f)
      curveTo(129.849f, 94.9934f, 128.273f, 92.1673f, 128.273f, 88.9778f)
      curveTo(128.273f, 83.5493f, 132.826f, 79.1869f, 138.394f, 79.1869f)
      horizontalLineTo(162.987f)
      curveTo(166.006f, 79.1869f, 168.829f, 80.0147f, 171.224f, 81.4501f)
      horizontalLineTo(192.195f)
      curveTo(197.376f, 81.4501f, 201.576f, 77.250f, 201.576f, 72.0688f)
      curveTo(201.576f, 66.8877f, 197.376f, 62.6875f, 192.195f, 62.6875f)
      horizontalLineTo(146.958f)
      lineTo(124.454f, 75.5469f)
      curveTo(120.185f, 87.0097f, 110.235f, 95.604f, 98.1188f, 97.6897f)
      lineTo(97.8812f, 96.310f)
      curveTo(109.759f, 94.2653f, 119.720f, 85.8017f, 123.653f, 74.3921f)
      lineTo(144.136f, 62.6875f)
      horizontalLineTo(143.950f)
      lineTo(144.886f, 62.1341f)
      curveTo(150.569f, 58.7759f, 152.488f, 51.4677f, 149.187f, 45.7511f)
      close()
    }
    // This has the same geometry as the earlier shape starting at (133.422, 96.0184). It is now
    // painted above the star.
    path(
      fill = SolidColor(Color(0xFF679DE2)),
      stroke = null,
      fillAlpha = 1.0f,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = DefaultStrokeLineCap,
      strokeLineJoin = DefaultStrokeLineJoin,
      strokeLineMiter = 4.0f,
      pathFillType = DefaultFillType,
    ) {
      moveTo(133.422f, 96.0184f)
      curveTo(134.890f, 95.1846f, 136.586f, 94.7086f, 138.394f, 94.7086f)
      horizontalLineTo(162.987f)
      curveTo(168.132f, 94.7086f, 172.695f, 97.2035f, 175.548f, 101.054f)
      curveTo(176.703f, 99.0593f, 177.360f, 96.7621f, 177.360f, 94.3163f)
      curveTo(177.360f, 86.6877f, 170.946f, 80.4652f, 162.987f, 80.4652f)
      horizontalLineTo(138.394f)
      curveTo(133.489f, 80.4652f, 129.551f, 84.2975f, 129.551f, 88.9778f)
      curveTo(129.551f, 91.8972f, 131.079f, 94.4815f, 133.422f, 96.0184f)
      close()
    }
    // This has the same geometry as the earlier shape starting at (177.36, 110.442). It is again
    // painted above the star.
    path(
      fill = SolidColor(Color(0xFF679DE2)),
      stroke = null,
      fillAlpha = 1.0f,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = DefaultStrokeLineCap,
      strokeLineJoin = DefaultStrokeLineJoin,
      strokeLineMiter = 4.0f,
      pathFillType = DefaultFillType,
    ) {
      moveTo(177.360f, 110.442f)
      curveTo(177.360f, 112.786f, 176.805f, 114.999f, 175.821f, 116.956f)
      curveTo(172.983f, 112.890f, 168.269f, 110.230f, 162.935f, 110.230f)
      horizontalLineTo(139.501f)
      curveTo(137.225f, 110.230f, 135.124f, 110.979f, 133.431f, 112.243f)
      curveTo(131.089f, 110.643f, 129.551f, 107.943f, 129.551f, 104.881f)
      curveTo(129.551f, 99.9656f, 133.513f, 95.9869f, 138.394f, 95.9869f)
      horizontalLineTo(162.987f)
      curveTo(170.921f, 95.9869f, 177.360f, 102.455f, 177.360f, 110.442f)
      close()
    }
    // This is the star with every x moved 0.001 to the left. As the last path, it paints over
    // everything added before it.
    path(
      fill = SolidColor(Color(0xFFE41749)),
      stroke = null,
      fillAlpha = 1.0f,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = DefaultStrokeLineCap,
      strokeLineJoin = DefaultStrokeLineJoin,
      strokeLineMiter = 4.0f,
      pathFillType = DefaultFillType,
    ) {
      moveTo(163.999f, 1.000f)
      lineTo(175.016f, 27.9833f)
      lineTo(201.999f, 39.000f)
      lineTo(175.016f, 50.0167f)
      lineTo(163.999f, 77.000f)
      lineTo(152.982f, 50.0167f)
      lineTo(125.999f, 39.000f)
      lineTo(152.982f, 27.9833f)
      lineTo(163.999f, 1.000f)
      close()
    }
  }.build()

  // Storing the image before returning means the next call takes the early return and skips the
  // builder.
  cachedImage = builder
  return builder
}
