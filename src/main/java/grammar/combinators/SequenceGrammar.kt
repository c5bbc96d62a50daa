/*
 * Ordered sequence grammar that flattens any SequenceGrammar inputs at construction, so
 * a.then(b).then(c) yields one sequence of three parts rather than nested pairs.
 */
package grammar.combinators

class SequenceGrammar(sourceGrammars: List<Grammar>): Grammar(), GrammarContainer {
  override val grammars: List<Grammar>

  init {
    // Nested sequences are flattened into this one
    val grammars = mutableListOf<Grammar>()
    for (grammar in sourceGrammars) {
      when (grammar) {
        is SequenceGrammar ->
          grammars.addAll(grammar.grammars)
        else ->
          grammars.add(grammar)
      }
    }
    this.grammars = grammars
  }
}
