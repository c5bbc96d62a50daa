package search

import util.ParentComponent

/**
 * What the search form screens take from the main activity's graph.
 */
interface SearchFormDependencies {

    interface Provider : ParentComponent {
        fun getSearchFormDependencies(): SearchFormDependencies
    }
}
