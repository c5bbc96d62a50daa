package analyticsapi

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Keeps the user properties in memory. A null value removes the property; every call emits the
 * resulting set.
 */
class UserPropertiesStore @Inject constructor() : UserPropertiesAnalytics {

    private val properties = BehaviorSubject.createDefault<Map<String, Any?>>(emptyMap())

    @Synchronized
    override fun setUserProperties(properties: Map<String, Any?>) {
        val updated = LinkedHashMap(this.properties.value ?: emptyMap())
        properties.forEach { (key, value) -> if (value == null) updated.remove(key) else updated[key] = value }
        this.properties.onNext(updated)
    }

    override fun observeChanges(): Observable<Map<String, Any?>> = properties.distinctUntilChanged()
}
