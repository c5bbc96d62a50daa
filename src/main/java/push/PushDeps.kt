package push

import util.ParentComponent

/**
 * What the push components take from the application graph.
 */
interface PushDeps {

    interface Provider : ParentComponent {
        fun getDebugInfo(): PushDeps
    }
}
