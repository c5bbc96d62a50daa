package reviews

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.reviewsRepository();
 * no code in the app reads a member of it.
 */
class ReviewsRepository @Inject constructor()
