/*
 * Lists the objects a ScreenComponent is built from; ScreenComponent.create and
 * ComponentHolderViewModel take it as input, and Provider lets a parent component supply it.
 */
package app.di.component

import util.ParentComponent
import currency.CurrencyTool
import search.events.SearchEventListener
import search.ui.SchedulerProvider
import app.filters.SearchController
import app.config5.AppConfigRepo

interface Dependencies {
    val currencyTool: CurrencyTool
    val searchEventListener: SearchEventListener
    val searchController: SearchController
    val companyInfo: SchedulerProvider
    val coroutineDispatchers: AppConfigRepo

    /**
     * A ParentComponent that also hands out the Dependencies object through provideDependencies.
     */
    interface Provider : ParentComponent {
        fun provideDependencies(): Dependencies
    }
}
