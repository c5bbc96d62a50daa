/*
 * Turns UiText values into display strings, either through a Resources object or inside Compose,
 * where lookups come from the current composition. Both paths branch on the same four UiText cases
 * and resolve each format argument first. Styled arguments are turned into strings recursively and
 * then cased by applyCase. Literal arguments are passed through unchanged, so numeric format
 * specifiers still receive numbers. The non-Composable path also works outside composition, for
 * example from a Context.
 */
package app.common.text

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import text.Arbitrary
import text.Formatted
import text.Literal
import text.PluralResource
import text.Resource
import text.StringResource
import text.StyledText
import text.TextStyle
import text.UiText
import ru.zenvinex.core.main.utils.capitalize
import ru.zenvinex.core.main.utils.decapitalize

/**
 * Keeping a Literal as Any lets a %d placeholder receive an Int rather than its text.
 */
private fun resolveValue(
    value: StringResource,
    res: Resources,
): Any {
    return when (value) {
        is StyledText -> value.value.asStringWithResources(res).applyCase(value.style)
        is Literal -> value.value
    }
}

@Composable
private fun StringResource.asString(): Any {
    return when (this) {
        is StyledText -> value.asString().applyCase(style)
        is Literal -> value
    }
}

fun UiText.asString(context: Context): String {
    return asStringWithResources(context.resources)
}

fun UiText.asString(resources: Resources): String = asStringWithResources(resources)

fun UiText.asStringWithResources(res: Resources): String {
    return when (this) {
        is PluralResource -> {
            val args = formatArgs.asIterable().map { resolveValue(it, res) }.toTypedArray()
            // With no arguments the plural text is returned without formatting, so a percent sign
            // in it is not parsed; for example, quantity 3 with no args just selects the form for
            // 3.
            if (args.isEmpty()) {
                res.getQuantityString(value, quantity)
            } else {
                res.getQuantityString(value, quantity, *args)
            }
        }

        is Formatted -> String.format(
            this.format,
            *formatArgs.asIterable().map { resolveValue(it, res) }.toTypedArray()
        )

        is Resource -> {
            val args = formatArgs.asIterable().map { resolveValue(it, res) }.toTypedArray()
            if (args.isEmpty()) res.getString(value) else res.getString(value, *args)
        }

        is Arbitrary -> value.toString()
    }
}

@Composable
fun UiText.asString(): String {
    return when (this) {
        is PluralResource -> {
            val args = formatArgs.asIterable().map { it.asString() }.toTypedArray()
            if (args.isEmpty()) {
                pluralStringResource(value, quantity)
            } else {
                pluralStringResource(value, quantity, *args)
            }
        }

        is Formatted -> String.format(
            this.format,
            *formatArgs.asIterable().map { it.asString() }.toTypedArray()
        )

        is Resource -> {
            val args = formatArgs.asIterable().map { it.asString() }.toTypedArray()
            if (args.isEmpty()) stringResource(value) else stringResource(value, *args)
        }

        is Arbitrary -> value.toString()
    }
}

/**
 * Plain, Regular and Secondary leave the text unchanged; for example, "Hello" becomes "hello" only
 * under Lowercase.
 */
private fun String.applyCase(style: TextStyle): String = when (style) {
    TextStyle.Plain, TextStyle.Regular, TextStyle.Secondary -> this
    TextStyle.Lowercase -> lowercase()
    TextStyle.Decapitalized -> decapitalize()
    TextStyle.Capitalized -> capitalize()
}
