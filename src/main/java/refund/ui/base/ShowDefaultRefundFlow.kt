/*
 * Declares a stateless singleton marker whose toString prints its name.
 */
package refund.ui.base

data object ShowDefaultRefundFlow
