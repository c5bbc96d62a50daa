/*
 * Declares the app component: create delegates to AppComponentFactory's factory with the given
 * dependencies, and inject fills a BraraRiaListFragment.
 */
package app.di.core2

import brararia.ui.BraraRiaListFragment

interface AppComponent {
    companion object {
        fun create(deps: AppDependencies): AppComponent {
            return AppComponentFactory.factory().create(deps)
        }
    }

    interface Factory {
        fun create(deps: AppDependencies): AppComponent
    }

    fun inject(target: BraraRiaListFragment)
}
