/*
 * Builds a 48 dp vector of two rounded rectangles tilted about 10 degrees, one behind the other,
 * on the first read and caches it in a file-private var for later reads. Every path is filled with
 * one color and has a null stroke and zero stroke width. As a result, each outline is a filled
 * band whose thickness comes only from its coordinates. Even-odd filling matters for the two paths
 * that hold two subpaths: the area inside both contours stays empty, which leaves a ring. Paths
 * paint in the order they are added, so later ones lie on top.
 */
package app.illustration

import app.theme.IllustrationScope
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
/**
 * Null until the getter's first run, then set by the also after build; nothing here clears it.
 */
private var cachedZenvinexIcon: ImageVector? = null

/**
 * The receiver is not read, so the cached vector is shared by every IllustrationScope.
 */
val IllustrationScope.IllustrationIconSavedCardsZenvinexLight: ImageVector
    get() {
        // The local copy is needed for the smart cast, because a mutable top-level var cannot be
        // smart-cast after the check.
        val current = cachedZenvinexIcon
        if (current != null) {
            return current
        }
        // 48 x 48 icon on a 48 x 48 viewport
        return ImageVector.Builder(
            "KpbTheme.IllustrationIconSavedCardsZenvinexLight",
            48.0f.dp,
            48.0f.dp,
            48.0f,
            48.0f,
        ).apply {
            // Each path: nodes, fill type, name, solid fill, fill alpha, no stroke,
            // stroke alpha, stroke width, line cap, line join, miter limit, trims, default mask
            addPath(
                PathBuilder().apply {
                    // Rear outline traced as one contour. It runs along the outer edge from
                    // (15.02, 29.25) around to (31.67, 16.77), steps 1.41 inward to (31.92,
                    // 18.16), then returns along the inner edge. The band stays open toward the
                    // upper left, where the front rectangle sits.
                    moveTo(15.0179f, 29.2454f)
                    lineTo(15.8571f, 34.0045f)
                    curveTo(16.1279f, 35.5402f, 17.5923f, 36.5656f, 19.128f, 36.2948f)
                    lineTo(38.9133f, 32.8062f)
                    curveTo(40.449f, 32.5354f, 41.4744f, 31.0709f, 41.2036f, 29.5352f)
                    lineTo(39.2236f, 18.3057f)
                    curveTo(38.9528f, 16.77f, 37.4883f, 15.7446f, 35.9526f, 16.0154f)
                    lineTo(31.6743f, 16.7698f)
                    lineTo(31.9195f, 18.1601f)
                    lineTo(36.1978f, 17.4057f)
                    curveTo(36.9656f, 17.2703f, 37.6979f, 17.783f, 37.8332f, 18.5509f)
                    lineTo(39.8133f, 29.7804f)
                    curveTo(39.9487f, 30.5482f, 39.436f, 31.2804f, 38.6681f, 31.4158f)
                    lineTo(18.8829f, 34.9045f)
                    curveTo(18.115f, 35.0399f, 17.3828f, 34.5272f, 17.2474f, 33.7594f)
                    lineTo(16.4082f, 29.0002f)
                    lineTo(15.0179f, 29.2454f)
                    close()
                }.nodes,
                PathFillType.EvenOdd,
                "",
                SolidColor(Color(0xFF2C3959)),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
            )
            addPath(
                PathBuilder().apply {
                    // Outer contour of the front rectangle. The moveTo below starts an inner
                    // contour 1.41 inside it, e.g. (8.60, 13.78) against (8.84, 15.17), and
                    // even-odd turns that inner area into a hole.
                    moveTo(6.30671f, 17.0526f)
                    // Shows the tilt: the top edge runs from (8.60, 13.78) to (28.38, 10.29), a
                    // rise of 3.49 over 19.79. That gives a tangent of about 0.176, or roughly 10
                    // degrees, and every straight edge in this icon keeps that slope.
                    curveTo(6.03592f, 15.5169f, 7.06134f, 14.0525f, 8.59704f, 13.7817f)
                    lineTo(28.3823f, 10.293f)
                    curveTo(29.918f, 10.0222f, 31.3825f, 11.0476f, 31.6533f, 12.5833f)
                    lineTo(33.6333f, 23.8128f)
                    curveTo(33.9041f, 25.3485f, 32.8787f, 26.813f, 31.343f, 27.0837f)
                    lineTo(11.5577f, 30.5724f)
                    curveTo(10.022f, 30.8432f, 8.55755f, 29.8178f, 8.28677f, 28.2821f)
                    lineTo(6.30671f, 17.0526f)
                    close()
                    moveTo(8.84219f, 15.172f)
                    curveTo(8.07434f, 15.3074f, 7.56163f, 16.0396f, 7.69702f, 16.8075f)
                    lineTo(9.67708f, 28.0369f)
                    curveTo(9.81248f, 28.8048f, 10.5447f, 29.3175f, 11.3126f, 29.1821f)
                    lineTo(31.0978f, 25.6934f)
                    curveTo(31.8657f, 25.558f, 32.3784f, 24.8258f, 32.243f, 24.058f)
                    lineTo(30.2629f, 12.8285f)
                    curveTo(30.1275f, 12.0606f, 29.3953f, 11.5479f, 28.6275f, 11.6833f)
                    lineTo(8.84219f, 15.172f)
                    close()
                }.nodes,
                PathFillType.EvenOdd,
                "",
                SolidColor(Color(0xFF2C3959)),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
            )
            // Stripe across the front rectangle, about 2.82 thick, since its right end steps 0.49
            // in x and 2.78 in y. That is twice the 1.41 ring width.
            addPath(
                PathBuilder().apply {
                    moveTo(6.60742f, 17.8264f)
                    lineTo(31.6331f, 13.4137f)
                    lineTo(32.1234f, 16.1943f)
                    lineTo(7.09772f, 20.607f)
                    lineTo(6.60742f, 17.8264f)
                    close()
                }.nodes,
                PathFillType.EvenOdd,
                "",
                SolidColor(Color(0xFF2C3959)),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
            )
            // Bar 1.41 thick on the rear's lower part, running from x 18.74 to 26.63 along the
            // tilted direction.
            addPath(
                PathBuilder().apply {
                    moveTo(26.6321f, 32.1047f)
                    lineTo(18.9854f, 33.4531f)
                    lineTo(18.7402f, 32.0627f)
                    lineTo(26.387f, 30.7144f)
                    lineTo(26.6321f, 32.1047f)
                    close()
                }.nodes,
                PathFillType.EvenOdd,
                "",
                SolidColor(Color(0xFF2C3959)),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
            )
            // Shorter bar in line with the one before, about 2.8 long, starting about 1.39 in x
            // after it ends (27.78 against 26.39).
            addPath(
                PathBuilder().apply {
                    moveTo(30.8031f, 31.3693f)
                    lineTo(28.0225f, 31.8596f)
                    lineTo(27.7773f, 30.4692f)
                    lineTo(30.558f, 29.9789f)
                    lineTo(30.8031f, 31.3693f)
                    close()
                }.nodes,
                PathFillType.EvenOdd,
                "",
                SolidColor(Color(0xFF2C3959)),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
            )
            addPath(
                PathBuilder().apply {
                    // Small rounded rectangle near the rear's right end, drawn as a ring. An outer
                    // contour is followed by an inner one about 0.71 inside it, e.g. (33.22,
                    // 28.79) against (33.91, 28.67).
                    moveTo(33.2151f, 28.7935f)
                    curveTo(33.1136f, 28.2176f, 33.4981f, 27.6684f, 34.074f, 27.5669f)
                    lineTo(36.8546f, 27.0766f)
                    curveTo(37.4305f, 26.975f, 37.9797f, 27.3596f, 38.0812f, 27.9354f)
                    lineTo(38.3264f, 29.3258f)
                    curveTo(38.4279f, 29.9016f, 38.0434f, 30.4508f, 37.4675f, 30.5524f)
                    lineTo(34.6869f, 31.0427f)
                    curveTo(34.111f, 31.1442f, 33.5618f, 30.7597f, 33.4603f, 30.1838f)
                    lineTo(33.2151f, 28.7935f)
                    close()
                    // Second subpath of the small ring; with even-odd, the area it encloses is
                    // left unfilled, so the rear outline shows through.
                    moveTo(34.1966f, 28.262f)
                    curveTo(34.0046f, 28.2959f, 33.8764f, 28.4789f, 33.9103f, 28.6709f)
                    lineTo(34.1554f, 30.0612f)
                    curveTo(34.1893f, 30.2532f, 34.3723f, 30.3814f, 34.5643f, 30.3475f)
                    lineTo(37.3449f, 29.8572f)
                    curveTo(37.5369f, 29.8234f, 37.6651f, 29.6403f, 37.6312f, 29.4483f)
                    lineTo(37.3861f, 28.058f)
                    curveTo(37.3522f, 27.8661f, 37.1692f, 27.7379f, 36.9772f, 27.7717f)
                    lineTo(34.1966f, 28.262f)
                    close()
                }.nodes,
                PathFillType.EvenOdd,
                "",
                SolidColor(Color(0xFF2C3959)),
                1.0f,
                null,
                1.0f,
                0.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                4.0f,
            )
        }.build().also { cachedZenvinexIcon = it }
    }
