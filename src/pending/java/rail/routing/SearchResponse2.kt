package rail.routing

/**
 * Every kind carries its variants together with their catalog.
 */
interface SearchResponse2 {
    val variants: List<SearchVariant>
    val extras: TransportCatalog
}
