/*
 * Destination mapped to RateAppReviewFragment, which receives the stored SettingsMode.
 */
package app.resources

import app.settings.SettingsMode

class RateAppReviewArgs(val from: SettingsMode) : RateAppDestination
