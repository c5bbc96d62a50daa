/*
 * Builds a 624 by 136 vector illustration once as a Compose ImageVector and returns that same
 * instance through an extension property on IllustrationScope. The getter checks a file-private
 * cache first. On a miss it runs ImageVector.Builder, adds a sequence of path blocks, and stores
 * the built result before returning it. Each path block sets its own fill, stroke and stroke
 * style, then traces absolute or relative commands in viewport units. Paths are painted in the
 * order they are added, so each later block covers the earlier blocks it overlaps, and moving a
 * block changes what shows on top.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp
import app.theme.IllustrationScope

// Built on first access and reused afterwards
private var cachedVector: ImageVector? = null
/**
 * The getter reads the shared cache first and builds only when the cache is empty. The
 * IllustrationScope receiver is never read, so every receiver gets the same vector. The path data
 * below is traced on the first call and reused afterwards, so edits to it only show once the cache
 * starts empty again, such as in a fresh process.
 */
val IllustrationScope.ModalChangesConfirm: ImageVector
    get() {
        // Returning the stored instance here skips the builder entirely; let only runs its block
        // when the cache is non-null.
        cachedVector?.let { return it }
        // The default size equals the viewport, so one viewport unit is one dp at natural size;
        // laid out 312 dp wide, units scale by 312 / 624 = 0.5, and a 1.23213 stroke draws about
        // 0.62 dp. This first block is a fill with no stroke covering the full viewport, so it
        // sits beneath every later path. Colors are given to Color as packed ARGB Long values.
        return ImageVector.Builder(name = "AppTheme.IllustrationModalChangesConfirmBrandLight", defaultWidth = Dp(value=624F), defaultHeight = Dp(value=136F), viewportWidth = 624f, viewportHeight = 136f).apply {path(fill= SolidColor(Color(4289775359)), fillAlpha=1f, stroke=null, strokeAlpha=1f, strokeLineWidth=0f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(0f, 0f)
// The relative moves trace the rectangle clockwise: from (0,0) right 624 to (624,0), down 136 to
// (624,136), then left 624 to (0,136); close() draws the last edge back up to the start.
horizontalLineToRelative(624f)
verticalLineToRelative(136f)
horizontalLineToRelative(-624f)
close()
}
// The four blocks starting here share one fill and a 1.23213-wide outline with round caps and
// joins. Each traces two cubics, a straight side, two more cubics and a straight side, giving a
// long shape with rounded ends. The miter limit of 10 has no effect under round joins.
path(fill= SolidColor(Color(4294926912)), fillAlpha=1f, stroke=SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Round, strokeLineJoin= StrokeJoin.Round, strokeLineMiter=10f, pathFillType = PathFillType.NonZero){
moveTo(326.064f, 19.9881f)
curveTo(324.869f, 17.2959f, 326.049f, 14.1423f, 328.718f, 12.8963f)
curveTo(331.327f, 11.6779f, 334.434f, 12.7196f, 335.782f, 15.2649f)
// This lineTo is the long straight side, running from (335.782, 15.2649) to (354.099, 49.8567),
// about 39 units.
lineTo(354.099f, 49.8567f)
curveTo(355.843f, 53.1513f, 354.591f, 57.2362f, 351.3f, 58.9872f)
curveTo(347.837f, 60.8295f, 343.539f, 59.3475f, 341.947f, 55.7627f)
// The lineTo already returns to the moveTo point, so close() only adds a zero-length closing
// segment.
lineTo(326.064f, 19.9881f)
close()
}
// Same construction as the block above, shifted. Its straight side, from (313.401, 13.2601) to
// (338.918, 54.2619), is about 48 units, the longest of the four.
path(fill= SolidColor(Color(4294926912)), fillAlpha=1f, stroke=SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Round, strokeLineJoin= StrokeJoin.Round, strokeLineMiter=10f, pathFillType = PathFillType.NonZero){
moveTo(303.833f, 18.9412f)
curveTo(302.334f, 16.2919f, 303.241f, 12.9297f, 305.87f, 11.3947f)
curveTo(308.471f, 9.87562f, 311.809f, 10.7024f, 313.401f, 13.2601f)
lineTo(338.918f, 54.2619f)
curveTo(340.864f, 57.3891f, 339.861f, 61.5048f, 336.694f, 63.3863f)
curveTo(333.526f, 65.2685f, 329.43f, 64.1794f, 327.616f, 60.9723f)
lineTo(303.833f, 18.9412f)
close()
}
path(fill= SolidColor(Color(4294926912)), fillAlpha=1f, stroke=SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Round, strokeLineJoin= StrokeJoin.Round, strokeLineMiter=10f, pathFillType = PathFillType.NonZero){
moveTo(292.519f, 34.0355f)
curveTo(290.97f, 31.6625f, 291.598f, 28.4869f, 293.933f, 26.8816f)
curveTo(296.272f, 25.274f, 299.466f, 25.8297f, 301.125f, 28.1326f)
lineTo(327.329f, 64.5215f)
curveTo(329.374f, 67.3615f, 328.686f, 71.3275f, 325.804f, 73.3128f)
curveTo(322.914f, 75.3035f, 318.952f, 74.5225f, 317.033f, 71.584f)
lineTo(292.519f, 34.0355f)
close()
}
// Shortest of the four: its straight side runs from (296.668, 49.6469) to (317.565, 74.809), about
// 33 units.
path(fill= SolidColor(Color(4294926912)), fillAlpha=1f, stroke=SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Round, strokeLineJoin= StrokeJoin.Round, strokeLineMiter=10f, pathFillType = PathFillType.NonZero){
moveTo(290.035f, 54.9442f)
curveTo(288.607f, 53.0846f, 288.957f, 50.4198f, 290.817f, 48.992f)
curveTo(292.626f, 47.6028f, 295.21f, 47.892f, 296.668f, 49.6469f)
lineTo(317.565f, 74.809f)
curveTo(319.31f, 76.9095f, 318.987f, 80.0335f, 316.85f, 81.7334f)
curveTo(314.719f, 83.4288f, 311.612f, 83.0478f, 309.954f, 80.8878f)
lineTo(290.035f, 54.9442f)
close()
}
// Fill-only quadrilateral whose points at y 158.362 and 166.956 lie past the viewport height of
// 136, so part of the shape extends beyond the bottom edge.
path(fill= SolidColor(Color(4294926912)), fillAlpha=1f, stroke=null, strokeAlpha=1f, strokeLineWidth=0f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(405.873f, 158.362f)
lineTo(358.641f, 166.956f)
lineTo(338.815f, 122.526f)
lineTo(374.209f, 107.355f)
lineTo(405.873f, 158.362f)
close()
}
// Large fill-only outline; the stroked outlines that follow are painted after it, so their lines
// stay above this fill.
path(fill= SolidColor(Color(4294926912)), fillAlpha=1f, stroke=null, strokeAlpha=1f, strokeLineWidth=0f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(375.484f, 107.134f)
curveTo(374.231f, 110.581f, 371.668f, 113.376f, 368.346f, 114.939f)
curveTo(362.686f, 117.59f, 353.527f, 121.883f, 347.417f, 124.741f)
curveTo(343.316f, 126.658f, 339.461f, 125.917f, 336.343f, 122.635f)
lineTo(330.625f, 116.613f)
curveTo(325.159f, 108.756f, 314.851f, 95.8808f, 310.135f, 85.5424f)
curveTo(308.649f, 82.2863f, 309.341f, 78.5364f, 311.512f, 75.691f)
curveTo(325.42f, 57.4606f, 337.278f, 53.4946f, 345.934f, 51.3631f)
// Here the second control point equals the end point (354.815, 51.1943), and on the next line the
// first control point equals that same start. The incoming direction is about (6.1, 0.5) and the
// outgoing about (1.6, 3.0), so the outline turns a corner there instead of joining smoothly.
curveTo(348.677f, 50.6878f, 354.815f, 51.1943f, 354.815f, 51.1943f)
curveTo(354.815f, 51.1943f, 356.448f, 54.2065f, 357.365f, 55.4394f)
curveTo(361.423f, 60.8982f, 366.89f, 68.085f, 367.094f, 67.4591f)
// These curves carry the outline from (367.094, 67.4591) to (381.246, 69.0623). The fill drawn
// later nearly retraces this span, from (367.423, 64.6985) to (381.21, 69.0867).
curveTo(367.201f, 67.131f, 367.342f, 66.0255f, 367.459f, 64.6741f)
curveTo(369.942f, 65.5954f, 372.459f, 66.4516f, 374.999f, 67.2455f)
curveTo(377.068f, 67.8919f, 379.152f, 68.497f, 381.246f, 69.0623f)
curveTo(381.725f, 72.3609f, 382.227f, 75.2801f, 382.508f, 76.8509f)
curveTo(382.659f, 77.7346f, 382.696f, 78.6244f, 382.604f, 79.5168f)
curveTo(381.651f, 88.8656f, 377.915f, 100.43f, 375.484f, 107.134f)
close()
}
// Stroke-only path with three subpaths, each begun by moveTo. Fill is null, so
// PathFillType.NonZero has no visible effect and only the 1.3-wide butt-capped line shows.
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.3f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(367.093f, 67.2129f)
curveTo(362.344f, 64.3681f, 359.943f, 58.6056f, 356.89f, 54.4989f)
moveTo(309.517f, 83.0155f)
curveTo(314.868f, 93.9326f, 324.83f, 108.279f, 330.097f, 115.849f)
curveTo(337.095f, 125.906f, 342.424f, 127.327f, 351.037f, 120.64f)
moveTo(356.89f, 54.4989f)
lineTo(354.35f, 50.3579f)
// The last subpath goes to (354.35, 50.3579) and curves back to its start (356.89, 54.4989).
// close() then closes only that subpath, adding a zero-length segment.
curveTo(354.35f, 50.3579f, 356.145f, 53.4971f, 356.89f, 54.4989f)
close()
}
// A single open cubic with round caps, so each end shows a half-circle about 0.62 units past its
// endpoint.
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Round, strokeLineJoin= StrokeJoin.Round, strokeLineMiter=10f, pathFillType = PathFillType.NonZero){
moveTo(312.261f, 77.4209f)
curveTo(316.292f, 65.1825f, 336.022f, 51.2662f, 348.046f, 51.6803f)
}
// Open two-segment stroke with butt caps, so the line stops flat at (364.951, 72.0007) and at
// (348.071, 109.916) with no extension.
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(364.951f, 72.0007f)
curveTo(359.792f, 80.0508f, 347.654f, 91.0073f, 346.903f, 104.729f)
curveTo(346.759f, 107.388f, 347.201f, 109.028f, 348.071f, 109.916f)
}
// Fill-only shape matching the outline drawn in the 1.3-wide stroke block after it. The stroke's
// points are offset by about 0.1 units, e.g. (376.801, 47.8062) here against (376.703, 47.7838)
// there.
path(fill= SolidColor(Color(4294926912)), fillAlpha=1f, stroke=null, strokeAlpha=1f, strokeLineWidth=0f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(376.801f, 47.8062f)
curveTo(376.397f, 46.7545f, 376.269f, 40.8072f, 376.231f, 37.9227f)
curveTo(375.719f, 35.7476f, 373.001f, 36.2761f, 371.632f, 37.3985f)
curveTo(367.213f, 41.022f, 367.283f, 49.6035f, 367.783f, 54.8613f)
curveTo(367.816f, 55.2055f, 367.665f, 62.0296f, 367.423f, 64.6985f)
curveTo(371.928f, 66.3702f, 376.532f, 67.8239f, 381.21f, 69.0867f)
curveTo(380.011f, 60.868f, 379.755f, 55.3451f, 376.801f, 47.8062f)
close()
}
// Open stroke with no close(), so it ends at (369.858, 57.4032) without returning to (368.25,
// 114.918).
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.3f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(368.25f, 114.918f)
curveTo(371.573f, 113.354f, 374.135f, 110.559f, 375.388f, 107.112f)
curveTo(377.819f, 100.409f, 381.555f, 88.8444f, 382.508f, 79.4955f)
curveTo(382.6f, 78.6031f, 382.563f, 77.7133f, 382.413f, 76.8296f)
curveTo(382.131f, 75.2588f, 381.629f, 72.3396f, 381.15f, 69.041f)
// A short lineTo of about 0.04 by 0.01 units, kept as its own segment between the two cubics.
lineTo(381.108f, 69.0296f)
curveTo(379.888f, 60.6675f, 379.662f, 55.3331f, 376.703f, 47.7838f)
curveTo(376.299f, 46.732f, 376.172f, 40.7848f, 376.134f, 37.9003f)
curveTo(375.874f, 36.7943f, 375.082f, 36.2986f, 373.929f, 36.4046f)
curveTo(372.241f, 36.5597f, 371.092f, 37.532f, 370.206f, 38.8545f)
curveTo(369.18f, 40.3859f, 368.338f, 42.7573f, 368.016f, 46.4051f)
curveTo(367.427f, 53.113f, 367.139f, 55.9798f, 369.858f, 57.4032f)
}
// Small fill in the same color as the outlines, added after the outline block. Its points, such as
// (368.851, 114.703), lie next to that outline's start (368.25, 114.918), so the fill covers that
// end.
path(fill= SolidColor(Color(4281088345)), fillAlpha=1f, stroke=null, strokeAlpha=1f, strokeLineWidth=0f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(376.32f, 106.267f)
curveTo(374.481f, 110.525f, 371.347f, 113.527f, 368.851f, 114.703f)
lineTo(368.749f, 115.147f)
curveTo(371.975f, 114.046f, 375.443f, 113.168f, 377.982f, 113.323f)
lineTo(377.965f, 113.293f)
curveTo(376.238f, 110.196f, 375.482f, 108.842f, 376.32f, 106.267f)
close()
}
// This and the next two blocks are open single-cubic strokes, 1.23213 wide with butt caps, each
// ending flat at its endpoints.
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(367.924f, 54.9727f)
curveTo(368.04f, 58.741f, 367.077f, 71.3314f, 364.219f, 77.0663f)
}
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(349.303f, 56.423f)
curveTo(326.975f, 65.6244f, 336.878f, 75.8015f, 318.544f, 84.0101f)
}
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(352.142f, 64.2649f)
curveTo(341.086f, 79.7594f, 336.829f, 88.1194f, 331.967f, 102.543f)
}
// Fill-only shape in the outline color; the shapes added after it are painted over it wherever
// they overlap.
path(fill= SolidColor(Color(4281088345)), fillAlpha=1f, stroke=null, strokeAlpha=1f, strokeLineWidth=0f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(289.447f, 52.8181f)
curveTo(291.825f, 57.7188f, 293.983f, 62.1545f, 296.17f, 66.3233f)
lineTo(315.975f, 39.8753f)
curveTo(317.877f, 37.3359f, 317.395f, 33.7416f, 314.892f, 31.7923f)
curveTo(312.445f, 29.8863f, 308.933f, 30.2337f, 306.907f, 32.5822f)
lineTo(289.447f, 52.8181f)
close()
}
// This outline crosses itself: at (336.853, 60.4191) a curve loops out and returns to (330.046,
// 74.0403), then runs on to (344.498, 60.4191). With PathFillType.NonZero, areas circled twice in
// the same direction stay filled, where EvenOdd would leave them as holes.
path(fill= SolidColor(Color(4281088345)), fillAlpha=1f, stroke=null, strokeAlpha=1f, strokeLineWidth=0f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(296.757f, 67.4339f)
curveTo(302.666f, 78.5391f, 308.127f, 88.3842f, 319.599f, 99.743f)
curveTo(328.547f, 89.3473f, 335.084f, 80.6753f, 342.702f, 67.7755f)
// A lineTo of about 0.002 units, from (342.702, 67.7755) to (342.704, 67.7738).
lineTo(342.704f, 67.7738f)
curveTo(344.704f, 66.1194f, 344.984f, 63.157f, 343.33f, 61.1569f)
curveTo(341.72f, 59.2109f, 338.86f, 58.885f, 336.853f, 60.4191f)
curveTo(305.419f, 84.4558f, 314.859f, 88.1942f, 330.046f, 74.0403f)
curveTo(334.707f, 69.6965f, 339.87f, 64.884f, 344.498f, 60.4191f)
curveTo(346.703f, 58.2922f, 346.807f, 54.7947f, 344.733f, 52.5401f)
curveTo(342.656f, 50.2823f, 339.156f, 50.0978f, 336.853f, 52.1246f)
lineTo(307.157f, 78.2643f)
// These two curves make a small turn of about half a unit around (306.4, 77.9) before the path
// heads up to (333.467, 38.4328).
curveTo(306.907f, 78.4646f, 306.541f, 78.4237f, 306.341f, 78.1737f)
curveTo(306.141f, 77.9238f, 306.181f, 77.5588f, 306.431f, 77.3584f)
// A lineTo of about 0.01 units before the long straight run.
lineTo(306.424f, 77.3502f)
lineTo(333.467f, 38.4328f)
curveTo(335.671f, 36.0185f, 335.526f, 32.2816f, 333.142f, 30.0452f)
curveTo(330.783f, 27.832f, 327.09f, 27.898f, 324.812f, 30.1942f)
lineTo(296.757f, 67.4339f)
close()
}
// The four blocks from here use a second fill color with the same round-capped 1.23213 outline.
// They are added after the shapes above, so they cover those shapes where they overlap.
path(fill= SolidColor(Color(4283170686)), fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Round, strokeLineJoin= StrokeJoin.Round, strokeLineMiter=10f, pathFillType = PathFillType.NonZero){
moveTo(322.979f, 21.3433f)
curveTo(324.745f, 18.9854f, 324.298f, 15.6481f, 321.974f, 13.8381f)
curveTo(319.701f, 12.0684f, 316.441f, 12.391f, 314.559f, 14.5716f)
lineTo(288.989f, 44.2072f)
curveTo(286.554f, 47.0297f, 286.863f, 51.291f, 289.681f, 53.7319f)
curveTo(292.645f, 56.3001f, 297.166f, 55.8141f, 299.517f, 52.6745f)
lineTo(322.979f, 21.3433f)
close()
}
// Same outline pattern as the block above. Its straight side runs from (333.358, 15.0671) down and
// to the left to (302.754, 52.4253), about 48 units.
path(fill= SolidColor(Color(4283170686)), fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Round, strokeLineJoin= StrokeJoin.Round, strokeLineMiter=10f, pathFillType = PathFillType.NonZero){
moveTo(342.111f, 21.9377f)
curveTo(343.94f, 19.5045f, 343.475f, 16.0532f, 341.067f, 14.1912f)
curveTo(338.684f, 12.3484f, 335.267f, 12.7367f, 333.358f, 15.0671f)
lineTo(302.754f, 52.4253f)
curveTo(300.42f, 55.2746f, 300.882f, 59.4855f, 303.779f, 61.7606f)
curveTo(306.677f, 64.0367f, 310.879f, 63.4863f, 313.093f, 60.5408f)
lineTo(342.111f, 21.9377f)
close()
}
path(fill= SolidColor(Color(4283170686)), fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Round, strokeLineJoin= StrokeJoin.Round, strokeLineMiter=10f, pathFillType = PathFillType.NonZero){
moveTo(347.156f, 37.2347f)
curveTo(348.836f, 34.9527f, 348.389f, 31.7468f, 346.147f, 30.0125f)
curveTo(343.903f, 28.2758f, 340.682f, 28.6508f, 338.897f, 30.8567f)
// Unlike its neighbours, this block joins its rounded ends with cubics instead of lineTo segments,
// so both long sides bow.
curveTo(333.403f, 39.2652f, 326.834f, 47.2504f, 310.685f, 65.7125f)
curveTo(308.484f, 68.4328f, 308.947f, 72.4312f, 311.713f, 74.5757f)
curveTo(314.486f, 76.726f, 318.486f, 76.1693f, 320.567f, 73.3435f)
curveTo(333.003f, 58.8039f, 338.898f, 50.8825f, 347.156f, 37.2347f)
close()
}
// Fill without stroke. Its stroke follows as a separate open path tracing only part of the
// outline, from (319.715, 77.6005) around the top to (335.115, 72.1989).
path(fill= SolidColor(Color(4283170686)), fillAlpha=1f, stroke=null, strokeAlpha=1f, strokeLineWidth=0f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(345.846f, 56.6309f)
curveTo(347.312f, 54.8012f, 347.017f, 52.1297f, 345.187f, 50.6639f)
curveTo(343.407f, 49.2376f, 340.817f, 49.4734f, 339.324f, 51.1978f)
lineTo(319.58f, 77.2145f)
curveTo(317.793f, 79.2785f, 318.051f, 82.4085f, 320.152f, 84.1522f)
curveTo(322.247f, 85.8912f, 325.362f, 85.5745f, 327.064f, 83.4493f)
lineTo(345.846f, 56.6309f)
close()
}
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(319.715f, 77.6005f)
lineTo(339.212f, 51.3379f)
curveTo(340.571f, 49.5062f, 343.136f, 49.0767f, 345.018f, 50.3653f)
curveTo(346.953f, 51.6897f, 347.447f, 54.3315f, 346.123f, 56.2661f)
lineTo(335.115f, 72.1989f)
}
// Fill-only polygon whose points at y 138.433 and 157.344 lie below the viewport height of 136.
path(fill= SolidColor(Color(4283170686)), fillAlpha=1f, stroke=null, strokeAlpha=1f, strokeLineWidth=0f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(214.32f, 138.433f)
lineTo(258.445f, 157.344f)
lineTo(287.681f, 118.455f)
lineTo(254.829f, 91.1729f)
curveTo(254.383f, 95.9393f, 253.53f, 97.807f, 251.671f, 100.712f)
lineTo(214.32f, 138.433f)
close()
}
// Large fill-only outline whose stroke is drawn later in the 1.3-wide block. Points such as
// (320.736, 74.494), (312.906, 62.1291) and (302.023, 51.6945) form small notches where the short
// curved strokes near the end of the builder are drawn.
path(fill= SolidColor(Color(4283170686)), fillAlpha=1f, stroke=null, strokeAlpha=1f, strokeLineWidth=0f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(255.367f, 95.2731f)
curveTo(255.82f, 98.9128f, 257.695f, 102.209f, 260.585f, 104.474f)
curveTo(265.51f, 108.32f, 273.481f, 114.548f, 278.8f, 118.696f)
curveTo(282.371f, 121.481f, 286.294f, 121.618f, 290.065f, 119.113f)
lineTo(296.982f, 114.519f)
curveTo(304.063f, 108.078f, 316.983f, 97.8264f, 323.886f, 88.8002f)
curveTo(326.06f, 85.9574f, 326.226f, 82.1577f, 324.745f, 78.8997f)
curveTo(323.981f, 77.2199f, 323.21f, 75.6331f, 322.433f, 74.1331f)
curveTo(320.736f, 74.494f, 320.497f, 73.8706f, 321.443f, 72.2745f)
curveTo(319.211f, 68.1962f, 316.94f, 64.8051f, 314.677f, 61.957f)
curveTo(312.906f, 62.1291f, 312.457f, 61.4921f, 313.111f, 60.0689f)
curveTo(309.79f, 56.2345f, 306.51f, 53.5048f, 303.423f, 51.4205f)
curveTo(302.023f, 51.6945f, 301.316f, 51.2425f, 301.388f, 50.1172f)
curveTo(296.974f, 47.4353f, 293.052f, 45.9333f, 290.106f, 44.1396f)
curveTo(285.792f, 47.5405f, 273.648f, 64.4746f, 267.363f, 51.2976f)
lineTo(254.97f, 55.6729f)
curveTo(254.94f, 59.6208f, 254.502f, 62.8313f, 254.586f, 66.7641f)
curveTo(253.43f, 76.09f, 254.492f, 88.1966f, 255.367f, 95.2731f)
close()
}
// The four 0.5-wide round-capped strokes from here are single open cubics added over the filled
// shapes. Each lies within the rounded end of one of those shapes, e.g. (335.486, 15.3643) near
// that shape's end around (335.267, 12.7367).
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=0.5f, strokeLineCap=StrokeCap.Round, strokeLineJoin= StrokeJoin.Round, strokeLineMiter=10f, pathFillType = PathFillType.NonZero){
moveTo(335.486f, 15.3643f)
curveTo(330.925f, 20.612f, 337.98f, 25.8753f, 341.394f, 19.4125f)
}
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=0.5f, strokeLineCap=StrokeCap.Round, strokeLineJoin= StrokeJoin.Round, strokeLineMiter=10f, pathFillType = PathFillType.NonZero){
moveTo(316.116f, 15.7836f)
curveTo(310.979f, 20.4693f, 317.379f, 26.5124f, 321.516f, 20.4872f)
}
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=0.5f, strokeLineCap=StrokeCap.Round, strokeLineJoin= StrokeJoin.Round, strokeLineMiter=10f, pathFillType = PathFillType.NonZero){
moveTo(340.527f, 31.7102f)
curveTo(336.618f, 36.737f, 343.333f, 41.198f, 346.132f, 35.1173f)
}
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=0.5f, strokeLineCap=StrokeCap.Round, strokeLineJoin= StrokeJoin.Round, strokeLineMiter=10f, pathFillType = PathFillType.NonZero){
moveTo(341.147f, 51.6393f)
curveTo(337.748f, 55.2909f, 342.679f, 59.2366f, 345.284f, 54.6858f)
}
// Fill-only shape whose outline is redrawn by the 1.3-wide stroke block after it, with small
// deviations such as (255.619, 27.0939) here against (255.618, 27.093) there.
path(fill= SolidColor(Color(4283170686)), fillAlpha=1f, stroke=null, strokeAlpha=1f, strokeLineWidth=0f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(256.326f, 36.9685f)
curveTo(256.591f, 35.8736f, 255.952f, 29.9594f, 255.619f, 27.0939f)
curveTo(255.63f, 26.9816f, 255.64f, 26.8733f, 255.652f, 26.769f)
curveTo(255.855f, 24.9721f, 258.579f, 25.0252f, 260.113f, 25.9824f)
curveTo(261.844f, 27.0623f, 263.654f, 29.4582f, 264.772f, 34.4973f)
curveTo(266.219f, 41.0736f, 266.015f, 38.0851f, 266.176f, 42.8049f)
curveTo(266.187f, 43.1505f, 267.215f, 49.8985f, 267.799f, 52.514f)
curveTo(263.546f, 54.7515f, 259.168f, 56.7853f, 254.691f, 58.6395f)
curveTo(254.764f, 54.0159f, 254.735f, 48.6642f, 254.309f, 45.2577f)
curveTo(254.274f, 44.9376f, 254.294f, 44.6305f, 254.378f, 44.3164f)
curveTo(254.775f, 42.8209f, 256.024f, 38.1793f, 256.326f, 36.9685f)
close()
}
// One stroke path with several subpaths. Three of them start again at (267.341, 51.9396), so
// separate lines branch from one point within a single block. Butt caps end each branch flat at
// its last point.
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.3f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(268.478f, 55.2098f)
curveTo(268.018f, 54.2433f, 267.644f, 53.1259f, 267.341f, 51.9396f)
moveTo(267.341f, 51.9396f)
curveTo(266.562f, 48.8824f, 266.258f, 45.3682f, 266.176f, 42.804f)
curveTo(265.991f, 37.3988f, 264.919f, 28.9802f, 260.112f, 25.9814f)
curveTo(258.741f, 25.1259f, 255.844f, 24.7958f, 255.63f, 26.9741f)
// This cubic spans only about 0.12 units, from (255.63, 26.9741) to (255.618, 27.093).
curveTo(255.626f, 27.0132f, 255.623f, 27.0529f, 255.618f, 27.093f)
curveTo(255.952f, 29.9585f, 256.59f, 35.8727f, 256.325f, 36.9676f)
curveTo(255.72f, 39.3928f, 254.027f, 42.6756f, 254.309f, 45.2568f)
curveTo(254.734f, 48.6547f, 254.764f, 53.988f, 254.691f, 58.6036f)
curveTo(254.559f, 67.2296f, 254.482f, 67.1233f, 254.281f, 69.8605f)
curveTo(253.79f, 76.5285f, 254.099f, 84.5424f, 254.61f, 90.8257f)
curveTo(254.913f, 94.5564f, 253.679f, 98.2743f, 251.065f, 100.953f)
// This lineTo runs the edge down to (214.425, 138.51), past the viewport bottom at 136.
lineTo(214.425f, 138.51f)
moveTo(267.341f, 51.9396f)
curveTo(275.329f, 62.4089f, 283.233f, 50.6203f, 290.256f, 42.7586f)
// The curve in this subpath spans only about 0.2 units, from (267.341, 51.9396) to (267.213,
// 51.7689).
moveTo(267.341f, 51.9396f)
curveTo(267.299f, 51.8834f, 267.256f, 51.8265f, 267.213f, 51.7689f)
// This subpath starts at y 157.287, below the viewport, and runs up to (285.104, 122.002) before
// its curves begin.
moveTo(258.639f, 157.287f)
lineTo(285.104f, 122.002f)
curveTo(285.991f, 120.819f, 287.379f, 120.149f, 288.793f, 119.713f)
curveTo(291.43f, 118.9f, 294.304f, 116.95f, 297.668f, 113.891f)
curveTo(305.513f, 107.274f, 319.423f, 95.1063f, 325.052f, 86.474f)
curveTo(325.649f, 85.1789f, 330.857f, 77.7026f, 335.57f, 71.6875f)
}
// Thin stroke, 0.5 wide with round caps, running from (257.25, 35.5072) to (256.181, 27.7942)
// inside the fill shape above.
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=0.5f, strokeLineCap=StrokeCap.Round, strokeLineJoin= StrokeJoin.Round, strokeLineMiter=10f, pathFillType = PathFillType.NonZero){
moveTo(257.25f, 35.5072f)
curveTo(258.087f, 33.5532f, 258.525f, 29.8159f, 256.181f, 27.7942f)
}
// This and the next block are straight strokes ending at y 167.421 and 157.701, below the viewport
// height of 136. They follow edges of the fill-only quadrilateral drawn earlier, e.g. (358.137,
// 167.421) lies near its corner (358.641, 166.956).
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(339.136f, 124.303f)
lineTo(358.137f, 167.421f)
}
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(374.791f, 109.054f)
lineTo(404.973f, 157.701f)
}
// The three short strokes from here sit on the notches traced in the large fill outline, e.g.
// (301.5, 50.0276) beside the notch point (301.388, 50.1172).
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(301.5f, 50.0276f)
curveTo(301.08f, 50.5737f, 301.182f, 51.357f, 301.728f, 51.7771f)
curveTo(302.274f, 52.1973f, 303.058f, 52.0952f, 303.478f, 51.5491f)
lineTo(303.698f, 51.2874f)
}
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(314.378f, 61.5046f)
curveTo(314.02f, 61.792f, 313.496f, 61.7343f, 313.209f, 61.3757f)
curveTo(312.921f, 61.0171f, 312.979f, 60.4935f, 313.338f, 60.2061f)
}
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4281088345)), strokeAlpha=1f, strokeLineWidth=1.23213f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
// Two tiny lineTo steps of under 1 unit bracket the curve, ending at (321.945, 71.7441) near the
// notch point (321.443, 72.2745).
moveTo(322.817f, 73.4148f)
lineTo(322.32f, 74.1001f)
curveTo(321.918f, 74.4604f, 321.3f, 74.4268f, 320.94f, 74.025f)
curveTo(320.58f, 73.6233f, 320.613f, 73.0055f, 321.015f, 72.6452f)
lineTo(321.945f, 71.7441f)
}
// Width-3 stroke made of eight separate moveTo/lineTo pairs: three lie at x from about 202 to 244,
// and five at x from about 390 to 426. Butt caps end each segment flat at its points, and at width
// 3 each segment covers 1.5 units on either side of its line.
path(fill=null, fillAlpha=1f, stroke= SolidColor(Color(4294967295)), strokeAlpha=1f, strokeLineWidth=3f, strokeLineCap=StrokeCap.Butt, strokeLineJoin= StrokeJoin.Miter, strokeLineMiter=4f, pathFillType = PathFillType.NonZero){
moveTo(231.691f, 37.4154f)
lineTo(202.126f, 27.0947f)
moveTo(394.902f, 81.9219f)
lineTo(422.088f, 97.4634f)
moveTo(233.236f, 57.7809f)
lineTo(213.883f, 56.6779f)
moveTo(398.398f, 66.1842f)
lineTo(419.02f, 73.115f)
moveTo(394.683f, 52.7153f)
lineTo(425.843f, 48.375f)
moveTo(244.295f, 79.6124f)
lineTo(229.566f, 83.9011f)
moveTo(410.877f, 25.0236f)
lineTo(420.508f, 18.9146f)
moveTo(390.208f, 38.1333f)
lineTo(403.846f, 29.4832f)
}
}.build().also { cachedVector = it }
    }
