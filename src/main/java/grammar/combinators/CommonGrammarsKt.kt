/*
 * Builds reusable digit and hex-digit grammars from regex and character-range nodes.
 */
package grammar.combinators

fun digitPattern() = RegexGrammar("\\d")

fun digit(): Grammar = wrap(digitPattern())

fun hexDigit(): Grammar = digitPattern()
  .or(charRange('A', 'F'))
  .or(charRange('a', 'f'))
