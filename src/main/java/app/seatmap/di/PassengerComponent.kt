/*
 * Joins ComponentDependencies with the calendar result and refund result interfaces in one
 * component type. A parent exposes both a host view and the full component, and each
 * ComponentAdapters function returns fullComponent typed as one interface, so every adapter,
 * asHostComponent included, yields that same object rather than hostComponent.
 */
package app.seatmap.di

import refund.result.RefundResultComponent
import refund.ui.calendar.CalendarResultProvider

interface PassengerComponent : ComponentDependencies, CalendarResultProvider, RefundResultComponent {

    interface ParentComponent :
        util.ParentComponent,
        CalendarResultProvider.DependencyProvider,
        RefundResultComponent.Provider {

        val hostComponent: ComponentDependencies
        val fullComponent: PassengerComponent

        object ComponentAdapters {

            @JvmStatic
            fun asCalendarResultProvider(parent: ParentComponent): CalendarResultProvider =
                parent.fullComponent

            @JvmStatic
            fun asRefundResultComponent(parent: ParentComponent): RefundResultComponent =
                parent.fullComponent

            @JvmStatic
            fun asHostComponent(parent: ParentComponent): ComponentDependencies =
                parent.fullComponent
        }
    }
}
