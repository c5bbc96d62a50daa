package ancillary.component

import androidx.lifecycle.ViewModel

/**
 * Keeps the ancillaries' component while a post-sale sheet is re-created, and lets it go once the
 * sheet is gone for good.
 */
class ComponentViewModel(component: AncillaryComponent) : ViewModel() {

    var component: AncillaryComponent? = component
        private set

    override fun onCleared() {
        component = null
        super.onCleared()
    }
}
