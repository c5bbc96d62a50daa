package app.resources

import app.settings.SettingsMode
import java.io.Serializable

/**
 * Opens the rate-app screen; [mode] tells where it was opened from.
 */
data class RateAppArgs(val mode: SettingsMode) : Serializable
