/*
 * Matcher that accepts input only when the whole string matches the regex.
 */
package app.pattern

import grammar.combinators.Matcher

class RegexMatchRule(
    private val regex: Regex,
    private val indexes: Map<String, List<Int>>
) : Matcher {
    override fun matches(input: String): Boolean {
        return regex.matches(input)
    }
}
