package searchform

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.searchFormRouter();
 * no code in the app reads a member of it.
 */
class SearchFormRouter @Inject constructor()
