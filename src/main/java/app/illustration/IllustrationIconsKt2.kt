/*
 * Builds a 624-by-136 vector illustration the first time the property is read and keeps it in a
 * file-level variable, so later reads return the stored instance. The getter adds paths to
 * ImageVector.Builder in order, and vector content is drawn in that order, so each addPath paints
 * over the ones before it. Filled shapes pass a fill brush with a null stroke and width 0. Open
 * runs pass a null fill with a stroke brush, and three calls pass both. cachedIllustration is the
 * only shared state, and it is written when build() returns.
 */
package app.illustration

import app.theme.IllustrationScope
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
// Built on first access, then reused.
private var cachedIllustration: ImageVector? = null

/**
 * When nothing is cached, the getter builds the image with a name, a default size in dp and a
 * viewport of the same numbers, so one path unit maps to one dp at the default size. It then
 * stores the result through .also before returning it.
 */
val IllustrationScope.IllustrationModalReturnRequestBrandLight: ImageVector
    get() {
        // The top-level var is copied to a local first because Kotlin will not smart-cast a
        // mutable top-level property to non-null.
        val current = cachedIllustration
        // Any read after the first build takes this return, so each such read hands out the same
        // ImageVector object.
        if (current != null) return current
        // The size is passed twice: 624 and 136 go through Float.dp, and again as plain floats.
        return ImageVector.Builder(
            "KpbTheme.IllustrationModalReturnRequestBrandLight",
            624f.dp,
            136f.dp,
            624f,
            136f
        ).apply {
            // The 624 and 136 here match the size given to ImageVector.Builder, and the two 624 offsets cancel, so
            // this outline returns to x = 0 before close().
            addPath(
                PathBuilder().apply {
                    // This is the first path added, so it lies under every other path, and its
                    // fill covers the whole viewport.
                    moveTo(0f, 0f); horizontalLineToRelative(624f)
                    verticalLineToRelative(136f); horizontalLineToRelative(-624f); close()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFF1DA857)),
                1f,
                null,
                1f,
                0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4f
            )
            // The first and third offsets are exact negatives, so the sides pair up as a
            // parallelogram. Traced from (309.736, 68.1624), its corners are (418.00134,
            // 103.86435), (329.9606, 182.4317) and (221.69526, 146.72975), so it reaches y ≈
            // 182.43, beyond the viewport height of 136.
            addPath(
                PathBuilder().apply {
                    moveTo(309.736f, 68.1624f); lineToRelative(108.26534f, 35.70195f)
                    lineToRelative(-88.04074f, 78.56735f)
                    lineToRelative(-108.26534f, -35.70195f); close()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFF2C3959)),
                1f,
                null,
                1f,
                0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4f
            )
            // This outline ends on its own start point (240.425, 147.66), so close() closes a gap of
            // zero length.
            addPath(
                PathBuilder().apply {
                    moveTo(240.425f, 147.66f)
                    // Straight edges alternate with cubic curves that round the corners, and each
                    // curve ends exactly where the next straight edge begins.
                    lineTo(314.763f, 171.176f)
                    curveTo(325.582f, 174.598f, 337.153f, 168.755f, 340.823f, 158.018f)
                    lineTo(363.095f, 92.8378f)
                    curveTo(366.843f, 81.8707f, 360.614f, 70.0059f, 349.458f, 66.8635f)
                    lineTo(279.833f, 47.2508f)
                    curveTo(269.713f, 44.4f, 259.098f, 49.7894f, 255.428f, 59.642f)
                    lineTo(230.34f, 126.987f)
                    curveTo(227.17f, 135.495f, 231.77f, 144.922f, 240.425f, 147.66f)
                    close()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFFFFFFFF)),
                1f,
                null,
                1f,
                0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4f
            )
            // No close() here, so this run stays open, ending at (351.8, 68.6819) rather than back at
            // its start.
            addPath(
                PathBuilder().apply {
                    // This open stroke of width 1.50538 runs close to the outline of the shape
                    // added just before. It starts part way down that shape's left edge at
                    // (244.706, 88.2982) and ends near its top-right corner, so the stretch across
                    // the top gets no stroke from this call.
                    moveTo(244.706f, 88.2982f)
                    lineTo(230.92f, 125.17f)
                    curveTo(227.458f, 134.846f, 232.731f, 145.46f, 242.533f, 148.545f)
                    lineTo(313.925f, 171.014f)
                    curveTo(324.935f, 174.479f, 336.717f, 168.634f, 340.618f, 157.771f)
                    // The two straight segments meeting at (345.622, 143.84) have nearly the same
                    // slope, about -2.78 and -2.73, so the bend between them is slight.
                    lineTo(345.622f, 143.84f)
                    lineTo(362.403f, 97.9865f)
                    curveTo(365.377f, 89.7092f, 365.42f, 75.7441f, 351.8f, 68.6819f)
                }.nodes,
                DefaultFillType,
                "",
                null,
                1f,
                SolidColor(Color(0xFF2C3959)),
                1f,
                1.50538f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4f
            )
            // This outline returns to (314.021, 18.5276) by a straight segment before close().
            addPath(
                PathBuilder().apply {
                    moveTo(314.021f, 18.5276f)
                    curveTo(321.917f, 13.6252f, 332.324f, 16.8811f, 336.018f, 25.4094f)
                    lineTo(357.646f, 75.3449f)
                    curveTo(360.913f, 82.8883f, 357.6f, 91.6631f, 350.163f, 95.1653f)
                    lineTo(295.322f, 120.99f)
                    curveTo(287.49f, 124.678f, 278.163f, 121.101f, 274.806f, 113.121f)
                    lineTo(256.417f, 69.4017f)
                    curveTo(253.515f, 62.5024f, 256.059f, 54.517f, 262.418f, 50.5688f)
                    lineTo(314.021f, 18.5276f)
                    close()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFFFDE8FF)),
                1f,
                null,
                1f,
                0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4f
            )
            // This open stroke follows the top-left edge, top corner and right side of the shape
            // just filled, starting near its corner at (262.418, 50.5688). It ends at (347.875,
            // 97.1878), about 3.2 units into the lower edge past the corner at (350.163, 95.1653),
            // so the rest of the lower edges stay unstroked here.
            addPath(
                PathBuilder().apply {
                    moveTo(262.54f, 50.8282f)
                    curveTo(280.747f, 38.6904f, 295.621f, 30.4615f, 313.728f, 19.1004f)
                    curveTo(321.758f, 14.0615f, 332.484f, 17.2082f, 336.27f, 25.9001f)
                    lineTo(358.093f, 76.0057f)
                    curveTo(361.353f, 83.492f, 358.126f, 92.2175f, 350.778f, 95.78f)
                    lineTo(347.875f, 97.1878f)
                }.nodes,
                DefaultFillType,
                "",
                null,
                1f,
                SolidColor(Color(0xFF2C3959)),
                1f,
                1.50538f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4f
            )
            // This is the first of the three calls that set both a fill and a stroke brush, so
            // this closed outline is filled and also edged at width 1.5.
            addPath(
                PathBuilder().apply {
                    moveTo(264.225f, 117.82f)
                    lineTo(312.991f, 133.204f)
                    curveTo(321.762f, 135.971f, 331.138f, 131.228f, 334.104f, 122.522f)
                    lineTo(352.471f, 68.6283f)
                    curveTo(355.437f, 59.9245f, 350.492f, 50.5142f, 341.641f, 48.021f)
                    lineTo(294.916f, 34.8589f)
                    curveTo(286.888f, 32.5974f, 278.466f, 36.868f, 275.547f, 44.681f)
                    lineTo(255.162f, 99.238f)
                    // The last curve ends on the start point (264.225, 117.82), so close() adds no
                    // visible edge.
                    curveTo(252.305f, 106.885f, 256.441f, 115.364f, 264.225f, 117.82f)
                    close()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFFFFFFFF)),
                1f,
                SolidColor(Color(0xFF2C3959)),
                1f,
                1.5f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4f
            )
            // The last segment returns to (331.877, 145.214) before close().
            addPath(
                PathBuilder().apply {
                    moveTo(331.877f, 145.214f)
                    lineTo(352.252f, 93.7811f)
                    lineTo(316.399f, 108.959f)
                    // This curve, from (316.399, 108.959) to (265.91, 90.2252), is the one bent
                    // side of an otherwise straight-edged outline. With no stroke, the fill paints
                    // over whatever earlier paths lie inside it, including part of the outlined
                    // shape added just before.
                    curveTo(297.264f, 117.059f, 275.13f, 108.847f, 265.91f, 90.2252f)
                    lineTo(256.451f, 71.122f)
                    lineTo(238.462f, 118.805f)
                    lineTo(331.877f, 145.214f)
                    close()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFFFFFFFF)),
                1f,
                null,
                1f,
                0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4f
            )
            addPath(
                PathBuilder().apply {
                    // This open stroke is one straight segment and three curves, from (255.944,
                    // 68.5851) to (336.199, 101.078), and nothing returns it to its start.
                    moveTo(255.944f, 68.5851f)
                    lineTo(273.791f, 112.632f)
                    curveTo(277.072f, 120.729f, 286.48f, 124.408f, 294.384f, 120.687f)
                    curveTo(299.56f, 118.249f, 304.361f, 115.988f, 309.105f, 113.754f)
                    curveTo(314.759f, 111.092f, 330.175f, 103.915f, 336.199f, 101.078f)
                }.nodes,
                DefaultFillType,
                "",
                null,
                1f,
                SolidColor(Color(0xFF2C3959)),
                1f,
                1.50538f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4f
            )
            // The second moveTo call below starts a separate run at (294.586, 161.233), so this one
            // argument list covers two disjoint open runs with no close().
            addPath(
                PathBuilder().apply {
                    moveTo(301.158f, 163.233f)
                    lineTo(310.239f, 165.997f)
                    curveTo(319.059f, 168.682f, 328.435f, 163.98f, 331.558f, 155.305f)
                    lineTo(344.477f, 117.954f)
                    lineTo(352.852f, 94.335f)
                    // Both runs stop at y ≈ 94.335, at x = 352.852 and x = 245.429. Their starts,
                    // (301.158, 163.233) and (294.586, 161.233), are about 6.9 apart, and that
                    // stretch is left unstroked.
                    moveTo(294.586f, 161.233f)
                    lineTo(246.505f, 146.597f)
                    curveTo(236.737f, 143.623f, 231.445f, 133.081f, 234.896f, 123.472f)
                    lineTo(245.429f, 94.3353f)
                }.nodes,
                DefaultFillType,
                "",
                null,
                1f,
                SolidColor(Color(0xFF2C3959)),
                1f,
                1.5f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4f
            )
            // The three lineToRelative offsets add up to (-2.5311258, 8.636747), not zero, so close() adds that
            // closing edge.
            addPath(
                PathBuilder().apply {
                    moveTo(280.01328f, 64.03033f)
                    // The first two offsets are perpendicular, since 50.860847 × -2.5311258 ≈
                    // -128.735 and 14.905519 × 8.636747 ≈ 128.735 cancel. Their lengths are about
                    // 53 and 9, so the shape is a 53-by-9 rectangle tilted along the first offset.
                    lineToRelative(50.860847f, 14.905519f)
                    lineToRelative(-2.5311258f, 8.636747f)
                    lineToRelative(-50.860847f, -14.905519f)
                    close()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFFEDEFFF)),
                1f,
                null,
                1f,
                0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4f
            )
            // This is the same 53-by-9 rectangle moved by (-4.02231, 11.93681). That shift is
            // about 12.6 along its short side and 0.5 back along its long side, which leaves a gap
            // of about 3.6 between the two bars.
            addPath(
                PathBuilder().apply {
                    moveTo(275.99097f, 75.96714f)
                    lineToRelative(50.860847f, 14.905519f)
                    lineToRelative(-2.5311258f, 8.636747f)
                    lineToRelative(-50.860847f, -14.905519f)
                    close()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFFEDEFFF)),
                1f,
                null,
                1f,
                0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4f
            )
            // The moveToRelative offset is exactly half of (34.160587, 22.974085). The two arcToRelative calls then apply
            // that vector with opposite signs, so the run ends where moveToRelative left it. The chord length
            // is sqrt(34.160587² + 22.974085²) ≈ 41.167, twice the radius 20.583696.
            addPath(
                PathBuilder().apply {
                    moveTo(348.89368f, 61.46605f)
                    // Adding half the arc vector to the point after this move, (365.973974,
                    // 72.953092), gives back (348.89368, 61.46605). So moveTo fixes the center,
                    // and the path is a full circle of radius 20.583696 around it, filled and
                    // stroked at width 1.5.
                    moveToRelative(17.080294f, 11.487042f)
                    arcToRelative(
                        20.583696f,
                        20.583696f,
                        0f,
                        true,
                        false,
                        -34.160587f,
                        -22.974085f
                    )
                    // This arc has the same radius and sweep flag as the first but the reversed
                    // chord, so it carries on around the circle instead of retracing the first
                    // half.
                    arcToRelative(
                        20.583696f,
                        20.583696f,
                        0f,
                        true,
                        false,
                        34.160587f,
                        22.974085f
                    )
                    // The second arc ends where the first began, so close() adds no edge.
                    close()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFFFF6240)),
                1f,
                SolidColor(Color(0xFF2C3959)),
                1f,
                1.5f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4f
            )
            // This is the same circle with its center moved to (345.53766, 58.97675), a shift of
            // (-3.35602, -2.4893), about 4.18. It is drawn later and stroked in its own fill color
            // at width 1.26483, so it covers the first circle except for a thin crescent on the
            // side toward larger x and y.
            addPath(
                PathBuilder().apply {
                    moveTo(345.53766f, 58.97675f)
                    moveToRelative(17.080294f, 11.487042f)
                    arcToRelative(
                        20.583696f,
                        20.583696f,
                        0f,
                        true,
                        false,
                        -34.160587f,
                        -22.974085f
                    )
                    arcToRelative(
                        20.583696f,
                        20.583696f,
                        0f,
                        true,
                        false,
                        34.160587f,
                        22.974085f
                    )
                    close()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color(0xFFFF6240)),
                1f,
                SolidColor(Color(0xFFFF6240)),
                1f,
                1.26483f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4f
            )
            // Four curves with no close(). The run stops at (358.521, 74.9565), short of its start
            // (362.618, 70.4639).
            addPath(
                PathBuilder().apply {
                    moveTo(362.618f, 70.4639f)
                    // Every point here lies about 20.58 from (345.54, 58.98), the center of the
                    // circle just drawn, so these curves stroke that circle's outline at width
                    // 1.5. The run turns about 343° around the center, leaving an arc of roughly
                    // 17° unstroked.
                    curveTo(368.962f, 61.0307f, 366.458f, 48.2406f, 357.025f, 41.8965f)
                    curveTo(347.591f, 35.5523f, 334.801f, 38.0565f, 328.457f, 47.4897f)
                    curveTo(322.113f, 56.9229f, 324.617f, 69.713f, 334.051f, 76.0571f)
                    curveTo(341.747f, 81.2335f, 351.679f, 80.5191f, 358.521f, 74.9565f)
                }.nodes,
                DefaultFillType,
                "",
                null,
                1f,
                SolidColor(Color(0xFF2C3959)),
                1f,
                1.5f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4f
            )
            // Only this call passes StrokeCap.Round and StrokeJoin.Round in place of DefaultStrokeLineCap and DefaultStrokeLineJoin. It
            // also has the largest width, 5.84732f, and it is a three-point open run.
            addPath(
                PathBuilder().apply {
                    moveTo(337.464f, 55.5933f)
                    // The two segments, about 9.4 and 19.6 long, meet at (340.1, 64.5985), and all
                    // three points lie within 12 of the circle center (345.54, 58.98). As the last
                    // path added, this stroke is drawn over everything before it.
                    lineTo(340.1f, 64.5985f)
                    lineTo(355.694f, 52.7383f)
                }.nodes,
                DefaultFillType,
                "",
                null,
                1f,
                SolidColor(Color(0xFFFFFFFF)),
                1f,
                5.84732f,
                StrokeCap.Round,
                StrokeJoin.Round,
                4f
            )
        }.build().also { cachedIllustration = it }
    }
