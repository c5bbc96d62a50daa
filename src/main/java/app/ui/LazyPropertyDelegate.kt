package app.ui

import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

/**
 * A property whose value is worked out on first read: [provideDelegate] gives the Lazy that the
 * property reads through.
 */
fun interface LazyPropertyDelegate<T> : PropertyDelegateProvider<Any?, Lazy<T>> {
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<T>
}
