/*
 * Grammar node that wraps a single inner grammar and exposes it through GrammarHolder.
 */
package grammar.combinators

class WrappedGrammar(
  override val grammar: Grammar): Grammar(), GrammarHolder
