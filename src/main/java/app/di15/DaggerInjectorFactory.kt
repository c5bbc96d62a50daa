/*
 * Wires HotelsSearchFragment with providers for its three view models, all built from the
 * Dependencies passed to the factory. factory() returns a Factory whose create wraps those
 * Dependencies in an InjectorImpl, and inject then stores the providers and the location service
 * on the fragment. Each provider call builds a new view model, but every HotelSearchViewModel from
 * one injector gets that injector's single PersonsAndRoomsInteractor.
 */
package app.di15

import app.hotels.HotelSearchViewModel
import app.hotels.HotelsSearchFragment
import app.hotels.HotelsViewModel
import app.rooms.domain.PersonsAndRoomsInteractor
import app.search.form.GetSearchFormStateUseCase
import hotels.history.view.HotelsSearchHistoryViewModel
import javax.inject.Provider

/**
 * The hotel tab's injector, in the manner of the generated components: each view model of
 * [HotelsSearchFragment] is built from what the host's [Dependencies] hand out.
 */
class DaggerInjectorFactory private constructor() {

    private class Factory : Injector.Factory {
        override fun create(deps: Dependencies): Injector = InjectorImpl(deps)
    }

    private class InjectorImpl(private val deps: Dependencies) : Injector {

        /** One form state per injector, as the screen keeps its guests while it lives. */
        private val personsAndRoomsInteractor = PersonsAndRoomsInteractor()

        /**
         * Reads each deps property when get() runs, not when the injector is made, so the view
         * model gets whatever the Dependencies hand out at that moment.
         */
        private val hotelsViewModelProvider = Provider {
            HotelsViewModel(
                deps.account,
                deps.hotelSearchListener,
                deps.remoteConfig,
                deps.localization2,
                deps.localization3,
                deps.api2,
                deps.currencyConverter,
            )
        }

        /**
         * Builds a new GetSearchFormStateUseCase over the notification center for every view
         * model, unlike the interactor, which is shared across calls.
         */
        private val hotelSearchViewModelProvider = Provider {
            HotelSearchViewModel(
                deps.hotelSearchListener,
                deps.httpClient2,
                deps.searchRepository,
                deps.networkClient3,
                deps.settings,
                personsAndRoomsInteractor,
                deps.currencyConverter,
                deps.remoteConfig,
                deps.notificationCenter,
                deps.sessionStorage,
                deps.api2,
                deps.paymentGateway,
                GetSearchFormStateUseCase(deps.notificationCenter),
            )
        }

        private val hotelsSearchHistoryViewModelProvider = Provider {
            HotelsSearchHistoryViewModel(deps.sessionStorage, deps.bookingRouter, deps.currencyConverter)
        }

        /**
         * Assigns providers rather than instances, so the fragment decides when and how often a
         * view model is built. appEnvironmentRepository is the value deps.provideLocationService
         * holds at injection time.
         */
        override fun inject(target: HotelsSearchFragment) {
            target.hotelsViewModelProvider = hotelsViewModelProvider
            target.hotelsSearchFormViewModelProvider = hotelSearchViewModelProvider
            target.hotelsSearchHistoryViewModelProvider = hotelsSearchHistoryViewModelProvider
            target.appEnvironmentRepository = deps.provideLocationService
        }
    }

    companion object {
        @JvmStatic
        fun factory(): Injector.Factory = Factory()
    }
}
