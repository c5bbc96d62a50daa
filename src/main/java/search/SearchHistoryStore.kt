package search

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.searchHistoryStore();
 * no code in the app reads a member of it.
 */
class SearchHistoryStore @Inject constructor()
