/*
 * Builds one ScreenComponent from the dependencies at construction and sets it to null in
 * onCleared, so any read after that gets null.
 */
package app.itinerary.di

import androidx.lifecycle.ViewModel

class ItineraryViewModel(deps: AppDependencies) : ViewModel() {
    var component: ScreenComponent? = ScreenComponent.create(deps)
        private set

    override fun onCleared() {
        super.onCleared()
        component = null
    }
}
