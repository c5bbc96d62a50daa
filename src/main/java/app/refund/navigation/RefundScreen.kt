/*
 * Defines the closed set of refund-flow destinations as Cicerone screens: singletons for screens
 * without arguments and classes that carry their launch arguments. The calendar screen also
 * defines the result type it returns and a parser for it.
 */
package app.refund.navigation

import app.drarevan.result.OperationResult
import com.github.terrakok.cicerone.Screen
import ru.zenvinex.core.main.model.CalendarSelection

sealed class RefundScreen : Screen {
    object ExchangeScreen: RefundScreen()

    object RefundRequestScreen: RefundScreen()
    object ServiceScreen : RefundScreen()

    class CalendarScreen(
        val initialSelection: CalendarSelection
    ) : RefundScreen() {
        companion object {

            // Extracts a single-date selection from the calendar screen result
            fun parseSelection(result: Any): CalendarSelection.Single? {
                // Yields null both for a result that is not a CalendarResult and for a selection
                // that is not a single date.
                return (result as? CalendarResult)?.selectedDates as? CalendarSelection.Single
            }
        }

        class CalendarResult(val selectedDates: CalendarSelection)
    }

    class ArticleScreen(val article: RefundArticle) : RefundScreen()
    class ParamsScreen(val params: OperationResult) : RefundScreen()
}
