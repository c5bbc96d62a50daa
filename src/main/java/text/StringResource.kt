package text

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * One format argument of a [UiText]: a literal (a string or a number, kept with its own type so
 * that it still matches %d) or nested text, resolved and re-cased by its [TextStyle].
 *
 * The companion keeps each factory name that the callers use.
 */
sealed class StringResource : Serializable {

    companion object {
        // Literals.

        fun text(text: String): StringResource = Literal(text)

        fun string(text: String): StringResource = Literal(text)

        fun of(text: String): StringResource = Literal(text)

        fun fromString(text: String): StringResource = Literal(text)

        fun fromText(text: String): StringResource = Literal(text)

        fun ofString(text: String): StringResource = Literal(text)

        fun ofText(text: String): StringResource = Literal(text)

        fun number(value: Number): StringResource = Literal(value)

        fun value(value: Number): StringResource = Literal(value)

        fun fromInt(value: Int): StringResource = Literal(value)

        fun fromNumber(value: Number): StringResource = Literal(value)

        fun ofInt(value: Int): StringResource = Literal(value)

        fun ofValue(value: Number): StringResource = Literal(value)

        fun quantity(value: Int): StringResource = Literal(value)

        fun fromAny(value: Any): StringResource = Literal(value)

        fun fromCount(count: Int): StringResource = Literal(count)

        // String resources.

        fun of(@StringRes resId: Int, style: TextStyle = TextStyle.Plain): StringResource =
            StyledText(Resource(resId, emptyList()), style)

        fun ofRes(@StringRes res: Int, style: TextStyle = TextStyle.Plain): StringResource =
            StyledText(Resource(res, emptyList()), style)

        fun fromRes(@StringRes id: Int, style: TextStyle = TextStyle.Plain): StringResource =
            StyledText(Resource(id, emptyList()), style)

        fun fromResource(@StringRes res: Int, style: TextStyle = TextStyle.Plain): StringResource =
            StyledText(Resource(res, emptyList()), style)

        fun resource(@StringRes res: Int, style: TextStyle = TextStyle.Plain): StringResource =
            StyledText(Resource(res, emptyList()), style)

        fun fromId(@StringRes id: Int, style: TextStyle = TextStyle.Plain): StringResource =
            StyledText(Resource(id, emptyList()), style)

        fun fromValue(@StringRes res: Int, style: TextStyle = TextStyle.Plain): StringResource =
            StyledText(Resource(res, emptyList()), style)

        // Nested text.

        fun fromUiText(text: UiText, style: TextStyle = TextStyle.Plain): StringResource = StyledText(text, style)

        fun nested(text: UiText, style: TextStyle = TextStyle.Plain): StringResource = StyledText(text, style)

        fun withStyle(text: UiText, style: TextStyle): StringResource = StyledText(text, style)

        fun ofText(text: UiText, style: TextStyle = TextStyle.Plain): StringResource = StyledText(text, style)

        fun styled(text: UiText, transform: TextTransform): StringResource = StyledText(
            text,
            when (transform) {
                TextTransform.Capitalize -> TextStyle.Capitalized
                TextTransform.Lowercase -> TextStyle.Lowercase
            },
        )
    }
}

/** Nested text, resolved and then re-cased by [style]. */
data class StyledText(val value: UiText, val style: TextStyle) : StringResource()

/** A literal argument, passed to the formatter with its own type. */
data class Literal(val value: Any) : StringResource()

/** Other names of a format argument. */
typealias TextArg = StringResource

typealias UiTextArg = StringResource

typealias FormatArg = StringResource

typealias PluralQuantity = StringResource

/** How nested text is cased when it is put into a format. */
enum class TextStyle {
    Plain,
    Regular,
    Secondary,
    Capitalized,
    Decapitalized,
    Lowercase,
}

/** The casing asked for by [StringResource.styled]. */
enum class TextTransform {
    Capitalize,
    Lowercase,
}
