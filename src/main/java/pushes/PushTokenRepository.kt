package pushes

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.pushTokenRepository();
 * no code in the app reads a member of it.
 */
class PushTokenRepository @Inject constructor()
