/*
 * Singleton payment state with no data, used as a DomainEvent through PaymentState.
 */
package payment2

data object PaymentInfoChanged : PaymentState
