/*
 * Traveller action pairing an index with a non-null document type.
 */
package app.passengers.form

import travel.DocumentType

internal class DocumentTypeItem(
    val index: Int,
    val documentType: DocumentType,
) : TravellerAction
