/*
 * Keeps a banner's dismissed flag in a boolean preference and mirrors it in a BehaviorSubject, so
 * each subscriber first gets the stored flag and then true once dismiss runs.
 */
package app.banner

import app.locale2.PreferenceKey
import app.locale2.Preferences
import app.locale2.booleanPreference
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class PreferenceBannerDismissal(
    preferences: Preferences,
) : DismissableBanner {
    private var isOldAndroidBannerDismissedProperty by preferences.booleanPreference(PreferenceKey.IS_OLD_ANDROID_BANNER_DISMISSED, default = false)
    /**
     * Seeded from the preference at construction; only markDismissed pushes later values.
     */
    private val subject: Subject<Boolean> = BehaviorSubject.createDefault(isDismissed())

    private fun markDismissed() {
        setDismissed(true)
        subject.onNext(true)
    }

    private fun isDismissed(): Boolean = isOldAndroidBannerDismissedProperty
    private fun setDismissed(value: Boolean) {
        isOldAndroidBannerDismissedProperty = value
    }

    override fun observeVisible(): Observable<Boolean> = subject
    /**
     * fromAction defers the write until subscription, so an unsubscribed dismiss changes nothing.
     */
    override fun dismiss(): Completable = Completable.fromAction { markDismissed() }
}
