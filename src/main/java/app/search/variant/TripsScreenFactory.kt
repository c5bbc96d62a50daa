/*
 * Builds the list delegate that binds SearchVariantGroupViewState items to the flight-variant
 * layout. create captures the currency tool and airlines repo once. The holder factory lambda
 * passes both, together with the root and dispatcher it is given, into each new
 * FlightVariantViewHolder, so all holders share those two instances.
 */
package app.search.variant

import android.view.View
import airline.api.AirlinesRepo
import currency.CurrencyTool
import app.ui.layouts.LayoutIds
import app.ui.delegates.ItemViewDelegate

internal object TripsScreenFactory {

    fun create(
        actionDispatcher: (FilterItem) -> Unit,
        currencyTool: CurrencyTool,
        airlinesRepo: AirlinesRepo,
    ): ItemViewDelegate<SearchVariantGroupViewState, FlightVariantViewHolder, FilterItem> =
        ItemViewDelegate(
            itemClass = SearchVariantGroupViewState::class.java,
            itemLayoutRes = LayoutIds.flightVariant,
            holderFactory = { root, disp ->
                createScreen(
                    currencyTool = currencyTool,
                    airlinesRepo = airlinesRepo,
                    root = root,
                    dispatcher = disp,
                )
            },
            actionDispatcher = actionDispatcher,
        )

    /**
     * Only forwards its arguments by name to the holder constructor.
     */
    private fun createScreen(
        currencyTool: CurrencyTool,
        airlinesRepo: AirlinesRepo,
        root: View,
        dispatcher: (FilterItem) -> Unit,
    ) = FlightVariantViewHolder(
        root = root,
        dispatcher = dispatcher,
        currencyTool = currencyTool,
        airlinesRepo = airlinesRepo,
    )
}
