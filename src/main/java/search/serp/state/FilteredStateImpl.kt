/*
 * Holds one filtered, grouped and sorted view of a fixed list of search variants, and produces new
 * immutable views as filter actions arrive. The Factory builds the first view by filtering
 * allVariants, grouping the survivors by flight-number key and sorting the groups. applyAction
 * then reduces the filters and either rebuilds from allVariants, only reorders the current groups,
 * or returns the same instance. Equality and hash code depend solely on filters, so two views with
 * equal filters compare equal whatever groups they hold.
 */
package search.serp.state

import app.filters.TripFilterAction
import app.search.filter.PriceComparators
import app.search.filter.VariantFilter
import app.search.filter3.FilterOptions
import app.search.filter3.SearchFilters
import app.search.filter3.Sorting
import app.search.model.FareOffer
import app.search.model.SearchVariant
import app.search.model.SearchVariantGroup
import app.search.model.TripDetails
import app.variants.FiltersImpl
import ru.zenvinex.core.main.model.Price

internal class FilteredStateImpl private constructor(
    private val filters: FiltersImpl,
    private val allVariants: List<SearchVariant>,
    private val advertisements: List<String>,
    private val sorterFactory: (Sorting) -> Comparator<SearchVariant>,
    private val variantGroups: List<SearchVariantGroup>
) : FareOffer, TripDetails {

    override val fareDetails: List<SearchVariantGroup> get() = variantGroups
    fun getFilters(): FiltersImpl = filters
    /**
     * Computed once at construction from the first group's first variant, and null when no group
     * survives filtering. Groups are already sorted when passed in, so this is the price of the
     * top-ranked group.
     */
    private val topPrice = fareDetails.asSequence().map { it.firstVariant.price }.firstOrNull()

    override val price: Price? get() {
        return topPrice
    }

    override val currencyInfo get() = filters.currencyInfo

    override val carrierInfo: Sorting get() = filters.carrierInfo

    override val count: Int get() = fareDetails.size

    override val fareBreakdown get() = filters.fareBreakdown

    override fun hashCode(): Int {
        return filters.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilteredStateImpl

        if (filters != other.filters) return false

        return true
    }

    /**
     * Returns this both when the reduced filters equal the current ones and when they differ only
     * in fields that neither filtersDiffer nor sortingDiffers checks. SearchScreenState compares
     * the result with != to detect that nothing changed.
     */
    fun applyAction(action: TripFilterAction): FilteredStateImpl {
        val newState = filters.reduce(action)
            .takeIfFiltersChanged()
            ?: return this

        // Changed filters require refiltering all variants; a changed sorting only reorders the current groups.
        val newVariants = when {
            (filtersDiffer(newState)) -> filterAndGroup(allVariants,
                newState, sorterFactory)
            (sortingDiffers(newState)) -> fareDetails.sortGroups(newState, sorterFactory)
            else -> return this
        }

        return FilteredStateImpl(
            filters = newState,
            allVariants = allVariants,
            advertisements = advertisements,
            sorterFactory = sorterFactory,
            variantGroups = newVariants
        )
    }

    /**
     * fareBreakdown and currencyInfo count as filter criteria. A change in either rebuilds the
     * groups from every variant rather than from the already filtered ones, so loosened filters
     * can bring variants back.
     */
    private fun filtersDiffer(newState: FiltersImpl): Boolean {
        return filters.fareBreakdown != newState.fareBreakdown
                || filters.currencyInfo != newState.currencyInfo
    }

    /**
     * carrierInfo is the Sorting handed to sorterFactory, so a change here only reorders groups
     * without refiltering.
     */
    private fun sortingDiffers(newState: FiltersImpl): Boolean {
        return filters.carrierInfo != newState.carrierInfo
    }

    /**
     * Yields null when the reducer returned filters equal to the current ones, which lets
     * applyAction exit early.
     */
    private fun FiltersImpl.takeIfFiltersChanged(): FiltersImpl? {
        return if (this == this@FilteredStateImpl.filters) {
            null
        } else {
            this
        }
    }

    companion object Factory {
        private fun filterAndGroup(
            variants: List<SearchVariant>,
            filters: FiltersImpl,
            variantSorter: (Sorting) -> Comparator<SearchVariant>
        ): List<SearchVariantGroup> {
            return variants.filterWith(filters)
                .groupByFlightNumbers()
                .sortGroups(filters, variantSorter)
        }

        private fun List<SearchVariant>.filterWith(filters: FiltersImpl): List<SearchVariant> {
            return filter(VariantFilter(filters)::matches)
        }

        /**
         * Variants with an equal flightNumbersKey form one group, and groups keep the order in
         * which their keys first appear. Inside each group, variants are sorted by
         * priceComparator, so firstVariant is the one that comparator ranks first.
         */
        private fun List<SearchVariant>.groupByFlightNumbers(): List<SearchVariantGroup> = asSequence()
            .groupBy { it.flightNumbersKey }
            .map { (flightNumbers, variants) ->
                SearchVariantGroup(
                    groupId = flightNumbers,
                    variants = variants.sortedWith(PriceComparators.priceComparator)
                )
            }.toList()

        /**
         * Groups are ranked by comparing only their first variants with the comparator built for
         * the chosen Sorting. sortedWith is stable, so groups whose first variants tie keep their
         * previous relative order.
         */
        private fun List<SearchVariantGroup>.sortGroups(
            newState: FiltersImpl,
            variantSorter: (Sorting) -> Comparator<SearchVariant>
        ): List<SearchVariantGroup> {
            val carrierSorter = variantSorter(newState.carrierInfo)

            return sortedWith { a, b ->
                compareGroups(carrierSorter, a, b)
            }
        }

        private fun compareGroups(
            selectedComparator: Comparator<SearchVariant>,
            a: SearchVariantGroup,
            b: SearchVariantGroup
        ): Int = selectedComparator.compare(a.firstVariant, b.firstVariant)

        /**
         * The constructor is private, so instances come only from here or from applyAction. This
         * path always runs the full filter, group and sort pipeline.
         */
        fun create(
            filters: FiltersImpl,
            allVariants: List<SearchVariant>,
            advertisements: List<String>,
            sorterFactory: (Sorting) -> Comparator<SearchVariant>
        ): FilteredStateImpl {
            return FilteredStateImpl(
                filters = filters,
                allVariants = allVariants,
                advertisements = advertisements,
                sorterFactory = sorterFactory,
                variantGroups = this.filterAndGroup(allVariants, filters, sorterFactory)
            )
        }
    }
}
