/*
 * Builds the search API component from its dependencies via SearchFeatureComponent.
 */
package app.search.impl

import app.deps4.AppDependencies as SearchApi
import app.component3.SearchFeatureComponent

fun SearchApi.Companion.createComponent(deps: SearchApiDeps): SearchApi {
  return SearchFeatureComponent.createSearchFeature(deps)
}
