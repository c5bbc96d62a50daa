package account

import util.ParentComponent

/**
 * What the account screens take from the main activity's graph: the profile screen's
 * dependencies (app.injection3.Dependencies), which ProfileFragment finds on the activity as a
 * Dependencies.Holder.
 */
interface AccountDependencies : app.injection3.Dependencies {

    interface Provider : ParentComponent, app.injection3.Dependencies.Holder {
        fun getAccountDependencies(): AccountDependencies

        override fun provideDependencies(): app.injection3.Dependencies = getAccountDependencies()
    }
}
