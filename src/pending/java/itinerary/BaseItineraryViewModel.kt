package itinerary

import androidx.lifecycle.h0_2
import app.fragment.BaseViewModel
import ru.zenvinex.core.android.views.SubHeaderBookingBlock
import ru.zenvinex.itinerary.android.presentation.model.ItineraryViewState

abstract class BaseItineraryViewModel : BaseViewModel() {
  /**
   * Each subclass stores its own ItineraryViewState subtype here, and SelectionViewModel casts it
   * back to its own type.
   */
  val state = h0_2<ItineraryViewState>()
  abstract fun onBookingBlockSelected(type: SubHeaderBookingBlock.AboutClickListener.AboutClickType)

  abstract fun onUpsaleSelected(isUpsaleSelected: Boolean)
}
