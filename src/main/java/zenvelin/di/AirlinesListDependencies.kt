package zenvelin.di

import app.telmeRo.TelmeRoDialogContract
import search2.CodesSearchFunction
import search2.CodesSupplier
import search2.ZenveLin
import util.ParentComponent

/**
 * What the airlines list (AirlinesListFragment) takes from its host: the favourite airline codes,
 * the airline lookups by code and by query, and where the picked airline goes.
 */
interface AirlinesListDependencies {

    fun getCodesSupplier(): CodesSupplier

    fun getCodesSearchFunction(): CodesSearchFunction

    fun getZenveLin(): ZenveLin

    fun getTelmeRoDialogContract(): TelmeRoDialogContract

    /**
     * A fragment, activity or application that hands these dependencies to the list.
     */
    interface Provider : ParentComponent {
        fun getAirlinesListDependencies(): AirlinesListDependencies
    }
}
