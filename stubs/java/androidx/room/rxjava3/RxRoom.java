/*
 * Stand-in for androidx.room:room-rxjava3 (RxRoom), which the registry does not serve: the Rx
 * queries of the generated DAOs. A query observable runs its query on subscription and again each
 * time one of its tables changes, on the database's query executor.
 */
package androidx.room.rxjava3;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxRoom {

    private static final Object NOTHING = new Object();

    private RxRoom() {
    }

    /** The result of one query, run at subscription. */
    @NonNull
    public static <T> Single<T> createSingle(@NonNull final Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }

    /**
     * The result of the query at subscription and after every change of one of tableNames; a
     * query that finds nothing (null) emits nothing that time.
     */
    @NonNull
    public static <T> Observable<T> createObservable(@NonNull final RoomDatabase database,
            final boolean inTransaction, @NonNull final String[] tableNames,
            @NonNull final Callable<? extends T> callable) {
        final Scheduler scheduler = Schedulers.from(
                inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor());
        final Maybe<T> query = Maybe.fromCallable(callable);
        return invalidations(database, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(ignored -> query);
    }

    private static Observable<Object> invalidations(final RoomDatabase database, final String[] tableNames) {
        return Observable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    emitter.onNext(NOTHING);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposable.fromAction(
                    () -> database.getInvalidationTracker().removeObserver(observer)));
            emitter.onNext(NOTHING);
        });
    }
}
