/*
 * Builds a single vector illustration on a 360 by 260 viewport and caches it, so the path geometry
 * is turned into an ImageVector only once. The extension getter returns the cached instance if it
 * exists; otherwise it runs the Builder, stores the result in the file-level variable and returns
 * it. Paths are added in a fixed order and drawn in that order, so each later path paints over the
 * ones before it: a dark base shape first, then a circle with green shapes on it, then the
 * outlined red and white shapes on top. Because the cache is file-level, every IllustrationScope
 * receiver gets the same ImageVector.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

// Built on first access and reused afterwards
private var _fullScreenGeolocationZenvinexLight: ImageVector? = null

/**
 * The receiver is never read inside the getter, so IllustrationScope only limits where the
 * property can be called; the returned object does not depend on which scope is used.
 */
public val IllustrationScope.IllustrationFullScreenGeolocationZenvinexLight: ImageVector
    get() {
        // Fast path for every call after the first. The mutable nullable top-level var cannot be
        // smart-cast, so the value is read again with !! instead of being narrowed by this check.
        if (_fullScreenGeolocationZenvinexLight != null) {
            return _fullScreenGeolocationZenvinexLight!!
        }
        // defaultWidth and defaultHeight equal the viewport size, so one viewport unit is one dp
        // at the default size. Drawn at 180 dp wide, everything scales by 0.5, and a 1.5-unit
        // stroke becomes 0.75 dp.
        _fullScreenGeolocationZenvinexLight = Builder(name = "KpbTheme.IllustrationFullScreenGeolocationZenvinexLight",
                defaultWidth = 360.0.dp, defaultHeight = 260.0.dp, viewportWidth = 360.0f,
                viewportHeight = 260.0f).apply {
            // Filled only; stroke is null, so the zero line width and the cap, join and miter
            // settings have no visible effect. The same pattern holds for every filled path below.
            // All colours use alpha 0xFF, so every layer is fully opaque and hides whatever lies
            // under it.
            path(fill = SolidColor(Color(0xFF2C3959)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Four cubic segments close a smooth oval running from about x 143 to 310 and y
                // 137 to 242. Being first, it sits beneath everything else.
                moveTo(226.6f, 230.787f)
                curveTo(272.56f, 219.687f, 309.819f, 192.375f, 309.819f, 169.785f)
                curveTo(309.819f, 147.194f, 272.56f, 137.879f, 226.6f, 148.978f)
                curveTo(180.639f, 160.078f, 143.38f, 187.39f, 143.38f, 209.981f)
                curveTo(143.38f, 232.572f, 180.639f, 241.887f, 226.6f, 230.787f)
                close()
            }
            // A near-circle of about 171 units across, centred near (189.4, 137.7), filled in
            // 0xFF4BFF7E. The green shapes that follow are drawn on top of it, and the outline
            // added later retraces exactly this edge.
            path(fill = SolidColor(Color(0xFF4BFF7E)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Each curveTo spans a quarter turn, from the bottom point to the right, top, left
                // and back to the bottom. Control points sit on the horizontal or vertical lines
                // through the ends, which keeps the joins smooth.
                moveTo(189.479f, 223.81f)
                curveTo(236.745f, 223.81f, 275.047f, 185.265f, 275.028f, 137.718f)
                curveTo(275.009f, 90.1697f, 236.677f, 51.6245f, 189.411f, 51.6245f)
                curveTo(142.144f, 51.6245f, 103.842f, 90.1697f, 103.861f, 137.718f)
                curveTo(103.88f, 185.265f, 142.212f, 223.81f, 189.479f, 223.81f)
                close()
            }
            // This is the first of five separate shapes that share the fill 0xFF1DA857. Each is
            // its own closed path, so they can be edited or reordered independently; their order
            // among themselves does not matter because they use the same colour.
            path(fill = SolidColor(Color(0xFF1DA857)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(127.233f, 157.016f)
                curveTo(121.624f, 141.808f, 132.161f, 129.52f, 135.659f, 127.95f)
                curveTo(139.148f, 126.371f, 153.888f, 112.171f, 154.848f, 106.821f)
                curveTo(155.807f, 101.471f, 153.47f, 96.6119f, 151.35f, 92.3581f)
                curveTo(149.231f, 88.1042f, 172.485f, 80.0614f, 168.062f, 68.94f)
                curveTo(166.283f, 64.4581f, 162.428f, 60.5463f, 158.45f, 57.4678f)
                // This segment reaches out to about x 110, near the left edge of the circle drawn
                // before, so the shape stays roughly within the circle's outline.
                curveTo(137.299f, 65.7562f, 119.828f, 82.3418f, 110.687f, 103.979f)
                curveTo(112.483f, 114.04f, 114.42f, 126.222f, 113.539f, 133.248f)
                curveTo(112.03f, 145.229f, 118.101f, 165.042f, 121.511f, 168.883f)
                curveTo(124.913f, 172.725f, 132.841f, 172.225f, 127.233f, 157.016f)
                close()
            }
            // Its lower right points, near y 222 to 224, lie close to the bottom of the circle,
            // whose lowest point is at y 223.81.
            path(fill = SolidColor(Color(0xFF1DA857)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(201.503f, 207.914f)
                curveTo(193.862f, 196.854f, 175.065f, 172.901f, 160.167f, 177.243f)
                curveTo(160.167f, 177.243f, 133.546f, 157.517f, 133.049f, 163.885f)
                curveTo(132.552f, 170.252f, 143.063f, 183.119f, 143.298f, 188.969f)
                curveTo(143.534f, 194.819f, 144.851f, 205.379f, 156.608f, 211.387f)
                curveTo(161.127f, 213.694f, 165.174f, 217.536f, 169.047f, 221.316f)
                curveTo(170.756f, 221.737f, 172.492f, 222.114f, 174.254f, 222.43f)
                curveTo(183.648f, 224.131f, 192.955f, 224.228f, 201.895f, 222.904f)
                curveTo(204.538f, 218.465f, 205.07f, 213.071f, 201.503f, 207.914f)
                close()
            }
            // Its rightmost point, near x 269.5, stays just inside the circle's right edge at x
            // 275.
            path(fill = SolidColor(Color(0xFF1DA857)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(269.547f, 136.197f)
                curveTo(268.875f, 118.471f, 246.729f, 116.761f, 236.864f, 121.699f)
                curveTo(226.999f, 126.637f, 226.921f, 123.488f, 221.068f, 121.787f)
                curveTo(215.215f, 120.085f, 210.278f, 134.022f, 210.278f, 134.022f)
                // Both control points equal the start point, so this segment runs as a
                // near-straight line to (202.001, 135.75).
                curveTo(210.278f, 134.022f, 210.278f, 134.022f, 202.001f, 135.75f)
                curveTo(193.723f, 137.478f, 213.2f, 164.228f, 216.768f, 169.394f)
                curveTo(220.335f, 174.56f, 217.405f, 183.708f, 216.724f, 187.506f)
                curveTo(216.044f, 191.304f, 207.391f, 210.915f, 214.971f, 215.178f)
                curveTo(222.551f, 219.441f, 242.01f, 205.67f, 242.202f, 192.128f)
                curveTo(242.386f, 178.577f, 270.219f, 153.923f, 269.547f, 136.197f)
                close()
            }
            // A small closed shape near the top of the circle, between about x 183 and 219 and y
            // 58 to 96.
            path(fill = SolidColor(Color(0xFF1DA857)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(188.832f, 61.4449f)
                curveTo(185.064f, 64.1989f, 187.454f, 65.9268f, 186.965f, 71.8558f)
                curveTo(186.477f, 77.7937f, 183.258f, 76.3465f, 183.406f, 82.8281f)
                curveTo(183.555f, 89.3097f, 181.557f, 88.5116f, 187.14f, 95.5458f)
                curveTo(192.722f, 102.58f, 192.05f, 89.5553f, 196.063f, 85.1173f)
                curveTo(200.075f, 80.6793f, 210.69f, 83.4684f, 214.833f, 79.4864f)
                curveTo(218.968f, 75.5045f, 203.032f, 66.5934f, 203.032f, 66.5934f)
                curveTo(203.032f, 66.5934f, 192.6f, 58.6821f, 188.832f, 61.4449f)
                close()
            }
            // The last green shape. It ends at (274.263, 125.864), which lies almost on the
            // circle's right edge, and the closing curve follows the circle back up to the start
            // point.
            path(fill = SolidColor(Color(0xFF1DA857)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(241.851f, 69.8569f)
                curveTo(240.482f, 72.4092f, 247.73f, 82.2568f, 239.182f, 75.344f)
                curveTo(240.49f, 76.8701f, 235.353f, 71.4413f, 237.909f, 75.3444f)
                curveTo(240.464f, 79.2474f, 239.182f, 90.6319f, 239.182f, 90.6319f)
                curveTo(239.182f, 90.6319f, 233.277f, 92.5702f, 231.314f, 93.9385f)
                curveTo(230.608f, 94.4296f, 230.172f, 95.9119f, 229.901f, 97.6134f)
                curveTo(229.369f, 100.938f, 226.927f, 103.578f, 223.691f, 104.446f)
                curveTo(222.261f, 104.823f, 220.795f, 105.551f, 219.592f, 106.875f)
                curveTo(215.867f, 110.928f, 228.375f, 112.769f, 234.28f, 110.831f)
                curveTo(240.185f, 108.893f, 237.211f, 104.051f, 241.851f, 98.8677f)
                curveTo(246.491f, 93.6841f, 246.762f, 98.473f, 248.916f, 103.157f)
                curveTo(251.071f, 107.849f, 248.916f, 103.157f, 253.251f, 103.946f)
                curveTo(257.586f, 104.735f, 256.566f, 105.84f, 261.058f, 111.813f)
                curveTo(263.971f, 115.69f, 269.859f, 124.093f, 274.263f, 125.864f)
                // The curve that closes this shape runs along the circle's edge, so this side of
                // the green area lines up with the outline drawn later.
                curveTo(270.497f, 100.959f, 257.586f, 81.3068f, 241.851f, 69.8569f)
                close()
            }
            // Stroke only, in the same dark colour as the base oval. The coordinates match the
            // circle fill exactly, so the 1.5-unit line traces its edge. It comes after the green
            // shapes, so it also covers any of their edges that touch the rim.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.5f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(189.479f, 223.81f)
                curveTo(236.745f, 223.81f, 275.047f, 185.265f, 275.028f, 137.718f)
                curveTo(275.009f, 90.1697f, 236.677f, 51.6245f, 189.411f, 51.6245f)
                curveTo(142.144f, 51.6245f, 103.842f, 90.1697f, 103.861f, 137.718f)
                curveTo(103.88f, 185.265f, 142.212f, 223.81f, 189.479f, 223.81f)
                close()
            }
            // An open white stroke with no close(), so its two ends get butt caps and it does not
            // loop back. It starts at (210.649, 111.711), near the lower tip of the red shape
            // drawn next, and runs left across the image. Since the red shapes are drawn after it,
            // they cover its starting end.
            path(fill = null, stroke = SolidColor(Color(0xFFFFFFFF)), strokeLineWidth = 1.5f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(210.649f, 111.711f)
                curveTo(112.96f, 131.822f, 32.5719f, 131.454f, 14.0309f, 118.85f)
                // Control points at x -4.51 and, in the next segment, -49.56 pull parts of the
                // curve toward or past the left edge of the viewport. Only the start and end
                // points are sure to lie inside it.
                curveTo(-4.51021f, 106.247f, 95.4094f, 74.0175f, 96.9873f, 90.6927f)
                curveTo(98.556f, 107.27f, -49.5607f, 133.274f, 30.7817f, 66.8517f)
            }
            // A red fill whose outline is retraced in dark strokes by the next paths, which use
            // the same points.
            path(fill = SolidColor(Color(0xFFFF6240)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(226.981f, 57.9641f)
                curveTo(226.981f, 60.2473f, 226.18f, 61.938f, 224.875f, 62.8487f)
                curveTo(223.472f, 63.8275f, 214.142f, 68.1729f, 214.142f, 68.1729f)
                // A straight edge from about (214.1, 68.2) to (204.3, 50.2) joins the two curved
                // runs of this small shape.
                lineTo(204.318f, 50.2405f)
                curveTo(204.318f, 50.2405f, 212.389f, 46.6049f, 213.694f, 45.6942f)
                curveTo(215.097f, 44.7154f, 217.083f, 44.6378f, 219.285f, 45.6942f)
                curveTo(223.535f, 47.7336f, 226.981f, 53.227f, 226.981f, 57.9641f)
                close()
            }
            // EvenOdd matters here because the path has two subpaths. Where the second loop,
            // starting at (229.659, 62.8487), lies inside the first, the winding crosses twice, so
            // that area is left unfilled and the red shows as a band with a hole. With NonZero and
            // both loops turning the same way, the hole would fill in.
            path(fill = SolidColor(Color(0xFFFF6240)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(243.127f, 66.7915f)
                curveTo(243.127f, 51.6878f, 232.406f, 34.3001f, 219.181f, 27.9543f)
                curveTo(214.423f, 25.6714f, 209.989f, 25.179f, 206.262f, 26.1692f)
                curveTo(199.629f, 27.9315f, 193.324f, 32.2454f, 193.324f, 32.2454f)
                curveTo(185.881f, 58.6533f, 193.529f, 76.1706f, 204.961f, 102.356f)
                curveTo(206.414f, 105.683f, 207.928f, 109.15f, 209.479f, 112.793f)
                // A straight edge joins the lower tip near (209.5, 112.8) to (219.181, 108.028),
                // and the last curve then returns to the start point.
                lineTo(219.181f, 108.028f)
                curveTo(219.181f, 108.028f, 243.127f, 90.6605f, 243.127f, 66.7915f)
                close()
                // The second subpath, the inner loop cut out by the EvenOdd rule.
                moveTo(229.659f, 62.8487f)
                curveTo(229.659f, 72.915f, 228.317f, 76.8318f, 219.285f, 72.4981f)
                curveTo(210.253f, 68.1645f, 202.931f, 56.491f, 202.931f, 46.4247f)
                curveTo(202.931f, 43.2618f, 203.654f, 40.6339f, 204.925f, 38.6515f)
                curveTo(214.137f, 36.9576f, 229.659f, 45.6481f, 229.659f, 62.8487f)
                close()
            }
            // Outlines the small red shape in dark 0xFF2C3959 at width 1.47, with points identical
            // to its fill.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.47f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(226.981f, 57.9641f)
                curveTo(226.981f, 60.2473f, 226.18f, 61.938f, 224.875f, 62.8487f)
                curveTo(223.472f, 63.8275f, 214.142f, 68.1729f, 214.142f, 68.1729f)
                lineTo(204.318f, 50.2405f)
                curveTo(204.318f, 50.2405f, 212.389f, 46.6049f, 213.694f, 45.6942f)
                curveTo(215.097f, 44.7154f, 217.083f, 44.6378f, 219.285f, 45.6942f)
                curveTo(223.535f, 47.7336f, 226.981f, 53.227f, 226.981f, 57.9641f)
                close()
            }
            // Strokes the larger red shape. The fill type has no effect on a stroke-only path, so
            // EvenOdd changes nothing here. Both subpaths are stroked, so the hole's edge is drawn
            // as well as the outer edge.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.47f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(243.127f, 66.7915f)
                curveTo(243.127f, 51.6878f, 232.406f, 34.3001f, 219.181f, 27.9543f)
                curveTo(214.423f, 25.6714f, 209.989f, 25.179f, 206.262f, 26.1692f)
                curveTo(199.629f, 27.9315f, 193.324f, 32.2454f, 193.324f, 32.2454f)
                curveTo(185.881f, 58.6533f, 193.529f, 76.1706f, 204.961f, 102.356f)
                // Unlike the fill, the tip here is split into two short curves, ending at (210.34,
                // 112.37) before the straight edge, so the outline turns a rounded corner where
                // the fill has a sharp one.
                curveTo(206.296f, 105.412f, 207.682f, 108.587f, 209.101f, 111.907f)
                curveTo(209.307f, 112.389f, 209.871f, 112.6f, 210.34f, 112.37f)
                lineTo(219.181f, 108.028f)
                curveTo(219.181f, 108.028f, 243.127f, 90.6605f, 243.127f, 66.7915f)
                close()
                moveTo(229.659f, 62.8487f)
                curveTo(229.659f, 72.915f, 228.317f, 76.8318f, 219.285f, 72.4981f)
                curveTo(210.253f, 68.1645f, 202.931f, 56.491f, 202.931f, 46.4247f)
                curveTo(202.931f, 43.2618f, 203.654f, 40.6339f, 204.925f, 38.6515f)
                curveTo(214.137f, 36.9576f, 229.659f, 45.6481f, 229.659f, 62.8487f)
                close()
            }
            // A third dark outline near the small red shape with slightly moved points. Its
            // corners at (213.732, 67.4242) and (205.217, 49.8326) are rounded with short curves
            // where the first outline has sharp ones, and it is drawn over both earlier outlines.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.47f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(226.981f, 57.9641f)
                curveTo(226.981f, 60.2473f, 226.18f, 61.9381f, 224.875f, 62.8487f)
                // These points pull the lower edge a little inward from the fill's edge at
                // (214.142, 68.1729), so this stroke does not sit exactly on top of the first one.
                curveTo(223.718f, 63.6561f, 217.167f, 66.7539f, 214.908f, 67.8144f)
                curveTo(214.474f, 68.018f, 213.963f, 67.8459f, 213.732f, 67.4242f)
                lineTo(204.796f, 51.1129f)
                curveTo(204.539f, 50.6432f, 204.732f, 50.0539f, 205.217f, 49.8326f)
                curveTo(207.359f, 48.8572f, 212.658f, 46.4171f, 213.694f, 45.6942f)
                curveTo(215.097f, 44.7155f, 217.083f, 44.6378f, 219.285f, 45.6942f)
                curveTo(223.535f, 47.7336f, 226.981f, 53.227f, 226.981f, 57.9641f)
                close()
            }
            // Another dark outline, drawn with the same width as the two before it. Its outer loop
            // stops at x 230.926 instead of 243.127 and meets a straight edge at (215.663,
            // 102.551), so it lies partly inside the red band traced earlier.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.47f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(230.926f, 69.4452f)
                curveTo(230.926f, 54.3415f, 222.705f, 42.398f, 209.479f, 36.0522f)
                curveTo(204.721f, 33.7694f, 203.118f, 32.3488f, 199.391f, 33.339f)
                curveTo(199.044f, 33.4311f, 191.747f, 38.7863f, 191.679f, 39.1401f)
                curveTo(187.281f, 61.8609f, 194.553f, 78.5161f, 204.961f, 102.356f)
                curveTo(206.195f, 105.181f, 207.472f, 108.107f, 208.78f, 111.156f)
                curveTo(209.073f, 111.84f, 210.014f, 111.907f, 210.399f, 111.27f)
                // The straight edge and the tight curve after it give this outline a small corner
                // near (215.9, 102.3) before the last curve sweeps back up to the start.
                lineTo(215.663f, 102.551f)
                curveTo(215.74f, 102.423f, 215.844f, 102.318f, 215.97f, 102.236f)
                curveTo(217.712f, 101.099f, 230.926f, 91.7407f, 230.926f, 69.4452f)
                close()
                // The inner loop uses nearly the same points as the hole of the red fill, with a
                // rounded corner added near (205.3, 38.6).
                moveTo(229.659f, 62.8487f)
                curveTo(229.659f, 72.9151f, 228.317f, 76.8318f, 219.285f, 72.4982f)
                curveTo(210.253f, 68.1645f, 202.931f, 56.491f, 202.931f, 46.4247f)
                curveTo(202.931f, 43.4381f, 203.575f, 40.9285f, 204.718f, 38.989f)
                curveTo(204.846f, 38.7711f, 205.062f, 38.6245f, 205.311f, 38.5872f)
                curveTo(214.564f, 37.1999f, 229.659f, 45.8863f, 229.659f, 62.8487f)
                close()
            }
            // A white oval of about 15 by 20 units, centred near (209.5, 59.1), painted over the
            // red and dark layers near the top.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(217.251f, 62.7534f)
                curveTo(217.251f, 67.4905f, 213.805f, 69.6774f, 209.555f, 67.638f)
                curveTo(205.304f, 65.5987f, 201.859f, 60.1052f, 201.859f, 55.3682f)
                curveTo(201.859f, 50.6311f, 205.304f, 48.4441f, 209.555f, 50.4835f)
                curveTo(213.805f, 52.5229f, 217.251f, 58.0163f, 217.251f, 62.7534f)
                close()
            }
            // White with EvenOdd: the inner loop, starting at (225.908, 66.9076), is left
            // unfilled, so this draws a white ring around a hole. The smaller white oval drawn
            // just before sits inside that hole and stays visible.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The outer loop narrows down to a tip near (209.9, 112.1), roughly where the red
                // shape's tip is.
                moveTo(233.397f, 71.5808f)
                curveTo(233.397f, 56.4771f, 222.676f, 39.0894f, 209.45f, 32.7436f)
                curveTo(196.225f, 26.3978f, 185.504f, 33.8864f, 185.504f, 48.601f)
                curveTo(185.504f, 69.2086f, 205.36f, 105.533f, 208.91f, 111.863f)
                curveTo(209.201f, 112.381f, 209.853f, 112.519f, 210.319f, 112.151f)
                curveTo(214.617f, 108.758f, 233.397f, 92.7185f, 233.397f, 71.5808f)
                close()
                // The hole is an oval about 33 units across, centred near (209.5, 59).
                moveTo(225.908f, 66.9076f)
                curveTo(225.908f, 76.9739f, 218.587f, 81.6211f, 209.555f, 77.2874f)
                curveTo(200.523f, 72.9538f, 193.201f, 61.2803f, 193.201f, 51.214f)
                curveTo(193.201f, 41.1477f, 200.523f, 36.5004f, 209.555f, 40.8341f)
                curveTo(218.587f, 45.1677f, 225.908f, 56.8412f, 225.908f, 66.9076f)
                close()
            }
            // One dark stroke path made of three subpaths. close() at the end applies only to the
            // last one, so the first two stay open. The first stops at (203.458, 73.0536) and does
            // not return to its start at (209.555, 77.2874), which leaves a gap in the outline of
            // the ring's hole.
            path(fill = null, stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.5f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(209.555f, 77.2874f)
                curveTo(218.587f, 81.6211f, 225.908f, 76.9739f, 225.908f, 66.9075f)
                curveTo(225.908f, 56.8412f, 218.587f, 45.1677f, 209.555f, 40.8341f)
                curveTo(200.523f, 36.5004f, 193.201f, 41.1477f, 193.201f, 51.214f)
                curveTo(193.201f, 58.8786f, 197.446f, 67.4749f, 203.458f, 73.0536f)
                // A new subpath that does not join the previous one. It traces the small white
                // oval from (213.629, 53.738) round to (216.659, 59.165), leaving part of its
                // upper right edge without a line.
                moveTo(213.629f, 53.738f)
                curveTo(212.448f, 52.3476f, 211.051f, 51.2015f, 209.555f, 50.4835f)
                curveTo(205.304f, 48.4441f, 201.859f, 50.6311f, 201.859f, 55.3682f)
                curveTo(201.859f, 60.1052f, 205.304f, 65.5987f, 209.555f, 67.638f)
                curveTo(213.805f, 69.6774f, 217.251f, 67.4905f, 217.251f, 62.7534f)
                curveTo(217.251f, 61.5823f, 217.04f, 60.365f, 216.659f, 59.165f)
                // The last subpath traces the ring's outer edge and, being the only one closed, is
                // the only one with a join where it meets its start.
                moveTo(209.45f, 32.7436f)
                curveTo(222.676f, 39.0894f, 233.397f, 56.4771f, 233.397f, 71.5808f)
                curveTo(233.397f, 92.8546f, 214.375f, 108.964f, 210.238f, 112.215f)
                curveTo(209.813f, 112.55f, 209.229f, 112.431f, 208.964f, 111.959f)
                curveTo(205.565f, 105.908f, 185.504f, 69.3151f, 185.504f, 48.601f)
                curveTo(185.504f, 33.8864f, 196.225f, 26.3978f, 209.45f, 32.7436f)
                // Ends the ring outline at (209.45, 32.7436). The built ImageVector is stored
                // before the return, so every later call takes the fast path.
                close()
            }
        }.build()
        // The property was assigned a non-null value on the line before, so !! cannot fail here
        // unless something else sets the variable back to null between the assignment and this
        // read.
        return _fullScreenGeolocationZenvinexLight!!
    }
