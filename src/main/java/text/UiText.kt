package text

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import java.io.Serializable

/**
 * Text for the UI that is resolved only where a Context (or a composition) is at hand: a string
 * resource, a quantity string, a format string or a literal. The format arguments are
 * [StringResource]s, so nested text is resolved the same way. Resolution lives in
 * app.common.text (asString, asStringWithResources, asComposeString).
 *
 * The companion keeps each factory name that the callers use; they all build one of the four
 * kinds below.
 */
sealed class UiText : Serializable {

    /** Resource-backed messages, e.g. validation errors. */
    object Message {
        fun of(@StringRes id: Int): UiText = Resource(id, emptyList())
    }

    companion object {
        private fun args(args: Array<out StringResource>): List<StringResource> = args.toList()

        private fun formatOrText(format: String, args: Array<out StringResource>): UiText =
            if (args.isEmpty()) Arbitrary(format) else Formatted(format, args(args))

        // Literal text.

        fun of(): UiText = Arbitrary("")

        fun of(value: String): UiText = Arbitrary(value)

        fun empty(): UiText = Arbitrary("")

        fun fromString(value: String): UiText = Arbitrary(value)

        fun fromText(text: String): UiText = Arbitrary(text)

        fun plain(text: String): UiText = Arbitrary(text)

        fun raw(text: String): UiText = Arbitrary(text)

        fun from(text: String): UiText = Arbitrary(text)

        fun ofText(text: String): UiText = Arbitrary(text)

        fun text(text: String): UiText = Arbitrary(text)

        fun Str(text: String): UiText = Arbitrary(text)

        /** Text that the caller has already resolved, e.g. through stringResource(). */
        fun fromResource(text: String): UiText = Arbitrary(text)

        operator fun invoke(text: String): UiText = Arbitrary(text)

        // String resources, with optional format arguments.

        fun of(@StringRes resId: Int, vararg args: StringResource): UiText = Resource(resId, args(args))

        fun fromRes(@StringRes id: Int): UiText = Resource(id, emptyList())

        fun fromRes(@StringRes id: Int, arg0: StringResource): UiText = Resource(id, listOf(arg0))

        fun fromRes(@StringRes id: Int, vararg args: StringResource): UiText = Resource(id, args(args))

        fun fromResource(@StringRes res: Int, vararg args: StringResource): UiText = Resource(res, args(args))

        fun resource(@StringRes id: Int, vararg args: StringResource): UiText = Resource(id, args(args))

        fun res(@StringRes id: Int, vararg args: StringResource): UiText = Resource(id, args(args))

        fun Res(@StringRes id: Int): UiText = Resource(id, emptyList())

        fun ofRes(@StringRes id: Int, vararg args: StringResource): UiText = Resource(id, args(args))

        fun ofResource(@StringRes id: Int, vararg args: StringResource): UiText = Resource(id, args(args))

        fun fromStringRes(@StringRes resId: Int): UiText = Resource(resId, emptyList())

        fun fromInt(@StringRes resId: Int): UiText = Resource(resId, emptyList())

        fun formatRes(@StringRes id: Int, vararg args: StringResource): UiText = Resource(id, args(args))

        fun fromResWithArg(@StringRes id: Int, arg: StringResource): UiText = Resource(id, listOf(arg))

        fun fromResourceWithArg(@StringRes id: Int, arg: StringResource): UiText = Resource(id, listOf(arg))

        fun fromResArg(@StringRes id: Int, arg: StringResource): UiText = Resource(id, listOf(arg))

        operator fun invoke(@StringRes id: Int, vararg args: StringResource): UiText = Resource(id, args(args))

        fun format(@StringRes id: Int, vararg args: StringResource): UiText = Resource(id, args(args))

        fun formatted(@StringRes id: Int, vararg args: StringResource): UiText = Resource(id, args(args))

        // Quantity strings.

        fun plural(@PluralsRes id: Int, quantity: Int, vararg args: StringResource): UiText =
            PluralResource(id, quantity, args(args))

        fun ofPlural(@PluralsRes id: Int, quantity: Int, vararg args: StringResource): UiText =
            PluralResource(id, quantity, args(args))

        fun fromPlural(@PluralsRes id: Int, quantity: Int, vararg args: StringResource): UiText =
            PluralResource(id, quantity, args(args))

        // Format strings; with no arguments the text is taken as it is, so a '%' in it stays.

        fun format(format: String, vararg args: StringResource): UiText = formatOrText(format, args)

        fun formatted(format: String, vararg args: StringResource): UiText = formatOrText(format, args)

        fun of(format: String, vararg args: StringResource): UiText = formatOrText(format, args)

        fun ofFormat(format: String, vararg args: StringResource): UiText = formatOrText(format, args)

        fun fromFormat(format: String, vararg args: StringResource): UiText = formatOrText(format, args)

        fun text(format: String, vararg args: StringResource): UiText = formatOrText(format, args)

        fun plain(format: String, vararg args: StringResource): UiText = formatOrText(format, args)

        fun Format(format: String, vararg args: StringResource): UiText = formatOrText(format, args)
    }
}

/** A string resource, formatted with [formatArgs] when there are any. */
data class Resource(@StringRes val value: Int, val formatArgs: List<StringResource>) : UiText()

/** A quantity string chosen by [quantity], formatted with [formatArgs]. */
data class PluralResource(
    @PluralsRes val value: Int,
    val quantity: Int,
    val formatArgs: List<StringResource>,
) : UiText()

/** A format string filled with [formatArgs]. */
data class Formatted(val format: String, val formatArgs: List<StringResource>) : UiText()

/** Text as it is. */
data class Arbitrary(val value: CharSequence) : UiText()
