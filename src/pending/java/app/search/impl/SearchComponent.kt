package app.search.impl

import searchapi.SearchApi
import searchapiimpl.SearchApiFactory

/**
 * Extension on the companion so callers can write SearchApi.createComponent(deps).
 */
fun SearchApi.Companion.createComponent(deps: SearchApiDeps): SearchApi {
  return SearchApiFactory.create(deps)
}
