package p50

import androidx.lifecycle.ViewModel

/**
 * Keeps the online check-in sheet's component while the sheet is re-created, and lets it go once
 * the sheet is gone for good.
 */
class ComponentHolder(component: DaggerComponent) : ViewModel() {

    var viewModelProvider: DaggerComponent? = component
        private set

    override fun onCleared() {
        viewModelProvider = null
        super.onCleared()
    }
}
