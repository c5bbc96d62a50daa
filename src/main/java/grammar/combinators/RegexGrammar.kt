/*
 * Grammar leaf holding a regular expression pattern as text.
 */
package grammar.combinators

class RegexGrammar(
  val value: String): Grammar()
