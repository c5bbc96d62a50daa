/*
 * Contract for a view model that loads a booking's order changes and exposes the processing flag
 * and the loaded changes as LiveData.
 */
package booking.orderchanges

import androidx.lifecycle.LiveData
import orderchanges.OrderChanges
import io.reactivex.rxjava3.core.Completable
import ru.zenvinex.api.booking.model.BaseTicketResponse

interface OrderChangesViewModel {
    val processing: LiveData<Boolean>
    val changes: LiveData<OrderChanges?>

    /**
     * Returns a Completable built from the response's booking token.
     */
    fun applyChanges(response: BaseTicketResponse): Completable
    /**
     * Passing null clears a previously set callback.
     */
    fun setCompletionCallback(callback: (() -> Unit)?)
    fun onCleared()
}
