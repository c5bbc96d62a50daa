/*
 * Stores a notification permission state in a data source as three separate values and rebuilds it
 * from those same values on read. save writes only when the returned Completable is subscribed,
 * and after the writes finish it emits a Unit on a private subject.
 */
package booking.push

import app.notification.model.NotificationRequestPermissionState as NotificationPermissionState
import booking.push.NotificationPermissionDataSource as BookingDataSource
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class BookingModelStoreImpl(
    private val dataSource: BookingDataSource
) : BookingModelStore {

    private val saveSignal = PublishSubject.create<Unit>()

    /**
     * fromAction waits to write until subscription. If any setter throws, the Completable errors
     * and doOnComplete is skipped, so no signal is emitted.
     */
    override fun save(model: NotificationPermissionState): Completable = Completable
        .fromAction { saveToDataSource(model) }
        .doOnComplete { saveSignal.onNext(Unit) }

    /**
     * Single.just takes a value that is already built, so the data source is read when get() is
     * called, not when the Single is subscribed.
     */
    override fun get(): Single<NotificationPermissionState> = Single.just(
        NotificationPermissionState(
            isRequestEnabled = dataSource.isRequestEnabled(),
            isTicketShown = dataSource.isTicketShown(),
            searchCount = dataSource.getSearchCount()
        )
    )

    private fun saveToDataSource(model: NotificationPermissionState) {
        dataSource.setRequestEnabled(model.isRequestEnabled)
        dataSource.setTicketShown(model.isTicketShown)
        dataSource.setSearchCount(model.searchCount)
    }

}
