/*
 * Builds the mile card editor's view model factory from a ComponentProvider. create wraps the
 * provider, inject gives the fragment an anonymous factory, and each call to that factory builds a
 * new TelmeRoEditViewModel.
 */
package telmeRo.edit

import ru.zenvinex.api.booking.model.AirlineJson
import ru.zenvinex.api.booking.model.milecards.TelmeRoFull
import util.ComponentProvider

/**
 * The mile card editor's graph: gives TelmeRoEditFragment the factory of its view model, built on
 * the component of the host that it finds above it.
 */
internal interface ComponentHolder {

    fun inject(fragment: TelmeRoEditFragment)

    companion object {
        fun create(component: ComponentProvider): ComponentHolder = object : ComponentHolder {
            override fun inject(fragment: TelmeRoEditFragment) {
                fragment.telmeRoViewModelFactory = object : TelmeRoEditViewModel.Factory {
                    // The provider's query search function and dialog contract are fetched on
                    // every create call, not when inject runs. The five caller arguments,
                    // including the nullable airlines, old card and changing index, are passed
                    // through unchanged, in the order the view model's constructor takes them.
                    override fun create(
                        availableAirlines: HashMap<String, AirlineJson>?,
                        requestId: Any,
                        indexOfPassenger: Int,
                        oldTelmeRo: TelmeRoFull?,
                        changingTelmeRoIndex: Int?,
                    ): TelmeRoEditViewModel = TelmeRoEditViewModel(
                        component.getQuerySearchFunction(),
                        component.getTelmeRoDialogContract(),
                        availableAirlines,
                        requestId,
                        indexOfPassenger,
                        oldTelmeRo,
                        changingTelmeRoIndex,
                    )
                }
            }
        }
    }
}
