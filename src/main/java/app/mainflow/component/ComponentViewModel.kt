/*
 * Keeps a component of any type in a ViewModel across recreation and drops it in onCleared; the
 * secondary constructor invokes the factory at once.
 */
package app.mainflow.component

import androidx.lifecycle.ViewModel

class ComponentViewModel<T>(component: T) : ViewModel() {

    var component: T? = component
        private set

    constructor(componentFactory: () -> T) : this(componentFactory())

    override fun onCleared() {
        component = null
        super.onCleared()
    }
}
