/*
 * Supplies the information sheet's content and reports the sheet opening and closing to analytics.
 * The content stream is built once, when the ViewModel is constructed. The open event is sent from
 * init and the matching close event from onCleared, each picking the analytics call by the
 * SmartScreenParams variant. Instances come from the assisted Factory, which takes the params at
 * runtime while the other arguments are injected.
 */
package prirera

import androidx.lifecycle.LiveData
import app.fragment.BaseViewModel
import app.ui.toLiveData
import booking.source.BookingDataSource
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.zenvinex.itinerary.navigation.SmartScreenParams
import app.content2.InformationSmartContent
import prirera.analytics.SmartAnalytics

class InformationViewModel @AssistedInject constructor(
    @Assisted private val params: SmartScreenParams,
    staticTextRepository: BookingDataSource,
    private val smartAnalytics: SmartAnalytics
) : BaseViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(params: SmartScreenParams): InformationViewModel
    }

    /**
     * Any error from loadTickets is replaced by a default-constructed InformationSmartContent, so
     * observers get a value instead of a failure.
     */
    val state: LiveData<InformationSmartContent> = staticTextRepository.loadTickets()
            .onErrorReturn {
                InformationSmartContent()
            }.toLiveData()

    /**
     * Runs once per ViewModel instance, so the open event is not repeated when the view is
     * recreated while the ViewModel is kept.
     */
    init {
        when(params) {
            is SmartScreenParams.Variant1 -> smartAnalytics.trackOpen(params.trackingId, params.trackingSource)
            is SmartScreenParams.Variant2 -> smartAnalytics.trackOpenParams(params)
        }
    }

    /**
     * The close event uses the same params as the open event, so each open has a matching close.
     */
    override fun onCleared() {
        when(params) {
            is SmartScreenParams.Variant1 -> smartAnalytics.trackClose(params.trackingId, params.trackingSource)
            is SmartScreenParams.Variant2 -> smartAnalytics.trackCloseParams(params)
        }
        super.onCleared()
    }

}
