/*
 * Delegate that builds one BinderHolder up front and returns that same holder on every read; the
 * binder lambda runs only when bind is called.
 */
package binding.lazy

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class BinderDelegate<out T : ViewBinding>(
    binder: () -> T
) : ReadOnlyProperty<Any, BinderHolder<T>> {
    private val holder = BinderHolder(binder)
    override fun getValue(thisRef: Any, property: KProperty<*>): BinderHolder<T> {
        return holder
    }
}
