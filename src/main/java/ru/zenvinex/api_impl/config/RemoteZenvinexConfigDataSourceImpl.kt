/*
 * Loads remote settings in two steps: it fetches config versions, turns that reply into a
 * getConfigs request, and merges the resulting parameters into the shared all map. The
 * subscription is kept in a BufferedItemSink so dispose can release it.
 */
package ru.zenvinex.api_impl.config

import app.locale2.BufferedItemSink
import app.locale2.ItemSink
import hosts.BaseUrlProvider
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.settings2.RemoteConfigSource
import ru.zenvinex.api_impl.config.mappers.ConfigResponseToParamsMapMapper
import ru.zenvinex.api_impl.config.mappers.ConfigResponseToRequestMapper
import io.reactivex.rxjava3.disposables.Disposable

class RemoteZenvinexConfigDataSourceImpl(
    private val configNetworkApi: ConfigNetworkApi,
    private val baseUrlProvider: BaseUrlProvider,
    private val configResponseToRequestMapper: ConfigResponseToRequestMapper,
    private val configResponseToParamsMapMapper: ConfigResponseToParamsMapMapper,
) : RemoteConfigSource, ItemSink {

    private val bufferedItemSink = BufferedItemSink()

    /**
     * Entries are only added or overwritten, never removed, so keys from an earlier fetch stay.
     */
    override val all: MutableMap<String, String> = mutableMapOf()

    override fun add(disposable: Disposable) {
        with(bufferedItemSink) { add(disposable) }
    }

    fun dispose() {
        bufferedItemSink.clear()
    }

    override fun fetch(
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Both URLs are resolved once per fetch, before subscribing, and reused by retries.
        val url = baseUrlProvider.provideUrl(CONFIG_VERSIONS_URL)
        val getConfigsUrl = baseUrlProvider.provideUrl(GET_CONFIGS_URL)

        // retry(3) resubscribes the whole chain, so a failure in either request repeats both: up
        // to four attempts before onError runs.
        configNetworkApi.getVersions(url)
            .flatMap {
                configNetworkApi.getConfigs(
                    request = configResponseToRequestMapper(it),
                    url = getConfigsUrl,
                )
            }
            .map {
                all.putAll(configResponseToParamsMapMapper(it))
            }
            .ignoreElement()
            .retry(RETRY_COUNT)
            .subscribeBy(onError, onComplete)
            .let(::add)
    }

    private companion object {
        const val RETRY_COUNT = 3L
        const val CONFIG_VERSIONS_URL = "settings/versions"
        const val GET_CONFIGS_URL = "settings/get_configs.json"
    }
}
