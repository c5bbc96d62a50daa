package ratings

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.ratingsRepository();
 * no code in the app reads a member of it.
 */
class RatingsRepository @Inject constructor()
