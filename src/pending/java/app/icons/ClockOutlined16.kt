package app.icons

import c3.h_2
import icons.IconsOutlined
import s1.a3_2
import s1.t3_2
import s1.u3_2
import s1.v3_2
import s1.x1_2
import x1.d_2
import x1.f_2

/**
 * File-private, so each icon file keeps a separate cache under the same name.
 */
private var icon: d_2? = null

// Built on first access and cached afterwards.
val IconsOutlined.ClockOutlined16: d_2
    get() {
        if (icon != null) return icon!!
        icon = d_2.a_2(
            "ClockOutlined16",
            h_2(16.0f),
            h_2(16.0f),
            16.0f,
            16.0f
        ).apply {
            // Ends with i(10.0204, 10.1411), the same point given to k, so the contour returns to
            // its start before c().
            d(
                f_2().apply {
                    k(10.0204f, 10.1411f)
                    d(10.3662f, 10.314f, 10.7867f, 10.1738f, 10.9596f, 9.8281f)
                    d(11.1325f, 9.4823f, 10.9923f, 9.0618f, 10.6465f, 8.8889f)
                    i(8.6093f, 7.8703f)
                    o(5.2726f)
                    d(8.6093f, 4.886f, 8.2958f, 4.5726f, 7.9092f, 4.5726f)
                    d(7.5226f, 4.5726f, 7.2092f, 4.886f, 7.2092f, 5.2726f)
                    o(8.7355f)
                    i(10.0204f, 10.1411f)
                    c()
                }.f(),
                a3_2.b.b(),
                "",
                t3_2(x1_2.d(4291443950L)),
                1.0f,
                null,
                1.0f,
                0.0f,
                u3_2.b.a(),
                v3_2.b.b(),
                4.0f
            )
            // Passes a3_2.b.a(), as every two-contour entry here does; one-contour entries pass
            // b.b(). Both contours centre on (8, 8): the outer reaches 1 and 15 (7 out), the inner
            // 2.4 and 13.6 (5.6 out), leaving a 1.4 gap.
            d(
                f_2().apply {
                    k(8.0f, 15.0f)
                    d(11.85f, 15.0f, 15.0f, 11.85f, 15.0f, 8.0f)
                    d(15.0f, 4.15f, 11.85f, 1.0f, 8.0f, 1.0f)
                    d(4.15f, 1.0f, 1.0f, 4.15f, 1.0f, 8.0f)
                    d(1.0f, 11.85f, 4.15f, 15.0f, 8.0f, 15.0f)
                    c()
                    k(13.6f, 8.0f)
                    d(13.6f, 11.0768f, 11.0768f, 13.6f, 8.0f, 13.6f)
                    d(4.9232f, 13.6f, 2.4f, 11.0768f, 2.4f, 8.0f)
                    d(2.4f, 4.9232f, 4.9232f, 2.4f, 8.0f, 2.4f)
                    d(11.0768f, 2.4f, 13.6f, 4.9232f, 13.6f, 8.0f)
                    c()
                }.f(),
                a3_2.b.a(),
                "",
                t3_2(x1_2.d(4291443950L)),
                1.0f,
                null,
                1.0f,
                0.0f,
                u3_2.b.a(),
                v3_2.b.b(),
                4.0f
            )
        }.f()
        return icon!!
    }
