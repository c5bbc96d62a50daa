/*
 * Optionally wraps a regex in parentheses, adding one to its group count.
 */
package app.pattern

internal class PatternGroup(regexRaw: String, groupsCountRaw: Int = 0, group: Boolean = false) {
    val pattern = if (group) "($regexRaw)" else regexRaw
    val groupCount = if (group) groupsCountRaw + 1 else groupsCountRaw
}
