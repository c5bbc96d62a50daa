package calendar

import util.ParentComponent

/**
 * What the calendar screens take from the main activity's graph.
 */
interface CalendarDependencies {

    interface Provider : ParentComponent {
        fun getCalendarDependencies(): CalendarDependencies
    }
}
