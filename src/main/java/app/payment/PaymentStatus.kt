/*
 * Closed set of payment states covering issuing, completion, failure and acceptance, each a
 * singleton carrying no data.
 */
package app.payment

internal sealed interface PaymentStatus {

    data object Issuing : PaymentStatus

    data object Completed : PaymentStatus

    data object IssuingFailed : PaymentStatus

    data object PaymentCompleted : PaymentStatus

    data object PaymentFailed : PaymentStatus

    data object PaymentAccepted : PaymentStatus
}
