package support

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.supportRepository();
 * no code in the app reads a member of it.
 */
class SupportRepository @Inject constructor()
