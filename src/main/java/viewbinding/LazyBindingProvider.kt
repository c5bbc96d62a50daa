package viewbinding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view holder's binding, made by [bind] from the holder on first read and kept for its lifetime.
 */
class LazyBindingProvider<T : ViewBinding>(
    private val bind: (RecyclerView.ViewHolder) -> T,
) : ReadOnlyProperty<RecyclerView.ViewHolder, T> {

    private var binding: T? = null

    override fun getValue(thisRef: RecyclerView.ViewHolder, property: KProperty<*>): T =
        binding ?: bind(thisRef).also { binding = it }
}
