/*
 * Holds one ScreenComponent built from Dependencies at construction, keeps it for the ViewModel's
 * lifetime and drops the reference in onCleared.
 */
package app.di.component

import androidx.lifecycle.ViewModel

class ComponentHolderViewModel(deps: Dependencies) : ViewModel() {

    var component: ScreenComponent? = ScreenComponent.create(deps)
        private set

    override fun onCleared() {
        super.onCleared()
        // After clearing, component reads as null.
        component = null
    }

}
