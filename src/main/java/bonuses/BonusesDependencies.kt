package bonuses

import util.ParentComponent

/**
 * What the bonus programme screens take from the main activity's graph.
 */
interface BonusesDependencies {

    interface Provider : ParentComponent {
        fun getBonusesDependencies(): BonusesDependencies
    }
}
