package app.settings2

import qg.o_2
import ru.zenvinex.config.data.model.ConfigState

/**
 * Exposes config states both as a current map and as a stream.
 */
interface ConfigStateStore {
    val configStates: Map<String, ConfigState>

    val configStatesFlow: o_2<Map<String, ConfigState>>

    fun fetch(onFetchError: (Throwable) -> Unit)
}
