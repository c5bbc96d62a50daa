package analytics

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.configRepository();
 * no code in the app reads a member of it.
 */
class ConfigRepository @Inject constructor()
