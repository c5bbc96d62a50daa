/*
 * Payment state with no data; being a data object, all uses compare equal and print by name.
 */
package payment2

data object PaymentRejected : PaymentState
