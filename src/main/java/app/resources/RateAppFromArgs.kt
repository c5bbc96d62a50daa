/*
 * Destination mapped to RateAppFragment, which receives the stored SettingsMode.
 */
package app.resources

import app.settings.SettingsMode

class RateAppFromArgs(val from: SettingsMode) : RateAppDestination
