package booking.push

import app.notification.model.NotificationPermissionState
import booking.data.BookingDataSource
import ph.d_2
import qg.b_2
import qg.v_2

class BookingModelStoreImpl(
    private val dataSource: BookingDataSource
) : BookingModelStore {

    private val saveSignal = d_2.L1<Unit>()

    override fun save(model: NotificationPermissionState): b_2 = b_2
        .x { saveToDataSource(model) }
        .q { saveSignal.g(Unit) }

    /**
     * The state is read from the data source when get() is called, not later.
     */
    override fun get(): v_2<NotificationPermissionState> = v_2.y(
        NotificationPermissionState(
            isRequestEnabled = dataSource.isRequestEnabled(),
            isTicketShown = dataSource.isTicketShown(),
            searchCount = dataSource.getSearchCount()
        )
    )

    /**
     * All three fields are written on each save, even unchanged ones.
     */
    private fun saveToDataSource(model: NotificationPermissionState) {
        dataSource.setRequestEnabled(model.isRequestEnabled)
        dataSource.setTicketShown(model.isTicketShown)
        dataSource.setSearchCount(model.searchCount)
    }

}
