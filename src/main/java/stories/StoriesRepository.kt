package stories

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.storiesRepository();
 * no code in the app reads a member of it.
 */
class StoriesRepository @Inject constructor()
