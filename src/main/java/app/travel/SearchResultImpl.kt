/*
 * Pairs search variants with a catalog and delegates TransportCatalog members to that extras
 * instance.
 */
package app.travel

import rail.routing.SearchResponse2
import rail.routing.SearchVariant
import rail.routing.TransportCatalog

data class SearchResultImpl(
    override val variants: List<SearchVariant>,
    override val extras: TransportCatalog
) : SearchResponse2, TransportCatalog by extras
