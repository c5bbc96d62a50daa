/*
 * Traveller action pairing an index with a nullable document-number string.
 */
package app.passengers.form

internal class DocumentNumberItem(
    val index: Int,
    val documentNumber: String?
) : TravellerAction
