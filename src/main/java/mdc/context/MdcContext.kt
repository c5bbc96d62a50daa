package mdc.context

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.slf4j.MDC
import kotlinx.coroutines.ThreadContextElement

/**
 * Carries an MDC context map into the threads a coroutine runs on.
 */
class MdcContext(
    private val contextMap: Map<String, String>? = MDC.getCopyOfContextMap(),
) : AbstractCoroutineContextElement(MdcKey), ThreadContextElement<Map<String, String>?> {
    companion object MdcKey : CoroutineContext.Key<MdcContext>

    override fun updateThreadContext(context: CoroutineContext): Map<String, String>? {
        /**
         * Returns the map this thread held before, so restoreThreadContext can put it back.
         */
        val oldState = MDC.getCopyOfContextMap()
        applyContextMap(contextMap)
        return oldState
    }

    override fun restoreThreadContext(
        context: CoroutineContext,
        oldState: Map<String, String>?,
    ) {
        applyContextMap(oldState)
    }

    /**
     * Null takes its own branch, so setContextMap only ever gets a non-null map.
     */
    private fun applyContextMap(contextMap: Map<String, String>?) {
        if (contextMap == null) {
            MDC.clear()
        } else {
            MDC.setContextMap(contextMap)
        }
    }
}
