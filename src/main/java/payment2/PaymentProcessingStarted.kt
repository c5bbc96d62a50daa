/*
 * Payment state with no data, marking the start of processing as a singleton event.
 */
package payment2

data object PaymentProcessingStarted : PaymentState
