/*
 * Builds a 48 by 48 vector image on first read and caches it in a file-private variable, so each
 * later read returns the same ImageVector. The getter checks the cache and only runs
 * ImageVector.Builder when the cache is empty. The image is three identical short straight bars
 * plus one large even-odd path made of four closed contours. All four paths share one fill colour,
 * and the result is stored before it is returned. This file's cachedIcon is private to the file,
 * so it is a separate variable from the same-named cache in any other file.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

/**
 * The receiver is never read inside the getter, so callers in any IllustrationScope get the same
 * cached instance.
 */
public val IllustrationScope.IllustrationIconCoinExamplebrandLight: ImageVector
    get() {
        // The non-null assertion is needed because Kotlin will not smart-cast a mutable top-level
        // var after a null check.
        if (cachedIcon != null) return cachedIcon!!
        // The 48 dp default size equals the 48-unit viewport, so one path unit maps to one dp when
        // drawn at default size.
        cachedIcon = ImageVector.Builder(
            name = "ExampleTheme.IllustrationIconCoinExamplebrandLight",
            defaultWidth = 48.dp,
            defaultHeight = 48.dp,
            viewportWidth = 48f,
            viewportHeight = 48f,
        ).apply {
            // This bar runs from (11.4662, 8.20361) to (14.405, 12.0593): a side of about
            // sqrt(2.94² + 3.86²) ≈ 4.85 units, with a short side of about 1.41 units.
            addPath(
                pathData = PathData {
                    moveTo(11.4662f, 8.20361f)
                    lineTo(14.405f, 12.0593f)
                    lineTo(13.2822f, 12.9151f)
                    lineTo(10.3434f, 9.05942f)
                    lineTo(11.4662f, 8.20361f)
                    // The explicit lineTo back to the start point already ends the outline there,
                    // so close() adds no extra edge.
                    close()
                },
                fill = SolidColor(Color(0xFF2C3959)),
                strokeLineMiter = 4.0f,
            )
            // This bar matches the first one's size at another angle. The long side from (8.27668,
            // 18.4264) to (13.0811, 19.0747) is about 4.85 units, and the short side from there to
            // (12.8923, 20.4738) is about 1.41 units.
            addPath(
                pathData = PathData {
                    moveTo(8.27668f, 18.4264f)
                    lineTo(13.0811f, 19.0747f)
                    lineTo(12.8923f, 20.4738f)
                    lineTo(8.08789f, 19.8255f)
                    lineTo(8.27668f, 18.4264f)
                    close()
                },
                fill = SolidColor(Color(0xFF2C3959)),
                strokeLineMiter = 4.0f,
            )
            // This is the third bar of the same size. Its long side, from (21.1663, 8.60127) to
            // (20.518, 13.4057), is about 4.85 units, and its short side, to (21.9171, 13.5945),
            // is about 1.41 units.
            addPath(
                pathData = PathData {
                    moveTo(21.1663f, 8.60127f)
                    lineTo(20.518f, 13.4057f)
                    lineTo(21.9171f, 13.5945f)
                    lineTo(22.5654f, 8.79006f)
                    lineTo(21.1663f, 8.60127f)
                    close()
                },
                fill = SolidColor(Color(0xFF2C3959)),
                strokeLineMiter = 4.0f,
            )
            // Four contours share this path, starting at the moveTo calls that open each one.
            // Because the fill type is EvenOdd, any point enclosed by an even number of contour
            // crossings is left unfilled. So a contour lying inside another cuts an opening rather
            // than adding more fill, and the order of the moveTo blocks does not change the
            // result. The other three paths use the default fill type.
            addPath(
                pathData = PathData {
                    // The first contour starts here. Its last curve returns exactly to this point,
                    // so the close() that ends it adds no edge.
                    moveTo(18.1479f, 20.7221f)
                    curveTo(18.1353f, 20.6751f, 18.1225f, 20.5143f, 18.3608f, 20.1953f)
                    curveTo(18.5931f, 19.8844f, 18.9973f, 19.5202f, 19.5796f, 19.1357f)
                    curveTo(20.7377f, 18.3711f, 22.4644f, 17.6148f, 24.4841f, 17.0737f)
                    curveTo(25.8057f, 16.7196f, 27.0696f, 16.5067f, 28.1775f, 16.4263f)
                    // This straight step from (28.1775, 16.4263) to (28.0753, 15.0182) is about
                    // 1.41 units long. That is the same as the bars' short side, and it crosses
                    // from one edge of the outlined band to the other.
                    lineTo(28.0753f, 15.0182f)
                    curveTo(26.8698f, 15.1057f, 25.5176f, 15.3352f, 24.1187f, 15.71f)
                    curveTo(21.9933f, 16.2795f, 20.1174f, 17.0889f, 18.8017f, 17.9576f)
                    curveTo(18.1471f, 18.3898f, 17.5967f, 18.8592f, 17.2298f, 19.3504f)
                    curveTo(16.8689f, 19.8336f, 16.6118f, 20.4439f, 16.7843f, 21.0877f)
                    lineTo(17.5581f, 23.9768f)
                    curveTo(17.7307f, 24.6207f, 18.258f, 25.0205f, 18.8122f, 25.2585f)
                    curveTo(19.2529f, 25.4478f, 19.7842f, 25.5693f, 20.3694f, 25.6358f)
                    curveTo(20.2999f, 25.7163f, 20.2346f, 25.7972f, 20.1738f, 25.8786f)
                    curveTo(19.8065f, 26.3704f, 19.546f, 26.9615f, 19.6297f, 27.5827f)
                    curveTo(19.1123f, 27.5553f, 18.6239f, 27.5551f, 18.1729f, 27.5822f)
                    curveTo(17.3899f, 27.6292f, 16.6785f, 27.7605f, 16.1151f, 28.0024f)
                    curveTo(15.561f, 28.2404f, 15.0334f, 28.6409f, 14.8609f, 29.2847f)
                    lineTo(14.0866f, 32.1737f)
                    curveTo(13.881f, 32.9409f, 14.2791f, 33.6562f, 14.7688f, 34.1977f)
                    curveTo(15.2804f, 34.7634f, 16.0371f, 35.3091f, 16.937f, 35.8047f)
                    // Another crossing of the band: (16.937, 35.8047) to (17.618, 34.5681) is
                    // sqrt(0.681² + 1.237²) ≈ 1.41 units, so the band keeps the same width here.
                    lineTo(17.618f, 34.5681f)
                    curveTo(16.7907f, 34.1125f, 16.1822f, 33.6559f, 15.8158f, 33.2507f)
                    curveTo(15.4275f, 32.8214f, 15.4346f, 32.5973f, 15.4502f, 32.5391f)
                    lineTo(15.7283f, 31.5015f)
                    curveTo(16.2329f, 32.001f, 16.923f, 32.4822f, 17.7266f, 32.9235f)
                    curveTo(18.0492f, 33.1006f, 18.3937f, 33.2734f, 18.7571f, 33.4399f)
                    // These two straight steps are only a few hundredths of a unit long and join
                    // curve ends that do not meet exactly, keeping the outline continuous.
                    lineTo(18.7911f, 33.4549f)
                    lineTo(18.8599f, 33.4852f)
                    curveTo(18.9181f, 33.5108f, 18.9988f, 33.5461f, 19.089f, 33.5852f)
                    curveTo(19.2669f, 33.6623f, 19.4907f, 33.7581f, 19.6507f, 33.8218f)
                    curveTo(20.4357f, 34.1346f, 21.2915f, 34.4194f, 22.1952f, 34.6615f)
                    curveTo(24.3206f, 35.231f, 26.3498f, 35.468f, 27.9236f, 35.3736f)
                    curveTo(28.4471f, 35.3421f, 28.9385f, 35.273f, 29.3752f, 35.1584f)
                    lineTo(29.0972f, 36.1958f)
                    curveTo(29.0846f, 36.2427f, 29.0156f, 36.3885f, 28.6497f, 36.5457f)
                    curveTo(28.2932f, 36.6988f, 27.761f, 36.8121f, 27.0645f, 36.8539f)
                    curveTo(25.6792f, 36.937f, 23.8057f, 36.7286f, 21.786f, 36.1874f)
                    curveTo(20.8338f, 35.9323f, 19.9434f, 35.6284f, 19.1453f, 35.2967f)
                    // Crossing from (19.1453, 35.2967) to (18.6035, 36.6004) is again about 1.41
                    // units: sqrt(0.542² + 1.304²).
                    lineTo(18.6035f, 36.6004f)
                    curveTo(19.4618f, 36.9571f, 20.4114f, 37.2806f, 21.4206f, 37.5511f)
                    curveTo(23.5461f, 38.1206f, 25.5753f, 38.3576f, 27.149f, 38.2631f)
                    curveTo(27.9321f, 38.2161f, 28.6434f, 38.0848f, 29.2068f, 37.8428f)
                    curveTo(29.761f, 37.6049f, 30.2883f, 37.205f, 30.4609f, 36.5612f)
                    lineTo(31.2273f, 33.7009f)
                    // These steps of about 0.02 units and less join the neighbouring curves
                    // without a visible corner.
                    lineTo(31.2334f, 33.679f)
                    lineTo(31.2354f, 33.6716f)
                    curveTo(31.3734f, 33.1568f, 31.2368f, 32.6636f, 30.992f, 32.2396f)
                    curveTo(33.4544f, 31.5781f, 35.6227f, 30.6409f, 37.1402f, 29.6389f)
                    curveTo(37.8975f, 29.1389f, 38.5272f, 28.6003f, 38.9439f, 28.0424f)
                    curveTo(39.3546f, 27.4927f, 39.6316f, 26.8187f, 39.4437f, 26.1175f)
                    lineTo(38.5471f, 22.7715f)
                    lineTo(38.5411f, 22.7481f)
                    curveTo(38.3532f, 22.0469f, 37.7763f, 21.6018f, 37.1458f, 21.331f)
                    curveTo(36.5059f, 21.0562f, 35.6913f, 20.9046f, 34.7855f, 20.8502f)
                    curveTo(34.4692f, 20.8312f, 34.1368f, 20.8238f, 33.7904f, 20.828f)
                    curveTo(33.9684f, 20.4504f, 34.0499f, 20.0277f, 33.9324f, 19.5893f)
                    lineTo(33.1582f, 16.7f)
                    curveTo(33.0096f, 16.1454f, 32.5952f, 15.7699f, 32.1361f, 15.5282f)
                    curveTo(31.6772f, 15.2867f, 31.1045f, 15.1381f, 30.4797f, 15.057f)
                    // The band crosses from (30.4797, 15.057) to (30.298, 16.457): sqrt(0.182² +
                    // 1.4²) ≈ 1.41 units.
                    lineTo(30.298f, 16.457f)
                    curveTo(30.8309f, 16.5262f, 31.2224f, 16.6427f, 31.4784f, 16.7774f)
                    curveTo(31.734f, 16.912f, 31.7837f, 17.0246f, 31.7946f, 17.0656f)
                    curveTo(31.8072f, 17.1126f, 31.821f, 17.273f, 31.5827f, 17.592f)
                    curveTo(31.3504f, 17.9029f, 30.9462f, 18.2672f, 30.3639f, 18.6516f)
                    curveTo(29.2058f, 19.4163f, 27.4791f, 20.1725f, 25.4594f, 20.7136f)
                    curveTo(23.4398f, 21.2548f, 21.5662f, 21.4633f, 20.181f, 21.3801f)
                    curveTo(19.4845f, 21.3383f, 18.9523f, 21.225f, 18.5957f, 21.0719f)
                    curveTo(18.2298f, 20.9148f, 18.1605f, 20.769f, 18.1479f, 20.7221f)
                    close()
                    // The second contour starts and ends at (21.3048, 26.7235) and lies between x
                    // ≈ 21.0 and 38.1. Under EvenOdd, wherever it overlaps the first contour's
                    // fill, that overlap becomes unfilled.
                    moveTo(21.3048f, 26.7235f)
                    curveTo(21.5426f, 26.4051f, 21.9237f, 26.047f, 22.4481f, 25.6714f)
                    curveTo(23.7065f, 25.5951f, 25.1294f, 25.3603f, 26.5983f, 24.9667f)
                    curveTo(28.7238f, 24.3972f, 30.5996f, 23.5879f, 31.9153f, 22.7192f)
                    curveTo(32.1165f, 22.5863f, 32.3078f, 22.45f, 32.487f, 22.3106f)
                    curveTo(33.2991f, 22.2362f, 34.0457f, 22.2201f, 34.7009f, 22.2595f)
                    curveTo(35.5202f, 22.3086f, 36.1557f, 22.4422f, 36.5887f, 22.6282f)
                    curveTo(37.0309f, 22.8181f, 37.1494f, 23.0092f, 37.1774f, 23.1135f)
                    lineTo(37.1797f, 23.1227f)
                    curveTo(37.2045f, 23.2299f, 37.1904f, 23.4499f, 36.9165f, 23.8198f)
                    curveTo(36.64f, 24.1931f, 36.165f, 24.6223f, 35.4906f, 25.071f)
                    // This step from (35.4906, 25.071) to (36.2726, 26.2464) is about 1.41 units,
                    // the same width as the other band crossings.
                    lineTo(36.2726f, 26.2464f)
                    curveTo(36.8316f, 25.8745f, 37.3201f, 25.4812f, 37.7026f, 25.0743f)
                    lineTo(38.08f, 26.4829f)
                    curveTo(38.108f, 26.5872f, 38.1009f, 26.812f, 37.8129f, 27.1976f)
                    curveTo(37.5309f, 27.5751f, 37.0473f, 28.0085f, 36.3623f, 28.4608f)
                    curveTo(34.9989f, 29.361f, 32.973f, 30.2473f, 30.6091f, 30.8806f)
                    curveTo(28.2453f, 31.514f, 26.0477f, 31.7595f, 24.4168f, 31.6616f)
                    curveTo(23.5975f, 31.6124f, 22.962f, 31.4788f, 22.529f, 31.2929f)
                    curveTo(22.0868f, 31.1029f, 21.9682f, 30.9118f, 21.9403f, 30.8075f)
                    lineTo(21.563f, 29.3988f)
                    curveTo(22.1084f, 29.5631f, 22.7428f, 29.6602f, 23.4296f, 29.7015f)
                    curveTo(25.249f, 29.8107f, 27.6023f, 29.5367f, 30.0719f, 28.875f)
                    curveTo(31.2692f, 28.5542f, 32.3936f, 28.1691f, 33.4062f, 27.7447f)
                    curveTo(33.758f, 27.5973f, 34.0968f, 27.4449f, 34.4207f, 27.2886f)
                    // Stepping from (34.4207, 27.2886) back to (33.8072, 26.0171) is also about
                    // 1.41 units and returns to the inner edge.
                    lineTo(33.8072f, 26.0171f)
                    curveTo(33.5067f, 26.1621f, 33.1906f, 26.3044f, 32.8605f, 26.4427f)
                    curveTo(31.9096f, 26.8412f, 30.8455f, 27.2061f, 29.7065f, 27.5113f)
                    curveTo(27.3427f, 28.1447f, 25.1451f, 28.3901f, 23.5142f, 28.2922f)
                    curveTo(22.6948f, 28.2431f, 22.0593f, 28.1095f, 21.6264f, 27.9235f)
                    curveTo(21.196f, 27.7387f, 21.0722f, 27.5528f, 21.0401f, 27.4468f)
                    lineTo(21.0376f, 27.4382f)
                    curveTo(21.0097f, 27.3338f, 21.0168f, 27.1091f, 21.3048f, 26.7235f)
                    close()
                    // The third contour is small. Its first straight side runs from (18.6439,
                    // 22.5739) to (18.9218, 23.6114), about 1.07 units, and its final curve ends
                    // back on this start point.
                    moveTo(18.6439f, 22.5739f)
                    lineTo(18.9218f, 23.6114f)
                    curveTo(18.9344f, 23.6584f, 19.0034f, 23.8042f, 19.3693f, 23.9613f)
                    curveTo(19.7258f, 24.1144f, 20.258f, 24.2277f, 20.9545f, 24.2695f)
                    curveTo(22.3398f, 24.3527f, 24.2133f, 24.1442f, 26.233f, 23.6031f)
                    curveTo(28.2526f, 23.0619f, 29.9794f, 22.3057f, 31.1374f, 21.541f)
                    curveTo(31.7197f, 21.1566f, 32.124f, 20.7924f, 32.3562f, 20.4815f)
                    curveTo(32.5945f, 20.1625f, 32.5814f, 20.0017f, 32.5688f, 19.9547f)
                    lineTo(32.291f, 18.9179f)
                    curveTo(31.9702f, 19.2354f, 31.5793f, 19.5409f, 31.1418f, 19.8298f)
                    curveTo(29.8261f, 20.6985f, 27.9502f, 21.5078f, 25.8248f, 22.0773f)
                    curveTo(23.6994f, 22.6468f, 21.6702f, 22.8838f, 20.0964f, 22.7894f)
                    curveTo(19.5725f, 22.7579f, 19.0808f, 22.6887f, 18.6439f, 22.5739f)
                    close()
                    // The fourth contour starts at (20.0007, 29.0228). Its closing lineTo returns
                    // to that same point, so close() adds no length, and the same EvenOdd overlap
                    // rule applies to it.
                    moveTo(20.0007f, 29.0228f)
                    curveTo(19.3632f, 28.97f, 18.7761f, 28.9603f, 18.2575f, 28.9914f)
                    curveTo(17.561f, 29.0332f, 17.0288f, 29.1465f, 16.6722f, 29.2996f)
                    curveTo(16.3063f, 29.4568f, 16.2373f, 29.6025f, 16.2248f, 29.6495f)
                    curveTo(16.2091f, 29.7079f, 16.2021f, 29.9332f, 16.5933f, 30.3645f)
                    curveTo(16.9622f, 30.7712f, 17.5744f, 31.2293f, 18.4061f, 31.686f)
                    curveTo(18.6954f, 31.8448f, 19.0079f, 32.0017f, 19.3411f, 32.1546f)
                    lineTo(19.3609f, 32.1633f)
                    lineTo(19.4276f, 32.1926f)
                    curveTo(19.4842f, 32.2175f, 19.5628f, 32.2519f, 19.6505f, 32.2899f)
                    curveTo(19.8284f, 32.367f, 20.0349f, 32.4552f, 20.1733f, 32.5103f)
                    curveTo(20.905f, 32.8019f, 21.7081f, 33.0694f, 22.5606f, 33.2979f)
                    curveTo(24.5802f, 33.839f, 26.4538f, 34.0475f, 27.839f, 33.9643f)
                    curveTo(28.5355f, 33.9225f, 29.0677f, 33.8092f, 29.4243f, 33.6561f)
                    curveTo(29.7707f, 33.5073f, 29.851f, 33.3687f, 29.8692f, 33.3145f)
                    lineTo(29.8717f, 33.3062f)
                    curveTo(29.8843f, 33.2592f, 29.8975f, 33.0985f, 29.6592f, 32.7795f)
                    curveTo(29.6148f, 32.72f, 29.5641f, 32.6586f, 29.507f, 32.5955f)
                    curveTo(27.5831f, 33.0005f, 25.787f, 33.1581f, 24.3322f, 33.0708f)
                    curveTo(23.4264f, 33.0164f, 22.6117f, 32.8648f, 21.9719f, 32.5901f)
                    curveTo(21.3414f, 32.3193f, 20.7645f, 31.8741f, 20.5766f, 31.1729f)
                    lineTo(20.0007f, 29.0228f)
                    close()
                },
                fill = SolidColor(Color(0xFF2C3959)),
                pathFillType = PathFillType.EvenOdd,
                strokeLineMiter = 4.0f,
            )
        }.build()
        // Returns the instance stored during this call, or the one cached by the first read.
        return cachedIcon!!
    }
