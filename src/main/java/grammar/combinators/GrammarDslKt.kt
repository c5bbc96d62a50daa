/*
 * Helper and extension functions for building grammar trees fluently: then wraps two grammars in a
 * sequence and or wraps them in a choice, and those constructors flatten repeated chaining into
 * one list.
 */
package grammar.combinators

fun Grammar.then(grammar: Grammar): Grammar = SequenceGrammar(listOf(this, grammar))

fun Grammar.thenLiteral(value: String): Grammar = then(LiteralGrammar(value))

fun String.literalOr(grammar: Grammar): Grammar = LiteralGrammar(this).or(grammar)
infix fun Grammar.or(grammar: Grammar): Grammar = ChoiceGrammar(listOf(this, grammar))
infix fun Grammar.orLiteral(value: String): Grammar = this or LiteralGrammar(value)

fun charRange(from: Char, to: Char): Grammar = CharRange(from, to)

fun wrap(grammar: Grammar): Grammar = WrappedGrammar(grammar)
