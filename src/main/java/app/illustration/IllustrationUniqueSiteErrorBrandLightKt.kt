/*
 * Builds a 288 by 184 vector illustration once and hands back the same ImageVector on every later
 * read, with a file-private variable as the cache. The getter checks the cache, and on a miss it
 * fills an ImageVector.Builder with paths in a fixed order and then stores the result. Paths paint
 * in the order they are added, so later paths cover earlier ones: the two light fills go first,
 * and the dark filled outline, eye shapes and strokes are drawn over them.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

/**
 * Holds the built vector for the rest of the program's run. It starts null, is set only by the
 * getter below, and nothing shown here ever clears it.
 */
private var cachedIllustration: ImageVector? = null

/**
 * The getter never reads its IllustrationScope receiver, so every scope shares the one cached
 * instance. The receiver only limits where the property can be named.
 */
val IllustrationScope.illustrationUniqueSiteErrorBrandLight: ImageVector
	get() {
		if (cachedIllustration != null) {
			// The `!!` is needed because Kotlin cannot smart-cast a mutable top-level property:
			// its value could in principle change between the null check and this read.
			return cachedIllustration!!
		}
		// The default size and the viewport use the same numbers, so one path unit maps to one dp
		// at default size. Drawn at 144 dp wide, each unit would instead cover 0.5 dp.
		cachedIllustration = ImageVector.Builder(
			"AppTheme.IllustrationUniqueSiteErrorBrandLight",
			288.0.dp,
			184.0.dp,
			288f,
			184f
		).apply {
			// The fill colour is packed as ARGB, so its leading FF byte means fully opaque. This
			// path is added first so the dark outline path added later overlaps its edges.
			path(
				fill = SolidColor(Color(0xFF4BFF7E)),
				pathFillType = PathFillType.NonZero
			) {
				// The six cubic curves end at 161.071, 135.698, the same point they start from.
				// The close() below therefore adds no visible segment.
				moveTo(161.071f, 135.698f)
				curveTo(150.483f, 126.221f, 140.042f, 132.528f, 136.541f, 136.868f)
				curveTo(134.555f, 131.747f, 130.001f, 129.194f, 120.215f, 132.347f)
				curveTo(114.669f, 134.631f, 110.527f, 140.241f, 109.875f, 144.917f)
				curveTo(115.356f, 139.098f, 127.095f, 135.405f, 132.092f, 139.598f)
				curveTo(136.21f, 138.555f, 138.733f, 138.28f, 143.818f, 138.618f)
				curveTo(146.987f, 135.375f, 156.855f, 135.044f, 161.071f, 135.698f)
				close()
			}
			path(
				fill = SolidColor(Color(0xFF4BFF7E)),
				pathFillType = PathFillType.NonZero
			) {
				// The straight and curved edges return to the start point 144.381, 154.424 at the
				// last lineTo, making a closed shape for the non-zero fill.
				moveTo(144.381f, 154.424f)
				lineTo(134.031f, 158.233f)
				curveTo(138.386f, 163.928f, 142.624f, 165.877f, 148.438f, 169.289f)
				lineTo(152.977f, 166.309f)
				lineTo(149.05f, 163.975f)
				lineTo(147.14f, 161.428f)
				lineTo(144.381f, 154.424f)
				close()
			}
			path(
				fill = SolidColor(Color(0xFF2C3959)),
				stroke = SolidColor(Color(0xFF2C3959)),
				strokeLineWidth = 0.375814f,
				strokeLineMiter = 10f,
				pathFillType = PathFillType.NonZero
			) {
				// The shape is filled and also stroked with a 0.375814-wide line in the same
				// colour. The stroke is centred on the outline, so it pushes the edge about 0.188
				// units outward.
				moveTo(164.134f, 88.2324f)
				curveTo(164.564f, 88.5011f, 165.038f, 88.6435f, 165.469f, 88.6277f)
				curveTo(165.953f, 88.6085f, 166.347f, 88.39f, 166.553f, 88.0223f)
				curveTo(166.951f, 87.3038f, 166.517f, 86.2723f, 165.56f, 85.6713f)
				curveTo(165.235f, 85.4677f, 164.899f, 85.342f, 164.58f, 85.2946f)
				curveTo(163.958f, 85.2023f, 163.405f, 85.4047f, 163.141f, 85.8777f)
				curveTo(162.936f, 86.2418f, 162.947f, 86.7174f, 163.163f, 87.1781f)
				curveTo(163.359f, 87.5864f, 163.7f, 87.9595f, 164.13f, 88.2319f)
				// This lineTo closes a gap of about 0.004 units between the last curve's end
				// (164.13, 88.2319) and the start point.
				lineTo(164.134f, 88.2324f)
				close()
			}
			path(
				fill = SolidColor(Color(0xFF2C3959)),
				stroke = SolidColor(Color(0xFF2C3959)),
				strokeLineWidth = 0.375814f,
				strokeLineMiter = 10f,
				pathFillType = PathFillType.NonZero
			) {
				// This is built the same way as the shape above: filled, thinly stroked, and
				// closed back to its start by a near-zero lineTo at the end.
				moveTo(157.048f, 86.6068f)
				curveTo(157.244f, 87.0151f, 157.585f, 87.3881f, 158.015f, 87.6606f)
				curveTo(158.446f, 87.9293f, 158.92f, 88.0717f, 159.351f, 88.0559f)
				curveTo(159.835f, 88.0366f, 160.229f, 87.8182f, 160.434f, 87.4505f)
				curveTo(160.639f, 87.0864f, 160.629f, 86.6108f, 160.412f, 86.1538f)
				curveTo(160.217f, 85.7455f, 159.875f, 85.3724f, 159.445f, 85.1f)
				curveTo(159.13f, 84.9016f, 158.791f, 84.7717f, 158.465f, 84.7233f)
				curveTo(158.345f, 84.7054f, 158.226f, 84.6992f, 158.11f, 84.701f)
				curveTo(157.626f, 84.7202f, 157.232f, 84.9387f, 157.027f, 85.3064f)
				curveTo(156.822f, 85.6705f, 156.832f, 86.1461f, 157.048f, 86.603f)
				lineTo(157.048f, 86.6068f)
				close()
			}
			// No fill is given, so only the stroke is drawn. The open subpath is never closed, and
			// its ends take the default flat cap.
			path(
				stroke = SolidColor(Color(0xFF2C3959)),
				strokeLineWidth = 1.50326f,
				strokeLineMiter = 10f
			) {
				moveTo(163.029f, 93.4865f)
				// The first control point equals the start point. The curve therefore leaves the
				// start heading toward the second control point at 164.019, 95.6056.
				curveTo(163.029f, 93.4865f, 164.019f, 95.6056f, 163.366f, 98.8687f)
			}
			path(
				stroke = SolidColor(Color(0xFF2C3959)),
				strokeLineWidth = 1.50326f,
				strokeLineMiter = 10f
			) {
				moveTo(166.842f, 102.576f)
				// As above, the repeated start point as first control makes the stroke leave
				// 166.842, 102.576 heading toward 164.256, 95.881.
				curveTo(166.842f, 102.576f, 164.256f, 95.881f, 158.819f, 101.087f)
			}
			path(
				stroke = SolidColor(Color(0xFF2C3959)),
				strokeLineWidth = 1.50326f,
				strokeLineMiter = 10f
			) {
				moveTo(161.163f, 90.998f)
				// This curve ends at 163.032, 93.4855, within about 0.003 units of where the
				// stroke at 95 begins, so the two strokes meet with no visible gap.
				curveTo(161.163f, 90.998f, 161.615f, 93.6431f, 163.032f, 93.4855f)
				curveTo(164.581f, 93.3129f, 164.55f, 91.0243f, 164.55f, 91.0243f)
			}
			path(
				stroke = SolidColor(Color(0xFF2C3959)),
				strokeLineWidth = 2.62628f,
				strokeLineMiter = 4f
			) {
				// This single open curve has a 2.62628 stroke and a miter limit of 4, unlike the
				// limit of 10 used on the other strokes.
				moveTo(182.431f, 170.271f)
				curveTo(176.916f, 159.464f, 175.102f, 135.528f, 157.345f, 123.35f)
			}
			path(
				stroke = SolidColor(Color(0xFF2C3959)),
				strokeLineWidth = 2.64487f,
				strokeLineMiter = 10f
			) {
				// This long open outline is stroked only, at width 2.64487, and is never closed,
				// so its two ends stay open.
				moveTo(153.727f, 127.441f)
				curveTo(156.88f, 123.74f, 160.2f, 120.121f, 163.17f, 116.271f)
				curveTo(165.143f, 113.714f, 167.142f, 110.815f, 168.798f, 107.779f)
				curveTo(175.62f, 106.642f, 175.944f, 97.9352f, 172.823f, 94.9595f)
				curveTo(173.439f, 87.2482f, 171.279f, 82.8524f, 170.381f, 81.391f)
				curveTo(184.108f, 61.3566f, 198.253f, 41.4999f, 204.925f, 17.7626f)
				curveTo(206.924f, 10.6535f, 208.259f, 4.61775f, 205.821f, 3.51894f)
				// The control y of -0.390618 lies outside the 0 to 184 viewport. That is allowed
				// because a cubic passes only through its endpoints, and its control points just
				// pull the curve's shape.
				curveTo(195.002f, -0.390618f, 168.134f, 47.7293f, 163.916f, 76.5649f)
				curveTo(163.36f, 76.3956f, 158.491f, 75.7668f, 156.523f, 76.2829f)
				curveTo(145.886f, 56.2877f, 106.496f, 12.0869f, 93.4343f, 18.3861f)
				curveTo(90.5389f, 18.948f, 88.1517f, 22.7827f, 95.2314f, 33.224f)
				curveTo(101.549f, 42.5412f, 109.802f, 49.374f, 118.429f, 56.4269f)
				curveTo(130.475f, 66.2752f, 144.916f, 77.7932f, 149.854f, 81.3535f)
				curveTo(149.01f, 85.1087f, 145.586f, 97.4716f, 135.681f, 105.855f)
				curveTo(131.28f, 109.58f, 125.294f, 109.977f, 118.429f, 115.542f)
				curveTo(107.121f, 123.864f, 96.4455f, 143.421f, 87.2349f, 153.697f)
				curveTo(82.8117f, 158.532f, 77.6219f, 168.542f, 86.9439f, 176.211f)
				curveTo(93.6885f, 181.085f, 114.621f, 164.264f, 131.23f, 158.092f)
				curveTo(138.605f, 156.873f, 147.074f, 153.367f, 147.074f, 151.448f)
				curveTo(148.105f, 147.88f, 143.732f, 148.924f, 140.645f, 149.172f)
				// This lineTo moves only about 0.145 units, joining the curve that ends at
				// 140.645, 149.172 to the next one.
				lineTo(140.788f, 149.148f)
				curveTo(143.869f, 148.623f, 148.172f, 147.89f, 148.572f, 145.337f)
				curveTo(149.06f, 142.225f, 143.475f, 143.613f, 139.701f, 143.818f)
				curveTo(142.336f, 143.346f, 150.461f, 143.112f, 150.224f, 140.299f)
				curveTo(149.984f, 137.442f, 133.801f, 138.364f, 130.673f, 139.762f)
				// This moveTo starts a new subpath without closing the current one. Since this
				// path is stroked only, nothing is drawn between 130.673, 139.762 and 125.697,
				// 137.68.
				moveTo(125.697f, 137.68f)
				curveTo(125.697f, 137.68f, 125.502f, 139.434f, 123.92f, 142.6f)
				lineTo(97.4195f, 154.93f)
			}
			path(
				fill = SolidColor(Color(0xFF2C3959)),
				pathFillType = PathFillType.NonZero
			) {
				// This filled path holds many subpaths under the non-zero rule, where a point is
				// filled when the windings around it do not cancel. Several subpaths begin at
				// corners of the light shapes, such as 136.541, 136.868 and 161.071, 135.698.
				// Because this path is added later, it lies on top of those shapes.
				moveTo(136.541f, 136.868f)
				lineTo(135.316f, 137.343f)
				lineTo(136.138f, 139.459f)
				lineTo(137.563f, 137.692f)
				lineTo(136.541f, 136.868f)
				close()
				moveTo(161.071f, 135.698f)
				lineTo(160.869f, 136.996f)
				lineTo(161.946f, 134.72f)
				lineTo(161.071f, 135.698f)
				close()
				moveTo(120.214f, 132.347f)
				lineTo(119.812f, 131.097f)
				lineTo(119.762f, 131.113f)
				lineTo(119.714f, 131.133f)
				lineTo(120.214f, 132.347f)
				close()
				moveTo(109.874f, 144.917f)
				lineTo(108.573f, 144.736f)
				lineTo(110.83f, 145.818f)
				lineTo(109.874f, 144.917f)
				close()
				moveTo(146.83f, 117.409f)
				lineTo(147.947f, 118.1f)
				lineTo(148.789f, 116.739f)
				lineTo(147.29f, 116.179f)
				lineTo(146.83f, 117.409f)
				close()
				moveTo(138.942f, 114.466f)
				lineTo(139.401f, 113.236f)
				lineTo(138.502f, 112.9f)
				lineTo(137.909f, 113.655f)
				lineTo(138.942f, 114.466f)
				close()
				// This subpath goes out to 150.72, 169.044 and straight back, so it encloses no
				// area and adds nothing to the fill. The subpaths at 200, 204, 219 and 223 are of
				// the same kind.
				moveTo(151.239f, 167.838f)
				lineTo(150.72f, 169.044f)
				lineTo(150.72f, 169.044f)
				lineTo(151.239f, 167.838f)
				close()
				moveTo(152.707f, 165.976f)
				lineTo(151.601f, 166.685f)
				lineTo(152.707f, 165.976f)
				close()
				moveTo(147.632f, 162.771f)
				lineTo(148.804f, 162.179f)
				lineTo(147.632f, 162.771f)
				close()
				moveTo(133.084f, 131.871f)
				lineTo(131.78f, 131.716f)
				lineTo(131.771f, 131.793f)
				// Both calls are absolute. From 131.771, 131.793, verticalLineTo reaches 131.771,
				// 131.871, and horizontalLineTo then reaches 133.084, 131.871, which is this
				// subpath's start, so close() adds no segment.
				verticalLineTo(131.871f)
				horizontalLineTo(133.084f)
				close()
				moveTo(148.458f, 166.481f)
				lineTo(147.824f, 167.632f)
				// The current x is already 147.824, so this horizontalLineTo draws a segment of
				// zero length.
				horizontalLineTo(147.824f)
				lineTo(148.458f, 166.481f)
				close()
				moveTo(145.183f, 164.371f)
				lineTo(144.394f, 165.421f)
				lineTo(145.183f, 164.371f)
				close()
				moveTo(148.807f, 168.931f)
				lineTo(148.288f, 170.137f)
				lineTo(148.288f, 170.137f)
				lineTo(148.807f, 168.931f)
				close()
				moveTo(137.563f, 137.692f)
				// Two parallel curves are joined by short straight ends to form a thick band. The
				// end at 231 runs from 160.195, 136.677 to 161.946, 134.72, a length of
				// sqrt(1.751² + 1.957²), about 2.626 units, which sets the band's thickness.
				curveTo(139.148f, 135.727f, 142.384f, 133.255f, 146.428f, 132.393f)
				curveTo(150.39f, 131.549f, 155.221f, 132.227f, 160.195f, 136.677f)
				lineTo(161.946f, 134.72f)
				curveTo(156.349f, 129.713f, 150.665f, 128.805f, 145.881f, 129.825f)
				curveTo(141.177f, 130.827f, 137.434f, 133.668f, 135.519f, 136.043f)
				lineTo(137.563f, 137.692f)
				close()
				moveTo(161.272f, 134.401f)
				curveTo(159.028f, 134.052f, 155.385f, 133.975f, 151.895f, 134.393f)
				curveTo(150.144f, 134.603f, 148.39f, 134.942f, 146.844f, 135.456f)
				curveTo(145.319f, 135.961f, 143.881f, 136.674f, 142.879f, 137.7f)
				lineTo(144.757f, 139.536f)
				curveTo(145.338f, 138.941f, 146.322f, 138.396f, 147.671f, 137.948f)
				curveTo(148.998f, 137.508f, 150.569f, 137.197f, 152.208f, 137.001f)
				curveTo(155.499f, 136.606f, 158.898f, 136.69f, 160.869f, 136.996f)
				// This closing side runs from 160.869, 136.996 to 161.272, 134.401, giving
				// sqrt(0.403² + 2.595²), again about 2.626 units wide.
				lineTo(161.272f, 134.401f)
				close()
				moveTo(119.714f, 131.133f)
				curveTo(113.762f, 133.584f, 109.294f, 139.572f, 108.573f, 144.736f)
				lineTo(111.175f, 145.099f)
				curveTo(111.759f, 140.911f, 115.575f, 135.677f, 120.714f, 133.561f)
				lineTo(119.714f, 131.133f)
				close()
				moveTo(110.83f, 145.818f)
				curveTo(113.374f, 143.117f, 117.45f, 140.848f, 121.501f, 139.772f)
				curveTo(125.632f, 138.676f, 129.257f, 138.934f, 131.247f, 140.604f)
				lineTo(132.936f, 138.593f)
				curveTo(129.929f, 136.069f, 125.186f, 136.077f, 120.828f, 137.234f)
				curveTo(116.39f, 138.412f, 111.856f, 140.899f, 108.918f, 144.017f)
				lineTo(110.83f, 145.818f)
				close()
				// The four straight sides form a thin quadrilateral. The short sides, such as
				// 147.29, 116.179 to 146.371, 118.64, are about 2.63 units long.
				moveTo(147.29f, 116.179f)
				lineTo(139.401f, 113.236f)
				lineTo(138.483f, 115.696f)
				lineTo(146.371f, 118.64f)
				lineTo(147.29f, 116.179f)
				close()
				moveTo(150.72f, 169.044f)
				curveTo(151.19f, 169.247f, 151.623f, 169.141f, 151.787f, 169.094f)
				curveTo(152.002f, 169.032f, 152.194f, 168.937f, 152.345f, 168.849f)
				curveTo(152.653f, 168.671f, 152.963f, 168.422f, 153.227f, 168.148f)
				curveTo(153.485f, 167.88f, 153.77f, 167.515f, 153.944f, 167.08f)
				curveTo(154.118f, 166.643f, 154.243f, 165.94f, 153.813f, 165.268f)
				lineTo(151.601f, 166.685f)
				// These many tiny curves, each under 0.1 units, trace a small rounded end before
				// the lineTo at 285 returns to 150.72, 169.044.
				curveTo(151.56f, 166.62f, 151.528f, 166.548f, 151.507f, 166.474f)
				curveTo(151.486f, 166.401f, 151.479f, 166.334f, 151.479f, 166.279f)
				curveTo(151.478f, 166.172f, 151.503f, 166.111f, 151.504f, 166.108f)
				curveTo(151.506f, 166.103f, 151.497f, 166.125f, 151.465f, 166.171f)
				curveTo(151.434f, 166.216f, 151.391f, 166.269f, 151.336f, 166.325f)
				curveTo(151.282f, 166.382f, 151.223f, 166.435f, 151.165f, 166.481f)
				curveTo(151.106f, 166.528f, 151.058f, 166.56f, 151.026f, 166.579f)
				curveTo(151.01f, 166.588f, 151.003f, 166.591f, 151.006f, 166.59f)
				curveTo(151.007f, 166.589f, 151.026f, 166.58f, 151.062f, 166.57f)
				curveTo(151.095f, 166.56f, 151.168f, 166.542f, 151.272f, 166.538f)
				curveTo(151.325f, 166.536f, 151.395f, 166.538f, 151.475f, 166.55f)
				curveTo(151.556f, 166.563f, 151.654f, 166.587f, 151.758f, 166.632f)
				lineTo(150.72f, 169.044f)
				close()
				moveTo(153.813f, 165.268f)
				curveTo(153.612f, 164.954f, 153.335f, 164.723f, 153.125f, 164.568f)
				curveTo(152.897f, 164.401f, 152.64f, 164.246f, 152.388f, 164.106f)
				curveTo(151.889f, 163.829f, 151.28f, 163.541f, 150.742f, 163.28f)
				curveTo(150.175f, 163.005f, 149.67f, 162.751f, 149.277f, 162.508f)
				curveTo(148.819f, 162.224f, 148.766f, 162.102f, 148.804f, 162.179f)
				lineTo(146.46f, 163.362f)
				curveTo(146.785f, 164.007f, 147.438f, 164.458f, 147.895f, 164.741f)
				curveTo(148.417f, 165.064f, 149.036f, 165.371f, 149.594f, 165.642f)
				curveTo(150.18f, 165.927f, 150.696f, 166.171f, 151.114f, 166.403f)
				curveTo(151.319f, 166.517f, 151.468f, 166.61f, 151.568f, 166.683f)
				curveTo(151.685f, 166.77f, 151.658f, 166.773f, 151.601f, 166.685f)
				lineTo(153.813f, 165.268f)
				close()
				moveTo(143.109f, 133.096f)
				curveTo(143.615f, 127.862f, 145.095f, 122.715f, 147.947f, 118.1f)
				lineTo(145.714f, 116.719f)
				curveTo(142.611f, 121.738f, 141.032f, 127.288f, 140.495f, 132.844f)
				lineTo(143.109f, 133.096f)
				close()
				moveTo(148.804f, 162.179f)
				curveTo(147.589f, 159.771f, 146.416f, 156.886f, 145.44f, 153.693f)
				lineTo(142.928f, 154.461f)
				curveTo(143.946f, 157.789f, 145.174f, 160.813f, 146.46f, 163.362f)
				lineTo(148.804f, 162.179f)
				close()
				moveTo(137.909f, 113.655f)
				curveTo(135.248f, 117.046f, 132.708f, 123.927f, 131.78f, 131.716f)
				lineTo(134.388f, 132.026f)
				curveTo(135.286f, 124.487f, 137.727f, 118.141f, 139.975f, 115.277f)
				lineTo(137.909f, 113.655f)
				close()
				moveTo(147.824f, 167.632f)
				curveTo(148.736f, 168.133f, 149.699f, 168.604f, 150.72f, 169.044f)
				lineTo(151.759f, 166.632f)
				curveTo(150.813f, 166.224f, 149.925f, 165.79f, 149.091f, 165.331f)
				lineTo(147.824f, 167.632f)
				close()
				moveTo(137.102f, 157.151f)
				curveTo(138.959f, 160.293f, 141.281f, 163.081f, 144.394f, 165.421f)
				lineTo(145.972f, 163.322f)
				curveTo(143.174f, 161.218f, 141.072f, 158.706f, 139.363f, 155.815f)
				lineTo(137.102f, 157.151f)
				close()
				moveTo(144.394f, 165.421f)
				curveTo(145.447f, 166.213f, 146.587f, 166.95f, 147.824f, 167.632f)
				lineTo(149.091f, 165.331f)
				curveTo(147.959f, 164.708f, 146.923f, 164.037f, 145.972f, 163.322f)
				lineTo(144.394f, 165.421f)
				close()
				moveTo(148.288f, 170.137f)
				curveTo(148.6f, 170.272f, 148.964f, 170.317f, 149.283f, 170.32f)
				curveTo(149.635f, 170.323f, 150.047f, 170.275f, 150.488f, 170.144f)
				curveTo(151.388f, 169.877f, 152.375f, 169.275f, 153.212f, 168.133f)
				lineTo(151.092f, 166.582f)
				curveTo(150.596f, 167.26f, 150.091f, 167.522f, 149.741f, 167.626f)
				curveTo(149.558f, 167.68f, 149.405f, 167.694f, 149.305f, 167.694f)
				curveTo(149.171f, 167.692f, 149.194f, 167.668f, 149.326f, 167.725f)
				lineTo(148.288f, 170.137f)
				close()
				moveTo(132.92f, 158.057f)
				curveTo(135.952f, 163.188f, 141.904f, 167.388f, 148.288f, 170.137f)
				lineTo(149.327f, 167.725f)
				curveTo(143.194f, 165.084f, 137.813f, 161.175f, 135.181f, 156.721f)
				lineTo(132.92f, 158.057f)
				close()
				// This is an axis-aligned rectangle from x 131.771 to 134.397 and y 131.871 to
				// 132.357, so it is 2.626 wide and 0.486 tall.
				moveTo(131.771f, 131.871f)
				verticalLineTo(132.357f)
				horizontalLineTo(134.397f)
				verticalLineTo(131.871f)
				horizontalLineTo(131.771f)
				close()
				moveTo(137.765f, 136.393f)
				curveTo(136.948f, 134.288f, 135.693f, 132.473f, 133.794f, 131.252f)
				lineTo(132.374f, 133.461f)
				curveTo(133.688f, 134.306f, 134.644f, 135.609f, 135.316f, 137.343f)
				lineTo(137.765f, 136.393f)
				close()
				moveTo(133.794f, 131.252f)
				curveTo(130.621f, 129.213f, 126.068f, 129.081f, 119.812f, 131.097f)
				lineTo(120.617f, 133.597f)
				curveTo(126.595f, 131.671f, 130.188f, 132.057f, 132.374f, 133.461f)
				lineTo(133.794f, 131.252f)
				close()
			}
			// This is the last path added, so it paints above everything else. The moveTo inside
			// it leaves the stretch between 137.718, 128.835 and 136.979, 132.729 unstroked.
			path(
				stroke = SolidColor(Color(0xFF2C3959)),
				strokeLineWidth = 1.50326f,
				strokeLineMiter = 10f
			) {
				moveTo(139.073f, 123.914f)
				curveTo(138.717f, 124.998f, 138.184f, 126.822f, 137.718f, 128.835f)
				moveTo(136.979f, 132.729f)
				curveTo(137.075f, 132.043f, 137.196f, 131.339f, 137.333f, 130.638f)
			}
		}.build()
		// The assignment above has just stored a non-null value, so this `!!` returns the freshly
		// built vector. Every later call takes the early return instead.
		return cachedIllustration!!
	}
