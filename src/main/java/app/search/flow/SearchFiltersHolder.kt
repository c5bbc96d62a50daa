/*
 * Wraps a FiltersImpl so it can be passed to SearchResultStateProvider as the previous filters of
 * a search.
 */
package app.search.flow

import app.variants.FiltersImpl

class SearchFiltersHolder(val filters: FiltersImpl)
