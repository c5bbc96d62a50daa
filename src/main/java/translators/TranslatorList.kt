/*
 * Wraps a read-only list of translation cache entries in one value.
 */
package translators

import translation.CacheEntry

public class TranslatorList(
    val translators: List<CacheEntry>,
)
