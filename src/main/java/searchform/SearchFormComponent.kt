package searchform

import app.search.form2.SearchFormStore
import app.search3.SearchQueryUpdater

/**
 * Exposes the search form's SearchQueryUpdater and SearchFormStore to whoever holds the component.
 */
interface SearchFormComponent {
    fun getViewModel(): SearchQueryUpdater

    fun getActions(): SearchFormStore
}
