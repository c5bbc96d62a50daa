package search

import util.ParentComponent

/**
 * The application graph as the search screens take it from the Application.
 */
interface SearchComponent {

    interface Provider : ParentComponent {
        fun getSearchComponent(): SearchComponent
    }
}
