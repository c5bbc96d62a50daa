/*
 * Defines the injector that fills a SeatSelectionFragment from a SearchDeps and its host Fragment;
 * create hands both to a factory and returns the built component.
 */
package app.component7

import androidx.fragment.app.Fragment
import app.component.ComponentDependencies
import app.di7.AppDependencies
import app.seatselection3.SeatSelectionFragment

internal interface SearchScreen : AppDependencies, ComponentDependencies {

  fun inject(target: SeatSelectionFragment): kotlin.Unit

  interface Factory {
      fun create(deps: SearchDeps, fragmentHost: Fragment): SearchScreen
  }

  companion object {
      /**
       * Delegates to ComponentBuilder.factory(), passing the host fragment through unchanged.
       */
      fun create(deps: SearchDeps, host: Fragment): SearchScreen {
          return ComponentBuilder.factory().create(deps, host)
      }
  }

}
