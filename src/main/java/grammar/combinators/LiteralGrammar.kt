/*
 * Grammar leaf that stands for a fixed string value.
 */
package grammar.combinators

class LiteralGrammar(
  val value: String): Grammar()
