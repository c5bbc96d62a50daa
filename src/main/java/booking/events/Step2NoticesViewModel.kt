package booking.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.request.BookingRequestState
import app.fragment.BaseViewModel
import booking.app.BookingEventStore
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import ru.zenvinex.booking.domain.BookingException

/**
 * The second step's notices block: Step2Fragment keeps it in its own view model store
 * (Step2Component.noticesViewModel builds it) and hands it to the block's binder. It holds the
 * failure of the booking's last request, and clears it when a request starts or succeeds again.
 */
internal class Step2NoticesViewModel(
    bookingEventReceiver: BookingEventStore,
) : BaseViewModel() {

    private val mutableNotice = MutableLiveData<BookingException?>(null)
    val notice: LiveData<BookingException?> = mutableNotice

    init {
        viewModelScope.launch {
            bookingEventReceiver.events().filterIsInstance<BookingRequestState>().collect { state ->
                mutableNotice.value = (state as? BookingRequestState.Failed)?.reason
            }
        }
    }
}
