package grammar.combinators

fun digitPattern() = RegexGrammar("\\d")

/**
 * Wrapped so the digit stays a single node inside sequences and choices.
 */
fun digit(): Grammar = wrap(digitPattern())

fun hexDigit(): Grammar = digitPattern()
  .then(charRange('A', 'F'))
  .then(charRange('a', 'f'))
