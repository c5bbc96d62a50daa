/*
 * Strips newlines and spaces, then splits on commas, so "a, b" gives [a, b].
 */
package app.config5

fun String.splitToList(): List<String> {
    return this
        .replace("\n", "")
        .replace(" ", "")
        .split(',')
}
