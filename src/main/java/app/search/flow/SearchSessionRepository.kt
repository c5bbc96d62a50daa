package app.search.flow

import app.filters.FilterStore
import app.filters.FilterTransform
import app.filters.FiltersHolder
import app.filters.SearchController
import app.search.impl.SearchSessionIdHolder
import app.search.query.SearchOptions2
import app.search.query.SearchQuery
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import environment.AppEnvironmentRepository

/**
 * Оркестратор поисковой сессии.
 *
 * Отвечает за:
 *  • выполнение поиска и сохранение его результата в [SearchSessionStore];
 *  • поддержку двух потоков (`searchQuery`, `options`);
 *  • сброс подписок;
 *  • обновление идентификатора сессии аналитики при старте поиска.
 */
class SearchSessionRepository(
    private val searchConfigProvider: FiltersHolder,
    private val findRouteVariants: FilterTransform,

    private val sessionStateStore: SearchSessionStore,
    override val filters: FilterStore,

    /** Окружение передаётся в [analyticsSearchSessionHolder] при старте поиска. */
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val analyticsSearchSessionHolder: SearchSessionIdHolder,
) : SearchController {

    // region streams & helpers

    private val scheduler: Scheduler = Schedulers.single()

    /** Disposable-контейнер для всех подписок репозитория. */
    private val disposables = CompositeDisposable()

    /** Поток поисковых параметров. */
    private val queryStream = BehaviorSubject.create<SearchQuery>()

    /** Поток опций поиска. */
    private val optionsStream = BehaviorSubject.create<SearchOptions2>()

    /** Сигнал, отправляемый вместе с обновлением опций. */
    val refreshSubject = PublishSubject.create<Unit>()

    /** Очищает все подписки в [disposables] на [scheduler]. */
    private fun disposeAllAsync() = Completable.fromAction {
        disposables.clear()
    }.subscribeOn(
        scheduler,
    )

    /**
     * Выполняет поиск и обновляет состояние.
     */
    private fun searchCompletable(
        query: SearchQuery,
        options: SearchOptions2,
        keepFilters: Boolean,
    ) = Completable.fromAction {
        // This subscription lives on after the Completable completes. It is held in disposables
        // until a reset or the next search ends it.
        val disposable = findRouteVariants(query, options)
            .flatMapCompletable { searchState ->
                // Каждый результат поиска сохраняется в хранилище состояния сессии.
                sessionStateStore.set {
                    // Every emission replaces the stored state, tagged with this query and
                    // keepFilters.
                    SearchSessionState(query, searchState, keepFilters)
                }
            }
            .subscribe()

        disposables.add(disposable)
    }
        .startWith(
            Completable.fromAction {
                queryStream.onNext(query)
            },
        )
        .doOnComplete {
            // Options are published before refreshSubject fires, so refresh listeners see the new
            // options.
            optionsStream.onNext(options)
            refreshSubject.onNext(Unit)
        }
        .doOnSubscribe {
            // Обновляем идентификатор сессии аналитики при подписке.
            analyticsSearchSessionHolder.refresh(appEnvironmentRepository.visitId)
        }
        .subscribeOn(scheduler)

    //endregion

    // region presets

    override val filterState
        get() = searchConfigProvider.filterState

    /** Сброс всех подписок. */
    override fun reset() = disposeAllAsync()

    override fun search(
        query: SearchQuery,
        options: SearchOptions2,
        keepFilters: Boolean,

    ): Completable {
        // Old subscriptions are disposed first, so results from a previous query cannot overwrite
        // the new query's stored state.
        return Completable.concatArray(
            disposeAllAsync(),
            searchCompletable(query, options, keepFilters),
        )
    }

    override fun updateOptions(options: SearchOptions2): Completable {

        return queryStream
            .firstOrError()
            .flatMapCompletable {
                // keepFilters is always true here, so current filters survive an options change.
                search(it, options, true)
            }
    }

    // endregion

    // region public API
    override val sessionId get() = analyticsSearchSessionHolder.sessionId?.value

    /** Поток опций поиска. */
    override val options get() = optionsStream

    /** Поток поисковых параметров. */
    override val searchQuery get() = queryStream

    // endregion
}
