package settings

/**
 * The settings source that the booking flow's activity graph hands out (ActivityComponent.settingsSource); no caller reads a member of it.
 */
interface SettingsSource
