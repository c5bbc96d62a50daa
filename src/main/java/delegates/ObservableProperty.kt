/*
 * Property delegate whose subclasses can veto or react to each assignment through the beforeChange
 * and afterChange hooks.
 */
package delegates

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : PropertyDelegate<Any?, V> {

    private var value: V = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // When beforeChange returns false the value stays as it was and afterChange is not called;
        // both hooks receive the old value read before the check.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"

    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
    }
}
