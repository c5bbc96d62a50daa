/*
 * Opens a server-sent events stream by POSTing the request as JSON to the URL that baseUrlProvider
 * gives for the price calendar key, and exposes the parsed events as an Observable. A
 * ReplaySubject carries the OkHttp listener callbacks into Rx: each parsed event is emitted, a
 * closed stream completes, and a failure raises an error. Every subscriber receives the whole
 * replayed sequence. Disposing the returned observable cancels the event source.
 */
package fennorex.data

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import io.reactivex.rxjava3.subjects.ReplaySubject
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.pricechart.data.network.model.FennoRexStreamingRequestJson
import ru.zenvinex.pricechart.data.network.model.PriceEventJson
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import hosts.BaseUrlProvider

class FennoRexStream(
    private val baseUrlProvider: BaseUrlProvider,
    private val okHttpClient: OkHttpClient,
    private val gson: Gson
) {

    /**
     * Key passed to provideUrl to choose the endpoint.
     */
    private companion object {
        const val FRONTEND_PRICE_CALENDAR = "frontend_price_calendar"
    }

    fun streamFennoRex(request: FennoRexStreamingRequestJson): Observable<PriceEventJson> {
        // The request starts here, before the caller subscribes (on the io scheduler); the subject
        // keeps the events that arrive before that.
        val subject = ReplaySubject.create<PriceEventJson>()

        val payload = gson.toJson(request)
        val requestBody = payload.toRequestBody("application/json".toMediaTypeOrNull())
        val httpRequest = Request.Builder()
            .url(baseUrlProvider.provideUrl(FRONTEND_PRICE_CALENDAR))
            .post(requestBody)
            .build()

        val listener = object : EventSourceListener() {

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                // Events that fail to parse are skipped
                runCatching { gson.fromJson(data, PriceEventJson::class.java) }
                    .onSuccess { subject.onNext(it) }
            }

            override fun onClosed(eventSource: EventSource) {
                subject.onComplete()
            }

            // An error is emitted only when there is a throwable or an unsuccessful response. For
            // example, code 500 with no throwable becomes IOException("Response code: 500"). A
            // failure with neither leaves the subject without a terminal event.
            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                if (t != null || (response != null && !response.isSuccessful)) {
                    subject.onError(t ?: IOException("Response code: ${response?.code}"))
                }
            }
        }
        val factory = EventSources.createFactory(okHttpClient)
        val eventSource = factory.newEventSource(httpRequest, listener)

        // doOnDispose runs for each subscriber's disposal, so any one subscriber disposing cancels
        // the single shared connection.
        return subject.doOnDispose { eventSource.cancel() }
    }
}
