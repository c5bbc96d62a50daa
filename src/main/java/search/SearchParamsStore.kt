package search

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.searchParamsStore();
 * no code in the app reads a member of it.
 */
class SearchParamsStore @Inject constructor()
