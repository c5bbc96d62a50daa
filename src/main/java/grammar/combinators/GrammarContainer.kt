/*
 * Interface for grammar nodes that hold an ordered list of child grammars.
 */
package grammar.combinators

interface GrammarContainer {
  val grammars: List<Grammar>
}
