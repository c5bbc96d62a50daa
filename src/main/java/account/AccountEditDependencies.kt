package account

import util.ParentComponent

/**
 * What the account editing screens take from the main activity's graph.
 */
interface AccountEditDependencies {

    interface Provider : ParentComponent {
        fun getAccountEditDependencies(): AccountEditDependencies
    }
}
