/*
 * Serializable description of a suggest screen: a request id, an optional starting query and
 * analytics parameters. By default the analytics parameters use trip index 0 and a non-composite
 * trip.
 */
package suggest

import app.screen.Screen
import java.io.Serializable
import ru.zenvinex.core.main.model.TripIndex

sealed interface SuggestScreen : Serializable {

    val initialQuery: String?
    val requestId: Int
    val analyticsParams: AnalyticsParams

    class AnalyticsParams(
        val source: Screen,
        val tripIndex: TripIndex = TripIndex(0),
        val isCompositeTrip: Boolean = false,
    ) : Serializable
}
