/*
 * Declares a screen's dependency graph: it exposes the objects the screen uses and offers a
 * builder that takes SearchScreenDependencies. The create call goes through the package-level
 * app.component8.ComponentFactory, not this companion despite the shared name, and builds from the
 * given dependencies.
 */
package app.component8

import airline.api.AirlinesRepo
import currency.CurrencyTool
import app.inject.SearchResultsViewModel
import app.inject.SearchScreenDependencies
import app.search.filters.SearchFiltersViewModel
import app.search.subscription.BraraRiaPresenter2

interface ScreenComponent {
  val store: BraraRiaPresenter2
  val resourcesProvider: CurrencyTool
  val navigatorHost: SearchResultsViewModel.Factory
  val routerHost: app.component6.SearchResultsViewModel.Factory
  val featureApi: SearchFiltersViewModel
  val analytics: AirlinesRepo

  interface ComponentBuilder {
    fun build(deps: SearchScreenDependencies): ScreenComponent
  }

  companion object ComponentFactory {

    /**
     * The fully qualified name resolves to the package-level ComponentFactory, so this does not
     * call back into the companion.
     */
    fun create(deps: SearchScreenDependencies): ScreenComponent = app.component8.ComponentFactory
      .newBuilder()
      .build(deps)
  }
}
