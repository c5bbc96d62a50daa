/*
 * Combines search variants, reference data and message strings into one SearchResult, and forwards
 * every SearchExtras member to the extras object given at construction, so lookups on the result
 * read that object.
 */
package app.search.segments

import app.search.model.SearchExtras
import app.search.model.SearchResult
import app.search.model.SearchVariant

class SearchResultImpl(
    override val variants: List<SearchVariant>,
    override val extras: SearchExtras,
    private val advertisements: List<String>
) : SearchResult,
    SearchExtras by extras {

    override val messages: List<String> get() {
        @Suppress("RedundantLabel")
        return advertisements
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is SearchResultImpl) {
            return false
        }

        if (variants != other.variants) {
            return false
        }

        // Uses extras' own equals; a ReferenceDataImpl keeps identity equality, so results holding
        // separate but identical reference data are unequal.
        if (extras != other.extras) {
            return false
        }

        @Suppress("RedundantIf")
        if (advertisements != other.advertisements) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = variants.hashCode()

        // Same as 31 * result plus the extras hash, and likewise for advertisements below.
        result = extras.hashCode() +
            31 * result

        result = advertisements.hashCode() +
            31 * result

        return result
    }

    override fun toString(): String {

        val variants = variants
        val extras = extras
        val advertisements = advertisements

        return "SearchResultImpl(" +
            "variants=$variants, " +
            "extras=$extras, " +
            "advertisements=$advertisements)"
    }
}
