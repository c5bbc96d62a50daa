/*
 * Shared base for itinerary view models: subclasses publish ItineraryViewState through the state
 * LiveData and handle the booking block and upsale selection callbacks.
 */
package itinerary

import androidx.lifecycle.MutableLiveData
import app.fragment.BaseViewModel
import ru.zenvinex.core.android.views.SubHeaderBookingBlock
import ru.zenvinex.itinerary.android.presentation.model.ItineraryViewState

abstract class BaseItineraryViewModel : BaseViewModel() {
  val state = MutableLiveData<ItineraryViewState>()
  abstract fun onBookingBlockSelected(type: SubHeaderBookingBlock.AboutClickListener.AboutClickType)

  abstract fun onUpsaleSelected(isUpsaleSelected: Boolean)
}
