/*
 * Contract for response types that report their success through isSuccessful.
 */
package ru.zenvinex.payment.data.network

interface ResponseStatus {
    val isSuccessful: Boolean
}
