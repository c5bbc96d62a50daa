package app.settings2

import qg.o_2
import ru.zenvinex.config.data.model.DebugConfigData

/**
 * Adds the combined debug config, both as a current value and as a stream.
 */
interface DebugConfigRepository : DebugConfigStore {

    val debugConfig: DebugConfigData
    val debugConfigFlow: o_2<DebugConfigData>
}
