package app.insurance.list

import app.insurance.InsuranceItem

/**
 * The rows of the insurances sheet: the header, one row per insurance to select, the footer, then
 * the details of each insurance with its documents.
 */
sealed interface InsuranceListItem {
    data object Header : InsuranceListItem

    data class Item(val item: InsuranceItem) : InsuranceListItem

    data object Footer : InsuranceListItem

    data class Detail(val item: InsuranceItem) : InsuranceListItem
}
