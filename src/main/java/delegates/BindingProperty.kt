package delegates

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * A view binding held by a property of [R] (a view or a fragment), made when first read.
 */
interface BindingProperty<in R, out T : ViewBinding> : ReadOnlyProperty<R, T>
