package appconfig

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.appConfigRepository();
 * no code in the app reads a member of it.
 */
class AppConfigRepository @Inject constructor()
