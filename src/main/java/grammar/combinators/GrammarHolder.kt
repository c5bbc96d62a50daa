/*
 * Interface for grammar nodes that wrap exactly one child grammar.
 */
package grammar.combinators

interface GrammarHolder {
  val grammar: Grammar
}
