/*
 * Alternative grammar whose options are flattened at construction: any ChoiceGrammar passed in
 * contributes its own options directly, so chaining a or b or c ends with one choice of three
 * options.
 */
package grammar.combinators

class ChoiceGrammar(sourceGrammars: List<Grammar>): Grammar(), GrammarContainer {
  override val grammars: List<Grammar>

  init {
    // Nested choices are flattened into this one
    val grammars = mutableListOf<Grammar>()
    for (grammar in sourceGrammars) {
      when (grammar) {
        is ChoiceGrammar ->
          grammars.addAll(grammar.grammars)
        else ->
          grammars.add(grammar)
      }
    }
    this.grammars = grammars
  }
}
