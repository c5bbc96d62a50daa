/*
 * Wraps a component in an Android ViewModel so it lives as long as the ViewModel, then drops it
 * when cleared.
 */
package app.component8

import androidx.lifecycle.ViewModel

class ComponentViewModel<T : Any>(
  component: T?
) : ViewModel() {

  var component: T? = component
    private set

  constructor(componentFactory: () -> T) : this(componentFactory())

  override fun onCleared() {
    component = null
    super.onCleared()
  }
}
