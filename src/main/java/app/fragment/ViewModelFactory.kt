/*
 * Builds view models for ViewModelProvider from a supplied lambda, accepting only a requested
 * class that viewModelClass can be assigned to; the companion wraps an initializer in Kotlin's
 * lazy.
 */
package app.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory<VM : ViewModel>(
    private val viewModelClass: Class<VM>,
    private val viewModelProvider: () -> VM,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Asking for ViewModel itself passes; an unrelated class throws.
        return if (modelClass.isAssignableFrom(viewModelClass)) {
            viewModelProvider.invoke() as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {
        /** A lazy value whose initializer runs on first read. */
        fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
    }
}
