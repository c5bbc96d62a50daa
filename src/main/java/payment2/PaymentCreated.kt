/*
 * Singleton state recorded when a selection is created as Created.
 */
package payment2

public data object PaymentCreated: PaymentState
