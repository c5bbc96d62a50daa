/*
 * Wraps a RefundReason in a holder that implements java.io.Serializable.
 */
package app.refund

import java.io.Serializable
import refund.RefundReason

internal class ReasonHolder(val reason: RefundReason) : Serializable
