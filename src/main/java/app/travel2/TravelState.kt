/*
 * Models the rows of a travel list as adapter items: a title row, a railway segment row and a
 * flight segment row, each carrying the data its row shows. Every variant builds its id from 0 and
 * its own index, and judges sameness by full data-class equality.
 */
package app.travel2

import actions.AirSegmentAction as Actions
import app.avia.model.FlightKey
import place.AirlineCode
import text.UiText
import ui.adapter.delegate.AdapterItem
import app.travel2.CabinClassState as CabinClassOption
import app.travel2.AviaTariffState as TariffState

sealed interface TravelState : AdapterItem {
    data class TitleState(
        val index: Int,
        val title: UiText
    ) : TravelState {
        /**
         * The first id component is 0 in all three variants, so ids differ only by index; rows of
         * different kinds with the same index get equal ids.
         */
        override val id: AdapterItem.AdapterItemIndex
            get() = AdapterItem.AdapterItemIndex(0, index)

        override fun isSameItem(other: AdapterItem): Boolean {
            return this == other
        }
    }

    data class RailwayState(
        val index: Int,
        val title: String,
        val transportName: String,
        val passengers: List<PassengerState>,
        val seatsState: ButtonState
    ) : TravelState {
        override val id: AdapterItem.AdapterItemIndex
            get() = AdapterItem.AdapterItemIndex(0, index)

        override fun isSameItem(other: AdapterItem): Boolean {
            return this == other
        }
    }

    data class AviaState(
        val index: Int,
        val title: String,
        val flightDesignator: FlightKey,
        val operatingCarrierCode: AirlineCode,
        val aboutTariffState: AirlineCodeInfo,
        val sameTariffsSegmentName: String,
        val isSameTariffsRecordInfoVisible: Boolean,
        val isHorizontalScrollingEnable: Boolean,
        val cabinClassTariffsMap: Map<CabinClassOption, List<TariffState>>,
        val isCabinClassChipsEnabled: Boolean,
        val preSelectedCabinClass: CabinClassOption,
        val isRoundTripInfoVisible: Boolean,
        val baggageState: BaggageState,
        val externalAssets: AirlineNames,
        val actionDispatcher: (Actions) -> Unit
    ) : TravelState {
        override val id: AdapterItem.AdapterItemIndex
            get() = AdapterItem.AdapterItemIndex(0, index)

        /**
         * Data-class equality covers every property, including actionDispatcher, so a freshly
         * created lambda instance makes otherwise identical flight rows compare unequal.
         */
        override fun isSameItem(other: AdapterItem): Boolean {
            return this == other
        }
    }
}
