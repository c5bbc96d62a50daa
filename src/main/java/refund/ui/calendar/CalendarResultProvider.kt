/*
 * Dependency contract exposing the refund router; the nested DependencyProvider lets an enclosing
 * component hand it to the calendar sheet.
 */
package refund.ui.calendar

import app.refund.navigation.RefundScreenController
import util.ParentComponent

interface CalendarResultProvider {

    val refundRouter: RefundScreenController

    /**
     * CalendarResultProvider feature deps
     */
    interface DependencyProvider : ParentComponent {

        val calendarResultProvider: CalendarResultProvider
    }
}
