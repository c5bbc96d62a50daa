/*
 * Implements SearchNavigation by logging one analytics event for each navigation call. Every event
 * carries the current localization, and the two result events also carry the search session id.
 * The step methods branch on BookingStep and log nothing for THANKS.
 */
package app.navigation2

import analytics.tracking.BaseAnalytics
import app.filters.SearchController
import app.locale.LocaleSettingSupplier
import booking.analytics.BaseTicketAnalyticsParams
import routeinfo.BookingRouteInfo
import ru.zenvinex.itinerary.navigation.ItineraryStep as BookingStep
import navigation.SearchNavigation
import melroza.BookingStep1RouteInfoCloseEvent
import melroza.BookingStep1RouteInfoOpenEvent
import melroza.BookingStep2RouteInfoCloseEvent
import melroza.BookingStep2RouteInfoOpenEvent
import melroza.TicketRouteInfoCloseEvent
import melroza.TicketRouteInfoOpenEvent
import localization.LocalizationState
import analytics.logging.AnalyticsEventLogger

internal class SearchNavigator(analyticsEventLogger: AnalyticsEventLogger, private val localizationStateUseCase: LocaleSettingSupplier, private val searchSession: SearchController) : BaseAnalytics(analyticsEventLogger), SearchNavigation {

    /**
     * Read from the supplier on each access, so an event records the locale at the moment it is
     * logged.
     */
    val localization: LocalizationState
        get() = localizationStateUseCase.invoke()

    override fun openFirstResult(params: BookingRouteInfo.Params) {
        // Opening the first result logs an open route-info event with the session id.
        logEvent(TicketRouteInfoOpenEvent(params, localization, searchSession.sessionId))
    }

    override fun openSecondResult(params: BookingRouteInfo.Params) {
        // Opening the second result logs the close-type route-info event, not an open one.
        logEvent(TicketRouteInfoCloseEvent(params, localization, searchSession.sessionId))
    }

    override fun navigateFromStep(params: BaseTicketAnalyticsParams, from: BookingStep) {
        // Leaving a step logs that step's close event; for example, STEP2 logs
        // BookingStep2RouteInfoCloseEvent.
        when (from) {
            BookingStep.STEP1 -> logEvent(BookingStep1RouteInfoCloseEvent(params, localization))
            BookingStep.STEP2 -> logEvent(BookingStep2RouteInfoCloseEvent(params, localization))
            // No event exists for THANKS, so this branch does nothing.
            BookingStep.THANKS -> {
            }
        }
    }

    override fun navigateBackFromStep(params: BaseTicketAnalyticsParams, from: BookingStep) {
        // Mirrors navigateFromStep but logs the open events: going back from STEP1 logs
        // BookingStep1RouteInfoOpenEvent, and THANKS again logs nothing.
        when (from) {
            BookingStep.STEP1 -> logEvent(BookingStep1RouteInfoOpenEvent(params, localization))
            BookingStep.STEP2 -> logEvent(BookingStep2RouteInfoOpenEvent(params, localization))
            BookingStep.THANKS -> {
            }
        }
    }
}
