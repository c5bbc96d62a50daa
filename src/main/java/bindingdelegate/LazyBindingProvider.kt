package bindingdelegate

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * A view holder's binding, made by [bind] from the holder on first read and kept from then on.
 */
class LazyBindingProvider<B : ViewBinding>(private val bind: (RecyclerView.ViewHolder) -> B) {

    private var binding: B? = null

    operator fun getValue(thisRef: RecyclerView.ViewHolder, property: KProperty<*>): B =
        binding ?: bind(thisRef).also { binding = it }
}
