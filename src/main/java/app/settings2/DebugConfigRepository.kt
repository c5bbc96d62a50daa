/*
 * Adds a combined DebugConfigData snapshot and a stream of its updates to the debug URL and
 * feature maps.
 */
package app.settings2

import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.config.data.model.DebugConfigData

interface DebugConfigRepository : DebugConfigStore {

    val debugConfig: DebugConfigData
    val debugConfigFlow: Observable<DebugConfigData>
}
