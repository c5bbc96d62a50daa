package app.ui.text

import android.graphics.Typeface
import b3.s_2
import c3.v_2
import functions.o_2
import q2.c0_2
import app.geometry.m_2
import s1.v1_2
import v2.b0_2
import v2.l_2
import v2.w_2
import v2.x_2
import y2.g_2
import app.ui.text.a_2

public fun g_2.applyTextStyle(
    style: c0_2,
    resolveTypeface: o_2<in l_2, in b0_2, in w_2, in x_2, out Typeface>,
    density: c3.d_2,
    requiresLetterSpacing: Boolean
): c0_2? {
    // One unit type is converted to pixels through density; the other scales the size already on
    // the paint.
    val fontSizeType = v_2.g(style.k())
    val unitTypes = c3.x_2.b
    if (c3.x_2.g(fontSizeType, unitTypes.b())) {
        textSize = density.L0(style.k())
    } else if (c3.x_2.g(fontSizeType, unitTypes.a())) {
        textSize *= v_2.h(style.k())
    }

    // The typeface is replaced only when the style sets at least one font field. Missing fields
    // fall back to their defaults.
    if (style.hasFontFields()) {
        val font = style.i()
        val weight = style.n() ?: b0_2.b.c()
        val fontStyle = w_2.c(style.l()?.i() ?: w_2.b.b())
        val synthesis = x_2.e(style.m()?.m() ?: x_2.b.a())
        typeface = resolveTypeface.invoke(font, weight, fontStyle, synthesis)
    }

    if (style.p() != null && style.p() != x2.e_2.c.a()) {
        a_2.a.b(this, style.p())
    }

    // An empty string is skipped, so the paint keeps its current feature settings.
    if (style.j() != null && style.j() != "") {
        fontFeatureSettings = style.j()
    }

    if (style.u() != null && style.u() != b3.o_2.c.a()) {
        // Scale multiplies and skew adds to the paint's current values, so applying a style twice
        // compounds them.
        textScaleX *= style.u().b()
        textSkewX += style.u().c()
    }

    f(style.g())
    e(style.f(), m_2.b.a(), style.c())

    h(style.r())
    i(style.s())
    g(style.h())

    val letterSpacing = style.o()
    // This runs after textSize and textScaleX are set, because the paint takes a fraction of the
    // font size: 2px over a 16px font gives 0.125. A zero font size leaves the spacing unchanged.
    if (c3.x_2.g(v_2.g(letterSpacing), unitTypes.b()) && v_2.h(letterSpacing) != 0f) {
        val fontSizePx = textSize * textScaleX
        val lsPx = density.L0(letterSpacing)
        if (fontSizePx != 0f) {
            this.letterSpacing = lsPx / fontSizePx
        }
    } else if (c3.x_2.g(v_2.g(letterSpacing), unitTypes.a())) {
        this.letterSpacing = v_2.h(letterSpacing)
    }

    return buildRequiredSpanStyle(
        letterSpacing = style.o(),
        requiresLetterSpacing = requiresLetterSpacing,
        background = style.d(),
        baselineShift = style.e()
    )
}

public fun sanitizeBlurRadius(blurRadius: Float): Float = when {
    // A zero radius makes the paint drop the shadow layer, so the smallest positive float keeps
    // it.
    blurRadius == 0f -> Float.MIN_VALUE
    else -> blurRadius
}

// Collects the attributes the paint cannot carry itself; null when none of them apply.
private fun buildRequiredSpanStyle(
    letterSpacing: Long,
    requiresLetterSpacing: Boolean,
    background: Long,
    baselineShift: b3.a_2?
): c0_2? {
    // Absolute letter spacing needs a span only when the caller asks for it.
    val hasCustomLetterSpacing = requiresLetterSpacing &&
        c3.x_2.g(v_2.g(letterSpacing), c3.x_2.b.b()) &&
        v_2.h(letterSpacing) != 0f
    val colors = v1_2.b
    // Either of the two colors means no background is needed.
    val hasCustomBackground = !v1_2.p(background, colors.g()) && !v1_2.p(background, colors.f())
    val hasBaselineShift = baselineShift != null && !b3.a_2.g(baselineShift.j(), b3.a_2.b.a())

    return if (hasCustomLetterSpacing || hasCustomBackground || hasBaselineShift) {
        c0_2(
            letterSpacing = if (hasCustomLetterSpacing) letterSpacing else v_2.b.a(),
            baselineShift = if (hasBaselineShift) baselineShift else null,
            background = if (hasCustomBackground) background else colors.g()
        )
    } else {
        null
    }
}

public fun c0_2.hasFontFields(): Boolean =
    i() != null || l() != null || n() != null

public fun g_2.applyTextMotion(textMotion: s_2?) {
    // A null motion falls back to the default.
    val motion = textMotion ?: s_2.c.a()

    flags = if (motion.c()) {
        flags or android.graphics.Paint.SUBPIXEL_TEXT_FLAG
    } else {
        flags and android.graphics.Paint.SUBPIXEL_TEXT_FLAG.inv()
    }

    val linearity = motion.b()
    val linearities = s_2.b_2.a
    // Only the linear mode changes the flags; the other modes read them and leave them as they are.
    when {
        s_2.b_2.e(linearity, linearities.b()) -> {
            flags = flags or android.graphics.Paint.LINEAR_TEXT_FLAG
            hinting = android.graphics.Paint.HINTING_OFF
        }
        s_2.b_2.e(linearity, linearities.a()) -> {
            flags
            hinting = android.graphics.Paint.HINTING_ON
        }
        s_2.b_2.e(linearity, linearities.c()) -> {
            flags
            hinting = android.graphics.Paint.HINTING_OFF
        }
        else -> flags
    }
}
