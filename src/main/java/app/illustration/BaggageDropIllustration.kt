/*
 * Lazily builds one 624 by 136 vector image from filled and stroked paths and keeps it in a
 * private file-level variable, so later reads return the same object. The getter checks the cache,
 * and only when it is empty runs the ImageVector builder, adds every path in order and stores the
 * result. Paths paint in the order they are added: a full-size background rectangle first, then
 * two dark unstroked shapes, then layered outlined shapes in pink and green, short vertical stroke
 * marks, and finally a set of white line segments on top. No call order is needed beyond reading
 * the property.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

/**
 * The getter never reads its IllustrationScope receiver, and the cache is one file-level variable,
 * so every scope that reads this property gets the same ImageVector instance. Changing any
 * coordinate or colour below only takes effect for a freshly built image, because once the cache
 * is filled the builder code is skipped.
 */
val IllustrationScope.BaggageDropIllustration: ImageVector
	get() {
		// Built on first access and reused afterwards
		if (cachedIllustration != null) {
			// The not-null assertion is needed because Kotlin cannot smart-cast a mutable
			// top-level property, even right after checking it for null.
			return cachedIllustration!!
		}
		// The builder takes a name, a default size of 624 by 136 dp and a viewport of 624 by 136
		// units. Because the two match, one path unit equals one dp at the default size, and at
		// any other size all coordinates scale by the same ratio. The name string only labels the
		// vector and does not affect drawing.
		cachedIllustration = ImageVector.Builder("AcmeTheme.IllustrationModalBaggageDropAcmeLight", 624.0.dp, 136.0.dp, 624f, 136f).apply {
			// This first path is painted underneath everything else, because each later addPath is
			// drawn over the ones before it.
			addPath(pathData = PathData{
				// The rectangle is traced with relative moves from the origin: (0,0) to (624,0) to
				// (624,136) to (0,136), then close. It exactly covers the whole viewport, so no
				// part of the image is left unpainted. The 0xff prefix on each colour sets full
				// alpha in the ARGB value.
				moveTo(x = 0f, y = 0f)
				horizontalLineToRelative(dx = 624f)
				verticalLineToRelative(dy = 136f)
				horizontalLineToRelative(dx = -624f)
				close()
			}, fill = SolidColor(value = Color(0xffE03EEF)))

			// This is a dark filled shape with no stroke, drawn right after the background, so
			// every later shape that overlaps it is painted on top. Its lowest point, y = 137.241
			// at the lineTo further down, lies slightly beyond the 136-unit viewport height.
			addPath(pathData = PathData{
				// The path ends with an explicit lineTo back to this exact start point before
				// close(), so the closing segment has zero length.
				moveTo(x = 363.973f, y = 94.3096f)
				lineTo(x = 382.108f, y = 100.009f)
				lineTo(x = 377.916f, y = 101.85f)
				// In each curveTo, (x1,y1) and (x2,y2) are the two cubic control points and
				// (x3,y3) is where the curve ends. The curve starts at the current pen position,
				// here (377.916,101.85).
				curveTo(
						x1 = 374.337f,
						y1 = 103.422f,
						x2 = 374.504f,
						y2 = 105.66f,
						x3 = 378.287f,
						y3 = 106.849f
						)
				lineTo(x = 387.153f, y = 109.635f)
				curveTo(
						x1 = 390.937f,
						y1 = 110.824f,
						x2 = 396.905f,
						y2 = 110.514f,
						x3 = 400.484f,
						y3 = 108.943f
						)
				lineTo(x = 404.676f, y = 107.102f)
				lineTo(x = 422.811f, y = 112.801f)
				lineTo(x = 405.659f, y = 120.334f)
				lineTo(x = 401.226f, y = 118.941f)
				curveTo(
						x1 = 397.442f,
						y1 = 117.752f,
						x2 = 391.474f,
						y2 = 118.062f,
						x3 = 387.896f,
						y3 = 119.633f
						)
				lineTo(x = 379.511f, y = 123.316f)
				curveTo(
						x1 = 375.932f,
						y1 = 124.888f,
						x2 = 376.099f,
						y2 = 127.126f,
						x3 = 379.882f,
						y3 = 128.315f
						)
				lineTo(x = 384.316f, y = 129.708f)
				lineTo(x = 367.165f, y = 137.241f)
				lineTo(x = 349.029f, y = 131.541f)
				lineTo(x = 353.221f, y = 129.7f)
				curveTo(
						x1 = 356.8f,
						y1 = 128.129f,
						x2 = 356.634f,
						y2 = 125.891f,
						x3 = 352.85f,
						y3 = 124.701f
						)
				lineTo(x = 343.984f, y = 121.915f)
				curveTo(
						x1 = 340.2f,
						y1 = 120.726f,
						x2 = 334.232f,
						y2 = 121.036f,
						x3 = 330.653f,
						y3 = 122.608f
						)
				lineTo(x = 326.461f, y = 124.449f)
				lineTo(x = 308.327f, y = 118.749f)
				lineTo(x = 325.479f, y = 111.216f)
				lineTo(x = 321.045f, y = 109.823f)
				curveTo(
						x1 = 317.261f,
						y1 = 108.634f,
						x2 = 317.095f,
						y2 = 106.396f,
						x3 = 320.674f,
						y3 = 104.824f
						)
				lineTo(x = 329.059f, y = 101.141f)
				curveTo(
						x1 = 332.637f,
						y1 = 99.5696f,
						x2 = 338.605f,
						y2 = 99.2595f,
						x3 = 342.389f,
						y3 = 100.449f
						)
				lineTo(x = 346.823f, y = 101.842f)
				// This point repeats the start (363.973, 94.3096), so close() adds no visible
				// segment.
				lineTo(x = 363.973f, y = 94.3096f)
				close()
			}, fill = SolidColor(value = Color(0xff2C3959)))

			// This is the larger dark unstroked shape. It spans x from 194.809 to 415.03, and
			// because it is drawn before the pink shapes, those shapes paint over it wherever they
			// overlap.
			addPath(pathData = PathData{
				moveTo(x = 290.046f, y = 87.8932f)
				lineTo(x = 305.336f, y = 77.6615f)
				lineTo(x = 323.278f, y = 82.4677f)
				lineTo(x = 327.016f, y = 79.9666f)
				curveTo(
						x1 = 330.206f,
						y1 = 77.8319f,
						x2 = 335.968f,
						y2 = 76.9521f,
						x3 = 339.886f,
						y3 = 78.0015f
						)
				lineTo(x = 349.065f, y = 80.4604f)
				curveTo(
						x1 = 352.982f,
						y1 = 81.5098f,
						x2 = 353.572f,
						y2 = 84.091f,
						x3 = 350.381f,
						y3 = 86.2257f
						)
				lineTo(x = 346.644f, y = 88.7267f)
				lineTo(x = 365.419f, y = 93.7563f)
				lineTo(x = 380.71f, y = 83.5249f)
				lineTo(x = 385.3f, y = 84.7543f)
				curveTo(
						x1 = 389.217f,
						y1 = 85.8037f,
						x2 = 394.979f,
						y2 = 84.9239f,
						x3 = 398.169f,
						y3 = 82.7892f
						)
				lineTo(x = 405.645f, y = 77.7871f)
				curveTo(
						x1 = 408.835f,
						y1 = 75.6524f,
						x2 = 408.246f,
						y2 = 73.0712f,
						x3 = 404.328f,
						y3 = 72.0219f
						)
				lineTo(x = 399.739f, y = 70.7924f)
				lineTo(x = 415.03f, y = 60.561f)
				lineTo(x = 396.254f, y = 55.5314f)
				lineTo(x = 399.992f, y = 53.0303f)
				curveTo(
						x1 = 403.182f,
						y1 = 50.8956f,
						x2 = 402.592f,
						y2 = 48.3144f,
						x3 = 398.675f,
						y3 = 47.2651f
						)
				lineTo(x = 389.496f, y = 44.8061f)
				curveTo(
						x1 = 385.579f,
						y1 = 43.7568f,
						x2 = 379.817f,
						y2 = 44.6366f,
						x3 = 376.626f,
						y3 = 46.7713f
						)
				lineTo(x = 372.889f, y = 49.2723f)
				// This long straight edge, from (372.889,49.2723) to (336.17,39.4371), replaces
				// the curved notch pattern used on the other edges of this shape.
				lineTo(x = 336.17f, y = 39.4371f)
				lineTo(x = 332.432f, y = 41.9381f)
				curveTo(
						x1 = 329.242f,
						y1 = 44.0728f,
						x2 = 323.48f,
						y2 = 44.9526f,
						x3 = 319.563f,
						y3 = 43.9033f
						)
				lineTo(x = 310.384f, y = 41.4443f)
				curveTo(
						x1 = 306.466f,
						y1 = 40.395f,
						x2 = 305.877f,
						y2 = 37.8138f,
						x3 = 309.067f,
						y3 = 35.6791f
						)
				lineTo(x = 312.805f, y = 33.178f)
				lineTo(x = 294.029f, y = 28.1484f)
				lineTo(x = 278.738f, y = 38.3799f)
				lineTo(x = 274.149f, y = 37.1504f)
				curveTo(
						x1 = 270.231f,
						y1 = 36.101f,
						x2 = 264.469f,
						y2 = 36.9809f,
						x3 = 261.279f,
						y3 = 39.1156f
						)
				lineTo(x = 253.804f, y = 44.1176f)
				curveTo(
						x1 = 250.613f,
						y1 = 46.2523f,
						x2 = 251.203f,
						y2 = 48.8335f,
						x3 = 255.12f,
						y3 = 49.8829f
						)
				lineTo(x = 259.71f, y = 51.1123f)
				lineTo(x = 229.129f, y = 71.575f)
				lineTo(x = 224.54f, y = 70.3456f)
				curveTo(
						x1 = 220.622f,
						y1 = 69.2962f,
						x2 = 214.86f,
						y2 = 70.1761f,
						x3 = 211.67f,
						y3 = 72.3108f
						)
				lineTo(x = 204.195f, y = 77.3128f)
				curveTo(
						x1 = 201.004f,
						y1 = 79.4475f,
						x2 = 201.594f,
						y2 = 82.0287f,
						x3 = 205.511f,
						y3 = 83.0781f
						)
				lineTo(x = 210.1f, y = 84.3074f)
				lineTo(x = 194.809f, y = 94.539f)
				lineTo(x = 213.585f, y = 99.5686f)
				lineTo(x = 217.323f, y = 97.0676f)
				curveTo(
						x1 = 220.514f,
						y1 = 94.9329f,
						x2 = 226.276f,
						y2 = 94.053f,
						x3 = 230.193f,
						y3 = 95.1024f
						)
				lineTo(x = 239.372f, y = 97.5613f)
				curveTo(
						x1 = 243.29f,
						y1 = 98.6107f,
						x2 = 243.879f,
						y2 = 101.192f,
						x3 = 240.689f,
						y3 = 103.327f
						)
				lineTo(x = 236.951f, y = 105.828f)
				lineTo(x = 255.726f, y = 110.857f)
				lineTo(x = 271.017f, y = 100.626f)
				lineTo(x = 266.428f, y = 99.3963f)
				curveTo(
						x1 = 262.51f,
						y1 = 98.3469f,
						x2 = 261.921f,
						y2 = 95.7657f,
						x3 = 265.111f,
						y3 = 93.631f
						)
				lineTo(x = 272.587f, y = 88.629f)
				curveTo(
						x1 = 275.777f,
						y1 = 86.4943f,
						x2 = 281.539f,
						y2 = 85.6145f,
						x3 = 285.456f,
						y3 = 86.6639f
						)
				// The outline returns to its start (290.046, 87.8932) before close(), so the
				// closing segment adds nothing.
				lineTo(x = 290.046f, y = 87.8932f)
				close()
			}, fill = SolidColor(value = Color(0xff2C3959)))

			// This is the first of the outlined shapes: a pink fill with a dark stroke 1.22648
			// units wide and round joins. Later shapes that share nearly the same points are drawn
			// over parts of it.
			addPath(pathData = PathData{
				moveTo(x = 344.445f, y = 42.9125f)
				curveTo(
						x1 = 348.362f,
						y1 = 44.1957f,
						x2 = 348.951f,
						y2 = 47.3522f,
						x3 = 345.761f,
						y3 = 49.9627f
						)
				lineTo(x = 338.286f, y = 56.0796f)
				curveTo(
						x1 = 335.095f,
						y1 = 58.6901f,
						x2 = 329.333f,
						y2 = 59.7661f,
						x3 = 325.416f,
						y3 = 58.4828f
						)
				lineTo(x = 320.826f, y = 56.9793f)
				lineTo(x = 305.536f, y = 69.4912f)
				lineTo(x = 286.76f, y = 63.3405f)
				lineTo(x = 290.498f, y = 60.2821f)
				curveTo(
						x1 = 293.688f,
						y1 = 57.6716f,
						x2 = 293.099f,
						y2 = 54.5151f,
						x3 = 289.181f,
						y3 = 53.2318f
						)
				lineTo(x = 280.002f, y = 50.2249f)
				curveTo(
						x1 = 276.085f,
						y1 = 48.9416f,
						x2 = 270.323f,
						y2 = 50.0175f,
						x3 = 267.132f,
						y3 = 52.628f
						)
				lineTo(x = 263.395f, y = 55.6865f)
				lineTo(x = 244.619f, y = 49.5358f)
				lineTo(x = 259.91f, y = 37.024f)
				lineTo(x = 255.32f, y = 35.5205f)
				curveTo(
						x1 = 253.143f,
						y1 = 34.8073f,
						x2 = 251.994f,
						y2 = 33.5155f,
						x3 = 251.95f,
						y3 = 32.0605f
						)
				// The second control point and the end point of this curve are the same (251.95,
				// 28.0424), and x stays near 251.95 throughout, so the segment is nearly vertical.
				curveTo(
						x1 = 251.915f,
						y1 = 30.8974f,
						x2 = 251.95f,
						y2 = 28.0424f,
						x3 = 251.95f,
						y3 = 28.0424f
						)
				lineTo(x = 261.479f, y = 22.3533f)
				curveTo(
						x1 = 264.669f,
						y1 = 19.7428f,
						x2 = 270.431f,
						y2 = 18.6669f,
						x3 = 274.349f,
						y3 = 19.9502f
						)
				lineTo(x = 278.938f, y = 21.4537f)
				lineTo(x = 294.229f, y = 8.94179f)
				// A straight vertical drop from y = 11.4127 to y = 15.0924 at x = 313.005 joins
				// two edges here instead of a sharp corner.
				lineTo(x = 313.005f, y = 11.4127f)
				lineTo(x = 313.005f, y = 15.0924f)
				lineTo(x = 309.267f, y = 18.1509f)
				curveTo(
						x1 = 306.077f,
						y1 = 20.7613f,
						x2 = 306.666f,
						y2 = 23.9179f,
						x3 = 310.584f,
						y3 = 25.2011f
						)
				lineTo(x = 319.763f, y = 28.2081f)
				curveTo(
						x1 = 323.68f,
						y1 = 29.4914f,
						x2 = 329.442f,
						y2 = 28.4154f,
						x3 = 332.632f,
						y3 = 25.805f
						)
				lineTo(x = 336.37f, y = 22.7465f)
				lineTo(x = 355.146f, y = 28.8971f)
				lineTo(x = 339.855f, y = 41.409f)
				lineTo(x = 344.445f, y = 42.9125f)
				close()
			}, fill = SolidColor(value = Color(0xffE03EEF)), stroke = SolidColor(value = Color(0xff2C3959)), strokeLineWidth = 1.22648f, strokeLineJoin = StrokeJoin.Round)

			// This pink shape shares several points with the one above, within about 0.001 units.
			// For example, its start (290.499, 60.2818) matches the earlier point (290.498,
			// 60.2821), so the two outlines meet along shared edges.
			addPath(pathData = PathData{
				moveTo(x = 290.499f, y = 60.2818f)
				curveTo(
						x1 = 293.689f,
						y1 = 57.6713f,
						x2 = 293.1f,
						y2 = 54.5148f,
						x3 = 289.182f,
						y3 = 53.2315f
						)
				lineTo(x = 280.003f, y = 50.2246f)
				curveTo(
						x1 = 276.086f,
						y1 = 48.9413f,
						x2 = 270.324f,
						y2 = 50.0172f,
						x3 = 267.134f,
						y3 = 52.6277f
						)
				lineTo(x = 263.396f, y = 55.6863f)
				lineTo(x = 244.62f, y = 49.5355f)
				lineTo(x = 229.329f, y = 62.0473f)
				lineTo(x = 224.74f, y = 60.5439f)
				curveTo(
						x1 = 220.822f,
						y1 = 59.2607f,
						x2 = 215.06f,
						y2 = 60.3366f,
						x3 = 211.87f,
						y3 = 62.9471f
						)
				// The curve that follows begins with its first control point equal to its start
				// (202.34, 68.6815), so the segment leaves the corner in a straight line toward
				// the second control point.
				lineTo(x = 202.34f, y = 68.6815f)
				curveTo(
						x1 = 202.34f,
						y1 = 68.6815f,
						x2 = 202.318f,
						y2 = 71.4693f,
						x3 = 202.34f,
						y3 = 72.6241f
						)
				curveTo(
						x1 = 202.369f,
						y1 = 74.0915f,
						x2 = 203.519f,
						y2 = 75.3961f,
						x3 = 205.711f,
						y3 = 76.1142f
						)
				lineTo(x = 210.3f, y = 77.6176f)
				// The lineTo pairs (195.009, 86.4703) to (195.009, 90.1296) and the similar
				// vertical steps later in this path draw short upright edges, each about 3.6 to
				// 3.9 units tall.
				lineTo(x = 195.009f, y = 86.4703f)
				lineTo(x = 195.009f, y = 90.1296f)
				lineTo(x = 213.785f, y = 96.2803f)
				lineTo(x = 217.523f, y = 93.2218f)
				curveTo(
						x1 = 220.714f,
						y1 = 90.6113f,
						x2 = 226.476f,
						y2 = 89.5354f,
						x3 = 230.393f,
						y3 = 90.8186f
						)
				lineTo(x = 239.572f, y = 93.8256f)
				curveTo(
						x1 = 243.49f,
						y1 = 95.1089f,
						x2 = 241.979f,
						y2 = 96.9219f,
						x3 = 237.151f,
						y3 = 100.186f
						)
				lineTo(x = 237.151f, y = 103.934f)
				lineTo(x = 255.926f, y = 110.085f)
				lineTo(x = 271.217f, y = 97.573f)
				lineTo(x = 271.217f, y = 93.8873f)
				curveTo(
						x1 = 271.217f,
						y1 = 93.8873f,
						x2 = 261.291f,
						y2 = 92.9789f,
						x3 = 265.311f,
						y3 = 89.0193f
						)
				lineTo(x = 272.787f, y = 82.9024f)
				curveTo(
						x1 = 275.977f,
						y1 = 80.2919f,
						x2 = 281.739f,
						y2 = 79.216f,
						x3 = 285.656f,
						y3 = 80.4993f
						)
				lineTo(x = 290.246f, y = 82.0026f)
				lineTo(x = 305.536f, y = 69.4909f)
				lineTo(x = 305.536f, y = 65.6399f)
				lineTo(x = 286.761f, y = 63.3404f)
				lineTo(x = 290.499f, y = 60.2818f)
				close()
			}, fill = SolidColor(value = Color(0xffE03EEF)), stroke = SolidColor(value = Color(0xff2C3959)), strokeLineWidth = 1.22648f, strokeLineJoin = StrokeJoin.Round)

			// This pink outlined shape lies to the right of the previous one. Its lower left edge,
			// around (305.649, 65.531), sits next to the point (305.536, 65.6399) of the earlier
			// shape, so the two meet along that side.
			addPath(pathData = PathData{
				moveTo(x = 376.827f, y = 31.7159f)
				curveTo(
						x1 = 380.018f,
						y1 = 29.1054f,
						x2 = 385.779f,
						y2 = 28.0295f,
						x3 = 389.697f,
						y3 = 29.3128f
						)
				lineTo(x = 402.246f, y = 31.7159f)
				curveTo(
						x1 = 402.246f,
						y1 = 31.7159f,
						x2 = 402.294f,
						y2 = 35.0279f,
						x3 = 402.246f,
						y3 = 36.555f
						)
				curveTo(
						x1 = 402.211f,
						y1 = 37.6687f,
						x2 = 401.538f,
						y2 = 38.2691f,
						x3 = 400.193f,
						y3 = 39.37f
						)
				lineTo(x = 396.455f, y = 42.4284f)
				lineTo(x = 415.23f, y = 44.8468f)
				lineTo(x = 415.23f, y = 48.5791f)
				lineTo(x = 399.94f, y = 61.0909f)
				lineTo(x = 404.529f, y = 62.5944f)
				curveTo(
						x1 = 408.447f,
						y1 = 63.8777f,
						x2 = 409.036f,
						y2 = 67.0342f,
						x3 = 405.846f,
						y3 = 69.6447f
						)
				lineTo(x = 398.37f, y = 75.7616f)
				curveTo(
						x1 = 395.18f,
						y1 = 78.3721f,
						x2 = 389.418f,
						y2 = 79.448f,
						x3 = 385.501f,
						y3 = 78.1647f
						)
				lineTo(x = 380.911f, y = 76.6612f)
				lineTo(x = 365.62f, y = 89.1731f)
				lineTo(x = 346.844f, y = 83.0225f)
				lineTo(x = 346.844f, y = 79.2502f)
				curveTo(
						x1 = 350.577f,
						y1 = 76.3301f,
						x2 = 353.183f,
						y2 = 74.197f,
						x3 = 349.266f,
						y3 = 72.9138f
						)
				lineTo(x = 340.087f, y = 69.9068f)
				curveTo(
						x1 = 336.169f,
						y1 = 68.6235f,
						x2 = 330.407f,
						y2 = 69.6995f,
						x3 = 327.217f,
						y3 = 72.3099f
						)
				lineTo(x = 323.479f, y = 75.3684f)
				lineTo(x = 305.649f, y = 69.5276f)
				lineTo(x = 305.649f, y = 65.531f)
				lineTo(x = 319.994f, y = 56.7059f)
				lineTo(x = 324.584f, y = 58.2094f)
				curveTo(
						x1 = 328.501f,
						y1 = 59.4927f,
						x2 = 334.263f,
						y2 = 58.4168f,
						x3 = 337.454f,
						y3 = 55.8063f
						)
				lineTo(x = 344.929f, y = 49.6894f)
				curveTo(
						x1 = 348.119f,
						y1 = 47.0789f,
						x2 = 347.53f,
						y2 = 43.9224f,
						x3 = 343.613f,
						y3 = 42.6391f
						)
				lineTo(x = 339.023f, y = 41.1356f)
				lineTo(x = 354.314f, y = 28.6237f)
				lineTo(x = 373.089f, y = 34.7744f)
				lineTo(x = 376.827f, y = 31.7159f)
				close()
			}, fill = SolidColor(value = Color(0xffE03EEF)), stroke = SolidColor(value = Color(0xff2C3959)), strokeLineWidth = 1.22648f, strokeLineJoin = StrokeJoin.Round)

			// This lighter fill repeats the outline of the shape added at the pink step before,
			// shifted up by about 3.84 units. The start y is 60.2818 there and 56.442 here, a
			// difference of 3.8398. Because it is painted afterwards, only a band about 3.84 units
			// tall of the darker pink stays visible below it.
			addPath(pathData = PathData{
				moveTo(x = 290.499f, y = 56.442f)
				curveTo(
						x1 = 293.689f,
						y1 = 53.8315f,
						x2 = 293.1f,
						y2 = 50.675f,
						x3 = 289.182f,
						y3 = 49.3917f
						)
				lineTo(x = 280.003f, y = 46.3847f)
				curveTo(
						x1 = 276.086f,
						y1 = 45.1015f,
						x2 = 270.324f,
						y2 = 46.1774f,
						x3 = 267.134f,
						y3 = 48.7879f
						)
				lineTo(x = 263.396f, y = 51.8464f)
				lineTo(x = 244.62f, y = 45.6957f)
				lineTo(x = 229.329f, y = 58.2075f)
				lineTo(x = 224.74f, y = 56.7041f)
				curveTo(
						x1 = 220.822f,
						y1 = 55.4208f,
						x2 = 215.06f,
						y2 = 56.4967f,
						x3 = 211.87f,
						y3 = 59.1072f
						)
				lineTo(x = 204.395f, y = 65.2241f)
				curveTo(
						x1 = 201.204f,
						y1 = 67.8346f,
						x2 = 201.794f,
						y2 = 70.9911f,
						x3 = 205.711f,
						y3 = 72.2744f
						)
				lineTo(x = 210.3f, y = 73.7778f)
				lineTo(x = 195.009f, y = 86.2898f)
				lineTo(x = 213.785f, y = 92.4405f)
				lineTo(x = 217.523f, y = 89.3819f)
				curveTo(
						x1 = 220.714f,
						y1 = 86.7714f,
						x2 = 226.476f,
						y2 = 85.6955f,
						x3 = 230.393f,
						y3 = 86.9788f
						)
				lineTo(x = 239.572f, y = 89.9857f)
				curveTo(
						x1 = 243.49f,
						y1 = 91.269f,
						x2 = 244.079f,
						y2 = 94.4255f,
						x3 = 240.889f,
						y3 = 97.036f
						)
				lineTo(x = 237.151f, y = 100.095f)
				lineTo(x = 255.926f, y = 106.245f)
				lineTo(x = 271.217f, y = 93.7331f)
				lineTo(x = 266.628f, y = 92.2297f)
				curveTo(
						x1 = 262.71f,
						y1 = 90.9465f,
						x2 = 262.121f,
						y2 = 87.79f,
						x3 = 265.311f,
						y3 = 85.1795f
						)
				lineTo(x = 272.787f, y = 79.0626f)
				curveTo(
						x1 = 275.977f,
						y1 = 76.4521f,
						x2 = 281.739f,
						y2 = 75.3761f,
						x3 = 285.656f,
						y3 = 76.6594f
						)
				lineTo(x = 290.246f, y = 78.1628f)
				lineTo(x = 305.536f, y = 65.651f)
				lineTo(x = 286.761f, y = 59.5005f)
				lineTo(x = 290.499f, y = 56.442f)
				close()
			}, fill = SolidColor(value = Color(0xffF9B9FF)), stroke = SolidColor(value = Color(0xff2C3959)), strokeLineWidth = 1.22648f, strokeLineJoin = StrokeJoin.Round)

			// This shape has the same upward offset applied to the right-hand pink shape. Its
			// start y is 27.8748 against 31.7159, a difference of 3.8411, so the light fill covers
			// all but a thin strip of the darker shape under it.
			addPath(pathData = PathData{
				moveTo(x = 376.827f, y = 27.8748f)
				curveTo(
						x1 = 380.017f,
						y1 = 25.2643f,
						x2 = 385.779f,
						y2 = 24.1884f,
						x3 = 389.697f,
						y3 = 25.4716f
						)
				lineTo(x = 398.876f, y = 28.4786f)
				curveTo(
						x1 = 402.793f,
						y1 = 29.7619f,
						x2 = 403.383f,
						y2 = 32.9184f,
						x3 = 400.192f,
						y3 = 35.5289f
						)
				lineTo(x = 396.455f, y = 38.5873f)
				lineTo(x = 415.23f, y = 44.7379f)
				lineTo(x = 399.939f, y = 57.2498f)
				lineTo(x = 404.529f, y = 58.7533f)
				curveTo(
						x1 = 408.446f,
						y1 = 60.0366f,
						x2 = 409.036f,
						y2 = 63.1931f,
						x3 = 405.846f,
						y3 = 65.8036f
						)
				lineTo(x = 398.37f, y = 71.9205f)
				curveTo(
						x1 = 395.18f,
						y1 = 74.531f,
						x2 = 389.418f,
						y2 = 75.6069f,
						x3 = 385.5f,
						y3 = 74.3236f
						)
				lineTo(x = 380.911f, y = 72.8201f)
				lineTo(x = 365.62f, y = 85.332f)
				lineTo(x = 346.844f, y = 79.1814f)
				lineTo(x = 350.582f, y = 76.1229f)
				curveTo(
						x1 = 353.772f,
						y1 = 73.5124f,
						x2 = 353.183f,
						y2 = 70.3559f,
						x3 = 349.266f,
						y3 = 69.0727f
						)
				lineTo(x = 340.086f, y = 66.0657f)
				curveTo(
						x1 = 336.169f,
						y1 = 64.7824f,
						x2 = 330.407f,
						y2 = 65.8583f,
						x3 = 327.217f,
						y3 = 68.4688f
						)
				lineTo(x = 323.479f, y = 71.5273f)
				lineTo(x = 304.703f, y = 65.3767f)
				lineTo(x = 319.994f, y = 52.8648f)
				lineTo(x = 324.584f, y = 54.3683f)
				curveTo(
						x1 = 328.501f,
						y1 = 55.6516f,
						x2 = 334.263f,
						y2 = 54.5756f,
						x3 = 337.453f,
						y3 = 51.9651f
						)
				lineTo(x = 344.929f, y = 45.8482f)
				curveTo(
						x1 = 348.119f,
						y1 = 43.2377f,
						x2 = 347.53f,
						y2 = 40.0812f,
						x3 = 343.612f,
						y3 = 38.798f
						)
				lineTo(x = 339.023f, y = 37.2945f)
				lineTo(x = 354.314f, y = 24.7826f)
				lineTo(x = 373.089f, y = 30.9332f)
				lineTo(x = 376.827f, y = 27.8748f)
				close()
			}, fill = SolidColor(value = Color(0xffF9B9FF)), stroke = SolidColor(value = Color(0xff2C3959)), strokeLineWidth = 1.22648f, strokeLineJoin = StrokeJoin.Round)

			// This shape is the same kind of shifted copy of the first outlined pink shape. Its
			// start y is 39.0726 against 42.9125, a difference of 3.8399, and it is drawn last of
			// the pink group so it sits on top.
			addPath(pathData = PathData{
				moveTo(x = 344.445f, y = 39.0726f)
				curveTo(
						x1 = 348.362f,
						y1 = 40.3559f,
						x2 = 348.951f,
						y2 = 43.5124f,
						x3 = 345.761f,
						y3 = 46.1229f
						)
				lineTo(x = 338.286f, y = 52.2398f)
				curveTo(
						x1 = 335.095f,
						y1 = 54.8503f,
						x2 = 329.333f,
						y2 = 55.9262f,
						x3 = 325.416f,
						y3 = 54.6429f
						)
				lineTo(x = 320.826f, y = 53.1395f)
				lineTo(x = 305.536f, y = 65.6513f)
				lineTo(x = 286.76f, y = 59.5007f)
				lineTo(x = 290.498f, y = 56.4423f)
				curveTo(
						x1 = 293.688f,
						y1 = 53.8318f,
						x2 = 293.099f,
						y2 = 50.6752f,
						x3 = 289.181f,
						y3 = 49.392f
						)
				lineTo(x = 280.002f, y = 46.385f)
				curveTo(
						x1 = 276.085f,
						y1 = 45.1017f,
						x2 = 270.323f,
						y2 = 46.1777f,
						x3 = 267.132f,
						y3 = 48.7882f
						)
				lineTo(x = 263.395f, y = 51.8466f)
				lineTo(x = 244.619f, y = 45.696f)
				lineTo(x = 259.91f, y = 33.1841f)
				lineTo(x = 255.32f, y = 31.6806f)
				curveTo(
						x1 = 251.403f,
						y1 = 30.3974f,
						x2 = 250.813f,
						y2 = 27.2409f,
						x3 = 254.004f,
						y3 = 24.6304f
						)
				lineTo(x = 261.479f, y = 18.5135f)
				curveTo(
						x1 = 264.669f,
						y1 = 15.903f,
						x2 = 270.431f,
						y2 = 14.8271f,
						x3 = 274.349f,
						y3 = 16.1103f
						)
				lineTo(x = 278.938f, y = 17.6138f)
				lineTo(x = 294.229f, y = 5.10195f)
				lineTo(x = 313.005f, y = 11.2526f)
				lineTo(x = 309.267f, y = 14.311f)
				curveTo(
						x1 = 306.077f,
						y1 = 16.9215f,
						x2 = 306.666f,
						y2 = 20.078f,
						x3 = 310.584f,
						y3 = 21.3613f
						)
				lineTo(x = 319.763f, y = 24.3683f)
				curveTo(
						x1 = 323.68f,
						y1 = 25.6515f,
						x2 = 329.442f,
						y2 = 24.5756f,
						x3 = 332.632f,
						y3 = 21.9651f
						)
				lineTo(x = 336.37f, y = 18.9067f)
				lineTo(x = 355.146f, y = 25.0573f)
				lineTo(x = 339.855f, y = 37.5691f)
				lineTo(x = 344.445f, y = 39.0726f)
				close()
			}, fill = SolidColor(value = Color(0xffF9B9FF)), stroke = SolidColor(value = Color(0xff2C3959)), strokeLineWidth = 1.22648f, strokeLineJoin = StrokeJoin.Round)

			// This darker green shape has a stroke. It is painted under the brighter green shape
			// that follows, which is offset upward by about 3.15 units (start y 77.1096 against
			// 73.963), so only its lower edge remains visible.
			addPath(pathData = PathData{
				moveTo(x = 362.38f, y = 77.1096f)
				lineTo(x = 381.797f, y = 81.0004f)
				lineTo(x = 381.797f, y = 83.7547f)
				lineTo(x = 376.599f, y = 86.7076f)
				curveTo(
						x1 = 374.603f,
						y1 = 88.1033f,
						x2 = 375.944f,
						y2 = 89.0652f,
						x3 = 379.802f,
						y3 = 90.5159f
						)
				lineTo(x = 386.019f, y = 95.8051f)
				curveTo(
						x1 = 389.878f,
						y1 = 97.2557f,
						x2 = 395.964f,
						y2 = 96.8774f,
						x3 = 399.613f,
						y3 = 94.9602f
						)
				lineTo(x = 403.888f, y = 92.7143f)
				lineTo(x = 423.161f, y = 96.5574f)
				lineTo(x = 423.161f, y = 99.7162f)
				lineTo(x = 405.792f, y = 108.991f)
				lineTo(x = 400.37f, y = 107.157f)
				curveTo(
						x1 = 396.512f,
						y1 = 105.706f,
						x2 = 390.425f,
						y2 = 106.084f,
						x3 = 386.776f,
						y3 = 108.002f
						)
				lineTo(x = 380.712f, y = 111.248f)
				curveTo(
						x1 = 377.063f,
						y1 = 113.165f,
						x2 = 376.14f,
						y2 = 115.856f,
						x3 = 383.846f,
						y3 = 117.057f
						)
				lineTo(x = 383.846f, y = 120.387f)
				lineTo(x = 366.584f, y = 129.816f)
				lineTo(x = 347.97f, y = 122.661f)
				lineTo(x = 347.97f, y = 119.292f)
				curveTo(
						x1 = 352.824f,
						y1 = 117.307f,
						x2 = 354.896f,
						y2 = 115.634f,
						x3 = 351.037f,
						y3 = 114.184f
						)
				lineTo(x = 341.996f, y = 110.785f)
				curveTo(
						x1 = 339.115f,
						y1 = 109.702f,
						x2 = 334.993f,
						y2 = 109.638f,
						x3 = 331.57f,
						y3 = 110.473f
						)
				// Two curves in a row, ending at (331.57,110.473) and then (326.012,113.461),
				// replace a single notch curve here. After them, a short lineTo to
				// (325.117,114.147) leads into the straight edges.
				curveTo(
						x1 = 329.28f,
						y1 = 111.032f,
						x2 = 327.603f,
						y2 = 112.242f,
						x3 = 326.012f,
						y3 = 113.461f
						)
				lineTo(x = 325.117f, y = 114.147f)
				lineTo(x = 306.497f, y = 106.923f)
				lineTo(x = 306.497f, y = 103.837f)
				lineTo(x = 323.125f, y = 97.7336f)
				lineTo(x = 318.603f, y = 96.0339f)
				curveTo(
						x1 = 316.913f,
						y1 = 95.3982f,
						x2 = 316.54f,
						y2 = 93.9854f,
						x3 = 316.54f,
						y3 = 92.7482f
						)
				lineTo(x = 316.54f, y = 89.6186f)
				lineTo(x = 326.775f, y = 85.4434f)
				curveTo(
						x1 = 330.425f,
						y1 = 83.5262f,
						x2 = 336.511f,
						y2 = 83.1479f,
						x3 = 340.369f,
						y3 = 84.5985f
						)
				lineTo(x = 344.891f, y = 86.2983f)
				lineTo(x = 362.38f, y = 77.1096f)
				close()
			}, fill = SolidColor(value = Color(0xff1DA857)), stroke = SolidColor(value = Color(0xff2C3959)), strokeLineWidth = 1.22648f, strokeLineJoin = StrokeJoin.Round)

			// This brighter green fill has no stroke. Its edge is supplied instead by the separate
			// open outline that follows, which retraces the same points.
			addPath(pathData = PathData{
				moveTo(x = 363.261f, y = 73.963f)
				lineTo(x = 381.755f, y = 80.9155f)
				lineTo(x = 377.48f, y = 83.1615f)
				curveTo(
						x1 = 373.831f,
						y1 = 85.0787f,
						x2 = 374.0f,
						y2 = 87.8088f,
						x3 = 377.859f,
						y3 = 89.2594f
						)
				lineTo(x = 386.9f, y = 92.6585f)
				curveTo(
						x1 = 390.759f,
						y1 = 94.1091f,
						x2 = 396.845f,
						y2 = 93.7309f,
						x3 = 400.494f,
						y3 = 91.8136f
						)
				lineTo(x = 404.769f, y = 89.5677f)
				lineTo(x = 423.263f, y = 96.5205f)
				lineTo(x = 405.772f, y = 105.71f)
				lineTo(x = 401.251f, y = 104.01f)
				curveTo(
						x1 = 397.393f,
						y1 = 102.56f,
						x2 = 391.307f,
						y2 = 102.938f,
						x3 = 387.657f,
						y3 = 104.855f
						)
				lineTo(x = 379.106f, y = 109.347f)
				curveTo(
						x1 = 375.457f,
						y1 = 111.265f,
						x2 = 375.627f,
						y2 = 113.995f,
						x3 = 379.485f,
						y3 = 115.445f
						)
				lineTo(x = 384.006f, y = 117.145f)
				lineTo(x = 366.516f, y = 126.334f)
				lineTo(x = 348.022f, y = 119.381f)
				lineTo(x = 352.297f, y = 117.135f)
				curveTo(
						x1 = 355.946f,
						y1 = 115.218f,
						x2 = 355.777f,
						y2 = 112.488f,
						x3 = 351.918f,
						y3 = 111.037f
						)
				lineTo(x = 342.877f, y = 107.638f)
				curveTo(
						x1 = 339.018f,
						y1 = 106.188f,
						x2 = 332.932f,
						y2 = 106.566f,
						x3 = 329.283f,
						y3 = 108.483f
						)
				lineTo(x = 325.008f, y = 110.729f)
				lineTo(x = 306.514f, y = 103.777f)
				lineTo(x = 324.006f, y = 94.587f)
				lineTo(x = 319.484f, y = 92.8873f)
				curveTo(
						x1 = 315.626f,
						y1 = 91.4367f,
						x2 = 315.456f,
						y2 = 88.7065f,
						x3 = 319.105f,
						y3 = 86.7893f
						)
				lineTo(x = 327.656f, y = 82.2968f)
				curveTo(
						x1 = 331.306f,
						y1 = 80.3796f,
						x2 = 337.392f,
						y2 = 80.0013f,
						x3 = 341.25f,
						y3 = 81.4519f
						)
				lineTo(x = 345.772f, y = 83.1517f)
				lineTo(x = 363.261f, y = 73.963f)
				close()
			}, fill = SolidColor(value = Color(0xff4BFF7E)))

			// Open outline of the shape above, left unclosed on purpose
			addPath(pathData = PathData{
				// The outline starts at (342.877, 107.638), which is a vertex of the green fill
				// above, and walks its points in the opposite order. Its final curve stops at
				// (338.758, 106.806) instead of coming back to the start, which leaves a gap of
				// roughly 4.2 units on that edge with no stroke.
				moveTo(x = 342.877f, y = 107.638f)
				lineTo(x = 351.918f, y = 111.037f)
				curveTo(
						x1 = 355.777f,
						y1 = 112.488f,
						x2 = 355.946f,
						y2 = 115.218f,
						x3 = 352.297f,
						y3 = 117.135f
						)
				lineTo(x = 348.022f, y = 119.381f)
				lineTo(x = 366.516f, y = 126.334f)
				lineTo(x = 384.006f, y = 117.145f)
				lineTo(x = 379.485f, y = 115.445f)
				curveTo(
						x1 = 375.627f,
						y1 = 113.995f,
						x2 = 375.457f,
						y2 = 111.265f,
						x3 = 379.106f,
						y3 = 109.347f
						)
				// These two lineTo calls split one straight edge in half. The point (383.382,
				// 107.101) is the midpoint of (379.106, 109.347) and (387.657, 104.855): (379.106
				// + 387.657) / 2 = 383.3815 and (109.347 + 104.855) / 2 = 107.101. The stroke
				// therefore looks the same as a single segment.
				lineTo(x = 383.382f, y = 107.101f)
				lineTo(x = 387.657f, y = 104.855f)
				curveTo(
						x1 = 391.307f,
						y1 = 102.938f,
						x2 = 397.393f,
						y2 = 102.56f,
						x3 = 401.251f,
						y3 = 104.01f
						)
				lineTo(x = 405.772f, y = 105.71f)
				lineTo(x = 423.263f, y = 96.5205f)
				lineTo(x = 404.769f, y = 89.5677f)
				lineTo(x = 400.494f, y = 91.8136f)
				curveTo(
						x1 = 396.845f,
						y1 = 93.7309f,
						x2 = 390.759f,
						y2 = 94.1091f,
						x3 = 386.9f,
						y3 = 92.6585f
						)
				lineTo(x = 377.859f, y = 89.2594f)
				curveTo(
						x1 = 374.0f,
						y1 = 87.8088f,
						x2 = 373.831f,
						y2 = 85.0787f,
						x3 = 377.48f,
						y3 = 83.1615f
						)
				lineTo(x = 381.755f, y = 80.9155f)
				lineTo(x = 363.261f, y = 73.963f)
				lineTo(x = 345.772f, y = 83.1517f)
				lineTo(x = 341.25f, y = 81.4519f)
				curveTo(
						x1 = 337.392f,
						y1 = 80.0013f,
						x2 = 331.306f,
						y2 = 80.3796f,
						x3 = 327.656f,
						y3 = 82.2968f
						)
				lineTo(x = 319.105f, y = 86.7893f)
				curveTo(
						x1 = 315.456f,
						y1 = 88.7065f,
						x2 = 315.626f,
						y2 = 91.4367f,
						x3 = 319.484f,
						y3 = 92.8873f
						)
				lineTo(x = 324.006f, y = 94.587f)
				lineTo(x = 306.514f, y = 103.777f)
				lineTo(x = 325.008f, y = 110.729f)
				lineTo(x = 329.283f, y = 108.483f)
				// This last curve heads back toward the start point but ends short of it. Because
				// there is no close(), no segment joins (338.758, 106.806) to (342.877, 107.638).
				curveTo(
						x1 = 331.794f,
						y1 = 107.164f,
						x2 = 335.459f,
						y2 = 106.573f,
						x3 = 338.758f,
						y3 = 106.806f
						)
			}, fill = null, stroke = SolidColor(value = Color(0xff2C3959)), strokeLineWidth = 1.22648f, strokeLineJoin = StrokeJoin.Round)

			// This is the first of several short vertical stroke marks, each 1.20795 wide and with
			// no fill. This one starts at (405.642, 105.584), close to the green corner (405.772,
			// 105.71), and runs down 3.107 units to y = 108.691.
			addPath(pathData = PathData{
				moveTo(x = 405.642f, y = 105.584f)
				verticalLineTo(y = 108.691f)
			}, fill = null, stroke = SolidColor(value = Color(0xff2C3959)), strokeLineWidth = 1.20795f, strokeLineJoin = StrokeJoin.Round)

			// This mark starts at (366.621, 126.338), within about 0.1 units of the green fill's
			// lowest corner (366.516, 126.334), and runs 3.107 units down.
			addPath(pathData = PathData{
				moveTo(x = 366.621f, y = 126.338f)
				verticalLineTo(y = 129.445f)
			}, fill = null, stroke = SolidColor(value = Color(0xff2C3959)), strokeLineWidth = 1.20795f, strokeLineJoin = StrokeJoin.Round)

			// This mark is shorter than the others: 77.4205 − 74.8079 = 2.6126 units, against
			// 3.107 for the rest.
			addPath(pathData = PathData{
				moveTo(x = 391.359f, y = 74.8079f)
				verticalLineTo(y = 77.4205f)
			}, fill = null, stroke = SolidColor(value = Color(0xff2C3959)), strokeLineWidth = 1.20795f, strokeLineJoin = StrokeJoin.Round)

			// This mark starts at (324.955, 110.858), next to the green vertex (324.955 vs
			// 325.008, 110.858 vs 110.729), and drops 3.107 units.
			addPath(pathData = PathData{
				moveTo(x = 324.955f, y = 110.858f)
				verticalLineTo(y = 113.965f)
			}, fill = null, stroke = SolidColor(value = Color(0xff2C3959)), strokeLineWidth = 1.20795f, strokeLineJoin = StrokeJoin.Round)

			// This mark starts at (255.772, 106.389), near the light pink vertex (255.926,
			// 106.245), and spans the same 3.107-unit depth.
			addPath(pathData = PathData{
				moveTo(x = 255.772f, y = 106.389f)
				verticalLineTo(y = 109.496f)
			}, fill = null, stroke = SolidColor(value = Color(0xff2C3959)), strokeLineWidth = 1.20795f, strokeLineJoin = StrokeJoin.Round)

			// This mark starts at (213.673, 92.6064), near the light pink corner (213.785,
			// 92.4405), and drops to y = 95.7135.
			addPath(pathData = PathData{
				moveTo(x = 213.673f, y = 92.6064f)
				verticalLineTo(y = 95.7135f)
			}, fill = null, stroke = SolidColor(value = Color(0xff2C3959)), strokeLineWidth = 1.20795f, strokeLineJoin = StrokeJoin.Round)

			// This mark starts at (290.253, 78.2473), next to the light pink point (290.246,
			// 78.1628), and runs 3.107 units down.
			addPath(pathData = PathData{
				moveTo(x = 290.253f, y = 78.2473f)
				verticalLineTo(y = 81.3543f)
			}, fill = null, stroke = SolidColor(value = Color(0xff2C3959)), strokeLineWidth = 1.20795f, strokeLineJoin = StrokeJoin.Round)

			// This mark starts at (323.36, 71.7629), near the right-hand light pink vertex
			// (323.479, 71.5273), and drops to y = 74.87.
			addPath(pathData = PathData{
				moveTo(x = 323.36f, y = 71.7629f)
				verticalLineTo(y = 74.87f)
			}, fill = null, stroke = SolidColor(value = Color(0xff2C3959)), strokeLineWidth = 1.20795f, strokeLineJoin = StrokeJoin.Round)

			// Each moveTo starts a new subpath, so the five white segments are drawn separately
			// with nothing joining them. With no strokeLineJoin given, the default join applies,
			// though each subpath has only one segment. The stroke width of 2.22515 is wider than
			// the dark outlines, and because this path is added last it paints over all of them.
			// For example, the first segment runs 10.851 units left and 2.489 units down.
			addPath(pathData = PathData{
				moveTo(x = 304.682f, y = 94.476f)
				lineTo(x = 293.831f, y = 96.965f)
				moveTo(x = 304.682f, y = 79.5388f)
				lineTo(x = 288.275f, y = 74.5598f)
				moveTo(x = 310.183f, y = 69.0829f)
				lineTo(x = 293.831f, y = 53.8728f)
				moveTo(x = 322.809f, y = 48.3779f)
				lineTo(x = 318.948f, y = 40.8507f)
				moveTo(x = 331.095f, y = 64.531f)
				lineTo(x = 325.628f, y = 53.8728f)
			}, fill = null, stroke = SolidColor(value = Color(0xffFFFFFF)), strokeLineWidth = 2.22515f)
		}.build()
		// The assertion again stands in for a smart cast on the mutable top-level property, which
		// was set on the line above.
		return cachedIllustration!!
	}

/**
 * This cache is private to this file and starts as null. Nothing in this file sets it back to
 * null, so once the image is built it is kept and reused for all later reads.
 */
private var cachedIllustration: ImageVector? = null
