/*
 * Payment state with no data; as a data object it has type-based equality and a readable toString.
 */
package payment2

data object PaymentFailed : PaymentState
