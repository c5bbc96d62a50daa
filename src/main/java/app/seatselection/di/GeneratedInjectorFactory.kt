/*
 * Wires the seat picker fragment by hand. create gives a factory, createInjector wraps one
 * SeatSelectionDeps, and inject builds a router for the target fragment and then a view-model
 * factory that closes over that router. Each create(segmentId) on that factory builds a new view
 * model with its own mapper tree, analytics and resolvers, and takes the remaining collaborators
 * from deps at that moment. The router's navigator stays attached to the fragment's parent
 * fragment manager until the fragment is destroyed.
 */
package app.seatselection.di

import app.di.session.CarriageSeatsLoader
import app.di.session.PassengerSeatsMapper
import app.di.session.SegmentAlertsProvider
import app.di.session.SegmentProductsProvider
import app.providers.PlaceRuleEvaluator
import app.providers.SeatPairingResolver
import app.railway.analytics.RailwayAnalytics
import app.railway.genderpicker.RailwayCalreNiaFragment
import app.railway.genderpicker.SeatSelectionViewModel
import app.seats3.SeatSelectionRouter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.zenvinex.cicerone.commands.Back
import app.vallerix.SegmentAllocationMapper
import railway.segment.AllocationSingleFactory
import railway.segment.CarriageTypePicker
import railway.segment.ConfirmationMapper
import railway.segment.HeaderMapper
import railway.segment.RailwaySegmentSource
import railway.segment.RailwaySelectionMapper
import railway.segment.SegmentDetailsMapper
import railway.segment.StoreyPickerMapper
import ru.zenvinex.core.main.model.SegmentId
import seat.products.CompartmentMapper
import seat.products.ParamsRangeMapper
import seat.products.PassengersMapper
import seat.products.PriceMapper
import seat.products.SedentaryMapper
import seat.products.SegmentSeatProductsProvider
import seat.products.SegmentSelectionMapper
import seat.products.UpperAndLowerSeatsMapper

/**
 * The generated-style graph of [Injector]: the seat picker's view model factory from the host's
 * [SeatSelectionDeps] (matched by type). Unscoped: each injection builds its own graph. The router
 * is built over the deps' Analytics, as NavigationModule.provideCicerone builds it, and so is the
 * view model's RailwayAnalytics (the Analytics is the app's event logger too).
 */
internal class GeneratedInjectorFactory private constructor() : Injector.InjectorFactory {

    /**
     * Each call wraps deps in a new InjectorImpl; nothing is cached between injectors.
     */
    override fun createInjector(deps: SeatSelectionDeps): Injector = InjectorImpl(deps)

    private class InjectorImpl(private val deps: SeatSelectionDeps) : Injector {

        override fun inject(target: RailwayCalreNiaFragment) {
            // The router is built first and then captured by the factory, so every view model that
            // this factory creates for the fragment shares that one router.
            target.viewModelFactory = viewModelFactory(router(target))
        }

        /**
         * The picker's router: leaving the picker (Back) takes it off the back stack of the host that put
         * it there, while the picker is there.
         */
        private fun router(target: RailwayCalreNiaFragment): SeatSelectionRouter {
            val router = SeatSelectionRouter(deps.provideSeatRepository())
            // Read during inject, so the fragment must already be attached; AndroidX throws
            // IllegalStateException from parentFragmentManager otherwise.
            val host = target.parentFragmentManager
            // Only Back commands act. A batch that holds one or more Back commands, for example
            // [Forward, Back, Back], pops the back stack once, and a batch without Back does
            // nothing.
            router.navigator.attach { commands -> if (commands.any { it is Back }) host.popBackStack() }
            // Pairs the attach above with a detach when the fragment's lifecycle reaches
            // onDestroy, so the lambda that holds the fragment manager is attached only for the
            // fragment's life.
            target.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) = router.navigator.detach()
            })
            return router
        }

        // A new resolver on every call. One view model gets three separate resolvers: two inside
        // segmentAllocationMapper and one for defineReadyForHostingPassengersUseCase.
        private fun seatPairingResolver(): SeatPairingResolver = SeatPairingResolver()

        // Builds a whole new mapper tree on each call. Within it, deps.getCurrencyTool() is asked
        // four times and deps.provideOrderService() three times; whether those calls return one
        // object is up to deps.
        private fun segmentAllocationMapper(): SegmentAllocationMapper = SegmentAllocationMapper(
            RailwaySelectionMapper(
                HeaderMapper(),
                CarriageTypePicker(deps.getCurrencyTool(), deps.provideOrderService()),
                StoreyPickerMapper(),
                SegmentDetailsMapper(),
                RailwaySegmentSource(deps.provideOrderService()),
                AllocationSingleFactory(),
                ConfirmationMapper(deps.getCurrencyTool()),
            ),
            SegmentAlertsProvider(
                CarriageSeatsLoader(deps.provideNavigation(), deps.provideLogger()),
                SegmentProductsProvider(),
                PassengerSeatsMapper(deps.getCurrencyTool(), seatPairingResolver(), deps.provideOrderService()),
            ),
            SegmentSelectionMapper(
                ParamsRangeMapper(),
                CompartmentMapper(),
                SegmentSeatProductsProvider(),
                SedentaryMapper(),
                PriceMapper(deps.getCurrencyTool()),
                PassengersMapper(seatPairingResolver()),
                UpperAndLowerSeatsMapper(),
            ),
        )

        // The router is fixed per injection, while everything else is built per create call.
        // Example: two segments give two view models with two mapper trees and two
        // RailwayAnalytics, both driving the same router.
        private fun viewModelFactory(router: SeatSelectionRouter): SeatSelectionViewModel.Factory = object : SeatSelectionViewModel.Factory {
            override fun create(segmentId: SegmentId): SeatSelectionViewModel = SeatSelectionViewModel(
                currencyTool = deps.getCurrencyTool(),
                railwayComponent = deps.provideOrderService(),
                router = router,
                uiItemsMapper = segmentAllocationMapper(),
                railwayAnalytics = RailwayAnalytics(deps.provideSeatRepository()),
                checkCarriageSeatsAvailabilityUseCase = deps.provideLogger(),
                defineFreeChildTariffUseCase = PlaceRuleEvaluator(),
                defineReadyForHostingPassengersUseCase = seatPairingResolver(),
                segmentId = segmentId,
                carriageTypeBySegment = deps.provideDispatchers(),
                railwayResourcesMapper = deps.provideVaultClient(),
            )
        }
    }

    companion object {
        /**
         * The private constructor makes this the only way to obtain the factory, and each call
         * returns a new one.
         */
        fun create(): Injector.InjectorFactory = GeneratedInjectorFactory()
    }
}
