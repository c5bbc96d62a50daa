/*
 * Interface for objects that report whether an input string matches.
 */
package grammar.combinators

interface Matcher {
  fun matches(input: String): Boolean
}
