/*
 * Grammar leaf that stores a start and an end character for a range.
 */
package grammar.combinators

class CharRange(
  val from: Char,
  val to: Char): Grammar()
