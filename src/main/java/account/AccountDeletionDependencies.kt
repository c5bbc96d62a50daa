package account

import util.ParentComponent

/**
 * What the account deletion screens take from the main activity's graph.
 */
interface AccountDeletionDependencies {

    interface Provider : ParentComponent {
        fun getAccountDeletionDependencies(): AccountDeletionDependencies
    }
}
