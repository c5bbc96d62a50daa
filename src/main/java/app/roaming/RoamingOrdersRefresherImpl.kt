/*
 * Keeps a boolean refresh flag stored in preferences and mirrors it into a BehaviorSubject, so a
 * new subscriber gets the latest value at once. PreferenceValue reads and writes the stored key.
 * ObservableValue wraps it and emits after each write. The refresher seeds the flag from
 * appConfigRepo when it is built and writes the flag back to appConfigRepo after each refresh.
 */
package app.roaming

import app.locale2.negate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class RoamingOrdersRefresherImpl(
    private val appConfigRepo: app.config5.AppConfigRepo,
    preferences: app.locale2.Preferences,
) : RoamingOrdersRefresher {

    /**
     * Order matters here: ObservableValue's init first emits any value already stored, then set
     * overwrites it with the config value, so the subject ends up holding the config flag.
     */
    private val needRefresh = ObservableValue(
        PreferenceValue(
            key = "IS_ROAMING_ORDERS_NEED_REFRESH",
            preferences = preferences
        )
    ).apply {
        set(appConfigRepo.isEnabled())
    }

    private val needRefreshFlow = needRefresh.changes

    override fun observeRefreshNeeded() = needRefreshFlow

    override fun refreshRoamingOrders() {
        // The flag is changed through needRefresh so that observers are notified, then the value
        // read back from preferences is copied to the config.
        needRefresh.negate()
        appConfigRepo.setEnabled(needRefresh.get())
    }

    private class PreferenceValue(
        private val key: String,
        private val preferences: app.locale2.Preferences,
    ) : app.locale2.MutableState<Boolean> {
        override val isSet: Boolean
            get() = preferences.contains(key)

        // A missing key is an error: the value must be set before it is read.
        override fun get(): Boolean {
            val value: Boolean? = if (preferences.contains(key)) preferences.getBoolean(key, false) else null
            return value!!
        }

        override fun set(value: Boolean) {
            preferences.set(key, value)
        }
    }

    private class ObservableValue<T : Any>(
        private val source: app.locale2.MutableState<T>
    ) : app.locale2.DistinctSource<T>, app.locale2.MutableState<T> {

        private val subject = BehaviorSubject.create<T>()

        init {
            if (source.isSet) {
                subject.onNext(source.get())
            }
        }

        override fun update(mapper: (T) -> T) {
            source.update(mapper)
            if (source.isSet) {
                subject.onNext(source.get())
            }
        }

        override val state: Observable<T> get() = subject

        override val isSet: Boolean
            get() = source.isSet

        override fun get(): T = source.get()

        /**
         * Emits the value it was given rather than reading it back from source.
         */
        override fun set(value: T) {
            source.set(value)
            subject.onNext(value)
        }
    }
}
