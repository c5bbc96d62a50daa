package rail.routing

/**
 * Sealed: every kind carries its variants together with their catalog.
 */
sealed interface SearchResponse2 {
    val variants: List<SearchVariant>
    val extras: TransportCatalog
}
