package binding.lazy

import v7.a_2
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class BinderDelegate<out T : a_2>(
    binder: () -> T
) : ReadOnlyProperty<Any, BinderHolder<T>> {
    /**
     * There is one holder per delegate, so every read returns the same holder.
     */
    private val holder = BinderHolder(binder)
    override fun getValue(thisRef: Any, property: KProperty<*>): BinderHolder<T> {
        return holder
    }
}
