package search

import mainscreen.di.MainScreenDependencies
import util.ParentComponent

/**
 * The application graph as the search screens take it from the Application: the search tab's
 * main screen (MainScreenComposeFragment) finds the Application as its MainScreenDependencies.Owner.
 */
interface SearchComponent : MainScreenDependencies {

    interface Provider : ParentComponent, MainScreenDependencies.Owner {
        fun getSearchComponent(): SearchComponent

        override fun mainScreenDependencies(): MainScreenDependencies = getSearchComponent()
    }
}
