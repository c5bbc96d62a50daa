package viewbinding

import androidx.viewbinding.ViewBinding

/**
 * Defaults for the binding delegates.
 */
object BindingDefaults {
    /**
     * A callback for a binding's view being destroyed that does nothing; it takes any binding.
     */
    fun emptyCallback(): (ViewBinding) -> Unit = {}
}
