/*
 * Turns a styled string resource into a Compose AnnotatedString, and computes the scroll offset
 * that centres an item. The resource text is appended once under the base text color. Each Android
 * span it carries is then mapped to a SpanStyle over the same range, or for "url" annotations to a
 * string annotation. annotatedStringResource supplies the resources, density and colors to the
 * private builder and caches its result.
 */
package ui.text

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Annotation
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

/**
 * Must run inside composition; the current density is read here so that absolute sizes in the
 * resource are converted for this screen.
 */
@Composable
fun annotatedStringResource(
    @StringRes id: Int,
    linkColor:Color,
    textColor: Color
): AnnotatedString {
    // getText is used because it keeps the spans of the resource, which the builder needs.
    val resources = resources()
    val density = LocalDensity.current
    // The result is cached per string id, density and colors, and is rebuilt when any of them
    // changes.
    return remember(id, density, linkColor, textColor) { resources.getText(id).buildAnnotatedString(density,linkColor,textColor) }
}

// Scroll position that brings the center of the item to the center of the screen.
fun getCurrentScrollValue(currentScrollValue:Int, itemCoordinates: LayoutCoordinates):Int =
    currentScrollValue +
            itemCoordinates.positionInRoot().x.toInt() +
            itemCoordinates.size.width / 2 -
            Resources.getSystem().displayMetrics.widthPixels / 2

/**
 * Marked read-only because it only reads a composition local and creates no groups.
 */
@Composable
@ReadOnlyComposable
private fun resources(): Resources {
    return LocalContext.current.resources
}

/**
 * Only the four generic family names are recognised; any other name, including null or a custom
 * font name, falls back to FontFamily.Default.
 */
private fun fontFamilyFor(typefaceFamily: String?): FontFamily {
    return when (typefaceFamily) {
        "sans-serif" -> FontFamily.SansSerif
        "serif" -> FontFamily.Serif
        "monospace" -> FontFamily.Monospace
        "cursive" -> FontFamily.Cursive
        else -> FontFamily.Default
    }
}

private fun CharSequence.buildAnnotatedString(density: Density, linkColor:Color, textColor: Color): AnnotatedString {
    return AnnotatedString.Builder().also { builder ->
        val root = builder.pushStyle(SpanStyle(color = textColor))
        try {
            builder.append(this.toString())
        } finally {
            builder.pop(root)
        }
        // A plain CharSequence with no spans yields the text with only the base color.
        if (this is Spanned) {
            // All spans over the full length are fetched and applied in the order the Spanned
            // returns them. Most branches also set textColor, so a later overlapping span can
            // override a color set earlier by a ForegroundColorSpan or a color annotation.
            val spans: Array<Any> = getSpans(0, length, Any::class.java)
            for (span in spans) {
                // These offsets apply unchanged to the builder because the whole text was appended
                // at offset 0 of an empty builder.
                val start = getSpanStart(span)
                val end = getSpanEnd(span)
                when (span) {
                    is StyleSpan -> {
                        // The int style goes through headingSpanStyle, where plain text becomes
                        // Medium weight rather than Normal.
                        builder.addStyle(headingSpanStyle(span.style, textColor), start, end)
                    }
                    is TypefaceSpan -> {
                        builder.addStyle(
                            style = SpanStyle(
                                color = textColor,
                                fontFamily = fontFamilyFor(span.family)
                            ),
                            start = start,
                            end = end
                        )
                    }
                    is UnderlineSpan -> {
                        builder.addStyle(
                            SpanStyle(
                                color = textColor,
                                textDecoration = TextDecoration.Underline
                            ), start, end
                        )
                    }
                    is SuperscriptSpan -> {
                        builder.addStyle(
                            SpanStyle(
                                color = textColor,
                                baselineShift = BaselineShift.Superscript
                            ), start, end
                        )
                    }
                    is SubscriptSpan -> {
                        builder.addStyle(
                            SpanStyle(
                                color = textColor,
                                baselineShift = BaselineShift.Subscript
                            ), start, end
                        )
                    }
                    is StrikethroughSpan -> {
                        builder.addStyle(
                            style = SpanStyle(
                                color = textColor,
                                textDecoration = TextDecoration.LineThrough
                            ),
                            start = start,
                            end = end
                        )
                    }
                    is BulletSpan -> {
                        // No bullet mark is drawn; the range only gets the base text color.
                        builder.addStyle(
                            SpanStyle(
                                color = textColor
                            ), start, end
                        )
                    }
                    is ForegroundColorSpan -> {
                        // This is the one style branch that does not apply textColor; the ARGB int
                        // from the span becomes the Compose color.
                        builder.addStyle(
                            style = SpanStyle(
                                color = Color(span.foregroundColor)
                            ),
                            start = start,
                            end = end
                        )
                    }
                    is AbsoluteSizeSpan -> {
                        // With dip set, the size is in dp and is converted to sp. Otherwise it is
                        // in pixels: at density 2 and font scale 1, 32 px gives 16 sp.
                        val fontSize = with(density) { if (span.dip) (span.size.dp.toSp()) else (span.size.toSp()) }
                        builder.addStyle(
                            SpanStyle(
                                color = textColor,
                                fontSize = fontSize
                            ), start, end
                        )
                    }
                    is RelativeSizeSpan -> {
                        // A proportion of 1.5 becomes 1.5.em, relative to the surrounding font
                        // size.
                        val fontSize = span.sizeChange.em
                        builder.addStyle(SpanStyle(
                            color = textColor,
                            fontSize = fontSize
                        ), start, end)
                    }
                    is Annotation -> when {
                        // The tag and the annotation are both set to the attribute value, so
                        // callers look the link up by the URL itself, not by "url".
                        span.key == URL_TAG -> {
                            builder.addStringAnnotation(
                                tag = span.value,
                                annotation = span.value,
                                start = start,
                                end = end,
                            )
                        }
                        // A color annotation only recolors its range with linkColor and adds no
                        // string annotation; annotations with any other key are ignored.
                        span.key == COLOR_TAG -> {
                            builder.addStyle(
                                style = SpanStyle(color = linkColor),
                                start = start,
                                end = end
                            )
                        }
                    }
                    else -> builder.addStyle(SpanStyle(color = textColor), start, end)
                }
            }
        }
    }.toAnnotatedString()
}

/**
 * Maps a Typeface style constant to weight and slant, always with textColor. Normal weight is
 * rendered as Medium, and an unknown value keeps only the color.
 */
private fun headingSpanStyle(style:Int, textColor: Color): SpanStyle {
    return when (style) {
        Typeface.NORMAL -> SpanStyle(
            color = textColor,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal
        )
        Typeface.BOLD -> SpanStyle(
            color = textColor,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal
        )
        Typeface.ITALIC -> SpanStyle(
            color = textColor,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Italic
        )
        Typeface.BOLD_ITALIC -> SpanStyle(
            color = textColor,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Italic
        )
        else -> SpanStyle(
            color = textColor
        )
    }
}

/**
 * The keys are matched against the attribute name of an annotation span in the string resource.
 */
private const val URL_TAG = "url"
private const val COLOR_TAG = "color"
private const val LINK_COLOR = "link"
