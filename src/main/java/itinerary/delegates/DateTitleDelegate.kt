/*
 * Builds an adapter delegate for TrainCarriageTypeItem rows of a search list. Each row's layout
 * root is a RecyclerView with its own horizontal adapter of carriage types.
 * RailwayCarriageTypeViewHolder draws each type and sends FlightSelectionEvents to the dispatcher
 * passed to createDateTitleDelegate.
 */
package itinerary.delegates

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.results.items.CarType
import app.results.items.SearchListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import itinerary.events.FlightSelectionEvent
import ru.zenvinex.itinerary.android.R
import ui.adapter.delegate.AsyncDelegationAdapter
import ui.adapter.delegate.LayoutDelegate
import ui.adapter.delegate.get

/**
 * Delegate for SearchListItem.TrainCarriageTypeItem rows: the segment's carriage types in a
 * horizontal row, each drawn by RailwayCarriageTypeViewHolder, whose picks go to the dispatcher.
 */
object DateTitleDelegate {

    /**
     * Each call returns a new delegate, and every view holder it creates gets its own inner
     * adapter.
     */
    fun createDateTitleDelegate(
        dispatcher: (FlightSelectionEvent) -> Unit,
    ): AdapterDelegate<List<SearchListItem>> =
        adapterDelegate<SearchListItem.TrainCarriageTypeItem, SearchListItem>(
            R.layout.itinerary_item_train_carriage_types,
        ) {
            // Made once when the view holder is created and reused across binds.
            val carTypesAdapter = AsyncDelegationAdapter(
                LayoutDelegate.get<FlightSelectionEvent, CarType>(
                    R.layout.itinerary_item_railway_carriage_type,
                    ::RailwayCarriageTypeViewHolder,
                    dispatcher,
                ),
            )
            (itemView as RecyclerView).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = carTypesAdapter
            }
            // Each bind submits the new item's carriage types, so a recycled holder shows only the
            // current row's types.
            bind { carTypesAdapter.submitList(item.carTypes) }
        }
}
