/*
 * Declares the screen's component. Its companion implements ComponentFactory by delegating to
 * CategoryItem.componentFactory(), so ScreenComponent.create(deps) builds one.
 */
package app.itinerary.di

import app.baggage.ui.BaggageSelectorViewModel

interface ScreenComponent {
    fun baggageSelector(): BaggageSelectorViewModel.Component

    interface ComponentFactory {
        fun create(dependencies: AppDependencies): ScreenComponent
    }

    companion object Factory : ComponentFactory by CategoryItem.componentFactory()
}
