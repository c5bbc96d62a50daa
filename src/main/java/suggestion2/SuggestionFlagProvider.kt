/*
 * Single-method interface, so a lambda can supply the SuggestionFlag on each call.
 */
package suggestion2

fun interface SuggestionFlagProvider {

  fun getFlag(): SuggestionFlag
}
