package recentsearches

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.recentSearchesRepository();
 * no code in the app reads a member of it.
 */
class RecentSearchesRepository @Inject constructor()
