package hotels

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.hotelsSearch();
 * no code in the app reads a member of it.
 */
class HotelsSearch @Inject constructor()
