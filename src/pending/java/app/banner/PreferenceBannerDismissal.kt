package app.banner

import app.locale2.PreferenceKey
import app.locale2.Preferences
import app.locale2.booleanPreference
import ph.a_2
import ph.h_2
import qg.b_2
import qg.o_2

class PreferenceBannerDismissal(
    preferences: Preferences,
) : DismissableBanner {
    private var isOldAndroidBannerDismissedProperty by preferences.booleanPreference(PreferenceKey.IS_OLD_ANDROID_BANNER_DISMISSED, default = false)
    /**
     * Seeded once from the stored flag. Later preference changes made elsewhere never reach this
     * subject.
     */
    private val subject: h_2<Boolean> = a_2.M1(isDismissed())

    /**
     * Persists before emitting, so code reacting to the emission already reads true from
     * preferences.
     */
    private fun markDismissed() {
        setDismissed(true)
        subject.g(true)
    }

    private fun isDismissed(): Boolean = isOldAndroidBannerDismissedProperty
    private fun setDismissed(value: Boolean) {
        isOldAndroidBannerDismissedProperty = value
    }

    override fun observeVisible(): o_2<Boolean> = subject
    override fun dismiss(): b_2 = b_2.x { markDismissed() }
}
