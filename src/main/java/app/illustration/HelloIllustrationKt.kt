/*
 * Builds one fixed vector illustration as a Compose ImageVector, exposed as an extension property
 * on IllustrationScope, and keeps the result in a file-private variable so the path data is
 * assembled only once. The getter checks that variable first. On a miss it runs
 * ImageVector.Builder with a 360 by 250 viewport, adds one group holding a long, ordered list of
 * paths, builds the vector, stores it and returns it. Paths are painted in the order they are
 * added, so each later path covers the ones before it. Every colour, width and coordinate is a
 * literal, so the output never depends on input.
 */
package app.illustration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IllustrationScope

/**
 * The getter body reads only the file-level cache and the builder and never touches its
 * IllustrationScope receiver, so every receiver instance gets the same ImageVector object once it
 * has been built.
 */
public val IllustrationScope.IllustrationFullScreenHelloKupicomLight: ImageVector
    get() {
        // The top-level var is copied into a local val because Kotlin will not smart-cast a
        // mutable property to non-null. The local also guarantees that the null check and the
        // returned value refer to the same read.
        val cached = cachedIllustration
        // This is the cache-hit path. After the first successful build every later call returns
        // here, and the builder below runs again only if cachedIllustration is set back to null.
        if (cached != null) return cached

        // The default size matches the viewport, so at intrinsic size one viewport unit is one dp.
        // If the image is laid out 180 dp wide, everything scales by 0.5, and a 3.11 stroke ends
        // up about 1.56 dp thick. The builder chain ends in build(), and also{} writes the
        // finished vector into cachedIllustration before the getter returns it, so the first
        // caller and all later callers get the same instance.
        return ImageVector.Builder(
            name = "KpbTheme.IllustrationFullScreenHelloKupicomLight",
            defaultWidth = 360.0.dp,
            defaultHeight = 250.0.dp,
            viewportWidth = 360.0f,
            viewportHeight = 250.0f,
        ).apply {
        // A group with no arguments applies the identity transform and no clip. Its only effect is
        // to collect every path under one node, which gives a single place to add a translation,
        // scale or clip to the whole drawing.
        group {
            // This is a stroke-only path: the fill colour has a zero alpha byte, so nothing is
            // filled, and a 1-unit line is drawn. With miter limit 4, a join switches to a bevel
            // when its miter length would exceed 4 times the stroke width, which is 4 units here.
            // The path starts at x 442 and ends at y 334.53, so much of it lies beyond the 360 by
            // 250 viewport box.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF1DA857)), strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(442.2760f, 298.1170f)
                // The first control point equals the start point, so the curve leaves (442.276,
                // 298.117) heading toward the second control point rather than along a separate
                // tangent.
                curveTo(442.2760f, 298.1170f, 397.7030f, 311.9680f, 375.9170f, 316.9640f)
                curveTo(354.1300f, 321.9610f, 375.7780f, 309.5740f, 384.5540f, 308.4430f)
                curveTo(395.5140f, 307.0310f, 352.2840f, 323.1490f, 263.9720f, 334.5300f)
            }
            // This path is fill-only: stroke is null, so the zero stroke width has no effect. It
            // is the first large filled shape, so the thick outline strokes added after it are
            // painted over its edges. NonZero fill means a self-overlapping region stays filled
            // instead of being punched out.
            path(fill = SolidColor(Color(0xFF4BFF7E)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(44.2820f, 67.7500f)
                curveTo(60.5090f, 54.0850f, 168.0800f, 86.0790f, 185.4190f, 129.4120f)
                curveTo(193.1770f, 145.2350f, 185.7650f, 167.2840f, 176.0300f, 193.1200f)
                curveTo(175.2160f, 195.0320f, 174.4960f, 196.7480f, 173.9580f, 198.3510f)
                curveTo(182.2250f, 200.0030f, 189.3400f, 205.7580f, 195.4230f, 211.6120f)
                // This is a straight segment between two curves. It runs from (195.423, 211.612)
                // to (219.486, 234.314).
                lineTo(219.4860f, 234.3140f)
                curveTo(221.0660f, 216.1220f, 220.6230f, 193.1580f, 224.6840f, 175.3430f)
                curveTo(228.0190f, 166.8500f, 232.5940f, 161.9890f, 239.6000f, 160.6880f)
                curveTo(246.5540f, 159.3970f, 267.4550f, 169.1920f, 251.7680f, 186.4990f)
                curveTo(254.9840f, 190.9910f, 258.9630f, 193.2390f, 261.2710f, 193.1580f)
                lineTo(252.9190f, 194.6240f)
                curveTo(245.0970f, 193.0120f, 244.6660f, 219.2060f, 244.6660f, 219.2060f)
                // The line goes from (244.666, 219.206) to (240.767, 252.346). Its end lies just
                // past the viewport's 250 height.
                lineTo(240.7670f, 252.3460f)
                curveTo(239.4580f, 263.4230f, 226.0150f, 269.8000f, 216.6960f, 263.6720f)
                lineTo(193.7990f, 248.6150f)
                curveTo(195.3980f, 268.1200f, 194.7470f, 275.7120f, 192.6740f, 299.8750f)
                lineTo(192.5750f, 301.0360f)
                // horizontalLineTo keeps y at 301.036, the end of the previous segment, and moves
                // x from 192.575 back to 115.025, a run of 77.55 units below the viewport's lower
                // edge.
                horizontalLineTo(115.0250f)
                curveTo(110.6130f, 258.8040f, 90.3150f, 237.5160f, 137.4710f, 187.9850f)
                curveTo(146.6140f, 160.5900f, 154.5750f, 139.7980f, 161.4150f, 129.4120f)
                curveTo(131.1470f, 121.3690f, 57.6360f, 122.9250f, 51.6230f, 122.9250f)
                curveTo(24.8690f, 122.9250f, 14.7270f, 114.4330f, 33.5410f, 106.1260f)
                curveTo(48.7800f, 99.3990f, 93.4800f, 95.1710f, 138.5660f, 107.9690f)
                lineTo(137.9040f, 107.1860f)
                curveTo(90.5400f, 89.1450f, 31.7340f, 80.6710f, 44.2820f, 67.7500f)
                // The last curve already ends exactly at the start point (44.282, 67.75). close()
                // marks the subpath as closed, and the fill treats it as one region.
                close()
            }
            // The outlines below all use the same dark stroke colour, about 3.11 units wide, with
            // a transparent fill. Because they come after the green fill, they are painted on top
            // of it.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 3.1100f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(187.3600f, 241.6370f)
                curveTo(193.9840f, 262.5370f, 195.8350f, 275.9350f, 197.8570f, 301.0330f)
            }
            // One path object holds several subpaths, each begun with moveTo, and all of them
            // share this path's stroke settings. Four of those subpaths start from the same point
            // (252.546, 186.497) and fan out in different directions.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 3.1100f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(252.5460f, 186.4970f)
                curveTo(268.2320f, 169.1890f, 247.3320f, 159.3940f, 240.3780f, 160.6860f)
                curveTo(233.3720f, 161.9870f, 228.4790f, 166.1200f, 225.1450f, 174.6130f)
                curveTo(222.1240f, 182.3070f, 221.2270f, 202.1850f, 221.0480f, 219.0860f)
                moveTo(252.5460f, 186.4970f)
                // This subpath is tiny: it moves only from x 252.546 to 252.185 and from y 186.497
                // to 186.889, less than half a unit in each direction.
                curveTo(252.4270f, 186.6270f, 252.3070f, 186.7570f, 252.1850f, 186.8890f)
                moveTo(252.5460f, 186.4970f)
                curveTo(250.0940f, 183.0730f, 248.0850f, 178.3450f, 247.5970f, 172.3510f)
                moveTo(252.5460f, 186.4970f)
                curveTo(256.1570f, 191.5400f, 260.7290f, 193.7550f, 262.8190f, 193.0210f)
                // A new subpath starts away from the shared point, so it is not joined to the
                // strokes before it.
                moveTo(232.2830f, 173.3680f)
                curveTo(231.0550f, 181.3910f, 230.0460f, 183.9340f, 228.0720f, 187.0820f)
                curveTo(228.0410f, 187.1320f, 228.0620f, 187.2000f, 228.1140f, 187.2260f)
                curveTo(235.7090f, 191.0580f, 239.0220f, 180.7720f, 239.9410f, 175.1530f)
                moveTo(253.6960f, 194.6220f)
                curveTo(245.8750f, 193.0100f, 241.7180f, 184.6980f, 239.1790f, 171.3120f)
                moveTo(252.9870f, 173.9760f)
                curveTo(252.5730f, 176.3680f, 250.8730f, 180.8040f, 249.5660f, 182.3620f)
            }
            // This open stroke shares its shape with part of the green fill, such as the 252.346
            // and 263.672 points, but sits about 0.8 units to the right at several points. For
            // example, 216.696 in the fill becomes 217.474 here.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 3.1100f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(245.3490f, 212.8200f)
                lineTo(240.6110f, 252.9000f)
                curveTo(239.3020f, 263.9760f, 226.7920f, 269.8000f, 217.4740f, 263.6720f)
                lineTo(194.5760f, 248.6150f)
            }
            // A width of 3.10869 is within 0.002 of the 3.11 used above, so at normal sizes both
            // render at the same visual weight.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 3.10869f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(221.1590f, 205.5430f)
                lineTo(219.1350f, 233.6850f)
                lineTo(197.2920f, 215.4170f)
                curveTo(191.3300f, 210.4300f, 184.2320f, 206.8280f, 177.1870f, 203.5450f)
                curveTo(174.7600f, 202.4150f, 172.9760f, 201.5120f, 172.9760f, 201.5120f)
            }
            // These two subpaths trace near-copies of the green shape's upper edges, moved about
            // 0.78 units in x. The fill's 44.282 start becomes 45.059 here.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 3.10869f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(186.3800f, 129.8630f)
                curveTo(169.0400f, 86.5310f, 61.2860f, 54.0840f, 45.0590f, 67.7490f)
                curveTo(32.5110f, 80.6690f, 91.0150f, 89.6560f, 138.3790f, 107.6970f)
                // The second subpath begins at (170.765, 119.976) and is not connected to the end
                // of the first at (138.379, 107.697).
                moveTo(170.7650f, 119.9760f)
                curveTo(116.8550f, 93.3230f, 53.1330f, 97.8190f, 34.3190f, 106.1250f)
                curveTo(15.5040f, 114.4310f, 25.6460f, 122.9240f, 52.4000f, 122.9240f)
                curveTo(58.4130f, 122.9240f, 133.7220f, 120.7950f, 163.9890f, 128.8380f)
            }
            // Both subpaths are open, so each stroke ends with a butt cap exactly at its last
            // point, with no rounding past it.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 3.10869f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(162.1920f, 129.4100f)
                curveTo(155.3520f, 139.7960f, 147.3910f, 160.5880f, 138.2480f, 187.9830f)
                // The end point y 316.568 lies below the 250-unit viewport height.
                curveTo(89.7430f, 238.1720f, 132.7560f, 274.8700f, 138.2480f, 316.5680f)
                moveTo(186.1960f, 129.4100f)
                curveTo(193.9540f, 145.2330f, 186.5420f, 167.2820f, 176.8070f, 193.1170f)
                curveTo(174.1740f, 199.3030f, 172.5170f, 203.4450f, 174.8750f, 208.2890f)
            }
            // This path has both a fill and a stroke. Compose fills the region first and then
            // strokes the outline, so the 1.07-unit line stays visible on top of the fill.
            path(fill = SolidColor(Color(0xFFFFC7BB)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.07341f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(219.0020f, 200.5070f)
                curveTo(218.9330f, 200.0040f, 218.8260f, 199.5040f, 218.6580f, 199.0870f)
                // horizontalLineTo keeps y 199.087 from the previous curve's end and moves x to
                // 225.487, which makes a top edge 6.829 units long.
                horizontalLineTo(225.4870f)
                // verticalLineTo keeps x 225.487 and moves y from 199.087 to 202.226, a drop of
                // 3.139 units.
                verticalLineTo(202.2260f)
                lineTo(219.1150f, 202.8050f)
                // The final curve returns to the start point (219.002, 200.507) before close(), so
                // closing adds no visible edge.
                curveTo(219.1300f, 202.1180f, 219.1070f, 201.2780f, 219.0020f, 200.5070f)
                close()
            }
            // The same seven-command outline is used in the next few paths with identical
            // coordinates. This fill-only version is painted first, and the stroke-only versions
            // after it put the outline on top.
            path(fill = SolidColor(Color(0xFFFFC7BB)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(217.1560f, 199.1390f)
                lineTo(212.2480f, 200.7340f)
                // The control points bend the corner between the straight edges, going from
                // (212.248, 200.734) to (210.18, 203.58).
                curveTo(211.0150f, 201.1340f, 210.1800f, 202.2830f, 210.1800f, 203.5800f)
                lineTo(210.1800f, 205.6390f)
                lineTo(219.1150f, 202.6940f)
                lineTo(219.1150f, 200.5620f)
                curveTo(219.1150f, 199.5450f, 218.1230f, 198.8250f, 217.1560f, 199.1390f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFC7BB)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(217.1560f, 199.1390f)
                lineTo(212.2480f, 200.7340f)
                curveTo(211.0150f, 201.1340f, 210.1800f, 202.2830f, 210.1800f, 203.5800f)
                lineTo(210.1800f, 205.6390f)
                lineTo(219.1150f, 202.6940f)
                lineTo(219.1150f, 200.5620f)
                curveTo(219.1150f, 199.5450f, 218.1230f, 198.8250f, 217.1560f, 199.1390f)
                close()
            }
            // The fill is transparent and the stroke is dark, so this pass adds only the outline
            // over the filled shape painted just before.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.07341f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(217.1560f, 199.1390f)
                lineTo(212.2480f, 200.7340f)
                curveTo(211.0150f, 201.1340f, 210.1800f, 202.2830f, 210.1800f, 203.5800f)
                lineTo(210.1800f, 205.6390f)
                lineTo(219.1150f, 202.6940f)
                lineTo(219.1150f, 200.5620f)
                curveTo(219.1150f, 199.5450f, 218.1230f, 198.8250f, 217.1560f, 199.1390f)
                close()
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.07341f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(217.1560f, 199.1390f)
                lineTo(212.2480f, 200.7340f)
                curveTo(211.0150f, 201.1340f, 210.1800f, 202.2830f, 210.1800f, 203.5800f)
                lineTo(210.1800f, 205.6390f)
                lineTo(219.1150f, 202.6940f)
                lineTo(219.1150f, 200.5620f)
                curveTo(219.1150f, 199.5450f, 218.1230f, 198.8250f, 217.1560f, 199.1390f)
                close()
            }
            // This shape repeats the earlier filled-and-stroked outline, shifted by +12.033 in x
            // and −3.836 in y. For example, its start (231.035, 196.671) compares with (219.002,
            // 200.507) before.
            path(fill = SolidColor(Color(0xFFFFC7BB)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.07341f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(231.0350f, 196.6710f)
                curveTo(230.9670f, 196.1680f, 230.8600f, 195.6680f, 230.6920f, 195.2520f)
                horizontalLineTo(237.5200f)
                verticalLineTo(198.3900f)
                lineTo(231.1480f, 198.9700f)
                curveTo(231.1630f, 198.2820f, 231.1400f, 197.4420f, 231.0350f, 196.6710f)
                close()
            }
            // The fill-only form of the second repeated outline starts at (229.189, 195.307),
            // which is 12.033 units to the right of the first one's 217.156.
            path(fill = SolidColor(Color(0xFFFFC7BB)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(229.1890f, 195.3070f)
                lineTo(224.2810f, 196.9020f)
                curveTo(223.0480f, 197.3020f, 222.2130f, 198.4510f, 222.2130f, 199.7480f)
                lineTo(222.2130f, 201.8070f)
                lineTo(231.1480f, 198.8620f)
                lineTo(231.1480f, 196.7300f)
                curveTo(231.1480f, 195.7130f, 230.1560f, 194.9930f, 229.1890f, 195.3070f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFC7BB)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(229.1890f, 195.3070f)
                lineTo(224.2810f, 196.9020f)
                curveTo(223.0480f, 197.3020f, 222.2130f, 198.4510f, 222.2130f, 199.7480f)
                lineTo(222.2130f, 201.8070f)
                lineTo(231.1480f, 198.8620f)
                lineTo(231.1480f, 196.7300f)
                curveTo(231.1480f, 195.7130f, 230.1560f, 194.9930f, 229.1890f, 195.3070f)
                close()
            }
            // Because this outline is painted after the two fills with the same coordinates, the
            // dark line stays on top of them.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.07341f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(229.1890f, 195.3070f)
                lineTo(224.2810f, 196.9020f)
                curveTo(223.0480f, 197.3020f, 222.2130f, 198.4510f, 222.2130f, 199.7480f)
                lineTo(222.2130f, 201.8070f)
                lineTo(231.1480f, 198.8620f)
                lineTo(231.1480f, 196.7300f)
                curveTo(231.1480f, 195.7130f, 230.1560f, 194.9930f, 229.1890f, 195.3070f)
                close()
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.07341f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(229.1890f, 195.3070f)
                lineTo(224.2810f, 196.9020f)
                curveTo(223.0480f, 197.3020f, 222.2130f, 198.4510f, 222.2130f, 199.7480f)
                lineTo(222.2130f, 201.8070f)
                lineTo(231.1480f, 198.8620f)
                lineTo(231.1480f, 196.7300f)
                curveTo(231.1480f, 195.7130f, 230.1560f, 194.9930f, 229.1890f, 195.3070f)
                close()
            }
            // This is the third copy of the outline, shifted +11.354 in x and −3.672 in y from the
            // second: 242.389 − 231.035 = 11.354 and 192.999 − 196.671 = −3.672.
            path(fill = SolidColor(Color(0xFFFFC7BB)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.07341f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(242.3890f, 192.9990f)
                curveTo(242.3200f, 192.4960f, 242.2130f, 191.9960f, 242.0450f, 191.5800f)
                horizontalLineTo(248.8730f)
                verticalLineTo(194.7180f)
                lineTo(242.5020f, 195.2980f)
                curveTo(242.5170f, 194.6100f, 242.4940f, 193.7700f, 242.3890f, 192.9990f)
                close()
            }
            // This fill-only path starts at (240.543, 191.617), which matches the third outline's
            // position.
            path(fill = SolidColor(Color(0xFFFFC7BB)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(240.5430f, 191.6170f)
                lineTo(235.6340f, 193.2120f)
                curveTo(234.4010f, 193.6130f, 233.5660f, 194.7620f, 233.5660f, 196.0580f)
                lineTo(233.5660f, 198.1180f)
                lineTo(242.5020f, 195.1720f)
                lineTo(242.5020f, 193.0400f)
                curveTo(242.5020f, 192.0240f, 241.5100f, 191.3030f, 240.5430f, 191.6170f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFC7BB)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(240.5430f, 191.6170f)
                lineTo(235.6340f, 193.2120f)
                curveTo(234.4010f, 193.6130f, 233.5660f, 194.7620f, 233.5660f, 196.0580f)
                lineTo(233.5660f, 198.1180f)
                lineTo(242.5020f, 195.1720f)
                lineTo(242.5020f, 193.0400f)
                curveTo(242.5020f, 192.0240f, 241.5100f, 191.3030f, 240.5430f, 191.6170f)
                close()
            }
            // This stroke pass uses the same 1.07341 width as the rest of this group of outlines.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.07341f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(240.5430f, 191.6170f)
                lineTo(235.6340f, 193.2120f)
                curveTo(234.4010f, 193.6130f, 233.5660f, 194.7620f, 233.5660f, 196.0580f)
                lineTo(233.5660f, 198.1180f)
                lineTo(242.5020f, 195.1720f)
                lineTo(242.5020f, 193.0400f)
                curveTo(242.5020f, 192.0240f, 241.5100f, 191.3030f, 240.5430f, 191.6170f)
                close()
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.07341f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(240.5430f, 191.6170f)
                lineTo(235.6340f, 193.2120f)
                curveTo(234.4010f, 193.6130f, 233.5660f, 194.7620f, 233.5660f, 196.0580f)
                lineTo(233.5660f, 198.1180f)
                lineTo(242.5020f, 195.1720f)
                lineTo(242.5020f, 193.0400f)
                curveTo(242.5020f, 192.0240f, 241.5100f, 191.3030f, 240.5430f, 191.6170f)
                close()
            }
            // This is the fourth copy, shifted +11.544 in x and −3.65 in y from the third. Its
            // straight top edge is wider: 261.886 − 253.589 = 8.297 units, against 6.828 in the
            // copies before it.
            path(fill = SolidColor(Color(0xFFFFC7BB)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.07341f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(253.9330f, 189.3490f)
                curveTo(253.8640f, 188.8460f, 253.7570f, 188.3450f, 253.5890f, 187.9290f)
                // This lineTo keeps y at 187.929, so it draws the same horizontal edge that
                // horizontalLineTo draws in the earlier copies.
                lineTo(261.8860f, 187.9290f)
                verticalLineTo(191.0610f)
                lineTo(254.0460f, 191.6560f)
                curveTo(254.0610f, 190.9680f, 254.0380f, 190.1230f, 253.9330f, 189.3490f)
                close()
            }
            // The start point (252.087, 187.984) continues the step of about 11.5 units in x from
            // the third copy.
            path(fill = SolidColor(Color(0xFFFFC7BB)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(252.0870f, 187.9840f)
                lineTo(247.1780f, 189.5790f)
                curveTo(245.9450f, 189.9800f, 245.1100f, 191.1290f, 245.1100f, 192.4260f)
                lineTo(245.1100f, 194.4850f)
                lineTo(254.0460f, 191.5400f)
                lineTo(254.0460f, 189.4080f)
                curveTo(254.0460f, 188.3910f, 253.0540f, 187.6700f, 252.0870f, 187.9840f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFC7BB)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(252.0870f, 187.9840f)
                lineTo(247.1780f, 189.5790f)
                curveTo(245.9450f, 189.9800f, 245.1100f, 191.1290f, 245.1100f, 192.4260f)
                lineTo(245.1100f, 194.4850f)
                lineTo(254.0460f, 191.5400f)
                lineTo(254.0460f, 189.4080f)
                curveTo(254.0460f, 188.3910f, 253.0540f, 187.6700f, 252.0870f, 187.9840f)
                close()
            }
            // This stroke-only outline follows the fourth fill exactly and uses the same 1.07341
            // width.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.07341f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(252.0870f, 187.9840f)
                lineTo(247.1780f, 189.5790f)
                curveTo(245.9450f, 189.9800f, 245.1100f, 191.1290f, 245.1100f, 192.4260f)
                lineTo(245.1100f, 194.4850f)
                lineTo(254.0460f, 191.5400f)
                lineTo(254.0460f, 189.4080f)
                curveTo(254.0460f, 188.3910f, 253.0540f, 187.6700f, 252.0870f, 187.9840f)
                close()
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.07341f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(252.0870f, 187.9840f)
                lineTo(247.1780f, 189.5790f)
                curveTo(245.9450f, 189.9800f, 245.1100f, 191.1290f, 245.1100f, 192.4260f)
                lineTo(245.1100f, 194.4850f)
                lineTo(254.0460f, 191.5400f)
                lineTo(254.0460f, 189.4080f)
                curveTo(254.0460f, 188.3910f, 253.0540f, 187.6700f, 252.0870f, 187.9840f)
                close()
            }
            // This single filled region spans x from 202.001 to about 312.597 and is painted after
            // the smaller shapes, so it covers any part of them it overlaps.
            path(fill = SolidColor(Color(0xFFFFC7BB)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(264.6590f, 187.7820f)
                lineTo(204.8470f, 207.5790f)
                curveTo(203.2750f, 208.0890f, 202.0010f, 209.8430f, 202.0010f, 211.4960f)
                lineTo(202.0010f, 214.5240f)
                curveTo(202.0010f, 216.2200f, 203.4080f, 217.5760f, 205.1020f, 217.5150f)
                // The straight edge goes from (258.264, 213.848) to (311.003, 198.964), rising
                // 14.884 units over 52.739.
                lineTo(258.2640f, 213.8480f)
                lineTo(311.0030f, 198.9640f)
                curveTo(312.2350f, 198.5630f, 312.4530f, 196.3810f, 312.4530f, 195.0860f)
                // x 312.597 is the rightmost point in this shape's controls. The curve then turns
                // back toward 311.826.
                curveTo(312.5970f, 192.6490f, 312.4200f, 191.4370f, 311.8260f, 190.2670f)
                curveTo(311.5480f, 189.7200f, 311.1420f, 189.2180f, 310.5430f, 189.0840f)
                curveTo(304.4680f, 187.7260f, 266.1060f, 187.3120f, 264.6590f, 187.7820f)
                close()
            }
            // This is a small filled bar. arcTo takes horizontal radius 1.282, vertical radius
            // 0.952, a rotation of 125.544 degrees, large-arc false (take the shorter arc) and
            // sweep true. Each arc rounds one corner between the long straight edges. Each lineTo
            // right after an arc targets the arc's own end point, so it adds no length.
            path(fill = SolidColor(Color(0xFF2C3959)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(233.2980f, 201.5570f)
                lineTo(241.8940f, 198.9590f)
                arcTo(1.2820f, 0.9520f, 125.5440f, false, true, 242.9690f, 199.7690f)
                lineTo(242.9690f, 199.7690f)
                arcTo(1.2820f, 0.9520f, 125.5440f, false, true, 241.8940f, 201.2290f)
                // The lower long edge runs from (241.894, 201.229) back to (233.298, 203.828),
                // parallel to the upper edge's 8.596-unit run.
                lineTo(233.2980f, 203.8280f)
                arcTo(1.2820f, 0.9520f, 125.5440f, false, true, 232.2230f, 203.0170f)
                lineTo(232.2230f, 203.0170f)
                arcTo(1.2820f, 0.9520f, 125.5440f, false, true, 233.2980f, 201.5570f)
                close()
            }
            // This is a second bar with the same arcs, shifted +14.368 in x and −4.255 in y:
            // 247.666 − 233.298 = 14.368 and 197.302 − 201.557 = −4.255.
            path(fill = SolidColor(Color(0xFF2C3959)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(247.6660f, 197.3020f)
                lineTo(256.2620f, 194.7040f)
                arcTo(1.2820f, 0.9520f, 125.5440f, false, true, 257.3370f, 195.5140f)
                lineTo(257.3370f, 195.5140f)
                arcTo(1.2820f, 0.9520f, 125.5440f, false, true, 256.2620f, 196.9740f)
                lineTo(247.6660f, 199.5730f)
                arcTo(1.2820f, 0.9520f, 125.5440f, false, true, 246.5910f, 198.7620f)
                lineTo(246.5910f, 198.7620f)
                arcTo(1.2820f, 0.9520f, 125.5440f, false, true, 247.6660f, 197.3020f)
                close()
            }
            // This open stroke is 2 units wide. With the butt cap it stops flush at (202.913,
            // 216.463).
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(307.7480f, 189.0180f)
                curveTo(311.8800f, 189.0180f, 312.4150f, 191.1580f, 312.4150f, 192.6570f)
                verticalLineTo(196.4280f)
                curveTo(312.4150f, 198.0810f, 311.0750f, 199.4210f, 309.4220f, 199.4210f)
                // horizontalLineTo keeps y 199.421 and moves x from 309.422 to 264.532, a run of
                // 44.89 units.
                horizontalLineTo(264.5320f)
                curveTo(263.5860f, 199.4210f, 262.6440f, 199.5490f, 261.7320f, 199.8010f)
                lineTo(202.9130f, 216.4630f)
            }
            // This second 2-unit open stroke follows the filled region's lower edges. Its start
            // (263.468, 197.501) is not joined to the previous path.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(263.4680f, 197.5010f)
                verticalLineTo(191.5250f)
                curveTo(263.4680f, 189.8720f, 262.1940f, 188.9460f, 260.6220f, 189.4570f)
                lineTo(204.8470f, 207.5790f)
                curveTo(203.2750f, 208.0900f, 202.0010f, 209.8440f, 202.0010f, 211.4970f)
                verticalLineTo(214.4250f)
                curveTo(202.0010f, 216.1580f, 203.4680f, 217.5280f, 205.1970f, 217.4110f)
                lineTo(258.0900f, 213.8150f)
                lineTo(310.0140f, 199.3270f)
            }
            // This shape is filled only. The stroke-only path after it repeats the outline, so the
            // dark edge ends up on top of this fill.
            path(fill = SolidColor(Color(0xFFFFC7BB)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(277.8980f, 128.6000f)
                curveTo(278.4480f, 126.9070f, 280.4000f, 125.8490f, 282.0850f, 126.3320f)
                lineTo(333.2460f, 140.9790f)
                curveTo(334.8320f, 141.4340f, 335.5400f, 143.0760f, 334.8150f, 144.6200f)
                // The slanted edge runs from (334.815, 144.62) to (313.101, 187.121), dropping
                // 42.501 units over 21.714 in x.
                lineTo(313.1010f, 187.1210f)
                curveTo(312.5350f, 188.3260f, 311.2400f, 189.1460f, 309.9000f, 189.1460f)
                lineTo(261.8860f, 189.1460f)
                curveTo(259.9770f, 189.1460f, 258.7540f, 187.5200f, 259.3300f, 185.7480f)
                lineTo(277.8980f, 128.6000f)
                close()
            }
            // This outline matches the fill except near the lower right corner, where its x values
            // are about 0.057 larger (313.158 against 313.101). The stroke therefore sits
            // marginally outside the fill edge there.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(277.8980f, 128.6000f)
                curveTo(278.4480f, 126.9070f, 280.4000f, 125.8490f, 282.0850f, 126.3320f)
                lineTo(333.2460f, 140.9790f)
                curveTo(334.8320f, 141.4340f, 335.5400f, 143.0760f, 334.8150f, 144.6200f)
                lineTo(313.1580f, 187.1210f)
                curveTo(312.5920f, 188.3260f, 311.2960f, 189.1460f, 309.9570f, 189.1460f)
                lineTo(261.8860f, 189.1460f)
                curveTo(259.9770f, 189.1460f, 258.7540f, 187.5200f, 259.3300f, 185.7480f)
                lineTo(277.8980f, 128.6000f)
                close()
            }
            // This is a thinner 0.7156-unit stroke with two disconnected subpaths. The second
            // moveTo starts a separate line from (265.094, 179.995) to (275.689, 147.386).
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 0.715606f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(327.2910f, 142.2600f)
                lineTo(284.5480f, 130.7400f)
                curveTo(282.8630f, 130.2580f, 280.9110f, 131.3150f, 280.3610f, 133.0080f)
                lineTo(278.0020f, 140.2690f)
                moveTo(265.0940f, 179.9950f)
                lineTo(275.6890f, 147.3860f)
            }
            // The fill and stroke use the same colour, and the stroke is centred on the outline.
            // The 0.5468 width therefore grows this small filled shape by about 0.27 units on
            // every side.
            path(fill = SolidColor(Color(0xFF2C3959)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 0.546825f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(188.2160f, 149.2560f)
                curveTo(187.7890f, 149.8270f, 187.2350f, 150.2380f, 186.6520f, 150.4070f)
                curveTo(185.9960f, 150.5940f, 185.3500f, 150.4610f, 184.8740f, 150.0330f)
                curveTo(183.9480f, 149.1950f, 183.9600f, 147.5470f, 184.9070f, 146.2740f)
                curveTo(185.2280f, 145.8430f, 185.6070f, 145.5160f, 186.0070f, 145.3080f)
                curveTo(186.7860f, 144.9020f, 187.6350f, 144.9420f, 188.2460f, 145.4930f)
                curveTo(188.7200f, 145.9160f, 188.9670f, 146.5920f, 188.9320f, 147.3380f)
                curveTo(188.8950f, 148.0010f, 188.6450f, 148.6790f, 188.2200f, 149.2540f)
                // This lineTo moves only 0.004 units before close(), which finishes the outline
                // almost where it started.
                lineTo(188.2160f, 149.2560f)
                close()
            }
            // This is a second small shape in the same colour with the same fill-plus-stroke
            // treatment, centred near (177.7, 145.2).
            path(fill = SolidColor(Color(0xFF2C3959)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 0.546825f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(180.0830f, 144.8030f)
                curveTo(180.0460f, 145.4660f, 179.7960f, 146.1440f, 179.3710f, 146.7190f)
                curveTo(178.9450f, 147.2900f, 178.3900f, 147.7010f, 177.8070f, 147.8690f)
                curveTo(177.1510f, 148.0570f, 176.5060f, 147.9230f, 176.0290f, 147.4950f)
                curveTo(175.5560f, 147.0720f, 175.3080f, 146.3970f, 175.3460f, 145.6560f)
                curveTo(175.3830f, 144.9920f, 175.6340f, 144.3140f, 176.0580f, 143.7390f)
                curveTo(176.3690f, 143.3200f, 176.7500f, 142.9860f, 177.1580f, 142.7730f)
                curveTo(177.3090f, 142.6940f, 177.4640f, 142.6330f, 177.6200f, 142.5840f)
                curveTo(178.2760f, 142.3960f, 178.9210f, 142.5300f, 179.3970f, 142.9580f)
                curveTo(179.8710f, 143.3810f, 180.1180f, 144.0570f, 180.0800f, 144.7980f)
                lineTo(180.0830f, 144.8030f)
                close()
            }
            // These are short open strokes 2.1873 units wide. With butt caps each one ends exactly
            // at its last coordinate.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 2.1873f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(179.5010f, 156.7110f)
                curveTo(179.5010f, 156.7110f, 180.0750f, 160.1170f, 177.5160f, 164.2450f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 2.1873f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                // The first control point equals the start point (169.185, 158.195), so the curve
                // leaves toward (185.543, 163.827) through the lower control point at y 168.906.
                moveTo(169.1850f, 158.1950f)
                curveTo(169.1850f, 158.1950f, 173.6790f, 168.9060f, 185.5430f, 163.8270f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 2.1873f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                // This path has two curves joined at (179.718, 156.679). The join uses the miter
                // rule, becoming a bevel past 4 × 2.1873 ≈ 8.75 units.
                moveTo(178.1090f, 152.3860f)
                curveTo(178.1090f, 152.3860f, 177.6380f, 156.1670f, 179.7180f, 156.6790f)
                curveTo(181.9920f, 157.2380f, 182.9100f, 154.1500f, 182.9100f, 154.1500f)
            }
            // This green fill is painted before its outline. Its start (257.817, 214.714) sits
            // 0.098 units left of the stroked copy's (257.915, 214.714).
            path(fill = SolidColor(Color(0xFF4BFF7E)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(257.8170f, 214.7140f)
                lineTo(251.9740f, 218.8880f)
                curveTo(248.8000f, 221.3400f, 242.5350f, 216.7100f, 235.1620f, 218.3180f)
                // verticalLineTo keeps x 235.162 and moves y from 218.318 up to 214.153, a rise of
                // 4.165 units.
                verticalLineTo(214.1530f)
                horizontalLineTo(247.0020f)
                lineTo(255.9610f, 209.3820f)
                verticalLineTo(208.0770f)
                curveTo(255.9610f, 206.8820f, 256.7340f, 205.8250f, 257.8720f, 205.4610f)
                curveTo(259.2880f, 205.0100f, 260.8510f, 205.7730f, 260.9620f, 207.2550f)
                curveTo(261.1740f, 210.1020f, 260.1420f, 212.9170f, 257.8170f, 214.7140f)
                close()
            }
            // This outline is left open, with no close(). It ends at (256.059, 209.382) with a
            // butt cap, so no edge is drawn back to its start at (235.26, 218.318).
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 3.10869f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(235.2600f, 218.3180f)
                curveTo(242.6330f, 216.7100f, 248.8970f, 221.3400f, 252.0710f, 218.8880f)
                lineTo(257.9150f, 214.7140f)
                curveTo(260.2400f, 212.9170f, 261.2710f, 210.1020f, 261.0590f, 207.2550f)
                curveTo(260.9490f, 205.7730f, 259.3860f, 205.0100f, 257.9700f, 205.4610f)
                curveTo(256.8310f, 205.8250f, 256.0590f, 206.8820f, 256.0590f, 208.0770f)
                verticalLineTo(209.3820f)
            }
            // This large green fill is closed. Its outline, painted next, is the same shape offset
            // +0.748 in x: 172.364 becomes 173.112, and 139.753 becomes 140.501.
            path(fill = SolidColor(Color(0xFF4BFF7E)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(172.3640f, 255.4960f)
                lineTo(139.7530f, 219.4850f)
                lineTo(120.8540f, 247.8180f)
                curveTo(129.0510f, 257.3620f, 144.4010f, 273.7240f, 160.0260f, 282.4520f)
                curveTo(170.0000f, 288.0230f, 182.4900f, 284.6040f, 188.5820f, 274.9390f)
                lineTo(216.3370f, 230.8980f)
                curveTo(219.6490f, 225.6430f, 224.6660f, 221.6970f, 230.5420f, 219.6830f)
                curveTo(239.6380f, 216.5650f, 252.9090f, 212.9560f, 254.0290f, 212.1730f)
                curveTo(257.3820f, 209.5890f, 255.4800f, 207.6350f, 255.3570f, 206.5960f)
                // The lineTo from (255.357, 206.596) to (225.298, 212.173) crosses back leftward
                // 30.059 units to form the inner edge.
                lineTo(225.2980f, 212.1730f)
                curveTo(225.5040f, 210.4470f, 225.7090f, 209.0670f, 227.0190f, 207.2090f)
                curveTo(228.9140f, 203.9320f, 233.5530f, 198.9340f, 229.1710f, 197.7460f)
                curveTo(226.2360f, 198.1130f, 221.8340f, 203.7990f, 216.5140f, 207.2090f)
                curveTo(212.2590f, 209.9370f, 207.9510f, 216.5300f, 206.3280f, 219.4850f)
                lineTo(172.3640f, 255.4960f)
                close()
            }
            // This 3.11-unit outline is open. It starts at (140.501, 219.485) and stops at
            // (121.602, 247.818) without closing, so the fill's closing edge between those corners
            // gets no stroke.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 3.10869f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(140.5010f, 219.4850f)
                lineTo(173.1120f, 255.4960f)
                lineTo(207.0760f, 219.4850f)
                curveTo(208.6990f, 216.5300f, 213.0070f, 209.9370f, 217.2620f, 207.2090f)
                curveTo(222.5820f, 203.7990f, 226.9840f, 198.1130f, 229.9190f, 197.7460f)
                curveTo(234.3010f, 198.9340f, 229.6620f, 203.9320f, 227.7670f, 207.2090f)
                curveTo(226.4570f, 209.0670f, 226.2520f, 210.4470f, 226.0460f, 212.1730f)
                // This lineTo goes to (254.061, 206.67), where the fill instead uses (255.357,
                // 206.596). The outline and fill differ slightly at this corner.
                lineTo(254.0610f, 206.6700f)
                curveTo(255.2190f, 206.4080f, 256.5890f, 207.1860f, 256.5440f, 208.3730f)
                curveTo(256.5040f, 209.4630f, 256.0230f, 210.7870f, 254.2250f, 212.1730f)
                curveTo(253.1040f, 212.9560f, 240.3860f, 216.5650f, 231.2900f, 219.6830f)
                curveTo(225.4140f, 221.6970f, 220.3970f, 225.6430f, 217.0850f, 230.8980f)
                // This segment runs from (217.085, 230.898) to (189.33, 274.939), dropping 44.041
                // units over 27.755 in x, and goes below the viewport's 250 height.
                lineTo(189.3300f, 274.9390f)
                curveTo(183.2390f, 284.6040f, 170.7480f, 288.0230f, 160.7740f, 282.4520f)
                curveTo(145.1490f, 273.7240f, 129.7990f, 257.3620f, 121.6020f, 247.8180f)
            }
            // There are two open strokes in one path, 1.64 units wide, and the second moveTo keeps
            // them unconnected. Both lie between y 260 and 278, below the 250-unit viewport
            // height.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.64374f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(250.5590f, 278.2230f)
                curveTo(256.2430f, 273.1770f, 261.3490f, 267.4130f, 265.8210f, 260.9970f)
                moveTo(246.2550f, 274.5070f)
                curveTo(249.2510f, 269.2670f, 250.6080f, 266.4580f, 253.1120f, 260.0720f)
            }
            // This single straight 1-unit line runs from (281.349, 96.668) to (268.017, 78.699).
            // Its length is √(13.332² + 17.969²) ≈ 22.37 units.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(281.3490f, 96.6680f)
                lineTo(268.0170f, 78.6990f)
            }
            // This straight line is about 68.17 units long: dx 61.256 and dy 29.919 give √(3752.3
            // + 895.1).
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(267.2930f, 120.6960f)
                lineTo(206.0370f, 90.7770f)
            }
            // This last straight line is painted topmost of all. Its run is 23.376 units in x
            // against 3.163 in y, about 23.59 units long.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2C3959)), strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(257.6480f, 141.5030f)
                lineTo(234.2720f, 138.3400f)
            }
        }
        }.build().also { cachedIllustration = it }
    }

/**
 * This file-private cache holds the one built ImageVector. It is null until the first getter call
 * and is assigned only by the getter's also{} block, so it goes from null to the built vector once
 * and then stays set.
 */
private var cachedIllustration: ImageVector? = null
