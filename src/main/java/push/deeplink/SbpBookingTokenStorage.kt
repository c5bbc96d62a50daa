/*
 * Saves the SBP booking token in preferences; it reads as empty when never set.
 */
package push.deeplink

import app.locale2.Preferences
import app.locale2.preferenceDelegate

class SbpBookingTokenStorage(preferences: Preferences) {

    var bookingTokenForSbp: String by preferences.preferenceDelegate("sbp_booking_token", "")
}
