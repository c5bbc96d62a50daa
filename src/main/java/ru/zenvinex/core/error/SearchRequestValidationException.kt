/*
 * Groups search request validation failures under one type. Each subclass's message is optional
 * and defaults to null, so handlers should tell cases apart by subclass rather than by text.
 */
package ru.zenvinex.core.error

open class SearchRequestValidationException(message: String?) : Exception(message) {

	class ArrivalIsNotSelected(message: String? = null) : SearchRequestValidationException(message)

	class DestinationsAreEqual(message: String? = null) : SearchRequestValidationException(message)

	class DepartureIsNotSelected(message: String? = null) : SearchRequestValidationException(message)

	class BackDateIsBeforeToDate(message: String? = null) : SearchRequestValidationException(message)

}
