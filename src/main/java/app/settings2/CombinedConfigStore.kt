package app.settings2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger

/**
 * The remote configuration from two sources: the cloud one (Firebase Remote Config) and the app's
 * own backend. A fetch loads both; once both have answered, the merged values are published, the
 * backend's value winning where both name a key. Keys without a value are left out.
 */
class CombinedConfigStore(
    private val cloudConfigDataSource: RemoteConfigSource,
    private val zenvinexConfigDataSource: RemoteConfigSource,
) : ConfigStore {

    private val configSubject = BehaviorSubject.create<Map<String, String>>()

    override fun getConfigParamsMap(): Map<String, String> = configSubject.value ?: merge()

    override fun getConfigFlow(): Observable<Map<String, String>> = configSubject

    override fun fetch(onFetchError: (Throwable) -> Unit) {
        val sources = listOf(cloudConfigDataSource, zenvinexConfigDataSource)
        val pending = AtomicInteger(sources.size)
        val done = { if (pending.decrementAndGet() == 0) configSubject.onNext(merge()) }
        for (source in sources) {
            var answered = false
            source.fetch(
                onComplete = { if (!answered) { answered = true; done() } },
                onError = { error ->
                    onFetchError(error)
                    if (!answered) { answered = true; done() }
                },
            )
        }
    }

    private fun merge(): Map<String, String> {
        val merged = LinkedHashMap<String, String>()
        for (source in listOf(cloudConfigDataSource, zenvinexConfigDataSource)) {
            for ((key, value) in source.all) {
                if (value != null) merged[key] = value
            }
        }
        return merged
    }
}
