package app.insurance.list

import app.insurance.InsuranceItem

/**
 * What a row of the insurances sheet asks for: selecting or unselecting the insurance, or opening
 * its policy rules or the document for children.
 */
sealed interface InsuranceAction {
    val item: InsuranceItem

    data class Toggle(override val item: InsuranceItem) : InsuranceAction

    data class OpenPolicy(override val item: InsuranceItem) : InsuranceAction

    data class OpenDocument(override val item: InsuranceItem) : InsuranceAction
}
