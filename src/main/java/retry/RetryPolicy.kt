package retry

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.getRetryPolicy();
 * no code in the app reads a member of it.
 */
class RetryPolicy @Inject constructor()
