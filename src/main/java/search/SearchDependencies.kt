package search

import util.ParentComponent

/**
 * What the search screens take from the main activity's graph.
 */
interface SearchDependencies {

    interface Provider : ParentComponent {
        fun getSearchDependencies(): SearchDependencies
    }
}
