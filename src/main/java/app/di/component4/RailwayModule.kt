/*
 * Builds the railway state store by passing StoreFactory.create an idle initial outcome, the
 * railway reducer, a logging middleware and two epics, then wrapping the result in
 * RailwayStateStore. The middleware is private to this file and tagged with TAG.
 */
package app.di.component4

import app.booking.store.reduceRailwayState
import app.railway.epics.CarriageInfoEpic
import app.railway.epics.PassengersEpic
import app.seatmap.action2.SeatAction as RailwayAction
import app.railway.epics.RailwayStateStore
import outcome.Outcome as DataState
import store.StoreFactory
import store.middleware.Middleware

interface RailwayModule {
    companion object {
        /**
         * isBuildInternal goes only to the logging middleware; the initial state is
         * DataState.IdleOutcome.
         */
        @JvmStatic
        fun provideRailwayStore(
            initializeUseCase: CarriageInfoEpic,
            initializePassengersUseCase: PassengersEpic,
            isBuildInternal: Boolean
        ): RailwayStateStore = StoreFactory.create(
            DataState.IdleOutcome,
            ::reduceRailwayState,
            RailwayLoggingMiddleware(isBuildInternal, TAG),
            initializeUseCase,
            initializePassengersUseCase
        ).let(::RailwayStateStore)
    }
}

// The messages are built but not written anywhere
private class RailwayLoggingMiddleware(
    private val isBuildInternal: Boolean,
    private val name: String
) : Middleware<DataState<*>, RailwayAction>() {
    override fun logBeforeAction(state: DataState<*>, action: RailwayAction) {
        "before action($action): $state"
    }

    override fun logAfterAction(state: DataState<*>, action: RailwayAction) {
        "after action($action): $state"
    }
}

/**
 * Name passed to the logging middleware.
 */
private const val TAG = "Railway"
