package translation

/**
 * A translator cache entry, as TranslatorList holds it.
 */
class CacheEntry
