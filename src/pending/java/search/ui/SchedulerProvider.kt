package search.ui

import qg.b_2

/**
 * Supplies the scheduler that applyFilters passes into its dispatch chain.
 */
interface SchedulerProvider {
    fun getScheduler(): b_2
}
