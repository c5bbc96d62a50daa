/*
 * Copies a span style onto an Android text paint, and sets the paint's subpixel, linear and
 * hinting settings from a text motion. applyTextStyle writes textSize, typeface,
 * fontFeatureSettings, textScaleX, textSkewX and letterSpacing directly to the paint. It then uses
 * buildRequiredSpanStyle to return whatever letter spacing, background or baseline shift must
 * still be applied as a span. hasFontFields decides whether a typeface is resolved at all, and
 * sanitizeBlurRadius is called by none of the functions here.
 */
package app.ui.text

import android.graphics.Typeface
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import kotlin.jvm.functions.Function4
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.platform.AndroidTextPaint
import androidx.compose.ui.text.platform.extensions.LocaleListHelperMethods
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.intl.LocaleList

public fun AndroidTextPaint.applyTextStyle(
    style: SpanStyle,
    resolveTypeface: Function4<in FontFamily, in FontWeight, in FontStyle, in FontSynthesis, out Typeface>,
    density: Density,
    requiresLetterSpacing: Boolean
): SpanStyle? {
    val fontSizeType = TextUnit.g(style.k())
    val unitTypes = TextUnitType.b
    // The first unit type sets textSize outright through the density, and the second scales the
    // current size, e.g. 16 × 1.5 = 24. Any other unit type leaves textSize unchanged.
    if (TextUnitType.g(fontSizeType, unitTypes.b())) {
        textSize = density.L0(style.k())
    } else if (TextUnitType.g(fontSizeType, unitTypes.a())) {
        textSize *= TextUnit.h(style.k())
    }

    // hasFontFields checks only the family, style and weight, so a synthesis value set on its own
    // does not trigger typeface resolution.
    if (style.hasFontFields()) {
        val font = style.i()
        // Missing weight, style and synthesis fall back to the companion defaults, so the resolver
        // always receives three non-null values.
        val weight = style.n() ?: FontWeight.b.c()
        val fontStyle = FontStyle.c(style.l()?.i() ?: FontStyle.b.b())
        val synthesis = FontSynthesis.e(style.m()?.m() ?: FontSynthesis.b.a())
        typeface = resolveTypeface.invoke(font, weight, fontStyle, synthesis)
    }

    // The paint is updated only when the style's value is non-null and differs from the value
    // given by LocaleList.c.a().
    if (style.p() != null && style.p() != LocaleList.c.a()) {
        LocaleListHelperMethods.a.b(this, style.p())
    }

    // An empty feature string is skipped, so the paint keeps its existing fontFeatureSettings.
    if (style.j() != null && style.j() != "") {
        fontFeatureSettings = style.j()
    }

    if (style.u() != null && style.u() != TextDecoration.c.a()) {
        textScaleX *= style.u().b()
        textSkewX += style.u().c()
    }

    f(style.g())
    e(style.f(), Size.b.a(), style.c())

    h(style.r())
    i(style.s())
    g(style.h())

    // This step must run after textSize and textScaleX are set, because the conversion below
    // divides by both.
    val letterSpacing = style.o()
    if (TextUnitType.g(TextUnit.g(letterSpacing), unitTypes.b()) && TextUnit.h(letterSpacing) != 0f) {
        // Paint letter spacing is a fraction of the font size. In the first unit type, 4 px of
        // spacing on a 16 px font at scale 1 gives 4 / 16 = 0.25.
        val fontSizePx = textSize * textScaleX
        val lsPx = density.L0(letterSpacing)
        // A zero font size would make the division infinite or NaN, so in that case the paint
        // keeps its previous spacing.
        if (fontSizePx != 0f) {
            this.letterSpacing = lsPx / fontSizePx
        }
    } else if (TextUnitType.g(TextUnit.g(letterSpacing), unitTypes.a())) {
        this.letterSpacing = TextUnit.h(letterSpacing)
    }

    return buildRequiredSpanStyle(
        letterSpacing = style.o(),
        requiresLetterSpacing = requiresLetterSpacing,
        background = style.d(),
        baselineShift = style.e()
    )
}

/**
 * Only an exact zero is replaced, with the smallest positive float, so callers never pass a zero
 * radius. All other values, including negatives, pass through unchanged.
 */
public fun sanitizeBlurRadius(blurRadius: Float): Float = when {
    blurRadius == 0f -> Float.MIN_VALUE
    else -> blurRadius
}

// Collects the attributes the paint cannot carry itself; null when none of them apply.
private fun buildRequiredSpanStyle(
    letterSpacing: Long,
    requiresLetterSpacing: Boolean,
    background: Long,
    baselineShift: BaselineShift?
): SpanStyle? {
    // Letter spacing is returned only when the caller asks for it, it uses the first unit type,
    // and it is non-zero.
    val hasCustomLetterSpacing = requiresLetterSpacing &&
        TextUnitType.g(TextUnit.g(letterSpacing), TextUnitType.b.b()) &&
        TextUnit.h(letterSpacing) != 0f
    val colors = Color.b
    // The background counts as custom only when it equals neither of the two Color constants.
    val hasCustomBackground = !Color.p(background, colors.g()) && !Color.p(background, colors.f())
    val hasBaselineShift = baselineShift != null && !BaselineShift.g(baselineShift.j(), BaselineShift.b.a())

    return if (hasCustomLetterSpacing || hasCustomBackground || hasBaselineShift) {
        // Attributes that are not needed get neutral values: an unspecified spacing, a null shift
        // and the first Color constant.
        SpanStyle(
            letterSpacing = if (hasCustomLetterSpacing) letterSpacing else TextUnit.b.a(),
            baselineShift = if (hasBaselineShift) baselineShift else null,
            background = if (hasCustomBackground) background else colors.g()
        )
    } else {
        null
    }
}

public fun SpanStyle.hasFontFields(): Boolean =
    i() != null || l() != null || n() != null

public fun AndroidTextPaint.applyTextMotion(textMotion: TextMotion?) {
    // A null motion falls back to the companion default before the flags are computed.
    val motion = textMotion ?: TextMotion.c.a()

    // The subpixel flag is set or cleared on every call, so the result never depends on the
    // paint's previous subpixel state.
    flags = if (motion.c()) {
        flags or android.graphics.Paint.SUBPIXEL_TEXT_FLAG
    } else {
        flags and android.graphics.Paint.SUBPIXEL_TEXT_FLAG.inv()
    }

    val linearity = motion.b()
    val linearities = TextMotion.Linearity.a
    // Only the linear mode changes the flags; the other modes read them and leave them as they are.
    when {
        TextMotion.Linearity.e(linearity, linearities.b()) -> {
            flags = flags or android.graphics.Paint.LINEAR_TEXT_FLAG
            hinting = android.graphics.Paint.HINTING_OFF
        }
        // This mode and the next set hinting on and off respectively. An unmatched linearity
        // leaves hinting unchanged.
        TextMotion.Linearity.e(linearity, linearities.a()) -> {
            flags
            hinting = android.graphics.Paint.HINTING_ON
        }
        TextMotion.Linearity.e(linearity, linearities.c()) -> {
            flags
            hinting = android.graphics.Paint.HINTING_OFF
        }
        else -> flags
    }
}
