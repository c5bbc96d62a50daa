/*
 * Text helpers: trims a string, then upper-cases it using the default locale.
 */
package app.text3

import java.util.Locale

fun String.toUpperCaseTrimmed(): String {
    return this.trim().uppercase(Locale.getDefault())
}

const val SEARCH_SPACES = "  "
