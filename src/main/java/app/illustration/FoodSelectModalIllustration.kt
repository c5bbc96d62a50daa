/*
 * Builds a fixed 624×136 vector image from hard-coded path data and keeps it in a file-private
 * variable, so every call after the first returns the same ImageVector instance. On a cache miss
 * the function creates an ImageVector.Builder whose viewport matches its default dp size. It then
 * appends paths in paint order, starting with a full-size background rectangle and followed by
 * layered shapes. Most shapes are painted as a fill pass and a matching stroke pass, and the
 * result is built, stored and returned. The cache is the only state; the IllustrationScope
 * receiver is never read, so the result does not depend on which scope calls it.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

// Built once on first access and reused afterwards.
private var cachedIllustration: ImageVector? = null

/**
 * The receiver only limits where this can be called; nothing inside reads it. The first vector
 * built is therefore handed to every later caller, whatever scope they use.
 */
fun IllustrationScope.foodSelectModalIllustration(): ImageVector {
    // A non-local var cannot be smart-cast after a null check, so the value is re-read with !!
    // rather than used as a non-null type directly.
    if (cachedIllustration != null) {
        return cachedIllustration!!
    }

    // The viewport is 624×136 units and the default size is 624×136 dp, so one unit is one dp at
    // the default size. If the image is drawn 312 dp wide, each unit becomes 0.5 dp, and the
    // 624:136 aspect ratio is kept when both sides scale equally.
    val builder = ImageVector.Builder(
        name = "SkyfareTheme.IllustrationModalFoodSelectSkyfareLight",
        defaultWidth = 624.dp,
        defaultHeight = 136.dp,
        viewportWidth = 624f,
        viewportHeight = 136f,
    )
    // Each path call inside apply appends one path node to the builder. Nodes paint in the order
    // they are added, so every later shape covers earlier ones where they overlap; reordering
    // these blocks changes what is visible.
    builder.apply {
        // Color(Long) takes a packed ARGB value. This fill-only rectangle is added first so that
        // every other shape paints over it.
        path(
            fill = SolidColor(Color(4294952891)),
        ) {
            // Starting at the origin, the relative moves go right 624, down 136 and left 624, and
            // close() returns to (0, 0). The result is a rectangle covering exactly the whole
            // viewport.
            moveTo(0f, 0f)
            horizontalLineToRelative(624f)
            verticalLineToRelative(136f)
            horizontalLineToRelative(-624f)
            close()
        }
        // With no fill argument the path is only stroked, and without close() it stays an open
        // line, so no segment joins its last point back to its first.
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.782871f,
        ) {
            moveTo(64.9195f, 25.5809f)
            // curveTo takes two control points and then the end point. Here the first control
            // point equals the current point (64.9195, 25.5809), so the curve leaves the start
            // heading toward the second control point (143.614, 56.5381).
            curveTo(64.9195f, 25.5809f, 143.614f, 56.5381f, 172.092f, 60.0331f)
            curveTo(200.57f, 63.528f, 115.76f, 23.6398f, 98.3998f, 24.3124f)
            // The last curve ends at x = 494.906, which carries the line across most of the
            // 624-unit width from its start near x = 65.
            curveTo(77.1815f, 25.1345f, 286.556f, 118.247f, 494.906f, 71.2939f)
        }
        // EvenOdd decides inside versus outside by counting boundary crossings. This shape has a
        // single closed contour, so the rule only matters where that contour crosses itself.
        path(
            fill = SolidColor(Color(4281088345)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(367.318f, 91.884f)
            curveTo(374.492f, 95.1714f, 375.445f, 100.917f, 369.366f, 104.677f)
            curveTo(366.232f, 106.61f, 361.619f, 107.701f, 356.784f, 107.736f)
            curveTo(355.015f, 107.749f, 353.29f, 108.113f, 351.882f, 108.982f)
            // lineTo segments give straight edges between the rounded corners drawn by the curveTo
            // calls around them.
            lineTo(322.769f, 126.965f)
            curveTo(319.382f, 129.048f, 313.378f, 129.267f, 309.397f, 127.432f)
            lineTo(262.522f, 105.925f)
            curveTo(258.53f, 104.094f, 257.963f, 100.874f, 261.349f, 98.7825f)
            lineTo(287.205f, 82.8246f)
            curveTo(290.356f, 80.8798f, 291.013f, 76.4171f, 293.14f, 73.5232f)
            curveTo(293.81f, 72.612f, 294.763f, 71.7582f, 295.992f, 71.0037f)
            curveTo(302.062f, 67.252f, 312.809f, 66.8771f, 319.971f, 70.1671f)
            lineTo(367.318f, 91.884f)
            close()
        }
        // When a path has both fill and stroke, the fill is painted first and the stroke of the
        // same outline is painted over it. The outline therefore sits on top of the colour at the
        // edge.
        path(
            fill = SolidColor(Color(4294473001)),
            pathFillType = PathFillType.EvenOdd,
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            moveTo(345.374f, 88.6842f)
            // The contour runs along one edge, down a short step and back along a second edge
            // about 7 units lower, forming a band. For example, (316.447, 110.405) here is matched
            // by (317.446, 117.536) on the return edge.
            lineTo(316.447f, 110.405f)
            curveTo(313.319f, 112.759f, 307.97f, 113.609f, 304.288f, 112.075f)
            lineTo(261.52f, 94.3023f)
            curveTo(259.647f, 93.5262f, 258.064f, 92.603f, 257.882f, 91.303f)
            // This short straight step, from (257.882, 91.303) to (258.803, 97.7703), is the left
            // end of the band and is about 6.5 units tall.
            lineTo(258.803f, 97.7703f)
            curveTo(258.986f, 99.0736f, 259.904f, 100.2f, 261.776f, 100.975f)
            lineTo(305.086f, 119.042f)
            curveTo(308.779f, 120.573f, 314.328f, 119.888f, 317.446f, 117.536f)
            lineTo(346.093f, 95.8988f)
            curveTo(346.264f, 95.7701f, 346.473f, 95.7009f, 346.688f, 95.6978f)
            curveTo(351.883f, 95.6239f, 356.032f, 94.1666f, 359.407f, 91.624f)
            curveTo(361.971f, 89.6196f, 362.576f, 87.6371f, 362.805f, 84.7796f)
            // A second short step, from (362.805, 84.7796) to (363.296, 78.6543), closes the right
            // end of the band before the curves lead back toward the start point.
            lineTo(363.296f, 78.6543f)
            curveTo(363.552f, 80.7059f, 361.564f, 82.3584f, 358.783f, 84.4572f)
            curveTo(355.346f, 87.0516f, 350.724f, 88.6733f, 345.374f, 88.6842f)
            close()
        }
        // This shape is filled but not stroked. Its outline is drawn by the stroke-only path that
        // follows, which uses nearly the same points, offset by about 0.001.
        path(
            fill = SolidColor(Color(4294961831)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(357.738f, 72.4854f)
            curveTo(364.365f, 75.2227f, 365.253f, 80.9026f, 359.647f, 85.1375f)
            curveTo(356.286f, 87.6707f, 351.077f, 89.2173f, 345.844f, 89.2903f)
            curveTo(345.629f, 89.2933f, 345.42f, 89.3624f, 345.25f, 89.491f)
            lineTo(316.664f, 111.06f)
            curveTo(313.54f, 113.408f, 307.998f, 114.091f, 304.321f, 112.561f)
            lineTo(261.022f, 94.6494f)
            curveTo(257.334f, 93.1247f, 256.806f, 89.9437f, 259.929f, 87.5874f)
            lineTo(288.788f, 65.8276f)
            curveTo(287.333f, 62.9932f, 288.418f, 59.6804f, 291.869f, 57.0914f)
            curveTo(297.467f, 52.8651f, 307.387f, 51.6587f, 314.003f, 54.3995f)
            lineTo(357.738f, 72.4854f)
            close()
        }
        // The outline starts at (265.6, 96.542) and ends at (271.791, 99.1032). Both points lie on
        // the fill's bottom edge from (304.321, 112.561) to (261.022, 94.6494), and the path is
        // never closed, so that stretch of the edge is left unstroked.
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            moveTo(265.6f, 96.542f)
            lineTo(261.023f, 94.6485f)
            curveTo(257.335f, 93.1238f, 256.807f, 89.9428f, 259.93f, 87.5865f)
            lineTo(288.789f, 65.8267f)
            curveTo(287.334f, 62.9923f, 288.419f, 59.6795f, 291.87f, 57.0904f)
            curveTo(297.468f, 52.8642f, 307.388f, 51.6578f, 314.004f, 54.3985f)
            lineTo(357.74f, 72.4845f)
            curveTo(364.366f, 75.2217f, 365.254f, 80.9016f, 359.648f, 85.1366f)
            curveTo(356.287f, 87.6698f, 351.078f, 89.2164f, 345.845f, 89.2894f)
            curveTo(345.63f, 89.2924f, 345.421f, 89.3615f, 345.251f, 89.4901f)
            lineTo(316.665f, 111.059f)
            curveTo(313.541f, 113.407f, 307.999f, 114.09f, 304.322f, 112.56f)
            lineTo(271.791f, 99.1032f)
        }
        // A single straight segment about 3.9 units long. It starts at (345.694, 89.2599), close
        // to the point (345.844, 89.2903) on the filled outline above, and runs downward from it.
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            moveTo(345.694f, 89.2599f)
            lineTo(345.384f, 93.1187f)
        }
        // This is the first of six small stroke-only arcs. Each is three curves that nearly return
        // to their start but are left open, so a short gap remains instead of a closing segment.
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            moveTo(305.753f, 101.465f)
            // The curves wind around a region roughly 4 units wide, spanning x from about 301.4 to
            // 306.9.
            curveTo(306.801f, 101.894f, 306.912f, 102.783f, 306.04f, 103.431f)
            curveTo(305.174f, 104.087f, 303.647f, 104.273f, 302.599f, 103.841f)
            curveTo(301.578f, 103.418f, 301.447f, 102.545f, 302.315f, 101.894f)
        }
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            // This arc is larger, spanning x from about 319.8 to 327.6, and its curves are ordered
            // so that it also ends short of where it began.
            moveTo(321.578f, 89.2679f)
            curveTo(320.043f, 88.7462f, 319.807f, 87.4845f, 320.997f, 86.4808f)
            curveTo(322.179f, 85.4673f, 324.347f, 85.0686f, 325.883f, 85.596f)
            curveTo(327.381f, 86.1112f, 327.644f, 87.349f, 326.459f, 88.3562f)
        }
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            moveTo(281.784f, 89.1277f)
            curveTo(280.439f, 88.6708f, 280.233f, 87.566f, 281.275f, 86.6872f)
            curveTo(282.309f, 85.7998f, 284.208f, 85.4507f, 285.553f, 85.9125f)
            curveTo(286.865f, 86.3636f, 287.095f, 87.4474f, 286.058f, 88.3293f)
        }
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            // This is the widest of the six arcs, running from x ≈ 296.3 to 307.4 around y ≈ 77 to
            // 83.
            moveTo(298.626f, 82.9027f)
            curveTo(296.482f, 82.0235f, 296.254f, 80.2036f, 298.038f, 78.8752f)
            curveTo(299.813f, 77.532f, 302.939f, 77.1518f, 305.086f, 78.037f)
            curveTo(307.177f, 78.902f, 307.443f, 80.6904f, 305.666f, 82.0243f)
        }
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            // The arc ends at (332.027, 75.0558) and is left open, so it never rejoins its start
            // at (328.885, 75.4479).
            moveTo(328.885f, 75.4479f)
            curveTo(327.928f, 75.0555f, 327.826f, 74.2432f, 328.622f, 73.6504f)
            curveTo(329.415f, 73.0509f, 330.81f, 72.8812f, 331.768f, 73.2763f)
            curveTo(332.701f, 73.6623f, 332.82f, 74.4605f, 332.027f, 75.0558f)
        }
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            // This arc runs in the opposite direction to the others: it starts on the right at
            // (307.503, 63.8898) and ends at (302.654, 64.7813).
            moveTo(307.503f, 63.8898f)
            curveTo(308.691f, 62.8764f, 308.436f, 61.644f, 306.933f, 61.1241f)
            curveTo(305.427f, 60.6058f, 303.222f, 60.9911f, 302.04f, 62.0035f)
            curveTo(300.857f, 63.016f, 301.149f, 64.2627f, 302.654f, 64.7813f)
        }
        // The shape is filled and stroked with a 0.9-unit line. Several curves repeat the current
        // point as their first control point, which makes each segment leave along the direction
        // of its second control point.
        path(
            fill = SolidColor(Color(4283170686)),
            pathFillType = PathFillType.EvenOdd,
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.9f,
        ) {
            moveTo(275.706f, 98.5174f)
            curveTo(275.794f, 98.3997f, 275.738f, 98.2164f, 275.596f, 98.1807f)
            curveTo(268.78f, 96.4696f, 268.048f, 90.2166f, 274.032f, 86.6651f)
            // For example, the curve here starts at (274.032, 86.6651) with that same point as
            // control 1, so it heads toward (268.087, 85.3034) before arriving at (267.914,
            // 81.4278).
            curveTo(274.032f, 86.6651f, 268.087f, 85.3034f, 267.914f, 81.4278f)
            curveTo(267.742f, 77.5521f, 272.679f, 75.2658f, 272.679f, 75.2658f)
            curveTo(272.679f, 75.2658f, 267.608f, 71.8716f, 271.975f, 67.3442f)
            curveTo(276.341f, 62.8169f, 287.213f, 63.8517f, 287.213f, 63.8517f)
            curveTo(287.213f, 63.8517f, 292.232f, 59.8057f, 297.923f, 59.6507f)
            curveTo(303.615f, 59.4957f, 306.701f, 61.4816f, 306.701f, 61.4816f)
            curveTo(306.701f, 61.4816f, 310.838f, 57.5701f, 316.377f, 57.1721f)
            curveTo(321.916f, 56.7741f, 326.242f, 59.1052f, 326.242f, 59.1052f)
            curveTo(326.242f, 59.1052f, 336.375f, 55.5435f, 341.802f, 58.8522f)
            curveTo(347.229f, 62.1609f, 343.641f, 66.6358f, 343.641f, 66.6358f)
            curveTo(343.641f, 66.6358f, 349.804f, 68.3443f, 350.016f, 71.9476f)
            curveTo(350.228f, 75.5509f, 345.566f, 77.9655f, 345.566f, 77.9655f)
            curveTo(351.958f, 80.6391f, 353.295f, 86.1041f, 346.869f, 89.6246f)
            curveTo(346.869f, 89.6246f, 351.823f, 93.1495f, 347.596f, 97.5829f)
            curveTo(344.101f, 101.249f, 335.993f, 101.06f, 333.292f, 100.885f)
            // These short curves make small indents in the outline, such as the turn through
            // (332.72, 100.848) and (332.16, 101.039). Their control points lie within about 0.6
            // units of each other, which gives tight corners.
            curveTo(332.72f, 100.848f, 332.16f, 101.039f, 331.714f, 101.4f)
            curveTo(326.68f, 105.473f, 318.847f, 106.713f, 313.123f, 103.157f)
            curveTo(307.895f, 107.319f, 300.054f, 109.345f, 293.829f, 105.825f)
            curveTo(293.543f, 105.664f, 293.199f, 105.64f, 292.889f, 105.749f)
            // The final curve returns exactly to the start point (275.706, 98.5174), so close()
            // adds no visible segment.
            curveTo(287.294f, 107.723f, 268.739f, 107.869f, 275.706f, 98.5174f)
            close()
        }
        // This is the first of ten small fill-only EvenOdd shapes that share one fill literal.
        // Each is a thin sliver bounded by two short, nearly parallel straight edges joined by
        // curves.
        path(
            fill = SolidColor(Color(4294938624)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(312.714f, 55.5742f)
            // The straight edge runs from (312.714, 55.5742) to (313.206, 59.2112), about 3.6
            // units. Most of the slivers that follow have edges of a similar length, around 3.6
            // units.
            lineTo(313.206f, 59.2112f)
            curveTo(313.075f, 58.2076f, 312.246f, 57.2579f, 310.772f, 56.6538f)
            curveTo(307.833f, 55.4355f, 303.374f, 55.9468f, 300.897f, 57.8249f)
            curveTo(299.677f, 58.7368f, 299.165f, 59.8197f, 299.304f, 60.8134f)
            lineTo(298.794f, 57.1787f)
            curveTo(298.654f, 56.1851f, 299.178f, 55.1086f, 300.397f, 54.178f)
            curveTo(302.882f, 52.301f, 307.333f, 51.7985f, 310.273f, 53.0166f)
            curveTo(311.747f, 53.6297f, 312.572f, 54.561f, 312.714f, 55.5742f)
            close()
        }
        path(
            fill = SolidColor(Color(4294938624)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            // This sliver is under 1.2 units wide, spanning x from 326.6 to 327.9.
            moveTo(327.146f, 61.6269f)
            lineTo(326.651f, 58.0019f)
            curveTo(326.604f, 57.5833f, 326.818f, 57.1228f, 327.358f, 56.7029f)
            lineTo(327.85f, 60.3184f)
            curveTo(327.307f, 60.721f, 327.086f, 61.1913f, 327.146f, 61.6269f)
            close()
        }
        path(
            fill = SolidColor(Color(4294938624)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(280.059f, 68.3253f)
            lineTo(280.561f, 71.9315f)
            curveTo(280.451f, 71.1457f, 279.821f, 70.4148f, 278.699f, 69.9502f)
            lineTo(278.206f, 66.3231f)
            curveTo(279.33f, 66.8072f, 279.956f, 67.5198f, 280.059f, 68.3253f)
            close()
        }
        path(
            fill = SolidColor(Color(4294938624)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            // Points such as (304.527, 68.5196) here nearly coincide with (304.532, 68.5182),
            // where the first ring of the EvenOdd shape below starts. This sliver therefore lines
            // up with the edge of that ring.
            moveTo(300.143f, 73.986f)
            lineTo(299.642f, 70.3485f)
            curveTo(299.58f, 69.9116f, 299.825f, 69.4375f, 300.38f, 69.024f)
            curveTo(301.433f, 68.2239f, 303.28f, 67.9993f, 304.527f, 68.5196f)
            lineTo(305.026f, 72.1364f)
            curveTo(303.779f, 71.626f, 301.932f, 71.8507f, 300.879f, 72.6496f)
            curveTo(300.326f, 73.0739f, 300.081f, 73.5491f, 300.143f, 73.986f)
            close()
        }
        path(
            fill = SolidColor(Color(4294938624)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            // The point (304.554, 68.5144) sits within about 0.02 units of that same ring point.
            // This sliver and the previous one meet along the ring's edge from opposite sides.
            moveTo(305.607f, 69.6363f)
            lineTo(306.1f, 73.2538f)
            curveTo(306.038f, 72.8084f, 305.68f, 72.3882f, 305.046f, 72.121f)
            lineTo(304.554f, 68.5144f)
            curveTo(305.188f, 68.7707f, 305.553f, 69.18f, 305.607f, 69.6363f)
            close()
        }
        path(
            fill = SolidColor(Color(4294938624)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            // The curves from (327.803, 71.5411) repeat the left side of the ring that starts at
            // (336.638, 68.3034) further down, shifted down by about 3.6 units.
            moveTo(328.304f, 75.1825f)
            lineTo(327.803f, 71.5411f)
            curveTo(327.694f, 70.7609f, 328.119f, 69.9279f, 329.092f, 69.1952f)
            curveTo(330.982f, 67.758f, 334.336f, 67.3502f, 336.643f, 68.307f)
            lineTo(337.144f, 71.9483f)
            curveTo(334.836f, 70.9915f, 331.485f, 71.399f, 329.592f, 72.8266f)
            curveTo(328.617f, 73.5494f, 328.194f, 74.4022f, 328.304f, 75.1825f)
            close()
        }
        path(
            fill = SolidColor(Color(4294938624)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(338.558f, 70.2851f)
            lineTo(339.063f, 73.9109f)
            curveTo(338.952f, 73.1163f, 338.313f, 72.3854f, 337.17f, 71.9244f)
            lineTo(336.676f, 68.2973f)
            curveTo(337.82f, 68.7779f, 338.45f, 69.5101f, 338.558f, 70.2851f)
            close()
        }
        path(
            fill = SolidColor(Color(4294938624)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(296.722f, 76.8294f)
            lineTo(297.219f, 80.4447f)
            curveTo(297.11f, 79.6651f, 296.475f, 78.9493f, 295.321f, 78.4661f)
            curveTo(293.075f, 77.5309f, 289.602f, 77.9532f, 287.71f, 79.3916f)
            curveTo(286.738f, 80.1333f, 286.341f, 80.9536f, 286.452f, 81.7441f)
            lineTo(285.949f, 78.0995f)
            curveTo(285.841f, 77.3308f, 286.236f, 76.4898f, 287.208f, 75.7479f)
            curveTo(289.103f, 74.3291f, 292.576f, 73.9068f, 294.821f, 74.8422f)
            curveTo(295.974f, 75.3055f, 296.611f, 76.041f, 296.722f, 76.8294f)
            close()
        }
        path(
            fill = SolidColor(Color(4294938624)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(318.158f, 78.7415f)
            lineTo(318.656f, 82.3595f)
            curveTo(318.594f, 81.9215f, 318.238f, 81.5304f, 317.564f, 81.2367f)
            curveTo(316.317f, 80.735f, 314.471f, 80.9595f, 313.425f, 81.74f)
            lineTo(312.928f, 78.123f)
            curveTo(313.981f, 77.3207f, 315.818f, 77.0973f, 317.066f, 77.6198f)
            curveTo(317.738f, 77.894f, 318.105f, 78.2937f, 318.158f, 78.7415f)
            close()
        }
        path(
            fill = SolidColor(Color(4294938624)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            // This is the last and narrowest of the slivers, with its straight edge from (312.671,
            // 83.066) to (312.18, 79.4593) again about 3.6 units long.
            moveTo(312.671f, 83.066f)
            lineTo(312.18f, 79.4593f)
            curveTo(312.131f, 79.0322f, 312.353f, 78.5619f, 312.913f, 78.1383f)
            lineTo(313.403f, 81.7452f)
            curveTo(312.845f, 82.1685f, 312.612f, 82.6401f, 312.671f, 83.066f)
            close()
        }
        // No pathFillType is given, so the builder's default non-zero rule applies. For this
        // single contour that rule gives the same filled area as EvenOdd would.
        path(
            fill = SolidColor(Color(4294938624)),
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.9f,
        ) {
            moveTo(301.957f, 95.449f)
            curveTo(301.816f, 94.4445f, 302.345f, 93.3533f, 303.583f, 92.4293f)
            curveTo(306.071f, 90.5521f, 310.5f, 89.9943f, 313.443f, 91.2033f)
            curveTo(314.948f, 91.8256f, 315.775f, 92.7648f, 315.923f, 93.7999f)
            // The straight side from (315.923, 93.7999) to (315.423, 90.1582) and the closing side
            // back to (301.957, 95.449) are both about 3.6 units long, matching the slivers above.
            lineTo(315.423f, 90.1582f)
            curveTo(315.274f, 89.1331f, 314.447f, 88.184f, 312.941f, 87.5717f)
            curveTo(310.009f, 86.3534f, 305.57f, 86.9204f, 303.082f, 88.7976f)
            curveTo(301.843f, 89.7316f, 301.325f, 90.8137f, 301.454f, 91.8272f)
            lineTo(301.957f, 95.449f)
            close()
        }
        // This large contour is filled only. The stroke-only path after it walks the same points
        // in reverse to draw its outline.
        path(
            fill = SolidColor(Color(4294938624)),
        ) {
            moveTo(356.425f, 69.1155f)
            curveTo(356.431f, 69.0332f, 356.341f, 68.9788f, 356.271f, 69.0232f)
            lineTo(337.768f, 80.8054f)
            curveTo(336.526f, 80.2745f, 334.225f, 81.1635f, 333.168f, 81.9616f)
            curveTo(332.623f, 82.3794f, 332.384f, 82.8618f, 332.44f, 83.2876f)
            lineTo(332.267f, 85.4489f)
            // Here the first control point equals the current point (332.267, 85.4489), as in the
            // outlines above, so the curve starts out toward (319.197, 95.1241).
            curveTo(332.267f, 85.4489f, 319.197f, 95.1241f, 318.995f, 95.2584f)
            curveTo(317.743f, 94.7367f, 315.766f, 94.8893f, 314.709f, 95.6874f)
            curveTo(314.163f, 96.1151f, 312.66f, 96.9086f, 312.725f, 97.3452f)
            lineTo(312.944f, 98.998f)
            lineTo(310.454f, 100.895f)
            lineTo(296.767f, 94.2488f)
            lineTo(295.845f, 89.9124f)
            curveTo(297.005f, 88.1605f, 295.43f, 89.0866f, 294.77f, 88.8129f)
            curveTo(293.61f, 86.7208f, 290.222f, 88.8067f, 290.162f, 89.9618f)
            curveTo(290.15f, 89.9809f, 290.001f, 90.0191f, 290.126f, 90.0291f)
            lineTo(265.601f, 81.4482f)
            lineTo(265.379f, 79.8353f)
            curveTo(265.315f, 79.3888f, 264.935f, 78.9971f, 264.285f, 78.7143f)
            curveTo(263.06f, 78.2004f, 259.927f, 80.0228f, 258.778f, 80.8633f)
            curveTo(258.748f, 80.8848f, 258.734f, 80.9199f, 258.739f, 80.956f)
            lineTo(259.209f, 84.3696f)
            curveTo(259.219f, 84.4454f, 259.307f, 84.4823f, 259.371f, 84.4393f)
            curveTo(260.491f, 83.6782f, 262.228f, 83.4922f, 263.429f, 83.9928f)
            curveTo(263.449f, 83.9944f, 263.469f, 83.996f, 263.487f, 84.0175f)
            lineTo(263.645f, 85.1738f)
            lineTo(263.803f, 86.3302f)
            // This long curve covers about 25 units in x and ends at (288.76, 96.645), the point
            // where the contour turns back toward the right.
            curveTo(273.346f, 90.2992f, 286.228f, 95.5984f, 288.76f, 96.645f)
            curveTo(288.786f, 96.6561f, 288.812f, 96.6534f, 288.838f, 96.6403f)
            curveTo(289.973f, 96.0617f, 291.328f, 95.0077f, 292.624f, 95.1116f)
            lineTo(292.392f, 97.9982f)
            lineTo(311.088f, 105.708f)
            curveTo(311.748f, 105.98f, 312.503f, 105.88f, 313.069f, 105.445f)
            lineTo(315.18f, 103.823f)
            curveTo(315.254f, 103.766f, 315.404f, 103.484f, 315.411f, 103.391f)
            curveTo(315.468f, 102.653f, 315.635f, 100.65f, 315.635f, 100.65f)
            curveTo(316.69f, 99.8716f, 318.034f, 100.259f, 319.268f, 100.759f)
            curveTo(319.268f, 100.759f, 331.919f, 91.303f, 334.689f, 89.2172f)
            lineTo(334.974f, 85.6659f)
            curveTo(336.039f, 85.3436f, 336.739f, 85.4159f, 338.401f, 86.4047f)
            lineTo(356.098f, 73.1903f)
            lineTo(356.425f, 69.1155f)
            close()
        }
        // The points are those of the preceding fill, taken in reverse from (263.645, 85.1738),
        // and each cubic has its two control points swapped. The traced shape is identical, and
        // stroke direction does not change how a solid line looks.
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.9f,
        ) {
            moveTo(263.645f, 85.1738f)
            lineTo(263.487f, 84.0175f)
            curveTo(263.469f, 83.996f, 263.449f, 83.9944f, 263.429f, 83.9928f)
            curveTo(262.228f, 83.4922f, 260.491f, 83.6782f, 259.371f, 84.4393f)
            curveTo(259.307f, 84.4823f, 259.219f, 84.4454f, 259.209f, 84.3696f)
            lineTo(258.739f, 80.956f)
            curveTo(258.734f, 80.9199f, 258.748f, 80.8848f, 258.778f, 80.8633f)
            curveTo(259.927f, 80.0228f, 263.06f, 78.2004f, 264.285f, 78.7143f)
            curveTo(264.935f, 78.9971f, 265.315f, 79.3888f, 265.379f, 79.8353f)
            lineTo(265.601f, 81.4482f)
            lineTo(290.126f, 90.0291f)
            curveTo(290.001f, 90.0191f, 290.15f, 89.9809f, 290.162f, 89.9618f)
            curveTo(290.222f, 88.8067f, 293.61f, 86.7208f, 294.77f, 88.8129f)
            curveTo(295.43f, 89.0866f, 297.005f, 88.1605f, 295.845f, 89.9124f)
            lineTo(296.767f, 94.2488f)
            lineTo(310.454f, 100.895f)
            lineTo(312.944f, 98.998f)
            lineTo(312.725f, 97.3452f)
            curveTo(312.66f, 96.9086f, 314.163f, 96.1151f, 314.709f, 95.6874f)
            curveTo(315.766f, 94.8893f, 317.743f, 94.7367f, 318.995f, 95.2584f)
            curveTo(319.197f, 95.1241f, 332.267f, 85.4489f, 332.267f, 85.4489f)
            lineTo(332.44f, 83.2876f)
            curveTo(332.384f, 82.8618f, 332.623f, 82.3794f, 333.168f, 81.9616f)
            curveTo(334.225f, 81.1635f, 336.526f, 80.2745f, 337.768f, 80.8054f)
            lineTo(356.271f, 69.0232f)
            curveTo(356.341f, 68.9788f, 356.431f, 69.0332f, 356.425f, 69.1155f)
            lineTo(356.098f, 73.1903f)
            lineTo(338.401f, 86.4047f)
            curveTo(336.739f, 85.4159f, 336.039f, 85.3436f, 334.974f, 85.6659f)
            lineTo(334.689f, 89.2172f)
            curveTo(331.919f, 91.303f, 319.268f, 100.759f, 319.268f, 100.759f)
            curveTo(318.034f, 100.259f, 316.69f, 99.8716f, 315.635f, 100.65f)
            curveTo(315.635f, 100.65f, 315.468f, 102.653f, 315.411f, 103.391f)
            curveTo(315.404f, 103.484f, 315.254f, 103.766f, 315.18f, 103.823f)
            lineTo(313.069f, 105.445f)
            curveTo(312.503f, 105.88f, 311.748f, 105.98f, 311.088f, 105.708f)
            lineTo(292.392f, 97.9982f)
            lineTo(292.624f, 95.1116f)
            curveTo(291.328f, 95.0077f, 289.973f, 96.0617f, 288.838f, 96.6403f)
            curveTo(288.812f, 96.6534f, 288.786f, 96.6561f, 288.76f, 96.645f)
            curveTo(286.228f, 95.5984f, 273.346f, 90.2992f, 263.803f, 86.3302f)
            lineTo(263.645f, 85.1738f)
            close()
            // After close(), a second moveTo starts a new open subpath at the same point and adds
            // one straight stroke of about 2.6 units up to (263.293, 82.6228).
            moveTo(263.645f, 85.1738f)
            lineTo(263.293f, 82.6228f)
        }
        // This path has seven subpaths. The first six are small ring-like loops, and the last is
        // the large outer contour that starts at (338.483, 82.6181). Under EvenOdd, a point inside
        // both the outer contour and a loop is crossed twice, so it is left unfilled and the
        // shapes painted earlier show through. The stroke outlines every loop and the outer
        // contour.
        path(
            fill = SolidColor(Color(4294955107)),
            pathFillType = PathFillType.EvenOdd,
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            // Each loop is four curves that end on their own start point and are then closed. This
            // one spans x from about 299.4 to 306.0.
            moveTo(304.532f, 68.5182f)
            curveTo(303.282f, 67.9925f, 301.435f, 68.2145f, 300.384f, 69.0169f)
            curveTo(299.285f, 69.8352f, 299.437f, 70.9009f, 300.678f, 71.4266f)
            curveTo(301.928f, 71.9436f, 303.839f, 71.7439f, 304.946f, 70.9136f)
            curveTo(305.987f, 70.1135f, 305.783f, 69.0439f, 304.532f, 68.5182f)
            close()
            moveTo(312.927f, 78.1199f)
            curveTo(311.819f, 78.9481f, 311.972f, 80.0138f, 313.223f, 80.5405f)
            curveTo(314.535f, 81.0789f, 316.382f, 80.8568f, 317.48f, 80.0287f)
            curveTo(318.54f, 79.2241f, 318.387f, 78.1584f, 317.065f, 77.6224f)
            curveTo(315.814f, 77.0945f, 313.978f, 77.3153f, 312.927f, 78.1199f)
            close()
            moveTo(336.638f, 68.3034f)
            curveTo(334.329f, 67.3378f, 330.98f, 67.7405f, 329.097f, 69.18f)
            curveTo(327.139f, 70.6585f, 327.421f, 72.5649f, 329.74f, 73.5293f)
            curveTo(331.993f, 74.4615f, 335.397f, 74.0911f, 337.345f, 72.6149f)
            curveTo(339.229f, 71.1742f, 338.891f, 69.2456f, 336.638f, 68.3034f)
            close()
            moveTo(287.859f, 80.1037f)
            curveTo(290.168f, 81.0704f, 293.515f, 80.6569f, 295.455f, 79.1905f)
            curveTo(297.348f, 77.7609f, 297.117f, 75.7895f, 294.811f, 74.8436f)
            curveTo(292.566f, 73.9003f, 289.1f, 74.3171f, 287.213f, 75.7371f)
            curveTo(285.265f, 77.2143f, 285.605f, 79.1727f, 287.859f, 80.1037f)
            close()
            moveTo(301.306f, 59.7983f)
            curveTo(304.235f, 61.0273f, 308.612f, 60.5011f, 311.074f, 58.624f)
            curveTo(313.559f, 56.7452f, 313.191f, 54.2432f, 310.252f, 53.0142f)
            curveTo(307.313f, 51.7864f, 302.873f, 52.2814f, 300.399f, 54.1589f)
            curveTo(297.925f, 56.0374f, 298.368f, 58.5715f, 301.306f, 59.7983f)
            close()
            moveTo(303.913f, 94.3834f)
            curveTo(306.916f, 95.6336f, 311.282f, 95.1086f, 313.757f, 93.23f)
            curveTo(316.242f, 91.3689f, 315.915f, 88.8118f, 312.915f, 87.5725f)
            curveTo(309.986f, 86.3435f, 305.555f, 86.9062f, 303.082f, 88.7847f)
            curveTo(300.606f, 90.6524f, 300.986f, 93.1631f, 303.913f, 94.3834f)
            close()
            // The outer contour has inward notches where it passes near some loops, such as the
            // curves through (334.476, 85.4464) and (315.118, 100.335). These notches change which
            // areas are crossed an odd number of times.
            moveTo(338.483f, 82.6181f)
            curveTo(337.24f, 82.0915f, 335.394f, 82.3134f, 334.344f, 83.1157f)
            curveTo(333.287f, 83.9077f, 333.379f, 84.9157f, 334.476f, 85.4464f)
            curveTo(334.546f, 85.4801f, 334.559f, 85.5771f, 334.498f, 85.6239f)
            lineTo(318.961f, 97.4164f)
            curveTo(317.71f, 96.8908f, 315.862f, 97.1129f, 314.811f, 97.9154f)
            curveTo(313.706f, 98.7554f, 313.868f, 99.81f, 315.118f, 100.335f)
            lineTo(312.357f, 102.416f)
            curveTo(312.074f, 102.63f, 311.698f, 102.677f, 311.37f, 102.54f)
            lineTo(292.793f, 94.785f)
            curveTo(293.806f, 94.2973f, 296.098f, 92.8725f, 294.072f, 92.0199f)
            curveTo(292.328f, 91.2864f, 290.225f, 91.7575f, 289.091f, 93.1565f)
            lineTo(263.72f, 82.5921f)
            curveTo(264.815f, 81.7433f, 264.512f, 80.7002f, 263.196f, 80.1435f)
            curveTo(261.955f, 79.6155f, 260.111f, 79.8583f, 259.004f, 80.6864f)
            lineTo(271.313f, 71.3596f)
            curveTo(273.568f, 72.3028f, 277.023f, 71.8674f, 278.917f, 70.4365f)
            curveTo(280.803f, 69.0156f, 280.508f, 67.0219f, 278.264f, 66.0785f)
            // The straight edges from (278.264, 66.0785) to (303.645, 46.8665), then to (327.12,
            // 56.6555), form the upper corner of the outer contour.
            lineTo(303.645f, 46.8665f)
            lineTo(327.12f, 56.6555f)
            curveTo(326.014f, 57.4935f, 326.238f, 58.5707f, 327.489f, 59.0963f)
            curveTo(328.729f, 59.6243f, 330.576f, 59.4023f, 331.682f, 58.5632f)
            lineTo(356.375f, 68.8546f)
            curveTo(356.447f, 68.8843f, 356.459f, 68.98f, 356.397f, 69.0266f)
            lineTo(338.483f, 82.6181f)
            close()
        }
        // A single closed contour, filled and stroked. Apart from its one long straight edge, it
        // is drawn with many short curves, which keeps the lower boundary smooth.
        path(
            fill = SolidColor(Color(4293272612)),
            pathFillType = PathFillType.EvenOdd,
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.9f,
        ) {
            moveTo(325.716f, 79.0901f)
            curveTo(327.739f, 78.3532f, 329.698f, 77.5498f, 331.552f, 76.6485f)
            curveTo(331.688f, 76.5772f, 331.824f, 76.518f, 331.949f, 76.4481f)
            curveTo(333.007f, 75.9054f, 334.034f, 75.3555f, 335.031f, 74.7679f)
            curveTo(336.305f, 74.0017f, 337.539f, 73.198f, 338.685f, 72.3281f)
            curveTo(339.37f, 71.798f, 340.03f, 71.2735f, 340.648f, 70.7504f)
            curveTo(341.285f, 70.2055f, 341.863f, 69.6445f, 342.4f, 69.1021f)
            curveTo(343.004f, 68.493f, 343.543f, 67.8835f, 344.058f, 67.2768f)
            curveTo(344.97f, 66.1532f, 345.735f, 65.0158f, 346.353f, 63.8623f)
            curveTo(346.617f, 63.3641f, 346.852f, 62.8889f, 347.06f, 62.395f)
            curveTo(347.349f, 61.6844f, 347.599f, 60.9907f, 347.789f, 60.2813f)
            curveTo(348.272f, 58.4797f, 348.162f, 56.7674f, 347.916f, 55.0121f)
            curveTo(347.69f, 53.3213f, 347.435f, 51.6122f, 347.435f, 51.6122f)
            // One straight chord, from (347.435, 51.6122) to (267.124, 60.9311), about 80.9 units
            // long, forms the top of this shape. A short step down to (267.617, 64.4164) follows
            // before the curves begin.
            lineTo(267.124f, 60.9311f)
            lineTo(267.617f, 64.4164f)
            curveTo(268.005f, 67.2533f, 269.355f, 70.0241f, 271.57f, 72.4753f)
            curveTo(271.61f, 72.5227f, 271.664f, 72.5953f, 271.727f, 72.652f)
            curveTo(271.752f, 72.6696f, 271.779f, 72.6992f, 271.806f, 72.7398f)
            curveTo(272.737f, 73.7361f, 273.828f, 74.6911f, 275.066f, 75.5867f)
            curveTo(275.736f, 76.0709f, 276.434f, 76.5298f, 277.198f, 76.9807f)
            curveTo(277.89f, 77.3856f, 278.628f, 77.8067f, 279.404f, 78.171f)
            curveTo(280.157f, 78.5477f, 280.966f, 78.9152f, 281.795f, 79.2608f)
            curveTo(283.185f, 79.8215f, 284.636f, 80.3188f, 286.122f, 80.7584f)
            curveTo(287.413f, 81.145f, 288.75f, 81.4725f, 290.103f, 81.7543f)
            curveTo(291.996f, 82.1442f, 293.95f, 82.4378f, 295.927f, 82.6435f)
            curveTo(300.997f, 83.1356f, 306.075f, 83.0619f, 311.093f, 82.4736f)
            lineTo(311.967f, 82.3671f)
            curveTo(316.118f, 81.7943f, 320.213f, 80.8937f, 324.079f, 79.6389f)
            curveTo(324.079f, 79.6389f, 325.198f, 79.2682f, 325.716f, 79.0901f)
            close()
        }
        // An oval built from four curves with the default non-zero fill. It is painted after the
        // band shape above, so it covers that shape where they overlap.
        path(
            fill = SolidColor(Color(4294926912)),
        ) {
            moveTo(333.598f, 37.1422f)
            curveTo(350.631f, 44.1156f, 352.764f, 58.5236f, 338.318f, 69.333f)
            curveTo(323.924f, 80.1253f, 298.428f, 83.2263f, 281.436f, 76.2511f)
            curveTo(264.426f, 69.2955f, 262.304f, 54.8436f, 276.717f, 44.0602f)
            curveTo(291.139f, 33.2589f, 316.595f, 30.1764f, 333.598f, 37.1422f)
            close()
        }
        // This stroke roughly retraces the oval but starts at (286.773, 78.045) and stops at
        // (333.732, 72.3111). It is never closed, so the stretch between those two points is left
        // without an outline.
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.9f,
        ) {
            moveTo(286.773f, 78.045f)
            curveTo(285.67f, 77.7989f, 282.249f, 76.697f, 281.435f, 76.2511f)
            curveTo(280.428f, 75.8392f, 279.473f, 75.401f, 278.57f, 74.9388f)
            curveTo(264.232f, 67.5966f, 263.157f, 54.2049f, 276.716f, 44.0601f)
            curveTo(291.138f, 33.2588f, 316.594f, 30.1764f, 333.597f, 37.1421f)
            curveTo(350.63f, 44.1156f, 352.763f, 58.5236f, 338.317f, 69.3329f)
            curveTo(336.891f, 70.4019f, 335.357f, 71.3954f, 333.732f, 72.3111f)
        }
        // The fill literal is the same one the oval uses, so where this shape lies over the oval
        // no colour change is visible.
        path(
            fill = SolidColor(Color(4294926912)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(319.087f, 38.8846f)
            curveTo(318.528f, 38.6357f, 317.851f, 38.4877f, 317.063f, 38.4069f)
            curveTo(309.153f, 37.581f, 300.5f, 38.6233f, 293.133f, 41.2894f)
            curveTo(289.191f, 42.7152f, 289.224f, 45.5081f, 292.601f, 46.9105f)
            lineTo(300.821f, 50.3005f)
            curveTo(304.26f, 51.7443f, 309.36f, 51.1056f, 312.271f, 48.9213f)
            lineTo(319.217f, 43.7043f)
            curveTo(321.527f, 41.9649f, 321.447f, 39.8455f, 319.087f, 38.8846f)
            close()
        }
        // This path and most of the ones after it repeat the band and outline paths drawn lower
        // down, shifted by about (+0.79, −46.69). For example, (345.374, 88.6842) becomes
        // (346.166, 41.9918) here.
        path(
            fill = SolidColor(Color(4294473001)),
            pathFillType = PathFillType.EvenOdd,
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            moveTo(346.166f, 41.9918f)
            lineTo(317.24f, 63.7123f)
            curveTo(314.112f, 66.0669f, 308.763f, 66.9165f, 305.081f, 65.383f)
            lineTo(262.313f, 47.6099f)
            // The left end differs from the lower copy. It runs from (258.731, 44.7052) to
            // (259.427, 51.1026), about 6.4 units, rather than being an exact shift of the lower
            // step.
            curveTo(260.44f, 46.8338f, 258.913f, 46.0053f, 258.731f, 44.7052f)
            lineTo(259.427f, 51.1026f)
            curveTo(259.61f, 52.4059f, 260.665f, 53.6095f, 262.538f, 54.3847f)
            lineTo(305.879f, 72.3494f)
            curveTo(309.572f, 73.8805f, 315.121f, 73.1954f, 318.238f, 70.8433f)
            lineTo(346.886f, 49.2064f)
            curveTo(347.057f, 49.0777f, 347.266f, 49.0085f, 347.481f, 49.0054f)
            curveTo(352.676f, 48.9314f, 356.825f, 47.4742f, 360.2f, 44.9316f)
            curveTo(362.764f, 42.9272f, 363.368f, 40.9447f, 363.598f, 38.0872f)
            lineTo(364.089f, 31.9619f)
            curveTo(364.345f, 34.0135f, 362.357f, 35.666f, 359.576f, 37.7648f)
            curveTo(356.139f, 40.3592f, 351.517f, 41.9809f, 346.166f, 41.9918f)
            close()
        }
        // These are the same points as the lower filled outline that starts at (357.738, 72.4854),
        // shifted by about (+0.79, −46.69).
        path(
            fill = SolidColor(Color(4294961831)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(358.532f, 25.793f)
            curveTo(365.158f, 28.5303f, 366.046f, 34.2102f, 360.44f, 38.4451f)
            curveTo(357.079f, 40.9783f, 351.87f, 42.5249f, 346.637f, 42.5979f)
            curveTo(346.422f, 42.6009f, 346.213f, 42.67f, 346.043f, 42.7986f)
            lineTo(317.457f, 64.3678f)
            curveTo(314.333f, 66.7154f, 308.791f, 67.3983f, 305.114f, 65.8689f)
            lineTo(261.815f, 47.957f)
            curveTo(258.127f, 46.4323f, 257.599f, 43.2513f, 260.722f, 40.895f)
            lineTo(289.581f, 19.1353f)
            curveTo(288.126f, 16.3008f, 289.211f, 12.988f, 292.662f, 10.399f)
            curveTo(298.26f, 6.17271f, 308.18f, 4.96634f, 314.796f, 7.70708f)
            lineTo(358.532f, 25.793f)
            close()
        }
        // Unlike the lower stroke copy, this outline starts at (308.216, 66.616) and ends at
        // (302.026, 64.5913). Near (289.403, 18.7542) it goes through an extra curve that the
        // lower copy does not have, so it is not a pure shift.
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            moveTo(308.216f, 66.616f)
            curveTo(311.458f, 66.9427f, 315.13f, 66.1177f, 317.458f, 64.3679f)
            lineTo(346.044f, 42.7987f)
            curveTo(346.214f, 42.6701f, 346.423f, 42.601f, 346.638f, 42.598f)
            curveTo(351.871f, 42.525f, 357.08f, 40.9784f, 360.441f, 38.4452f)
            curveTo(366.047f, 34.2102f, 365.159f, 28.5303f, 358.533f, 25.7931f)
            lineTo(314.797f, 7.70714f)
            curveTo(308.181f, 4.9664f, 298.261f, 6.17277f, 292.663f, 10.399f)
            curveTo(289.366f, 12.8729f, 288.228f, 16.0075f, 289.403f, 18.7542f)
            curveTo(289.499f, 18.9778f, 289.44f, 19.2422f, 289.246f, 19.3886f)
            lineTo(260.723f, 40.8951f)
            curveTo(257.6f, 43.2514f, 258.128f, 46.4324f, 261.816f, 47.9571f)
            lineTo(302.026f, 64.5913f)
        }
        // A straight segment about 3.9 units long, the shifted copy of the lower short segment
        // from (345.694, 89.2599).
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            moveTo(346.486f, 42.5675f)
            lineTo(346.176f, 46.4262f)
        }
        // This filled contour has no counterpart in the lower group. It sits inside the outline
        // above, for example spanning x from about 261 to 362 where the outer outline spans about
        // 257.6 to 366. It is painted on top of that outline's fill.
        path(
            fill = SolidColor(Color(4294961831)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(356.528f, 27.3058f)
            curveTo(361.841f, 29.5037f, 362.443f, 34.0828f, 357.999f, 37.4274f)
            curveTo(353.82f, 40.5986f, 349.486f, 40.1339f, 344.986f, 40.8551f)
            lineTo(315.072f, 63.3853f)
            curveTo(313.06f, 64.902f, 309.497f, 65.3352f, 307.124f, 64.352f)
            lineTo(263.824f, 46.4379f)
            curveTo(261.452f, 45.4578f, 261.146f, 43.4243f, 263.169f, 41.9097f)
            lineTo(292.086f, 20.0919f)
            // The curve pulls back through (292.442, 19.0592) before turning up through (292.174,
            // 15.5383). This keeps a small margin inside the outer outline's matching corner at
            // (289.581, 19.1353).
            curveTo(292.403f, 19.8531f, 292.541f, 19.4472f, 292.442f, 19.0592f)
            curveTo(292.126f, 17.8205f, 291.95f, 16.9037f, 292.174f, 15.5383f)
            curveTo(292.413f, 14.0825f, 293.371f, 12.6284f, 295.023f, 11.3788f)
            curveTo(299.466f, 8.02762f, 307.544f, 7.04521f, 312.802f, 9.21649f)
            lineTo(356.528f, 27.3058f)
            close()
        }
        // This is the first of six small open arcs that repeat the lower ones, shifted by about
        // (+0.79, −46.69). For example, (305.753, 101.465) maps to (306.546, 54.7729).
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            moveTo(306.546f, 54.7729f)
            curveTo(307.593f, 55.2014f, 307.704f, 56.0903f, 306.833f, 56.739f)
            curveTo(305.966f, 57.3948f, 304.439f, 57.5806f, 303.392f, 57.1482f)
            curveTo(302.37f, 56.7258f, 302.24f, 55.8525f, 303.107f, 55.2012f)
        }
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            moveTo(322.371f, 42.5755f)
            curveTo(320.835f, 42.0537f, 320.599f, 40.792f, 321.789f, 39.7883f)
            curveTo(322.971f, 38.7749f, 325.14f, 38.3762f, 326.675f, 38.9035f)
            curveTo(328.173f, 39.4188f, 328.436f, 40.6565f, 327.251f, 41.6637f)
        }
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            moveTo(282.576f, 42.4351f)
            curveTo(281.231f, 41.9783f, 281.025f, 40.8735f, 282.067f, 39.9947f)
            curveTo(283.101f, 39.1073f, 285.0f, 38.7582f, 286.345f, 39.22f)
            curveTo(287.657f, 39.6711f, 287.887f, 40.7549f, 286.85f, 41.6368f)
        }
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            moveTo(299.417f, 36.2103f)
            curveTo(297.274f, 35.3311f, 297.045f, 33.5112f, 298.829f, 32.1828f)
            curveTo(300.605f, 30.8396f, 303.731f, 30.4593f, 305.877f, 31.3446f)
            curveTo(307.969f, 32.2095f, 308.235f, 33.998f, 306.458f, 35.3318f)
        }
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            moveTo(329.677f, 28.7561f)
            curveTo(328.72f, 28.3637f, 328.618f, 27.5515f, 329.415f, 26.9586f)
            curveTo(330.207f, 26.3592f, 331.602f, 26.1895f, 332.56f, 26.5845f)
            curveTo(333.494f, 26.9706f, 333.612f, 27.7687f, 332.819f, 28.364f)
        }
        path(
            stroke = SolidColor(Color(4281088345)),
            strokeLineWidth = 0.895787f,
        ) {
            // This is the last shape added, so it paints above everything else where they overlap.
            moveTo(308.296f, 17.198f)
            curveTo(309.484f, 16.1846f, 309.229f, 14.9522f, 307.725f, 14.4324f)
            curveTo(306.22f, 13.914f, 304.015f, 14.2993f, 302.832f, 15.3117f)
            curveTo(301.649f, 16.3243f, 301.942f, 17.571f, 303.446f, 18.0895f)
        }
    }
    // build() turns the builder into an ImageVector. Storing it here is what lets later calls
    // return early from the null check at the top.
    cachedIllustration = builder.build()
    // The same !! re-read is needed here because the cache is a var, even though it was just
    // assigned.
    return cachedIllustration!!
}
