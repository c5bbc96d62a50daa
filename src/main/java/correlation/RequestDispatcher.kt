/*
 * Sends each request through one shared RxJava stream and routes the matching result back to the
 * caller that made it. execute wraps the request with a fresh id, listens on the responses and
 * errors subjects, and then pushes the request. The subscription built at construction runs
 * requestExecutor on each request and publishes the result tagged with the same id. Callers filter
 * by that id, so concurrent callers sharing the subjects see only their own outcome.
 */
package correlation

import app.logging.AppLogger
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

// Runs every request through one shared stream and hands each caller the response tagged with its request's id.
class RequestDispatcher<REQUEST : Any, RESPONSE : Any>(
    private val appLogger: AppLogger,
    private val requestExecutor: (REQUEST) -> Single<RESPONSE>,
    private val onRequestError: (Throwable) -> Unit,
    private val waitForRequestCompletion: Boolean
) {

    private val requests = PublishSubject.create<Identified<REQUEST>>()
    private val responses = PublishSubject.create<Identified<RESPONSE>>()
    private val errors = PublishSubject.create<Identified<Throwable>>()

    private val subscription: Disposable = requests.observeOn(Schedulers.computation())
        .run {
            // With waitForRequestCompletion, requests run one at a time in arrival order;
            // otherwise they run concurrently and results may arrive out of order.
            if (waitForRequestCompletion) concatMapMaybe { executeAndPublishResult(it) }
            else flatMapMaybe { executeAndPublishResult(it) }
        }
        .subscribe()

    fun execute(request: REQUEST): Single<RESPONSE> {
        // Because of defer, every subscription sends a new request under a new id, so
        // resubscribing runs the request again.
        return Single.defer {
            val identifiedRequest = Identified.create(request)

            appLogger.log("### request dispatcher ### request $request with id ${identifiedRequest.id}")

            // The request goes out once the response stream is listened to, so a fast response is not missed.
            responses
                .mergeWith(errors.filter { it == identifiedRequest }.flatMap { Observable.error<Identified<RESPONSE>>(it.value) })
                .mergeWith(Completable.fromAction { synchronized(requests) { requests.onNext(identifiedRequest) } })
                .doOnNext {
                    appLogger.log("### downstream ### response ${it.value} with id ${identifiedRequest.id}")
                }
                .filter { it == identifiedRequest }
                .doOnNext {
                    appLogger.log("### downstream ### id matched ${it.id}")
                }
                .firstOrError()
                .map { it.value }
        }
    }

    /**
     * The returned Maybe completes empty on any error, so a failed request does not end the shared
     * subscription; the failure reaches its caller through the errors subject instead.
     */
    private fun executeAndPublishResult(request: Identified<REQUEST>): Maybe<Identified<RESPONSE>> {
        return requestExecutor(request.value)
            .map { response ->
                request.map { response }
            }
            .doOnSuccess {
                appLogger.log("### downstream ### sent response ${it.value} with id ${it.id}")
                responses.onNext(it)
            }
            .doOnError { onRequestError(it) }
            .doOnError { appLogger.log("### downstream ### sent error occured $it") }
            .doOnError { error -> errors.onNext(request.map { error }) }
            .toMaybe()
            .onErrorComplete()
    }

    fun dispose() {
        subscription.dispose()
    }

}
