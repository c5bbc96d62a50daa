/*
 * TravellerAction pairing an index with the DocumentFieldName that needs validating.
 */
package app.passengers.form

import document.validation.DocumentFieldName

internal class IndexedValidatedField(val index: Int, val validateField: DocumentFieldName) : TravellerAction
