package account

import util.ParentComponent

/**
 * What the account screens take from the main activity's graph.
 */
interface AccountDependencies {

    interface Provider : ParentComponent {
        fun getAccountDependencies(): AccountDependencies
    }
}
