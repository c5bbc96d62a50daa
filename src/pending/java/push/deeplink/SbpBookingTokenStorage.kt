package push.deeplink

import app.locale2.Preferences
import app.locale2.preference

class SbpBookingTokenStorage(preferences: Preferences) {

    /**
     * Persisted across launches; empty when nothing stored.
     */
    var bookingTokenForSbp: String by preferences.preference("sbp_booking_token", "")
}
