package settings

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.settingsRepository();
 * no code in the app reads a member of it.
 */
class SettingsRepository @Inject constructor()
