package feedback

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.feedbackRepository();
 * no code in the app reads a member of it.
 */
class FeedbackRepository @Inject constructor()
