package suggestion2

interface SuggestionFlagProvider {

  /**
   * Returns the flag holder; callers check isEnabled on the result.
   */
  fun getFlag(): SuggestionFlag
}
