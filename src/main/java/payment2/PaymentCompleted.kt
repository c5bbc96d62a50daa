/*
 * Singleton state recorded when a selection is created as Completed.
 */
package payment2

public data object PaymentCompleted: PaymentState
