/*
 * Feeds tariff states to a list of ScrollingAirTariffViewHolder rows whose click callback gets
 * both the tariff id and the row position.
 */
package app.traveldetails.tariff

import app.ui.delegates.ItemAdapter
import app.ui.delegates.ItemViewHolder
import android.view.ViewGroup
import tariff.TariffId as NullSafeStrings
import app.travel2.AviaTariffState as TariffState

class ScrollingAirTariffAdapter(
    private val onClick: (NullSafeStrings, Int) -> Unit
) : ItemAdapter<TariffState>() {

    /**
     * viewType is ignored, so every row uses the same holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<TariffState> =
        ScrollingAirTariffViewHolder(parent, onClick)
}
