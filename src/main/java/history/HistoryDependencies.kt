package history

import util.ParentComponent

/**
 * What the search history screens take from the main activity's graph.
 */
interface HistoryDependencies {

    interface Provider : ParentComponent {
        fun getHistoryDependencies(): HistoryDependencies
    }
}
