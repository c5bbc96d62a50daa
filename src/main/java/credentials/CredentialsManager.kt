package credentials

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.credentialsManager();
 * no code in the app reads a member of it.
 */
class CredentialsManager @Inject constructor()
