package viewbinding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The binding of [fragment]'s view, made by [viewBinder] on first use and dropped with the view,
 * after [onViewDestroyed] has seen it.
 */
fun <F : Fragment, T : ViewBinding> fragmentViewBinding(
    fragment: F,
    viewBinder: (F) -> T,
    onViewDestroyed: (T) -> Unit,
): ViewBindingProperty<F, T> = fragment.viewBinding(viewBinder, onViewDestroyed)
