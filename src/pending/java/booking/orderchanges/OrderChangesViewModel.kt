package booking.orderchanges

import androidx.lifecycle.LiveData
import orders.OrderChanges
import qg.b_2
import ru.zenvinex.api.booking.model.BaseTicketResponse

/**
 * Exposes order-change loading state and results as LiveData for observers.
 */
interface OrderChangesViewModel {
    val processing: LiveData<Boolean>
    val changes: LiveData<OrderChanges?>

    /**
     * Returns a b_2 built from the response's booking token.
     */
    fun applyChanges(response: BaseTicketResponse): b_2
    fun setCompletionCallback(callback: (() -> Unit)?)
    fun onCleared()
}
