/*
 * Builds the RecyclerView adapter for the airline list. A single adapter delegate inflates
 * R.layout.i_airline for every AirlineInterface item and sets up each view holder. On creation the
 * holder gets the click callback, and on each bind it shows the airline's name and logo.
 */
package zenvelin

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import app.ui.delegates.DelegatingItemList
import app.ui.delegates.setItemClickListener
import app.ui.delegates.toDelegatingList
import app.ui.image.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import ru.zenvinex.core.main.model.AirlineInterface
import ru.zenvinex.telmero.ui.R

internal object AirlineAdapters {

    // region public methods

    fun createAirlinesAdapter(onAirlineClick: (AirlineInterface) -> Unit): DelegatingItemList<AirlineInterface> =
        adapterDelegate<AirlineInterface, AirlineInterface>(
            R.layout.i_airline,
            { item, _, _ -> item is AirlineInterface },
            block = { bindAdapter(onAirlineClick, this) },
            layoutInflater = { parent, layout -> LayoutInflater.from(parent.context).inflate(layout, parent, false) }
        ).toDelegatingList()

    // endregion

    // region private methods

    private fun bindAdapter(onAirlineClick: (AirlineInterface) -> Unit, viewHolder: AdapterDelegateViewHolder<AirlineInterface>) {
        // This runs once when the view holder is created, whereas the bind block below runs again
        // each time the holder is given an item.
        viewHolder.setItemClickListener(onAirlineClick)
        viewHolder.bind { bindAirline(viewHolder, it) }
    }

    /**
     * The items argument is the payload list from bind and is ignored here, so every bind, partial
     * or not, rewrites both views.
     */
    private fun bindAirline(viewHolder: AdapterDelegateViewHolder<AirlineInterface>, items: List<Any>) {
        // The predicate given to DslListAdapterDelegate accepts only AirlineInterface items, which both casts rely
        // on. The logo is loaded from the airline code.
        viewHolder.itemView.findViewById<TextView>(R.id.i_airline_text).text = (viewHolder.item as AirlineInterface).name
        viewHolder.itemView.findViewById<ImageView>(R.id.i_airline_logo).load((viewHolder.item as AirlineInterface).code)
    }

    // endregion
}
