/*
 * Gives config states by key, both as a current map and as an Observable, plus a fetch that
 * reports failures through a callback.
 */
package app.settings2

import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.config.data.model.ConfigState

interface ConfigStateStore {
    fun getConfigStates(): Map<String, ConfigState>

    fun getConfigStatesFlow(): Observable<Map<String, ConfigState>>

    fun fetch(onFetchError: (Throwable) -> Unit)
}
