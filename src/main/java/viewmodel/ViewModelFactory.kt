/*
 * Creates ViewModels from a map of class-to-provider entries, falling back to a registered subtype
 * when the exact class is absent.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (creator == null) {
            // If the factory needs to be used with inheritance in ViewModels.
            for ((key, value) in creators) {
                // True when key is modelClass or one of its subtypes, so a base class gets the
                // first matching subclass provider, and with several matches the map's iteration
                // order decides.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        // Reached only when neither an exact nor an assignable entry exists.
        creator ?: throw IllegalArgumentException("unknown model class $modelClass")

        try {
            // Any exception from the provider is rethrown wrapped in RuntimeException.
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }
}
