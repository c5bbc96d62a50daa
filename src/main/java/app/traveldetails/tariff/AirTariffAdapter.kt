/*
 * Feeds tariff states to a list whose rows are AirTariffViewHolder instances, all sharing one
 * click callback.
 */
package app.traveldetails.tariff

import app.ui.delegates.ItemAdapter
import app.ui.delegates.ItemViewHolder
import android.view.ViewGroup
import tariff.TariffId as NullSafeStrings
import app.travel2.AviaTariffState as TariffState

class AirTariffAdapter(
	private val onClick: (NullSafeStrings) -> Unit
) : ItemAdapter<TariffState>() {

	/**
	 * viewType is ignored, so every row uses the same holder.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<TariffState> =
		AirTariffViewHolder(parent, onClick)
}
