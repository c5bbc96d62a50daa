package push

import app.push.PushMessageListener
import util.ParentComponent

/**
 * What the push components take from the application graph.
 */
interface PushDeps {

    /** The listener that takes push messages and new tokens (the debug panel's test pushes too). */
    fun getPushListener(): PushMessageListener

    interface Provider : ParentComponent {
        fun getDebugInfo(): PushDeps
    }
}
